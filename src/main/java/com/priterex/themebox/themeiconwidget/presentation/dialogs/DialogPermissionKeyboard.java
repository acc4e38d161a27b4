/*
 * Shows a bottom popup that slides up from the bottom edge and back down, with a switch row and a
 * button for each keyboard set-up step. Both buttons only forward to an optional OnEventListener.
 * The switches change only through updateKeyEnabled and updateKeySelected, which read
 * KeyboardPermissionUtil again on each call. Those two methods use the binding made in
 * onViewCreated, so the content view must exist before either is called.
 */
package com.priterex.themebox.themeiconwidget.presentation.dialogs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.DialogRqPermissionKeyboardBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;
import com.priterex.themebox.themeiconwidget.utils.key.KeyboardPermissionUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Bottom popup with the two keyboard set-up steps: enable the keyboard, then select it. The caller
 * runs each step and refreshes the rows with updateKeyEnabled and updateKeySelected.
 */
public class DialogPermissionKeyboard extends BasePopupWindow {
    /**
     * Kept only so the show log can ask a BaseActivity host for its screen name.
     */
    private final Activity activity;
    /**
     * Null until onViewCreated binds the inflated layout; both update methods dereference it.
     */
    private DialogRqPermissionKeyboardBinding binding;
    private OnEventListener onEventListener;

    public DialogPermissionKeyboard(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_rq_permission_keyboard);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = DialogRqPermissionKeyboardBinding.bind(contentView);

        binding.icClose.setOnClickListener(v -> dismiss());
        binding.btnKeyEnabled.setOnClickListener(v -> {
            // A tap before setOnEventListener, or with a null listener set, does nothing.
            if (onEventListener != null) onEventListener.rqKeyboardEnabled();
        });
        binding.btnKeySelect.setOnClickListener(v -> {
            if (onEventListener != null) onEventListener.rqKeySelect();
        });
        setOnPopupWindowShowListener(() -> {
            // A host that is not a BaseActivity has no screen name to report, so that show is not
            // logged.
            if (activity instanceof BaseActivity) {
                LogEventUtil.logElementShow("dialog_request_permission_keyboard", ((BaseActivity) activity).getScreenName());
            }
        });
    }

    public DialogPermissionKeyboard updateKeyEnabled() {
        // Reflects only whether the keyboard is enabled, so this switch can be on while the select
        // switch is off.
        binding.swKeyEnabled.setChecked(KeyboardPermissionUtil.checkKeyboardEnabled());
        return this;
    }

    /**
     * The keyboard counts as selected when it is enabled and the default input method.
     */
    public DialogPermissionKeyboard updateKeySelected() {
        binding.swKeySelect.setChecked(KeyboardPermissionUtil.haveAllPermissions());
        return this;
    }

    /**
     * Returns this so it chains with the update calls; a later call replaces the earlier listener.
     */
    public DialogPermissionKeyboard setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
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

    /**
     * Both callbacks run on the UI thread from click listeners, and the popup is still open
     * because neither button dismisses it.
     */
    public interface OnEventListener {
        void rqKeyboardEnabled();

        void rqKeySelect();
    }
}
