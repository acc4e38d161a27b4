/*
 * Shows one call theme that is looked up by the id passed in the intent. The id is read in
 * initData, callData fetches the theme through WorkPresenter, and on success initBg and initAction
 * fill the background preview and the call action view. When the app is not the default dialer, a
 * permission dialog appears on open and again on download. The result of the default-dialer
 * request returns in onActivityResult, which refreshes the dialog and dismisses it once the
 * request is granted. Background video playback through ExoItem follows the lifecycle: it plays on
 * resume, stops on pause and is released on destroy.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityCallThemeDetailBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.CallThemePreview2Activity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.CallThemePreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogPermissionCall;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogUnlockDetail;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.media.ExoItem;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.call.CallPermissionUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CallThemeDetailActivity extends BaseActivity<ActivityCallThemeDetailBinding> {
    /**
     * Extra key shared by startActivity, which writes the id, and initData, which reads it.
     */
    private static final String KEY_GET_ID = "KEY_GET_ID";

    /**
     * Non-null only when the background has two or more media; every media method checks it for
     * null.
     */
    private ExoItem exoItem;
    private long themeId;
    private WorkPresenter workPresenter;
    /**
     * Stays null until callData's callback delivers a theme; the download button returns early
     * while it is null.
     */
    private ThemeModel callThemeModel;
    /**
     * Set only while a permission dialog exists and reset in onDismiss, so onActivityResult and
     * updateRequestPermission know whether a dialog is open to update.
     */
    private DialogPermissionCall dialogPermissionCall;

    @Override
    public String getScreenName() {
        return "call_theme_detail_screen";
    }

    @Override
    public Class<ActivityCallThemeDetailBinding> getBindingClass() {
        return ActivityCallThemeDetailBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.trackingEvent("call_theme_detail_activity");

        initAds();
        initData();
        initView();
        initEvent();
    }

    private void initAds() {
        // Loads a native ad with no target view, then shows a separate native ad into
        // nativeAdView.
        AdsManager.loadNative(AdsManager.NATIVE_COLLAPSE_CONTROL,
                22,
                null
        );

        AdsManager.showNative(getScreenName(), AdsManager.NATIVE_DETAIL,
                4,
                R.layout.template_native_1,
                binding.nativeAdView
        );
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);

        // -1 is the default for a missing extra; in that case the activity finishes and skips the
        // fetch.
        themeId = getIntent().getLongExtra(KEY_GET_ID, -1);
        if (themeId == -1) {
            finish();
            return;
        }
        callData();
    }

    private void initView() {
        if (!CallPermissionUtil.isDefaultDialer()) {
            showDialogPermission();
        }
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(view -> {
            //track
            App.trackingEvent("call_theme_detail_back");

            onBackPressed();
        });

        binding.btnPreview.setOnClickListener(view -> {
            //track
            App.trackingEvent("call_theme_detail_preview");

            // Preview opens CallThemePreview2Activity directly, whereas download below needs
            // default-dialer status and the unlock dialog.
            CallThemePreview2Activity.startActivity(this,
                    getScreenName(),
                    callThemeModel
            );
        });

        binding.btnDownload.setOnClickListener(view -> {
            //track
            App.trackingEvent("call_theme_detail_download");

            // Without default-dialer status, download only re-opens the permission dialog.
            if (CallPermissionUtil.isDefaultDialer()) {
                if (callThemeModel == null) {
                    return;
                }

                DialogUnlockDetail dialogUnlockDetail = new DialogUnlockDetail(this, getScreenName());
                dialogUnlockDetail
                        .setOnUnlockListener(() -> {
                            dialogUnlockDetail.dismiss();
                            // The unlock dialog is dismissed before CallThemePreviewActivity
                            // starts.
                            CallThemePreviewActivity.startActivity(this, getScreenName(), callThemeModel);
                        }).showPopupWindow();
            } else {
                showDialogPermission();
            }
        });
    }

    private void showDialogPermission() {
        //track
        App.trackingEvent("theme_detail_request_permission");

        dialogPermissionCall = new DialogPermissionCall(this);
        // Only the call-screen request is active; requestSystemPermission is empty because
        // setWriteSystemVisible(false) hides that row.
        dialogPermissionCall
                .updateCallScreenPermission()
                .setWriteSystemVisible(false)
                .setOnEventListener(new DialogPermissionCall.OnEventListener() {
                    @Override
                    public void requestCallScreenPermission() {
                        App.trackingEvent("request_call_screen_permission");

                        CallPermissionUtil.launchSetDefaultDialerIntent(CallThemeDetailActivity.this);
                    }

                    @Override
                    public void requestSystemPermission() {

                    }
                }).setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        dialogPermissionCall = null;
                    }
                })
                .showPopupWindow();
    }

    private void callData() {
        // The loading indicator is hidden in the callback whether or not a theme came back.
        binding.progressLoading.setVisibility(View.VISIBLE);
        workPresenter.getPhoneThemeById(themeId,
                data -> {
                    // Only the first theme in the result is used; a null or empty result leaves
                    // callThemeModel null and the views unfilled.
                    if (data != null && !Helper.isEmptyList(data.getData())) {
                        callThemeModel = data.getData().get(0);

                        initBg();
                        initAction();
                    }

                    binding.progressLoading.setVisibility(View.GONE);
                }
        );
    }

    private void initBg() {
        // Content of type 1 feeds the background views.
        ContentModel bg = callThemeModel.getContentByType(1);
        if (bg != null) {
            List<Media> mediaList = bg.getContents();
            // With two or more media, the first plays as video in pvPreview and the second's small
            // URL goes to imgPreview1. With one media, pvPreview is hidden and that media's small
            // and full URLs go to imgPreview1 and imgPreview2.
            binding.pvPreview.setVisibility(mediaList.size() > 1 ? View.VISIBLE : View.GONE);
            if (mediaList.size() >= 2) {
                Glide.with(this)
                        .load(mediaList.get(1).getUrl().getSmall())
                        .into(binding.imgPreview1);

                // Any earlier player is released before it is replaced, so only one ExoItem exists
                // at a time.
                if (exoItem != null) {
                    onReleaseMedia();
                }
                exoItem = new ExoItem(this, 0, mediaList.get(0));
                binding.pvPreview.setPlayer(exoItem.getExoPlayer());
                onPlayMedia();
            } else {
                Glide.with(this)
                        .load(mediaList.get(0).getUrl().getSmall())
                        .into(binding.imgPreview1);
                Glide.with(this)
                        .load(mediaList.get(0).getUrl().getFull())
                        .into(binding.imgPreview2);
            }
        }
    }

    private void initAction() {
        // Content of type 3 drives the call action view, with the accept animation turned on.
        ContentModel action = callThemeModel.getContentByType(3);
        if (action != null) {
            List<Media> mediaList = action.getContents();
            binding.callAction.setCallAction(mediaList, true);
            binding.callAction.setPlayAcceptAni(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result of the set-default-dialer request
        if (requestCode == CallPermissionUtil.REQUEST_DEFAULT_DIALER) {
            if (dialogPermissionCall != null && dialogPermissionCall.isShowing()) {
                App.trackingEvent("set_default_dialer_result" + CallPermissionUtil.isDefaultDialer());
                dialogPermissionCall.updateCallScreenPermission();
                updateRequestPermission();
            }
        }
    }

    /**
     * The dialog closes once the app is the default dialer; otherwise it stays open.
     */
    private void updateRequestPermission() {
        if (dialogPermissionCall != null && dialogPermissionCall.isShowing()) {
            if (CallPermissionUtil.isDefaultDialer()) {
                App.trackingEvent("hide_request_permission");
                dialogPermissionCall.dismiss();
            }
        }
    }

    public void onPlayMedia() {
        if (exoItem != null) {
            exoItem.playMedia();
        }
    }

    public void onStopMedia() {
        if (exoItem != null) {
            exoItem.stopMedia();
        }
    }

    public void onReleaseMedia() {
        if (exoItem != null) {
            exoItem.releaseMedia();
            // Nulling after release makes later play and stop calls do nothing and stops initBg
            // from releasing twice.
            exoItem = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onPlayMedia();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped only while a binding exists.
        if (binding != null) {
            onStopMedia();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and the presenter detached when the activity is destroyed.
        onReleaseMedia();
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
    }

    public static void startActivity(AppCompatActivity parentActivity, final String screen, final ThemeModel themeModel) {
        App.trackingEvent("call_theme_detail_in");

        Intent intent = new Intent(parentActivity, CallThemeDetailActivity.class);
        // Only the id is passed on, because this screen fetches the full theme again in callData.
        intent.putExtra(KEY_GET_ID, themeModel.getId());
        intent.putExtra("KEY_GET_SCREEN", screen);

        // Uses showInternFixAds, unlike showInternAds elsewhere, and starts the prepared intent
        // from its callback.
        AdsManager.showInternFixAds(parentActivity, screen + "_call_theme_detail_screen",
                () -> parentActivity.startActivity(intent)
        );
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("call_theme_detail_out");

        // Returning true marks back as handled; finish runs from the ad callback.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
