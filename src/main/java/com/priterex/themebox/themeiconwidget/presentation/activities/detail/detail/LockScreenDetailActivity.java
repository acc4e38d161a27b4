/*
 * Shows a lock screen content item that arrives as JSON, with sample date and time text next to
 * its preview image. initData parses the model and creates a WorkPresenter bound to a placeholder
 * view; onDestroy detaches that presenter. An unlock posts a traffic log and opens
 * LockscreenPreviewActivity. The static startActivity chooses between two interstitial calls using
 * a flag, and both start the activity from their callback.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityLockScreenDetailBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.LogTraffic;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.LockscreenPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogUnlockDetail;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

public class LockScreenDetailActivity extends BaseActivity<ActivityLockScreenDetailBinding> {
    /**
     * startActivity writes this key and initData reads it, so the strings must match.
     */
    private static final String KEY_GET_CONTENT = "KEY_GET_CONTENT";
    /**
     * Created first in initData, so it exists even when the activity then finishes; it is set to
     * null in onDestroy.
     */
    private WorkPresenter workPresenter;

    @Override
    public String getScreenName() {
        return "lock_screen_detail_screen";
    }

    @Override
    public Class<ActivityLockScreenDetailBinding> getBindingClass() {
        return ActivityLockScreenDetailBinding.class;
    }

    /**
     * Set in initData; initView reads it without a null check.
     */
    private ContentModel contentModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("lock_screen_detail_activity");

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
        AdsManager.loadNative(AdsManager.NATIVE_COLLAPSE_CONTROL, 22, null);
        AdsManager.showNative(getScreenName(), AdsManager.NATIVE_DETAIL,
                5, R.layout.template_native_1, binding.nativeAdView);
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);

        String data = getIntent().getStringExtra(KEY_GET_CONTENT);
        // A missing extra (null) and an empty string both count as empty, so either case finishes
        // the activity before parsing.
        if (TextUtils.isEmpty(data)) {
            finish();
            return;
        }

        contentModel = GsonConverter.gson().fromJson(data, ContentModel.class);
        // Gson returns null for the JSON literal null, and that case also finishes the activity.
        if (contentModel == null) {
            finish();
        }
    }

    private void initView() {
        // Reads getContents rather than thumbnails, and needs at least one entry; both image views
        // get that entry's preview URL.
        Glide.with(this).load(contentModel.getContents().get(0).getUrl().getPreview()).into(binding.imgPreview1);
        binding.imgPreview2.setMedia(contentModel.getContents().get(0).getUrl().getPreview(), false);

        // Fills tvDate and tvTime through the shared helper.
        Helper.initTime(binding.tvDate, binding.tvTime);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(view -> {
            App.trackingEvent("lock_screen_detail_back");
            onBackPressed();
        });

        binding.btnDownload.setOnClickListener(view -> {
            // Guard that keeps the dialog from opening when no model is set.
            if (contentModel == null) {
                return;
            }
            DialogUnlockDetail dialogUnlockDetail = new DialogUnlockDetail(this, getScreenName());
            dialogUnlockDetail.setOnUnlockListener(() -> {
                dialogUnlockDetail.dismiss();
                App.trackingEvent("lock_screen_detail_download");
                // The log is posted with a null callback before the preview opens, so navigation
                // does not wait for the log's result.
                workPresenter.postTraffic(new LogTraffic(contentModel.getId(), 17, 0),
                        null);
                LockscreenPreviewActivity.startActivity(this, getScreenName(), contentModel);
            }).showPopupWindow();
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

    public static void startActivity(AppCompatActivity activity, String oldScreenName, ContentModel
            contentModel, boolean showFixAds) {
        App.trackingEvent("lock_screen_detail_in");
        Intent detailIntent = new Intent(activity, LockScreenDetailActivity.class);
        detailIntent.putExtra(KEY_GET_CONTENT, GsonConverter.gson().toJson(contentModel));
        detailIntent.putExtra("KEY_GET_SCREEN", oldScreenName);
        if (showFixAds) {
            AdsManager.showInternFixAds(activity, oldScreenName + "_lock_screen_detail_screen",
                    () -> activity.startActivity(detailIntent));
        } else {
            AdsManager.showInternAds(activity, oldScreenName + "_lock_screen_detail_screen",
                    () -> activity.startActivity(detailIntent));
        }
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("lock_screen_detail_out");
        // finish runs only from the interstitial callback; the placement name is this screen, an
        // underscore, then the previous screen.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
