/*
 * Bottom sheet with two permission rows that only forward taps to an OnEventListener. The
 * phone-app row checks the current role before forwarding. updateCallScreenPermission re-reads
 * that role into the switch, so the caller should call it after a request returns. The caller
 * shows or hides the system-settings row through setWriteSystemVisible.
 */
package com.priterex.themebox.themeiconwidget.presentation.dialogs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.DialogRqPermissionCallBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;
import com.priterex.themebox.themeiconwidget.utils.call.CallPermissionUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Bottom popup asking for what call themes need: the default phone app role and, where the caller
 * shows it, the system-settings permission. The caller requests them and refreshes the rows.
 */
public class DialogPermissionCall extends BasePopupWindow {
    private final Activity activity;
    private DialogRqPermissionCallBinding binding;
    private OnEventListener onEventListener;

    public DialogPermissionCall(Activity activity) {
        super(activity);
        this.activity = activity;
        // binding is set from this layout in onViewCreated, and the update and visibility setters
        // use it.
        setContentView(R.layout.dialog_rq_permission_call);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = DialogRqPermissionCallBinding.bind(contentView);

        binding.icClose.setOnClickListener(v -> dismiss());
        // A granted role needs no request.
        binding.btnCallScreen.setOnClickListener(v -> {
            // The tap is ignored when no listener is set or the role is already held.
            if (onEventListener != null && !CallPermissionUtil.isDefaultDialer()) {
                onEventListener.requestCallScreenPermission();
            }
        });
        binding.btnWriteSystem.setOnClickListener(v -> {
            // Forwarded every time; unlike the row above, nothing here checks whether this
            // permission is already held.
            if (onEventListener != null) onEventListener.requestSystemPermission();
        });
        // Logged on each show, and only for BaseActivity hosts.
        setOnPopupWindowShowListener(() -> {
            if (activity instanceof BaseActivity) {
                LogEventUtil.logElementShow("dialog_request_permission_call", ((BaseActivity) activity).getScreenName());
            }
        });
    }

    /**
     * Ticks the default phone app row from the current role.
     */
    public DialogPermissionCall updateCallScreenPermission() {
        // Reads the role fresh on each call, so it reflects a grant made since the popup opened.
        binding.swCallScreen.setChecked(CallPermissionUtil.isDefaultDialer());
        return this;
    }

    /**
     * Shows or hides the system-settings row.
     */
    public DialogPermissionCall setWriteSystemVisible(boolean isShow) {
        // GONE removes the row from the layout, so the sheet shrinks instead of leaving a gap.
        binding.btnWriteSystem.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public DialogPermissionCall setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
        // Returns this, so the setters can chain after construction.
        return this;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation(int w, int h) {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public interface OnEventListener {
        void requestCallScreenPermission();

        void requestSystemPermission();
    }
}
