/*
 * Previews a single widget and adds it to the home screen, gating private widgets behind premium
 * or rewarded ads. onCreate parses the widget from the intent and reads the required ad count from
 * RemoteManager. It then sizes the card and shows a lock icon for locked widgets. The add button
 * runs addWidget, which either saves at once or opens the reward dialog. saveWidget downloads
 * through ThemePresenter, then asks WidgetProvider to pin the result.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.ads.RemoteManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityWidgetPreviewBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.AddWidgetSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvWidgetAdapter;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogPremium;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogReward;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.presentation.presenters.ThemePresenter;
import com.priterex.themebox.themeiconwidget.presentation.receiver.WidgetProvider;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

/**
 * Shows one widget at its size (1:1 small, 2:1 large) and adds it to the home screen.
 */
public class WidgetPreviewActivity extends BaseActivity<ActivityWidgetPreviewBinding> {
    private static final String KEY_GET_WIDGET = "KEY_GET_WIDGET";
    private WidgetModel widgetModel;
    private ThemePresenter themePresenter;
    /** Held in memory only: a new visit asks for the ads again. */
    private boolean isUnlock = false;
    /**
     * Ads still to watch in this visit; it counts down by one on each reward.
     */
    private int rewardCount = 2;
    /**
     * Total number of ads asked for, shown in the dialog; it stays fixed while rewardCount falls.
     */
    private int maxRewardCount = 2;

    @Override
    public String getScreenName() {
        return "widget_preview_screen";
    }

    @Override
    public Class<ActivityWidgetPreviewBinding> getBindingClass() {
        return ActivityWidgetPreviewBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("widget_preview_activity");

        String data = getIntent().getStringExtra(KEY_GET_WIDGET);
        widgetModel = TextUtils.isEmpty(data) ? null : GsonConverter.gson().fromJson(data, WidgetModel.class);
        if (widgetModel == null) {
            finish();
            return;
        }
        themePresenter = new ThemePresenter();
        themePresenter.attachView(EmptyView.INSTANCE);
        rewardCount = RemoteManager.getRewardPrivateCount();
        // Both fields start from the same remote value, replacing their field defaults of 2.
        maxRewardCount = RemoteManager.getRewardPrivateCount();

        initView();
        initEvent();
    }

    private void initView() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.layoutPreview);
        // A sizeType of 1 gets a square card; any other value gets a card twice as wide as it is
        // tall.
        constraintSet.setDimensionRatio(R.id.preview_card, widgetModel.getSizeType() == 1 ? "1:1" : "2:1");
        // The set is cloned from the current layout, edited and applied back, so only the card's
        // ratio changes.
        constraintSet.applyTo(binding.layoutPreview);

        RcvWidgetAdapter.setWidgetMedia(binding.previewCard, widgetModel);
        // The lock shows only for private widgets when the user is not premium.
        binding.icPrivate.setVisibility(widgetModel.getIsPrivate() == 1 && !AdsManager.isPremium() ? View.VISIBLE : View.GONE);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("widget_preview_back");
            onBackPressed();
        });

        binding.btnAdd.setOnClickListener(v -> {
            App.trackingEvent("widget_preview_add");
            addWidget();
        });
    }

    /** A private widget needs premium or, in this visit, rewardCount watched ads. */
    private void addWidget() {
        // Public widgets, premium users and a visit that is already unlocked all skip the dialog.
        if (widgetModel.getIsPrivate() != 1 || AdsManager.isPremium() || isUnlock) {
            saveWidget();
            return;
        }
        DialogReward dialog = new DialogReward(this);
        dialog.setTitle(getString(R.string.unlock_widget_free))
                .setBtnEnable(true, true)
                .setRewardCount(rewardCount, maxRewardCount > 1 ? maxRewardCount : 0)
                .setOnRewardListener(new DialogReward.OnRewardListener() {
                    @Override
                    public void onReward() {
                        App.trackingEvent("widget_preview_unlock");
                        AdsManager.showRewardAds(WidgetPreviewActivity.this, getScreenName(), () -> {
                            // The count drops only when the reward callback runs; a failed ad
                            // shows a toast and leaves it unchanged. With two ads required, the
                            // first reward leaves 1 and refreshes the dialog, and the second
                            // reaches 0 and unlocks.
                            rewardCount--;
                            if (rewardCount <= 0) {
                                post(() -> {
                                    // The unlock flag is set before saving, so a later tap on add
                                    // saves without opening the dialog.
                                    isUnlock = true;
                                    binding.icPrivate.setVisibility(View.GONE);
                                    saveWidget();
                                });
                                dialog.dismiss();
                            } else {
                                dialog.setRewardCount(rewardCount, maxRewardCount);
                            }
                        }, () -> Helper.makeToastBottom(R.string.watch_ads_failure));
                    }

                    @Override
                    public void onPremium() {
                        App.trackingEvent("widget_preview_premium");
                        DialogPremium.create(WidgetPreviewActivity.this, "unlock_widget").show();
                        // The premium dialog replaces the reward dialog; the widget is not
                        // unlocked on this path.
                        dialog.dismiss();
                    }
                })
                .showPopupWindow();
    }

    /** Downloads the widget's images, asks the launcher to pin it, then opens the success screen. */
    private void saveWidget() {
        // Returns early once onDestroy has cleared the presenter.
        if (themePresenter == null) return;
        // The spinner is hidden in the callback on every outcome.
        binding.progressLoading.setVisibility(View.VISIBLE);
        themePresenter.saveWidget(widgetModel, model -> {
            binding.progressLoading.setVisibility(View.GONE);
            if (model == null) {
                Helper.makeToast(R.string.download_failed);
            } else if (WidgetProvider.requestPin(this, model)) {
                AddWidgetSuccessActivity.startActivity(this, getScreenName(), model);
            } else {
                Helper.makeToast(R.string.toast_widget_pin_unsupported);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (themePresenter != null) {
            // Cleared here, so a later saveWidget call stops at its null guard.
            themePresenter.detachView();
            themePresenter = null;
        }
    }

    /**
     * showFixAds picks showInternFixAds over showInternAds.
     */
    public static void startActivity(AppCompatActivity parentActivity, String screen, WidgetModel widgetModel, boolean showFixAds) {
        App.trackingEvent("widget_preview_in");
        Intent intent = new Intent(parentActivity, WidgetPreviewActivity.class);
        intent.putExtra(KEY_GET_WIDGET, GsonConverter.gson().toJson(widgetModel));
        intent.putExtra("KEY_GET_SCREEN", screen);
        if (showFixAds) {
            // Both branches start the same intent, after whichever interstitial was chosen.
            AdsManager.showInternFixAds(parentActivity, screen + "_widget_preview_screen", () -> parentActivity.startActivity(intent));
        } else {
            AdsManager.showInternAds(parentActivity, screen + "_widget_preview_screen", () -> parentActivity.startActivity(intent));
        }
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("widget_preview_out");
        // Back is consumed here; finish runs from the ad callback.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
