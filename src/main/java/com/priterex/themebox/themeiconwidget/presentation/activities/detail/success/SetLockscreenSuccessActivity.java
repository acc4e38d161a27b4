/*
 * A success screen that previews the image at the passed path and suggests three icon contents and
 * one small and one large widget. initData attaches a WorkPresenter to EmptyView and starts two
 * asynchronous requests. Their callbacks fill listRequestIcon, smallWidget and largeWidget and
 * toggle layout visibility, and the click handlers in initEvent read those fields later. If a tap
 * comes before the data arrives, or the data lacks what it needs, the handler falls back to the
 * matching "more" collection screen. onDestroy detaches and drops the presenter. Entry and exit
 * both go through interstitial calls that run the launch or finish as their callback.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.success;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivitySetLockscreenSuccessBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.IconPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.WidgetPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.main.IconPackActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.main.WidgetCollectionActivity;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogRateApp;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;
import com.priterex.themebox.themeiconwidget.utils.Prefs;

import java.util.ArrayList;
import java.util.List;

public class SetLockscreenSuccessActivity extends BaseActivity<ActivitySetLockscreenSuccessBinding> {
    private static final String KEY_GET_PATH = "KEY_GET_PATH";
    private static final String KEY_GET_CATEGORY_LOG = "KEY_GET_CATEGORY_LOG";
    /**
     * Image source for the preview; initData finishes the activity when it is null or empty.
     */
    private String path;
    /**
     * Null until the type 9 callback sees at least three items; the icon click handlers read it.
     */
    private List<ContentModel> listRequestIcon;
    /**
     * First content in the type 10 response that has widget_small media, or null before loading
     * and when there is none.
     */
    private ContentModel smallWidget;
    private ContentModel largeWidget;
    private WorkPresenter workPresenter;


    @Override
    public String getScreenName() {
        return "set_lockscreen_success_screen";
    }

    @Override
    public Class<ActivitySetLockscreenSuccessBinding> getBindingClass() {
        return ActivitySetLockscreenSuccessBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("set_wallpaper_success_activity");
        initAds();
        initData();
        initView();
        initEvent();
    }

    private void initAds() {
        AdsManager.showNative(
                getScreenName(),
                AdsManager.NATIVE_IN_APP,
                10,
                R.layout.template_native_2,
                binding.nativeAdView);
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        // Results reach this screen through the lambdas passed to each request, not through the
        // attached view.
        workPresenter.attachView(EmptyView.INSTANCE);

        path = getIntent().getStringExtra(KEY_GET_PATH);
        // finish() only schedules the close, so the rest of initData, then initView and initEvent,
        // still run with the empty path.
        if (TextUtils.isEmpty(path)) {
            finish();
        }
        final String logCateName = getIntent().getStringExtra(KEY_GET_CATEGORY_LOG);
        // Same rule as the keyboard screen: a missing category name is logged as "none", here with
        // the "wallpaper" type.
        LogEventUtil.logContentFinish(TextUtils.isEmpty(logCateName) ? "none" : logCateName, "wallpaper");
        initListRequestIcon();
        initWidget();
    }

    private void initView() {
        if (!Prefs.getBoolean("VOTE_COMPLETE", false)) {
            new DialogRateApp(this).showPopupWindow();
        }
        // Glide is given the application context rather than this activity, so the load follows
        // the app's lifecycle.
        Glide.with(App.getInstance())
                .load(path)
                .into(binding.imgPreview);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("set_wallpaper_success_back");
            onBackPressed();
        });

        binding.btnHome.setOnClickListener(v -> {
            App.trackingEvent("set_wallpaper_success_home");
            Helper.goHome(this);
        });

        binding.btnMoreWidget.setOnClickListener(v -> {
            App.trackingEvent("set_wallpaper_success_more_widget");
            WidgetCollectionActivity.startActivity(this, getScreenName());
        });

        binding.imgRqSw.setOnClickListener(v -> {
            App.trackingEvent("set_wallpaper_success_small_widget");
            // Both the content and its widget_small media must be present; the model wraps that
            // single media item in a one-element list. Otherwise the tap acts as a press on
            // btnMoreWidget.
            if (smallWidget != null && smallWidget.getMedia("widget_small") != null) {
                WidgetModel widget = new WidgetModel(smallWidget.getId(),
                        1,
                        1,
                        smallWidget.getIsPrivate(),
                        smallWidget.getLogCateName(), new ArrayList<>(), new ArrayList<Media>() {{
                    add(smallWidget.getMedia("widget_small"));
                }});
                WidgetPreviewActivity.startActivity(this, getScreenName(), widget, false);
            } else {
                binding.btnMoreWidget.callOnClick();
            }
        });

        binding.imgRqLw.setOnClickListener(v -> {
            App.trackingEvent("set_wallpaper_success_large_widget");
            // Mirrors the small-widget handler with widget_large media and dimensions 2 and 1 in
            // place of 1 and 1.
            if (largeWidget != null && largeWidget.getMedia("widget_large") != null) {
                WidgetModel widget = new WidgetModel(largeWidget.getId(),
                        2,
                        1,
                        largeWidget.getIsPrivate(),
                        largeWidget.getLogCateName(), new ArrayList<>(), new ArrayList<Media>() {{
                    add(largeWidget.getMedia("widget_large"));
                }});
                WidgetPreviewActivity.startActivity(this, getScreenName(), widget, false);
            } else {
                binding.btnMoreWidget.callOnClick();
            }
        });

        binding.btnMoreIcon.setOnClickListener(v -> {
            App.trackingEvent("set_wallpaper_success_more_icon");
            IconPackActivity.startActivity(this, getScreenName());
        });

        binding.imgRqIcon1.setOnClickListener(v -> {
            App.trackingEvent("set_wallpaper_success_icon_click");
            // Any state other than a loaded three-item list sends the tap to the icon pack screen
            // instead; that includes a tap before the callback fires. The same check guards all
            // three icon slots.
            if (listRequestIcon != null && listRequestIcon.size() == 3) {
                IconPreviewActivity.startActivity(this,
                        getScreenName(),
                        listRequestIcon.get(0),
                        false);
            } else {
                binding.btnMoreIcon.callOnClick();
            }
        });

        binding.imgRqIcon2.setOnClickListener(v -> {
            App.trackingEvent("set_wallpaper_success_icon_click");
            if (listRequestIcon != null && listRequestIcon.size() == 3) {
                IconPreviewActivity.startActivity(this,
                        getScreenName(),
                        listRequestIcon.get(1),
                        false);
            } else {
                binding.btnMoreIcon.callOnClick();
            }
        });

        binding.imgRqIcon3.setOnClickListener(v -> {
            App.trackingEvent("set_wallpaper_success_icon_click");
            if (listRequestIcon != null && listRequestIcon.size() == 3) {
                IconPreviewActivity.startActivity(this,
                        getScreenName(),
                        listRequestIcon.get(2),
                        false);
            } else {
                binding.btnMoreIcon.callOnClick();
            }
        });
    }

    private void initListRequestIcon() {
        // The size check comes before any indexing, so positions 0 to 2 exist. Each slot loads the
        // full URL of the item's first thumbnail, which means every item needs at least one
        // thumbnail.
        workPresenter.getAllContentByType(9, "created_at", data -> {
            if (data != null && data.getData().size() >= 3) {
                listRequestIcon = Helper.limitContent(data.getData(), 3);
                binding.layoutMoreIcon.setVisibility(View.VISIBLE);
                Glide.with(App.getInstance())
                        .load(listRequestIcon.get(0).getThumbnails().get(0).getUrl().getFull())
                        .into(binding.imgRqIcon1);
                Glide.with(App.getInstance())
                        .load(listRequestIcon.get(1).getThumbnails().get(0).getUrl().getFull())
                        .into(binding.imgRqIcon2);
                Glide.with(App.getInstance())
                        .load(listRequestIcon.get(2).getThumbnails().get(0).getUrl().getFull())
                        .into(binding.imgRqIcon3);
            } else {
                // With fewer than three items, or a null response, the row is hidden and
                // listRequestIcon stays unset.
                binding.layoutMoreIcon.setVisibility(View.GONE);
            }
        });
    }

    private void initWidget() {
        // The small and large picks are separate scans of one list, so a single content holding
        // both media types can fill both slots.
        workPresenter.getAllContentByType(10, "created_at", data -> {
            if (data != null) {
                smallWidget = getSmallWidgetContent(data.getData());
                largeWidget = getLargeWidgetContent(data.getData());
                // Visibility is settled before any image loads, so a card whose content is null is
                // hidden rather than left empty.
                updateVisibilityWidget();

                if (smallWidget != null && smallWidget.getMedia("widget_small") != null) {
                    Glide.with(App.getInstance())
                            .load(smallWidget.getMedia("widget_small").getUrl().getFull())
                            .into(binding.imgRqSw);
                }

                if (largeWidget != null && largeWidget.getMedia("widget_large") != null) {
                    Glide.with(App.getInstance())
                            .load(largeWidget.getMedia("widget_large").getUrl().getFull())
                            .into(binding.imgRqLw);
                }
            } else {
                // A null response hides the whole widget section, and both widget fields keep
                // their previous values.
                binding.layoutMoreWidget.setVisibility(View.GONE);
            }
        });
    }

    private void updateVisibilityWidget() {
        // The spacer is shown only when both widgets exist; for example, with only a small widget,
        // spSw and cvLw are GONE and cvSw is VISIBLE.
        binding.spSw.setVisibility(smallWidget != null && largeWidget != null ? View.VISIBLE : View.GONE);
        binding.cvSw.setVisibility(smallWidget != null ? View.VISIBLE : View.GONE);
        binding.cvLw.setVisibility(largeWidget != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Linear scan that returns the first match in list order; an empty list or no match returns
     * null. The callers check getMedia again before using the result.
     */
    private ContentModel getSmallWidgetContent(List<ContentModel> list) {
        for (ContentModel content : list) {
            if (content.haveMedia("widget_small")) {
                return content;
            }
        }
        return null;
    }

    private ContentModel getLargeWidgetContent(List<ContentModel> list) {
        for (ContentModel content : list) {
            if (content.haveMedia("widget_large")) {
                return content;
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending suggestion requests, so they no longer reach this screen's views.
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
    }

    /**
     * Nothing opens until showInternAds runs the callback that builds and starts the Intent. The
     * placement key is previousScreen followed by "_set_wallpaper_success_screen".
     */
    public static void startActivity(AppCompatActivity activity, String previousScreen, String path, String logCateName) {
        App.trackingEvent("set_wallpaper_success_in");
        AdsManager.showInternAds(activity, previousScreen + "_" + "set_wallpaper_success_screen", () -> {
            Intent intent = new Intent(activity, SetLockscreenSuccessActivity.class);
            intent.putExtra(KEY_GET_PATH, path);
            intent.putExtra(KEY_GET_CATEGORY_LOG, logCateName);
            intent.putExtra("KEY_GET_SCREEN", previousScreen);
            activity.startActivity(intent);
        });
    }

    /**
     * finish is handed to showInternAds as the callback, so the activity stays open until the ad
     * flow invokes it.
     */
    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("set_wallpaper_success_out");
        AdsManager.showInternAds(this,
                getScreenName() + "_" + getPreviousScreen(),
                this::finish);
        return true;
    }
}
