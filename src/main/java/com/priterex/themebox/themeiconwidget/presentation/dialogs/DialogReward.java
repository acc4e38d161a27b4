/*
 * Bottom popup offering two actions, watching a rewarded ad or going premium, and reporting the
 * choice through OnRewardListener. The setters configure the title, the ad count and which buttons
 * show, and return this for chaining. They write through binding, which is assigned in
 * onViewCreated, so they depend on the view having been created. The close and premium buttons
 * dismiss the popup, while the reward button leaves it open.
 */
package com.priterex.themebox.themeiconwidget.presentation.dialogs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.DialogRewardBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class DialogReward extends BasePopupWindow {
    private final Activity activity;
    private DialogRewardBinding binding;
    private OnRewardListener onRewardListener;

    public DialogReward(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_reward);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = DialogRewardBinding.bind(contentView);

        binding.icClose.setOnClickListener(v -> dismiss());
        // Does not dismiss, so closing after the ad is left to the listener.
        binding.btnReward.setOnClickListener(v -> {
            if (onRewardListener != null) onRewardListener.onReward();
        });
        // The listener is notified before the popup starts closing.
        binding.btnPremium.setOnClickListener(v -> {
            if (onRewardListener != null) onRewardListener.onPremium();
            dismiss();
        });
        setOnPopupWindowShowListener(() -> {
            if (activity instanceof BaseActivity) {
                LogEventUtil.logElementShow("bts_reward_ads", ((BaseActivity) activity).getScreenName());
            }
        });
    }

    public DialogReward setOnRewardListener(OnRewardListener onRewardListener) {
        this.onRewardListener = onRewardListener;
        return this;
    }

    public DialogReward setTitle(String text) {
        binding.title.setText(text);
        return this;
    }

    public DialogReward setRewardCount(int rewardCount, int rewardMaxCount) {
        // Both counts must be positive for the counter to show. For 2 and 3 the text reads "(2/3
        // Ad)", and a zero in either hides it.
        if (rewardCount > 0 && rewardMaxCount > 0) {
            binding.tvRewardCount.setVisibility(View.VISIBLE);
            binding.tvRewardCount.setText("(" + rewardCount + "/" + rewardMaxCount + " Ad)");
        } else {
            binding.tvRewardCount.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Each flag shows or removes its own button independently, so passing false for both leaves
     * neither action button.
     */
    public DialogReward setBtnEnable(boolean isRewardLoaded, boolean isShowIap) {
        binding.btnReward.setVisibility(isRewardLoaded ? View.VISIBLE : View.GONE);
        binding.btnPremium.setVisibility(isShowIap ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up from the bottom edge to match the bottom gravity.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation(int w, int h) {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    /**
     * onReward fires on every reward tap. onPremium fires just before the popup dismisses.
     */
    public interface OnRewardListener {
        void onReward();

        void onPremium();
    }
}
