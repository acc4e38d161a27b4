/*
 * Checks and requests the dialer role for this app, using RoleManager on Android 10 (Q) and later
 * and TelecomManager before it. isDefaultDialer reads the state from App's context and needs no
 * activity. launchSetDefaultDialerIntent needs an activity because the answer comes back as an
 * activity result.
 */
package com.priterex.themebox.themeiconwidget.utils.call;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telecom.TelecomManager;

import com.priterex.themebox.themeiconwidget.App;

/**
 * Default phone app (dialer role) checks, which call themes need.
 */
public class CallPermissionUtil {
    /**
     * Request code of launchSetDefaultDialerIntent, which CallThemeDetailActivity tests.
     */
    public static final int REQUEST_DEFAULT_DIALER = 103;

    public static boolean isDefaultDialer() {
        Context context = App.getInstance();
        // From Q on, the default dialer is a role, so the check is whether this app holds
        // ROLE_DIALER.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = context.getSystemService(RoleManager.class);
            return roleManager.isRoleHeld(RoleManager.ROLE_DIALER);
        }
        TelecomManager telecomManager = context.getSystemService(TelecomManager.class);
        // Before Q, the package names are compared; equals is called on this app's own name, so a
        // null default package gives false rather than an exception.
        return context.getPackageName().equals(telecomManager.getDefaultDialerPackage());
    }

    /**
     * Asks the system to make this app the default phone app; the answer comes back to
     * activity.onActivityResult with request code REQUEST_DEFAULT_DIALER.
     */
    public static void launchSetDefaultDialerIntent(Activity activity) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = activity.getSystemService(RoleManager.class).createRequestRoleIntent(RoleManager.ROLE_DIALER);
        } else {
            intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.getPackageName());
        }
        activity.startActivityForResult(intent, REQUEST_DEFAULT_DIALER);
    }
}
