/*
 * Previews a lock screen wallpaper that arrives as JSON in the launching intent, showing the first
 * content image under a date and time overlay. The lock state is kept in Prefs under the content
 * id: startActivity sets it to locked, enough reward ads clear it, and onResume reads it to show
 * or hide the unlock button. Saving downloads the first content file once and keeps its local
 * path. A dialog then asks where to apply the wallpaper, the theme presenter sets it, and the
 * success screen opens. Presenters are released in onDestroy and recreated on demand by the
 * download and set steps.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.ads.RemoteManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityLockscreenPreviewBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.LogTraffic;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.SetLockscreenSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogPremium;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogReward;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogSetWallpaper;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.ThemePresenter;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.priterex.themebox.themeiconwidget.utils.download.DownloadManager;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

public class LockscreenPreviewActivity extends BaseActivity<ActivityLockscreenPreviewBinding> {

    /**
     * Intent extra that holds the ContentModel as JSON; startActivity writes it and initData
     * parses it.
     */
    private static final String KEY_GET_CONTENT = "KEY_GET_CONTENT";
    private ContentModel contentModel;
    private ThemePresenter themePresenter;
    private WorkPresenter workPresenter;
    /**
     * Local file of the downloaded wallpaper. It stays empty until the first download succeeds,
     * then later saves reuse it and skip downloading.
     */
    private String path;
    /**
     * Refreshed from Prefs on every resume; it defaults to locked.
     */
    boolean isLock = true;
    private int rewardCount = 2;
    private int maxRewardCount = 2;

    @Override
    public String getScreenName() {
        return "lockscreen_preview_screen";
    }

    @Override
    public Class<ActivityLockscreenPreviewBinding> getBindingClass() {
        return ActivityLockscreenPreviewBinding.class;
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        App.trackingEvent("wallpaper_preview_activity");
        initAds();
        initData();
        initView();
        initEvent();
    }

    private void initAds() {
    }

    /**
     * A null parse result is not checked here; initView finishes the screen in that case.
     */
    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);
        themePresenter = new ThemePresenter();
        themePresenter.attachView(EmptyView.INSTANCE);
        rewardCount = RemoteManager.getRewardPrivateCount();
        maxRewardCount = RemoteManager.getRewardPrivateCount();

        String json = getIntent().getStringExtra(KEY_GET_CONTENT);
        if (TextUtils.isEmpty(json)) {
            finish();
            return;
        }
        contentModel = GsonConverter.gson().fromJson(json, ContentModel.class);
    }

    private void initView() {
        if (contentModel == null) {
            finish();
            return;
        }
        // Hidden for premium users at first; onResume then applies the stored lock state as well.
        binding.btnUnlock.setVisibility(AdsManager.isPremium() ? View.GONE : View.VISIBLE);
        // Loads the full URL of the first content entry.
        Glide.with(this).load(contentModel.getContents().get(0).getUrl().getFull()).into(binding.imgPreview);
        Helper.initTime(binding.tvDate, binding.tvTime);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("wallpaper_preview_back");
            onBackPressed();
        });
        binding.btnSave.setOnClickListener(v -> saveWallpaper());
        // Uses the same reward rule as the keyboard screen. Private content needs maxRewardCount
        // ads and public content needs one. For example, a remote value of 2 on private content
        // shows (2,2), then (1,2), then unlocks.
        binding.btnUnlock.setOnClickListener(v -> {
            DialogReward dialog = new DialogReward(this);
            dialog.setTitle(getString(R.string.unlock_wallpaper_free))
                    .setBtnEnable(true, true)
                    .setRewardCount(rewardCount, maxRewardCount > 1 && contentModel.getIsPrivate() == 1 ? maxRewardCount : 0)
                    .setOnRewardListener(new DialogReward.OnRewardListener() {
                        @Override
                        public void onReward() {
                            App.trackingEvent("wallpaper_preview_unlock");
                            // Runs only after an ad is fully watched. Private content decrements
                            // the count, and public content zeroes it.
                            AdsManager.showRewardAds(LockscreenPreviewActivity.this, getScreenName(), () -> {
                                if (contentModel.getIsPrivate() == 1) {
                                    rewardCount--;
                                } else {
                                    rewardCount = 0;
                                }
                                if (rewardCount <= 0) {
                                    //cong thuong
                                    post(() -> {
                                        Helper.makeToastTop(R.string.toast_unlock_wallpaper_success);
                                    });
                                    // Stores the unlock under this content's key so onResume keeps
                                    // the button hidden. startActivity sets the key back to locked
                                    // on every entry.
                                    Prefs.putBoolean("WALLPAPER_LOCK_" + contentModel.getId(), false);
                                    binding.btnUnlock.setVisibility(View.GONE);
                                    dialog.dismiss();
                                } else {
                                    dialog.setRewardCount(rewardCount, maxRewardCount);
                                }
                            }, () -> {
                                // Ad failure keeps the count and the dialog as they are.
                                Helper.makeToastBottom(R.string.watch_ads_failure);
                            });
                        }

                        @Override
                        public void onPremium() {
                            App.trackingEvent("wallpaper_preview_premium");
                            DialogPremium.create(LockscreenPreviewActivity.this, "unlock_wallpaper").show();
                            dialog.dismiss();
                        }
                    })
                    .showPopupWindow();
        });
    }

    public void saveWallpaper() {
        App.trackingEvent("wallpaper_preview_save");
        // Once a path exists, the download is skipped and only the setting dialog opens.
        if (!TextUtils.isEmpty(path)) {
            setWallpaper();
            return;
        }
        binding.progressLoading.setVisibility(View.VISIBLE);
        Media media = contentModel.getContents().get(0);
        // The callback's path parameter shadows the field, and is copied into it below. The error
        // callback hides the progress and shows a toast.
        DownloadManager.makeDownload(media.getUrl().getFull(), "wallpaper", media.getFileName(), path -> {
            // A screen left before the download ended takes no result: no traffic, no dialog.
            if (isDestroyed()) {
                return;
            }
            // The presenter is recreated if it was released, before logging the traffic with
            // type 17.
            if (workPresenter == null) {
                workPresenter = new WorkPresenter();
                workPresenter.attachView(EmptyView.INSTANCE);
            }
            workPresenter.postTraffic(new LogTraffic(contentModel.getId(), 17, 0), null);
            this.path = path;
            setWallpaper();
            // Progress is hidden after the setting dialog is opened.
            binding.progressLoading.setVisibility(View.GONE);
        }, e -> {
            binding.progressLoading.setVisibility(View.GONE);
            Helper.makeToast(R.string.download_failed);
        });
    }

    // show the dialog to choose where the downloaded wallpaper is set
    private void setWallpaper() {
        if (!TextUtils.isEmpty(path)) {
            App.trackingEvent("wallpaper_preview_set");
            // The dialog passes the chosen setting to setWallpaper(int) through the method
            // reference.
            new DialogSetWallpaper(this).setListener(this::setWallpaper).showPopupWindow();
        }
    }

    //set the wallpaper
    private void setWallpaper(int setting) {
        // The setting value is added to the event name. The presenter is recreated if onDestroy
        // released it; on success, the success screen receives the same local path. Progress is
        // hidden in both branches.
        App.trackingEvent("wallpaper_preview_set_" + setting);
        if (themePresenter == null) {
            themePresenter = new ThemePresenter();
            themePresenter.attachView(EmptyView.INSTANCE);
        }
        binding.progressLoading.setVisibility(View.VISIBLE);
        themePresenter.setWallpaper(path, setting, success -> {
            if (success) {
                SetLockscreenSuccessActivity.startActivity(this, getScreenName(), path, contentModel.getLogCateName());
            } else {
                Helper.makeToast(R.string.set_wallpaper_failed);
            }
            binding.progressLoading.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A screen that finished in onCreate has no model (a device never resumes it).
        if (contentModel == null) {
            return;
        }
        // Ids never written default to locked.
        isLock = Prefs.getBoolean("WALLPAPER_LOCK_" + contentModel.getId(), true);
        // The button shows only when the wallpaper is locked and the user is not premium.
        binding.btnUnlock.setVisibility(isLock && !AdsManager.isPremium() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("CDT_THEME_ICON_CHANGER", "onDestroy: ");
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
        if (themePresenter != null) {
            themePresenter.detachView();
            themePresenter = null;
        }
    }

    public static void startActivity(AppCompatActivity parentActivity, final String fromScreen, ContentModel content) {
        // The content is marked locked before launch, so an earlier unlock is reset on each entry
        // through here. The parent finishes after the interstitial completes, right after the
        // preview starts.
        App.trackingEvent("lock_screen_preview_in");
        Prefs.putBoolean("WALLPAPER_LOCK_" + content.getId(), true);
        AdsManager.showInternAds(parentActivity, fromScreen + "_lock_screen_preview_screen", () -> {
            Intent intent = new Intent(parentActivity, LockscreenPreviewActivity.class);
            intent.putExtra(KEY_GET_CONTENT, GsonConverter.gson().toJson(content));
            intent.putExtra("KEY_GET_SCREEN", fromScreen);
            parentActivity.startActivity(intent);
            parentActivity.finish();
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("lock_screen_preview_out");
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
