/*
 * Shows the first media item of one wallpaper content, lets the user unlock it by reward ad or
 * premium, and applies it as a wallpaper. Saving downloads the full image once and caches its
 * local path, so later taps skip the download. setWallpaper() then opens DialogSetWallpaper, whose
 * choice goes to setWallpaper(int) and ThemePresenter. The lock flag is read from Prefs in
 * onAttach and cleared after a reward, under one fixed key, so one unlock applies to every
 * wallpaper this fragment shows. A successful apply posts OnInstallThemeSuccessEvent with type 1.
 */
package com.priterex.themebox.themeiconwidget.presentation.fragment.install;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.FragmentInstallWallpaperBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.LogTraffic;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogPremium;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogReward;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogSetWallpaper;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EventBusEvent;
import com.priterex.themebox.themeiconwidget.presentation.presenters.ThemePresenter;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.priterex.themebox.themeiconwidget.utils.download.DownloadManager;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;
import com.mct.base.ui.BaseActivity;
import com.mct.base.ui.binding.BaseBindingFragment;

import org.greenrobot.eventbus.EventBus;

public class InstallWallpaperFragment extends BaseBindingFragment<FragmentInstallWallpaperBinding> {
    private static final String KEY_GET_CONTENT = "KEY_GET_CONTENT";
    private ContentModel wallpaperContent;
    private WorkPresenter workPresenter;
    private ThemePresenter themePresenter;
    /**
     * Starts true. onAttach sets it to false for premium users and otherwise reads it from the
     * stored preference, which defaults to locked.
     */
    private boolean isLock = true;
    /**
     * Local file of the downloaded wallpaper; it stays empty until the first successful download
     * in saveWallpaper.
     */
    private String path;
    private BaseActivity mActivity;

    public static InstallWallpaperFragment newInstance(ContentModel wallpaperContent) {
        Bundle args = new Bundle();
        args.putString(KEY_GET_CONTENT, GsonConverter.gson().toJson(wallpaperContent));
        InstallWallpaperFragment fragment = new InstallWallpaperFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        workPresenter = new WorkPresenter();
        // Unlike the icon screen, both presenters get this fragment as their view.
        workPresenter.attachView(this);
        themePresenter = new ThemePresenter();
        themePresenter.attachView(this);
        // Premium always unlocks; otherwise a missing preference counts as locked.
        isLock = !AdsManager.isPremium() ? Prefs.getBoolean("WALLPAPER_LOCK_", true) : false;
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
        if (themePresenter != null) {
            themePresenter.detachView();
            themePresenter = null;
        }
        mActivity = null;
    }

    @Override
    public Class<FragmentInstallWallpaperBinding> getBindingClass() {
        return FragmentInstallWallpaperBinding.class;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        App.trackingEvent("install_wallpaper_fragment");
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        // There is no empty check here, so the arguments must hold the JSON written by
        // newInstance.
        wallpaperContent = GsonConverter.gson().fromJson(getArguments().getString(KEY_GET_CONTENT), ContentModel.class);
    }

    private void initView() {
        // The unlock button shows only while the wallpaper is locked and the user is not premium.
        binding.btnUnlock.setVisibility(isLock && !AdsManager.isPremium() ? View.VISIBLE : View.GONE);
        Glide.with(this)
                .load(wallpaperContent.getContents().get(0).getUrl().getFull())
                .into(binding.imgPreview);
    }

    private void initEvent() {
        binding.btnSave.setOnClickListener(v -> saveWallpaper());
        binding.btnUnlock.setOnClickListener(v -> {
            if (mActivity == null) return;
            DialogReward dialogReward = new DialogReward(mActivity);
            dialogReward.setTitle(mActivity.getString(R.string.unlock_wallpaper_free)).setBtnEnable(true, true).setOnRewardListener(new DialogReward.OnRewardListener() {
                        @Override
                        public void onReward() {
                            App.trackingEvent("install_wallpaper_unlock");
                            if (mActivity == null) return;
                            AdsManager.showRewardAds(mActivity, "theme_install_screen", () ->
                                    {
                                        // The toast is posted and rechecks mActivity before it
                                        // shows.
                                        post(() -> {
                                                    if (mActivity == null) return;
                                                    Helper.makeToastTop(R.string.toast_unlock_wallpaper_success);
                                                }
                                        );
                                        // The unlock is stored under the shared key, so the next
                                        // onAttach reads it as unlocked for any content.
                                        Prefs.putBoolean("WALLPAPER_LOCK_", false);
                                        binding.btnUnlock.setVisibility(View.GONE);
                                        dialogReward.dismiss();
                                    },
                                    () -> {
                                        Helper.makeToastBottom(R.string.watch_ads_failure);
                                    });
                        }

                        @Override
                        public void onPremium() {
                            App.trackingEvent("install_wallpaper_premium");
                            if (mActivity != null) {
                                DialogPremium.create(mActivity, "unlock_wallpaper").show();
                            }
                            dialogReward.dismiss();

                        }
                    })
                    .showPopupWindow();
        });
    }

    public void saveWallpaper() {
        App.trackingEvent("install_wallpaper_save");
        // A cached path skips the download and goes straight to the target dialog.
        if (!TextUtils.isEmpty(path)) {
            setWallpaper();
        } else {
            binding.progressLoading.setVisibility(View.VISIBLE);
            Media media = wallpaperContent.getContents().get(0);
            // The file is saved under a wallpaper folder with the media's file name. The first
            // lambda receives the local path and the second the error.
            DownloadManager.makeDownload(media.getUrl().getFull(), "wallpaper", media.getFileName(), savedPath -> {
                try {
                    // A failed traffic post is only tracked, so it never stops the wallpaper from
                    // being applied.
                    workPresenter.postTraffic(
                            new LogTraffic(wallpaperContent.getId(), 17, 0),
                            null);
                } catch (Exception e) {
                    App.trackingEvent("post_traffic_error");
                }
                // Caching the path before the dialog opens lets a later save tap reuse the
                // downloaded file.
                path = savedPath;
                setWallpaper();
                binding.progressLoading.setVisibility(View.GONE);
            }, e -> {
                binding.progressLoading.setVisibility(View.GONE);
                Helper.makeToast(R.string.download_failed);
            });
        }
    }

    private void setWallpaper() {
        // Does nothing without a downloaded path or after the fragment is detached.
        if (TextUtils.isEmpty(path) || mActivity == null) return;
        App.trackingEvent("install_wallpaper_set");
        new DialogSetWallpaper(mActivity)
                .setListener(this::setWallpaper)
                .showPopupWindow();
    }

    /**
     * type is the target chosen in the dialog. It is passed to the presenter and appended to the
     * tracking name, so 2 gives "install_wallpaper_set_2".
     */
    private void setWallpaper(int type) {
        // The spinner stays visible until the presenter reports back. On success, type 1 is posted
        // so the install flow can finish.
        binding.progressLoading.setVisibility(View.VISIBLE);
        themePresenter.setWallpaper(path, type, success -> {
            if (success) {
                App.trackingEvent("install_wallpaper_set_" + type);
                EventBus.getDefault().post(new EventBusEvent.OnInstallThemeSuccessEvent(1));
            } else {
                if (mActivity == null) return;
                Helper.makeToast(R.string.set_wallpaper_failed);
            }
            binding.progressLoading.setVisibility(View.GONE);

        });
    }

}
