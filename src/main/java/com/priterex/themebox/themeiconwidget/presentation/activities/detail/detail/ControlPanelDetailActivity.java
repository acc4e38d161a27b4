/*
 * Shows the detail screen for one content item that arrives as JSON in the launching intent, and
 * lets the user unlock it, save it and open its preview. The static startActivity turns the model
 * into JSON with the shared Gson converter and starts the activity only from the callback of an
 * interstitial ad call. onCreate parses the model back, and initView and initEvent both depend on
 * it. Two presenters are attached to a placeholder view in initData and detached in onDestroy. A
 * save goes through ThemePresenter first, then a traffic log through WorkPresenter, then the
 * preview screen opens.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityControlPanelDetailBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.LogTraffic;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.ControlPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogUnlockDetail;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.ThemePresenter;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

public class ControlPanelDetailActivity extends BaseActivity<ActivityControlPanelDetailBinding> {
    /**
     * startActivity writes this key and initData reads it, so the two strings must match; if they
     * don't, initData sees no data and finishes the activity.
     */
    private static final String KEY_GET_CONTENT = "KEY_GET_CONTENT";

    /**
     * Created in initData before the intent is checked, so it exists even on the finishing path;
     * it is set to null in onDestroy.
     */
    private WorkPresenter workPresenter;
    private ThemePresenter themePresenter;

    @Override
    public String getScreenName() {
        return "control_panel_detail_screen";
    }

    @Override
    public Class<ActivityControlPanelDetailBinding> getBindingClass() {
        return ActivityControlPanelDetailBinding.class;
    }

    /**
     * Set in initData from the intent JSON; initView and downloadConsole read it without their own
     * null check.
     */
    private ContentModel contentModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("control_panel_detail_activity");

        initAds();
        initData();
        // initData finishes on an empty or unparsable extra; nothing below may run then.
        if (isFinishing()) {
            return;
        }
        initView();
        initEvent();
    }

    private void initAds() {
        // Ads are requested before initData, so they start even when the activity then finishes
        // for lack of data.
        AdsManager.loadNative(AdsManager.NATIVE_COLLAPSE_CONTROL, 22, null);
        AdsManager.showNative(getScreenName(), AdsManager.NATIVE_DETAIL,
                20, R.layout.template_native_1, binding.nativeAdView);
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);
        themePresenter = new ThemePresenter();
        themePresenter.attachView(EmptyView.INSTANCE);

        String data = getIntent().getStringExtra(KEY_GET_CONTENT);
        // TextUtils.isEmpty is true both for a missing extra (null) and for an empty string, and
        // either case finishes the activity before any parsing.
        if (TextUtils.isEmpty(data)) {
            finish();
            return;
        }

        // Gson returns null for the JSON literal null, and the check below finishes the activity
        // in that case too.
        contentModel = GsonConverter.gson().fromJson(data, ContentModel.class);
        if (contentModel == null) {
            finish();
        }
    }

    private void initView() {
        // Reads index 0 of the thumbnails, so the model needs at least one thumbnail; both image
        // views get the same preview URL, imgPreview2 through setMedia with false.
        Glide.with(this).load(contentModel.getThumbnails().get(0).getUrl().getPreview()).into(binding.imgPreview1);
        binding.imgPreview2.setMedia(contentModel.getThumbnails().get(0).getUrl().getPreview(), false);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(view -> {
            App.trackingEvent("control_panel_detail_back");
            onBackPressed();
        });

        binding.btnDownload.setOnClickListener(view -> {
            // Guard that keeps the unlock dialog from opening when no model is set.
            if (contentModel == null) {
                return;
            }
            DialogUnlockDetail dialogUnlockDetail = new DialogUnlockDetail(this, getScreenName());
            // The save starts only when the dialog reports an unlock, and this callback also
            // closes the popup.
            dialogUnlockDetail.setOnUnlockListener(() -> {
                dialogUnlockDetail.dismiss();
                App.trackingEvent("control_panel_detail_download");
                downloadConsole();
            }).showPopupWindow();
        });
    }

    private void downloadConsole() {
        // The loader is shown before the asynchronous save and hidden again inside its callback.
        binding.progressLoading.setVisibility(View.VISIBLE);

        // A non-null model from saveConsole means success, which logs traffic and opens the
        // preview; null means failure and shows a toast.
        themePresenter.saveConsole(contentModel, model -> {
            if (model != null) {
                // The log call passes a null callback, so the preview opens without waiting for
                // the log's result.
                workPresenter.postTraffic(new LogTraffic(contentModel.getId(), 20, 0), null);
                ControlPreviewActivity.startActivity(ControlPanelDetailActivity.this,
                        getScreenName(), contentModel);
            } else {
                Helper.makeToast(R.string.download_failed);
            }

            // Runs after either branch, so the loader is hidden on success and on failure alike.
            binding.progressLoading.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is detached and its field cleared; the null checks skip any that are
        // already cleared.
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
        if (themePresenter != null) {
            themePresenter.detachView();
            themePresenter = null;
        }
    }

    public static void startActivity(AppCompatActivity activity, String oldScreenName, ContentModel
            contentModel) {
        App.trackingEvent("control_panel_detail_in");
        Intent detailIntent = new Intent(activity, ControlPanelDetailActivity.class);
        // Intent extras carry the model as a JSON string, which initData parses back with the same
        // converter.
        detailIntent.putExtra(KEY_GET_CONTENT, GsonConverter.gson().toJson(contentModel));
        detailIntent.putExtra("KEY_GET_SCREEN", oldScreenName);
        // The placement name joins the caller and this screen; for example, "home" gives
        // "home_control_panel_detail_screen".
        AdsManager.showInternFixAds(activity, oldScreenName + "_control_panel_detail_screen",
                () -> activity.startActivity(detailIntent));
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("control_panel_detail_out");
        // finish runs only from the interstitial callback, not directly here; the placement name
        // joins this screen and the previous one, for example "control_panel_detail_screen_home".
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
