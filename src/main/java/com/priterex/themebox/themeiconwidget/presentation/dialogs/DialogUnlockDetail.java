/*
 * Gates an unlock behind a rewarded ad. The reward button calls AdsManager.showRewardAds, whose
 * success path calls unlock and whose failure path shows a toast. The premium button opens
 * DialogPremium and then closes this popup. unlock only forwards to the OnUnlockListener, and
 * showPopupWindow may call it at once, so the listener must be set before showing.
 */
package com.priterex.themebox.themeiconwidget.presentation.dialogs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.DialogUnlockDetailBinding;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Bottom popup that unlocks a detail screen's download with a rewarded ad, or offers premium.
 * Premium users skip the popup: showPopupWindow() runs the listener at once. The caller dismisses.
 */
public class DialogUnlockDetail extends BasePopupWindow {
    private final Activity activity;
    /**
     * Passed to the rewarded ad call and used as the screen name in the show log.
     */
    private final String screenName;
    private DialogUnlockDetailBinding binding;
    private OnUnlockListener onUnlockListener;

    public DialogUnlockDetail(Activity activity, String screenName) {
        super(activity);
        this.activity = activity;
        this.screenName = screenName;
        setContentView(R.layout.dialog_unlock_detail);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = DialogUnlockDetailBinding.bind(contentView);

        binding.icClose.setOnClickListener(v -> dismiss());
        // The popup stays open after the ad; the listener decides when to dismiss.
        binding.btnReward.setOnClickListener(v -> AdsManager.showRewardAds(activity, screenName,
                this::unlock,
                () -> Helper.makeToastBottom(R.string.watch_ads_failure)));
        binding.btnPremium.setOnClickListener(v -> {
            // The premium dialog opens before this popup closes, and this path never calls unlock.
            DialogPremium.create(activity, "unlock_detail").show();
            dismiss();
        });
        setOnPopupWindowShowListener(() -> LogEventUtil.logElementShow("dialog_unlock_detail", screenName));
    }

    public DialogUnlockDetail setOnUnlockListener(OnUnlockListener onUnlockListener) {
        this.onUnlockListener = onUnlockListener;
        return this;
    }

    @Override
    public void showPopupWindow() {
        // For premium users nothing is shown and no ad plays; unlock runs straight away.
        if (AdsManager.isPremium()) {
            unlock();
        } else {
            super.showPopupWindow();
        }
    }

    private void unlock() {
        // With no listener set, an unlock is dropped without notice.
        if (onUnlockListener != null) onUnlockListener.onUnlock();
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
     * onUnlock runs either with the popup open after an ad, or with it never shown for premium
     * users.
     */
    public interface OnUnlockListener {
        void onUnlock();
    }
}
