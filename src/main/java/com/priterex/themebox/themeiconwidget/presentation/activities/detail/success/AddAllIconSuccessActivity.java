/*
 * Runs a result screen for one content item. The item arrives as a Gson JSON string in the
 * launching intent, and its first thumbnail is shown next to a native ad and, unless rating is
 * done, a rate-app dialog. onCreate calls initAds and then initData; initView and initEvent run
 * only if initData parsed a model, because initData finishes the activity otherwise. initData also
 * sends two WorkPresenter requests whose callbacks fill the suggested small and large widgets and
 * four wallpapers. Click handlers read those fields and fall back to the matching "more" button
 * while the fields are unset or incomplete. Entering and leaving the screen both pass through
 * interstitial ads before navigation.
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
import com.priterex.themebox.themeiconwidget.databinding.ActivityAddAllIconSuccessBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.LockScreenDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.WidgetPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.main.WidgetCollectionActivity;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogRateApp;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EventBusEvent;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAllIconSuccessActivity extends BaseActivity<ActivityAddAllIconSuccessBinding> {


    /**
     * Extra key shared by startActivity, which writes the JSON, and initData, which reads it back.
     */
    private static final String KEY_GET_CONTENT = "KEY_GET_CONTENT";
    private ContentModel contentModel;
    private WorkPresenter workPresenter;
    /**
     * Set in the widget callback. A null field hides its card, and tapping that image then opens
     * the widget collection instead of a preview.
     */
    private ContentModel smallWidget, largeWidget;
    /**
     * Assigned only when the response held at least four items. Click handlers also require size 4
     * before indexing 0 to 3.
     */
    private List<ContentModel> listRequestWallpaper;


    @Override
    public String getScreenName() {
        return "add_all_icon_success_screen";
    }

    @Override
    public Class<ActivityAddAllIconSuccessBinding> getBindingClass() {
        return ActivityAddAllIconSuccessBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("add_all_icon_success_activity");
        initAds();
        initData();
        // initData finishes the activity when no content was passed
        if (contentModel == null) {
            return;
        }
        initView();
        initEvent();
    }

    private void initAds() {
        AdsManager.showNative(getScreenName(), AdsManager.NATIVE_IN_APP, 13, R.layout.template_native_2, binding.nativeAdView);
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        // EmptyView satisfies the presenter's view slot. Results reach this class only through the
        // lambdas passed to getAllContentByType.
        workPresenter.attachView(EmptyView.INSTANCE);
        String content = getIntent().getStringExtra(KEY_GET_CONTENT);
        // TextUtils.isEmpty is true for both a missing (null) extra and an empty string. In either
        // case contentModel stays null, which onCreate checks after initData returns.
        if (TextUtils.isEmpty(content)) {
            finish();
            return;
        }
        // Gson returns null for the JSON literal null, so a second null check is needed before the
        // model is used.
        contentModel = GsonConverter.gson().fromJson(content, ContentModel.class);
        if (contentModel == null) {
            finish();
            return;
        }
        LogEventUtil.logContentFinish(contentModel.getLogCateName(), "all_icon");
        // Both suggestion requests start only after a valid model exists, so a finished activity
        // never sends them.
        initWidget();
        initListRequestWallpaper();
    }

    private void initView() {
        // The dialog appears on every creation until the VOTE_COMPLETE preference becomes true; it
        // defaults to false.
        if (!Prefs.getBoolean("VOTE_COMPLETE", false)) {
            new DialogRateApp(this).showPopupWindow();
        }
        // Uses the full URL of the first thumbnail, so the model needs at least one thumbnail or
        // get(0) throws.
        Glide.with(this)
                .load(contentModel.getThumbnails().get(0).getUrl().getFull())
                .into(binding.imgPreview);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("add_all_icon_success_back");
            onBackPressed();
        });
        binding.btnHome.setOnClickListener(v -> {
            App.trackingEvent("add_all_icon_success_home");
            Helper.goHome(this);
        });
        binding.btnMoreWidget.setOnClickListener(v -> {
            App.trackingEvent("add_all_icon_success_more_widget");
            LogEventUtil.logButtonClick("view_more_widget", getScreenName());
            WidgetCollectionActivity.startActivity(this, getScreenName());
        });
        binding.imgRqSw.setOnClickListener(v -> {
            App.trackingEvent("add_all_icon_success_small_widget");
            // Both the content and its widget_small media must exist. Otherwise the tap is
            // delegated to btnMoreWidget's handler, which logs its own events and opens the
            // collection.
            if (smallWidget != null && smallWidget.getMedia("widget_small") != null) {
                WidgetModel widgetModel = new WidgetModel(smallWidget.getId(), 1, 1,
                        smallWidget.getIsPrivate(), smallWidget.getLogCateName(),
                        new ArrayList<>(), new ArrayList<Media>() {{
                    add(smallWidget.getMedia("widget_small"));
                }});
                WidgetPreviewActivity.startActivity(this, getScreenName(), widgetModel, false);
            } else {
                binding.btnMoreWidget.callOnClick();
            }
        });
        binding.imgRqLw.setOnClickListener(v -> {
            App.trackingEvent("add_all_icon_success_large_widget");
            if (largeWidget != null && largeWidget.getMedia("widget_large") != null) {
                // Same as the small-widget tap, but with widget_large media and 2, 1 in place of
                // 1, 1 as the first two numeric arguments.
                WidgetModel widgetModel = new WidgetModel(largeWidget.getId(), 2, 1,
                        largeWidget.getIsPrivate(), largeWidget.getLogCateName(),
                        new ArrayList<>(), new ArrayList<Media>() {{
                    add(largeWidget.getMedia("widget_large"));
                }});
                WidgetPreviewActivity.startActivity(this, getScreenName(), widgetModel, false);
            } else {
                binding.btnMoreWidget.callOnClick();
            }
        });
        binding.btnMoreWallpaper.setOnClickListener(v -> {
            App.trackingEvent("add_all_icon_success_more_wallpaper");
            LogEventUtil.logButtonClick("view_more_wallpaper", getScreenName());
            Helper.goHome(this);
            // Posts OnBackHomeEvent with value 1 on the default EventBus right after going home.
            EventBus.getDefault().post(new EventBusEvent.OnBackHomeEvent(1));
        });
        binding.imgRqWallpaper1.setOnClickListener(v -> {
            App.trackingEvent("add_all_icon_success_wallpaper_click");
            // The size check guards index 0. With null or any size other than 4, the tap behaves
            // like btnMoreWallpaper; the next three handlers follow the same pattern.
            if (listRequestWallpaper != null && listRequestWallpaper.size() == 4) {
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(0), false);
            } else {
                binding.btnMoreWallpaper.callOnClick();
            }
        });
        binding.imgRqWallpaper2.setOnClickListener(v -> {
            App.trackingEvent("add_all_icon_success_wallpaper_click");
            if (listRequestWallpaper != null && listRequestWallpaper.size() == 4) {
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(1), false);
            } else {
                binding.btnMoreWallpaper.callOnClick();
            }
        });
        binding.imgRqWallpaper3.setOnClickListener(v -> {
            App.trackingEvent("add_all_icon_success_wallpaper_click");
            if (listRequestWallpaper != null && listRequestWallpaper.size() == 4) {
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(2), false);
            } else {
                binding.btnMoreWallpaper.callOnClick();
            }
        });
        binding.imgRqWallpaper4.setOnClickListener(v -> {
            App.trackingEvent("add_all_icon_success_wallpaper_click");
            if (listRequestWallpaper != null && listRequestWallpaper.size() == 4) {
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(3), false);
            } else {
                binding.btnMoreWallpaper.callOnClick();
            }
        });
    }

    private void initWidget() {
        // Requests type 10 content with "created_at". A null response hides the whole widget
        // block; otherwise the two fields are chosen first so visibility and images agree.
        workPresenter.getAllContentByType(10,
                "created_at", data -> {
                    if (data != null) {
                        smallWidget = getSmallWidgetContent(data.getData());
                        largeWidget = getLargeWidgetContent(data.getData());
                        updateVisibilityWidget();
                        // Media is checked again before loading because the chosen content could
                        // still return null from getMedia even though haveMedia matched.
                        if (smallWidget != null && smallWidget.getMedia("widget_small") != null) {
                            Glide.with(this)
                                    .load(smallWidget.getMedia("widget_small").getUrl().getFull())
                                    .into(binding.imgRqSw);
                        }
                        if (largeWidget != null && largeWidget.getMedia("widget_large") != null) {
                            Glide.with(this)
                                    .load(largeWidget.getMedia("widget_large").getUrl().getFull())
                                    .into(binding.imgRqLw);
                        }
                    } else {
                        binding.layoutMoreWidget.setVisibility(View.GONE);
                    }
                });
    }

    private void updateVisibilityWidget() {
        // The spacer only separates two cards. Example: small found and large null gives spSw
        // GONE, cvSw VISIBLE, cvLw GONE.
        binding.spSw.setVisibility(smallWidget != null && largeWidget != null ? View.VISIBLE : View.GONE);
        binding.cvSw.setVisibility(smallWidget != null ? View.VISIBLE : View.GONE);
        binding.cvLw.setVisibility(largeWidget != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Linear scan that returns the first item in list order with widget_small media, or null for
     * an empty list. One item holding both media can be picked as both small and large.
     */
    private ContentModel getSmallWidgetContent(List<ContentModel> data) {
        for (ContentModel contentModel : data) {
            if (contentModel.haveMedia("widget_small")) {
                return contentModel;
            }
        }
        return null;
    }

    private ContentModel getLargeWidgetContent(List<ContentModel> data) {
        for (ContentModel contentModel : data) {
            if (contentModel.haveMedia("widget_large")) {
                return contentModel;
            }
        }
        return null;
    }

    private void initListRequestWallpaper() {
        // Requests type 11 content. Each thumbnail comes from the first entry of an item's
        // getContents.
        workPresenter.getAllContentByType(11, "created_at", data -> {
            // Example: three items hide the wallpaper block and leave listRequestWallpaper null,
            // so each wallpaper tap goes to btnMoreWallpaper. Five items are cut to four by
            // limitContent.
            if (data != null && data.getData().size() >= 4) {
                listRequestWallpaper = Helper.limitContent(data.getData(), 4);
                binding.layoutMoreWallpaper.setVisibility(View.VISIBLE);
                Glide.with(this).load(listRequestWallpaper.get(0).getContents().get(0).getUrl().getFull())
                        .into(binding.imgRqWallpaper1);
                Glide.with(this).load(listRequestWallpaper.get(1).getContents().get(0).getUrl().getFull())
                        .into(binding.imgRqWallpaper2);
                Glide.with(this).load(listRequestWallpaper.get(2).getContents().get(0).getUrl().getFull())
                        .into(binding.imgRqWallpaper3);
                Glide.with(this).load(listRequestWallpaper.get(3).getContents().get(0).getUrl().getFull())
                        .into(binding.imgRqWallpaper4);
            } else {
                binding.layoutMoreWallpaper.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created at the start of initData, and the null check keeps onDestroy
        // safe if that never ran. Clearing the field drops the reference after detaching.
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
    }

    /**
     * The intent is built and started only inside the interstitial callback, so navigation waits
     * for AdsManager to invoke it. The model is serialized there and screenName goes in as
     * KEY_GET_SCREEN.
     */
    public static void startActivity(AppCompatActivity act, String screenName, ContentModel model) {
        App.trackingEvent("add_all_icon_success_in");
        AdsManager.showInternAds(act, screenName + "_add_all_icon_success_screen", () -> {
            Intent intent = new Intent(act, AddAllIconSuccessActivity.class);
            intent.putExtra(KEY_GET_CONTENT, GsonConverter.gson().toJson(model));
            intent.putExtra("KEY_GET_SCREEN", screenName);
            act.startActivity(intent);
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("add_all_icon_success_out");
        // Returning true marks the back press as handled here. finish is deferred to the ad
        // callback, and the placement name joins this screen's name with the previous screen.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(),
                this::finish);
        return true;
    }
}
