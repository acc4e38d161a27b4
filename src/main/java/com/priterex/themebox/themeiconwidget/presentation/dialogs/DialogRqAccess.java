/*
 * Bottom popup asking the user to allow an accessibility permission. Cancel closes it, and Allow
 * hands off to OnRequestListener. It slides in from and out to the bottom, and each show is logged
 * with the host's screen name when the host is a BaseActivity.
 */
package com.priterex.themebox.themeiconwidget.presentation.dialogs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.DialogRqAccessibilityBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class DialogRqAccess extends BasePopupWindow {
    private final Activity activity;
    private DialogRqAccessibilityBinding binding;
    private OnRequestListener onRequestListener;

    public DialogRqAccess(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_rq_accessibility);
        setPopupGravity(Gravity.BOTTOM);
    }

    /**
     * Can be set before or after the view is created, because the click handler reads the field at
     * tap time.
     */
    public DialogRqAccess setOnRequestListener(OnRequestListener onRequestListener) {
        this.onRequestListener = onRequestListener;
        return this;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = DialogRqAccessibilityBinding.bind(contentView);
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnAllow.setOnClickListener(v -> {
            // Allow does not dismiss, so the listener decides whether the popup stays up while the
            // request runs.
            if (onRequestListener != null) onRequestListener.onRequest();
        });
        setOnPopupWindowShowListener(() -> {
            if (activity instanceof BaseActivity) {
                LogEventUtil.logElementShow("dialog_request_permission_accessibility", ((BaseActivity) activity).getScreenName());
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation(int w, int h) {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    /**
     * Called on each Allow tap when a listener is set; with no listener, Allow does nothing.
     */
    public interface OnRequestListener {
        void onRequest();
    }
}
