/*
 * Permission checklist for the control panel. Overlay and write-settings rows open this app's own
 * page through a package: URI, the notification-listener and do-not-disturb rows open the
 * system-wide lists, and the accessibility row goes through ControlPermission. onResume reads
 * every grant back into its switch, so a change made in settings shows once the user comes back.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.control;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.priterex.themebox.themeiconwidget.databinding.ActivityListPermisionControlBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.service.ConsoleAccessibilityService;
import com.priterex.themebox.themeiconwidget.utils.control.ControlPermission;

/**
 * Lists what the control panel needs, each with its current state; a tap opens the matching
 * settings screen. States are refreshed on every return to this screen.
 */
public class ListPermissionControlActivity extends BaseActivity<ActivityListPermisionControlBinding> {

    @Override
    public String getScreenName() {
        return "list_permission_control_screen";
    }

    @Override
    public Class<ActivityListPermisionControlBinding> getBindingClass() {
        return ActivityListPermisionControlBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through onBackPressed so the press reaches BaseActivity's dispatcher callback and
        // onHandleBackPressed.
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.layoutOverlay.setOnClickListener(v ->
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()))));
        binding.layoutWriteSetting.setOnClickListener(v ->
                startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()))));
        binding.layoutNotification.setOnClickListener(v ->
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)));
        binding.layoutDnd.setOnClickListener(v ->
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)));
        binding.layoutAccessibility.setOnClickListener(v -> ControlPermission.rqAccessibilityPermission(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The switches only show state; no change listener is set on them here.
        binding.swOverlay.setChecked(Settings.canDrawOverlays(this));
        binding.swWriteSetting.setChecked(Settings.System.canWrite(this));
        binding.swNotification.setChecked(ControlPermission.isNotificationServiceEnabled(this));
        binding.swDnd.setChecked(nm.isNotificationPolicyAccessGranted());
        // Accessibility counts as on when the service's static instance is non-null, not by
        // reading a system setting.
        binding.swAccessibility.setChecked(ConsoleAccessibilityService.getInstance() != null);
    }

    /**
     * screen becomes the extra that BaseActivity.getPreviousScreen reads back.
     */
    public static void startActivity(AppCompatActivity parentActivity, String screen) {
        Intent intent = new Intent(parentActivity, ListPermissionControlActivity.class);
        intent.putExtra("KEY_GET_SCREEN", screen);
        parentActivity.startActivity(intent);
    }
}
