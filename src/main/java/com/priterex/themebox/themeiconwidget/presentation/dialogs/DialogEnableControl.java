/*
 * Bottom sheet with an on/off switch and a permissions button for the control-centre overlay; both
 * buttons only call the OnControlListener. The switch only displays state: after handling
 * onControlEnable, the caller must call setBtnEnable with the resulting state, or the switch keeps
 * showing the old one. A show event is logged when the host is a BaseActivity.
 */
package com.priterex.themebox.themeiconwidget.presentation.dialogs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.DialogEnableControlBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Bottom popup that switches the control-centre overlay on or off and leads to its permission
 * list. The caller does the work and reports the new state through setBtnEnable.
 */
public class DialogEnableControl extends BasePopupWindow {
    private final Activity activity;
    private DialogEnableControlBinding binding;
    private OnControlListener onControlListener;

    public DialogEnableControl(Activity activity) {
        super(activity);
        this.activity = activity;
        // binding is filled in onViewCreated from this layout, and setBtnEnable depends on it.
        setContentView(R.layout.dialog_enable_control);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = DialogEnableControlBinding.bind(contentView);

        binding.icClose.setOnClickListener(v -> dismiss());
        binding.btnEnable.setOnClickListener(v -> {
            // The listener is read on each tap, so it may be set after the popup is shown; with
            // none set, taps do nothing.
            if (onControlListener != null) onControlListener.onControlEnable();
        });
        binding.btnPermission.setOnClickListener(v -> {
            if (onControlListener != null) onControlListener.onPermission();
        });
        setOnPopupWindowShowListener(() -> {
            if (activity instanceof BaseActivity) {
                LogEventUtil.logElementShow("dialog_enable_control", ((BaseActivity) activity).getScreenName());
            }
        });
    }

    /**
     * Shows whether the overlay is on.
     */
    public DialogEnableControl setBtnEnable(boolean isEnable) {
        binding.swEnable.setChecked(isEnable);
        return this;
    }

    /**
     * Returns this, so calls can be chained after construction.
     */
    public DialogEnableControl setOnControlListener(OnControlListener onControlListener) {
        this.onControlListener = onControlListener;
        return this;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation(int w, int h) {
        // Slides out to the bottom, the reverse of the show animation.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public interface OnControlListener {
        void onControlEnable();

        void onPermission();
    }
}
