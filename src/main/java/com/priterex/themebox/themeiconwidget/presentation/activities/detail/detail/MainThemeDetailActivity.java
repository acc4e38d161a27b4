/*
 * Shows a theme's detail screen from only its id. The theme is fetched through
 * WorkPresenter.getThemeById, and the views are filled only when that fetch returns data. Until
 * then themeModel stays null, so the download and preview buttons do nothing. An unlock posts a
 * traffic log and opens ThemeInstallActivity with true; the preview button opens
 * MainThemePreviewActivity. The static startActivity passes just the id and launches from an
 * interstitial ad callback.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityMainThemeDetailBinding;
import com.priterex.themebox.themeiconwidget.domain.model.LogTraffic;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.MainThemePreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.ThemeInstallActivity;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogUnlockDetail;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;

public class MainThemeDetailActivity extends BaseActivity<ActivityMainThemeDetailBinding> {
    /**
     * Carries a long theme id, not JSON; startActivity writes it and initData reads it.
     */
    private static final String KEY_GET_THEME_ID = "KEY_GET_THEME_ID";
    private WorkPresenter workPresenter;

    @Override
    public String getScreenName() {
        return "main_theme_detail_screen";
    }

    @Override
    public Class<ActivityMainThemeDetailBinding> getBindingClass() {
        return ActivityMainThemeDetailBinding.class;
    }

    /**
     * Stays null until callData's callback receives a non-empty list, and again after a failed
     * load.
     */
    private ThemeModel themeModel;
    /**
     * Holds -1 when the extra is missing, and initData treats that value as "no theme".
     */
    private long themeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("main_theme_detail_activity");

        initAds();
        // initView is not called here; it runs from the fetch callback once a theme arrives.
        initData();
        initEvent();
    }

    private void initAds() {
        AdsManager.loadNative(AdsManager.NATIVE_COLLAPSE_CONTROL, 22, null);
        AdsManager.showNative(getScreenName(), AdsManager.NATIVE_DETAIL,
                2, R.layout.template_native_1, binding.nativeAdView);
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);

        themeId = getIntent().getLongExtra(KEY_GET_THEME_ID, -1);

        // -1 is the default passed to getLongExtra, so a missing extra finishes the activity
        // without any fetch.
        if (themeId == -1) {
            finish();
            return;
        }

        callData();
    }

    private void initView() {
        // Needs type 11 content with at least one entry and at least one thumbnail, because both
        // are read at index 0.
        Glide.with(this).load(themeModel.getContentByType(11).getContents()
                .get(0).getUrl().getExtraSmall()).into(binding.imgPreview1);
        // A type string that contains "file" sends the full URL with true to imgPreview2; any
        // other type sends the preview URL with false.
        if (themeModel.getThumbnails().get(0).getTypeFile().contains("file")) {
            binding.imgPreview2.setMedia(themeModel.getThumbnails().get(0).getUrl().getFull(), true);
        } else {
            binding.imgPreview2.setMedia(themeModel.getThumbnails().get(0).getUrl().getPreview(), false);
        }
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(view -> {
            App.trackingEvent("main_theme_detail_back");
            onBackPressed();
        });

        binding.btnDownload.setOnClickListener(view -> {
            // Returns early until the fetch succeeds, so clicks made before loading or after a
            // failed load do nothing.
            if (themeModel == null) {
                return;
            }
            DialogUnlockDetail dialogUnlockDetail = new DialogUnlockDetail(this,
                    getScreenName());
            dialogUnlockDetail.setOnUnlockListener(() -> {
                App.trackingEvent("main_theme_detail_download");
                workPresenter.postTraffic(new LogTraffic(themeModel.getId(), 18, 0),
                        null);
                // Here the dialog is dismissed after the install screen is started, which is the
                // reverse of the order on the other detail screens.
                ThemeInstallActivity.startActivity(MainThemeDetailActivity.this, getScreenName(),
                        true, themeModel);
                dialogUnlockDetail.dismiss();
            }).showPopupWindow();
        });

        binding.btnPreview.setOnClickListener(view -> {
            if (themeModel == null) {
                return;
            }
            App.trackingEvent("main_theme_detail_preview");
            MainThemePreviewActivity.startActivity(MainThemeDetailActivity.this, themeModel);
        });
    }

    private void callData() {
        workPresenter.getThemeById(themeId, dataModel -> {
            // A null response or an empty data list shows a toast and leaves themeModel null; the
            // screen stays open.
            if (dataModel == null || Helper.isEmptyList(dataModel.getData())) {
                Helper.makeToast(R.string.loading_failed);
                return;
            }
            // Only the first theme in the response is used.
            themeModel = dataModel.getData().get(0);
            initView();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
    }

    public static void startActivity(AppCompatActivity activity, String oldScreenName, ThemeModel themeModel) {
        App.trackingEvent("main_theme_detail_in");
        Intent detailIntent = new Intent(activity, MainThemeDetailActivity.class);
        // Only the id goes into the intent, so the theme is fetched again when the screen opens;
        // themeModel must not be null here.
        detailIntent.putExtra(KEY_GET_THEME_ID, themeModel.getId());
        detailIntent.putExtra("KEY_GET_SCREEN", oldScreenName);
        AdsManager.showInternFixAds(activity, oldScreenName + "_main_theme_detail_screen",
                () -> activity.startActivity(detailIntent));
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("main_theme_detail_out");
        // finish runs only from the interstitial callback; the placement name is this screen, an
        // underscore, then the previous screen.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
