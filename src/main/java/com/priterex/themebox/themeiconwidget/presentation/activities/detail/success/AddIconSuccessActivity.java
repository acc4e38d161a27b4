/*
 * Shows a result screen after one icon of a content pack has been applied: it previews that icon
 * and suggests other icons, one small and one large widget, and four wallpapers. Callers launch it
 * through startActivity, which shows an interstitial and then puts the content, serialized with
 * Gson, and the chosen key type into the intent. onCreate reads both extras in initData and
 * finishes early if either is empty or the JSON parses to null. Otherwise it builds the other-icon
 * list and starts two asynchronous WorkPresenter requests whose callbacks fill the widget and
 * wallpaper fields and views. Click handlers read those fields and fall back to the widget
 * collection or the home screen when a request brought nothing usable.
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
import com.priterex.themebox.themeiconwidget.databinding.ActivityAddIconSuccessBinding;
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
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class AddIconSuccessActivity extends BaseActivity<ActivityAddIconSuccessBinding> {

    /**
     * Intent extra keys; startActivity writes them and initData reads them back, so both sides
     * must use the same constants.
     */
    private static final String KEY_GET_CONTENT = "KEY_GET_CONTENT";
    private static final String KEY_GET_KEY_TYPE = "KEY_GET_KEY_TYPE";
    private ContentModel contentModel;
    /**
     * Filled only by the initWidget callback. It stays null before the response arrives or when no
     * returned item has widget_small media, which is why every reader checks it first.
     */
    private ContentModel smallWidget;
    private ContentModel largeWidget;
    private WorkPresenter workPresenter;
    /**
     * Media key of the applied icon; it selects the preview image and is excluded from the
     * suggested icons.
     */
    private String keyType;
    private List<Media> listRequestIcon;
    /**
     * Stays null until the wallpaper callback runs, and stays null if fewer than four items came
     * back; the wallpaper click handlers require exactly four entries.
     */
    private List<ContentModel> listRequestWallpaper;

    @Override
    public String getScreenName() {
        // Also used as the prefix or suffix of ad placement names and as the screen tag in
        // button-click logs.
        return "add_icon_success_screen";
    }

    @Override
    public Class<ActivityAddIconSuccessBinding> getBindingClass() {
        return ActivityAddIconSuccessBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("add_icon_success_activity");
        // Runs before initData, so the native ad is requested even when initData then finishes the
        // activity.
        initAds();
        initData();
        // initData finishes the activity when the intent carries no usable content
        if (isFinishing()) {
            return;
        }
        initView();
        initEvent();
    }


    private void initAds() {
        AdsManager.showNative(getScreenName(), AdsManager.NATIVE_IN_APP, 14, R.layout.template_native_2, binding.nativeAdView);
    }

    /**
     * The presenter is created before anything else because initWidget and
     * initListRequestWallpaper both call it; it is attached to EmptyView, so results reach this
     * class only through the callbacks.
     */
    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);
        String content = getIntent().getStringExtra(KEY_GET_CONTENT);
        keyType = getIntent().getStringExtra(KEY_GET_KEY_TYPE);
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyType)) {
            finish();
            return;
        }
        // Gson returns null for input such as the literal JSON null, so the null check below is
        // still needed after the emptiness check.
        contentModel = GsonConverter.gson().fromJson(content, ContentModel.class);
        if (contentModel == null) {
            finish();
            return;
        }
        LogEventUtil.logContentFinish(contentModel.getLogCateName(), "icon");
        // Must run after contentModel and keyType are set, since the filter compares each media
        // key against keyType.
        initListRequestIcon();
        initWidget();
        initListRequestWallpaper();
    }

    private void initView() {
        // The rate dialog appears on every visit until the VOTE_COMPLETE preference has been set
        // to true.
        if (!Prefs.getBoolean("VOTE_COMPLETE", false)) {
            new DialogRateApp(this).showPopupWindow();
        }
        Glide.with(this).load(contentModel.getMedia(keyType).getUrl().getFull()).into(binding.imgPreview);
        // Up to five other icons of the pack; a pack with fewer leaves the remaining slots empty.
        if (listRequestIcon.size() > 0) Glide.with(this).load(listRequestIcon.get(0).getUrl().getFull()).into(binding.imgRqIcon1);
        if (listRequestIcon.size() > 1) Glide.with(this).load(listRequestIcon.get(1).getUrl().getFull()).into(binding.imgRqIcon2);
        if (listRequestIcon.size() > 2) Glide.with(this).load(listRequestIcon.get(2).getUrl().getFull()).into(binding.imgRqIcon3);
        if (listRequestIcon.size() > 3) Glide.with(this).load(listRequestIcon.get(3).getUrl().getFull()).into(binding.imgRqIcon4);
        if (listRequestIcon.size() > 4) Glide.with(this).load(listRequestIcon.get(4).getUrl().getFull()).into(binding.imgRqIcon5);
    }

    private void initEvent() {
        // Back delegates to onBackPressed rather than calling finish directly.
        binding.btnBack.setOnClickListener(view -> {
            App.trackingEvent("add_icon_success_back");
            onBackPressed();
        });
        binding.btnHome.setOnClickListener(view -> {
            App.trackingEvent("add_icon_success_home");
            Helper.goHome(this);
        });
        // Viewing more icons returns to the previous screen instead of opening a new list.
        binding.layoutMoreIcon.setOnClickListener(view -> {
            App.trackingEvent("add_icon_success_more_icon");
            LogEventUtil.logButtonClick("view_more_icon", getScreenName());
            onBackPressed();
        });
        binding.btnMoreWidget.setOnClickListener(view -> {
            App.trackingEvent("add_icon_success_more_widget");
            LogEventUtil.logButtonClick("view_more_widget", getScreenName());
            WidgetCollectionActivity.startActivity(this, getScreenName());
        });
        // Opens a preview of the small widget wrapped in a WidgetModel. If the widget request has
        // not answered yet or found no small widget, it falls back to the more-widget action.
        binding.imgRqSw.setOnClickListener(view -> {
            App.trackingEvent("add_icon_success_small_widget");
            if (smallWidget != null && smallWidget.getMedia("widget_small") != null) {
                // The media list is a one-element ArrayList filled by an instance initializer
                // block; the two numeric arguments are passed exactly as written.
                WidgetModel widgetModel = new WidgetModel(smallWidget.getId(), 1, 1, smallWidget.getIsPrivate(), smallWidget.getLogCateName(), new ArrayList<>(), new ArrayList<Media>() {
                    {
                        add(smallWidget.getMedia("widget_small"));
                    }
                });
                WidgetPreviewActivity.startActivity(this, getScreenName(), widgetModel, false);
            } else {
                binding.btnMoreWidget.callOnClick();
            }

        });
        binding.imgRqLw.setOnClickListener(view -> {
            if (largeWidget != null && largeWidget.getMedia("widget_large") != null) {
                WidgetModel widgetModel = new WidgetModel(largeWidget.getId(), 2, 1, largeWidget.getIsPrivate(), largeWidget.getLogCateName(), new ArrayList<>(), new ArrayList<Media>() {
                    {
                        add(largeWidget.getMedia("widget_large"));
                    }
                });
                WidgetPreviewActivity.startActivity(this, getScreenName(), widgetModel, false);
            } else {
                binding.btnMoreWidget.callOnClick();
            }
        });

        // Goes home and then posts OnBackHomeEvent(1) on the default EventBus, in that order.
        binding.btnMoreWallpaper.setOnClickListener(view -> {
            App.trackingEvent("add_icon_success_more_wallpaper");
            LogEventUtil.logButtonClick("view_more_wallpaper", getScreenName());
            Helper.goHome(this);
            EventBus.getDefault().post(new EventBusEvent.OnBackHomeEvent(1));
        });

        // All four wallpaper slots open LockScreenDetailActivity only when the list holds exactly
        // four items; otherwise they behave like the more-wallpaper button.
        binding.imgRqWallpaper1.setOnClickListener(view -> {
            App.trackingEvent("add_icon_success_small_wallpaper_click");
            if (listRequestWallpaper != null && listRequestWallpaper.size() == 4) {
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(0), false);
            } else {
                binding.btnMoreWallpaper.callOnClick();
            }
        });
        binding.imgRqWallpaper2.setOnClickListener(view -> {
            App.trackingEvent("add_icon_success_small_wallpaper_click");
            if (listRequestWallpaper != null && listRequestWallpaper.size() == 4) {
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(1), false);
            } else {
                binding.btnMoreWallpaper.callOnClick();
            }
        });
        binding.imgRqWallpaper3.setOnClickListener(view -> {
            App.trackingEvent("add_icon_success_small_wallpaper_click");
            if (listRequestWallpaper != null && listRequestWallpaper.size() == 4) {
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(2), false);
            } else {
                binding.btnMoreWallpaper.callOnClick();
            }
        });
        binding.imgRqWallpaper4.setOnClickListener(view -> {
            App.trackingEvent("add_icon_success_small_wallpaper_click");
            if (listRequestWallpaper != null && listRequestWallpaper.size() == 4) {
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(3), false);
            } else {
                binding.btnMoreWallpaper.callOnClick();
            }
        });
    }

    private void initListRequestIcon() {
        // Keeps every media item whose key differs from keyType, ignoring case. For example, keys
        // a, b and c with keyType "B" give [a, c], which is then shuffled.
        listRequestIcon = contentModel.getContents().stream().filter(media -> !media.getKeyType().equalsIgnoreCase(keyType)).collect(Collectors.toList());
        // Shuffling makes the five suggestion slots in initView show a different order of the
        // remaining icons on each visit.
        Collections.shuffle(listRequestIcon);
    }

    private void initWidget() {
        // Requests content of type 10 ordered by created_at. A null response hides the whole
        // widget section instead of showing empty cards.
        workPresenter.getAllContentByType(10, "created_at", data -> {
            if (data != null) {
                // Each lookup takes the first item carrying that media key, so one item with both
                // keys can fill both slots.
                smallWidget = getSmallWidgetContent(data.getData());
                largeWidget = getLargeWidgetContent(data.getData());
                updateVisibilityWidget();
                if (smallWidget != null && smallWidget.getMedia("widget_small") != null) {
                    Glide.with(this).load(smallWidget.getMedia("widget_small").getUrl().getFull()).into(binding.imgRqSw);
                }
                if (largeWidget != null && largeWidget.getMedia("widget_large") != null) {
                    Glide.with(this).load(largeWidget.getMedia("widget_large").getUrl().getFull()).into(binding.imgRqLw);
                }
            } else {
                binding.layoutMoreWidget.setVisibility(View.GONE);
            }
        });
    }

    private void updateVisibilityWidget() {
        // The spacer between the cards is shown only when both widgets exist, so a single card is
        // not padded.
        binding.spSw.setVisibility(smallWidget != null && largeWidget != null ? View.VISIBLE : View.GONE);
        binding.cvSw.setVisibility(smallWidget != null ? View.VISIBLE : View.GONE);
        binding.cvLw.setVisibility(largeWidget != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Linear scan that returns the first match in list order; it returns null for an empty list or
     * when no item has the key.
     */
    private ContentModel getSmallWidgetContent(List<ContentModel> contents) {
        for (ContentModel item : contents) {
            if (item.haveMedia("widget_small")) {
                return item;
            }
        }
        return null;
    }

    private ContentModel getLargeWidgetContent(List<ContentModel> contents) {
        for (ContentModel item : contents) {
            if (item.haveMedia("widget_large")) {
                return item;
            }
        }
        return null;
    }

    private void initListRequestWallpaper() {
        workPresenter.getAllContentByType(11, "created_at", data -> {
            // Needs at least four items before the section is shown; with fewer, or a null
            // response, the section is hidden and the field stays null.
            if (data != null && data.getData().size() >= 4) {
                listRequestWallpaper = Helper.limitContent(data.getData(), 4);
                binding.layoutMoreWallpaper.setVisibility(View.VISIBLE);
                // Each thumbnail uses the first media entry of its wallpaper content.
                Glide.with(this).load(listRequestWallpaper.get(0).getContents().get(0).getUrl().getFull()).into(binding.imgRqWallpaper1);
                Glide.with(this).load(listRequestWallpaper.get(1).getContents().get(0).getUrl().getFull()).into(binding.imgRqWallpaper2);
                Glide.with(this).load(listRequestWallpaper.get(2).getContents().get(0).getUrl().getFull()).into(binding.imgRqWallpaper3);
                Glide.with(this).load(listRequestWallpaper.get(3).getContents().get(0).getUrl().getFull()).into(binding.imgRqWallpaper4);
            } else {
                binding.layoutMoreWallpaper.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching and then dropping the reference releases the presenter along with this
        // activity.
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
    }

    /**
     * Static launcher. The intent is built and started only in the interstitial's completion
     * callback, and the ad placement name combines the caller's screen name with this screen, for
     * example "detail" gives "detail_add_icon_success_screen".
     */
    public static void startActivity(AppCompatActivity activity, String previousScreen, ContentModel contentModel, String keyType) {
        App.trackingEvent("add_icon_success_in");
        AdsManager.showInternAds(activity, previousScreen + "_add_icon_success_screen", () -> {
            Intent intent = new Intent(activity, AddIconSuccessActivity.class);
            intent.putExtra(KEY_GET_CONTENT, GsonConverter.gson().toJson(contentModel));
            intent.putExtra(KEY_GET_KEY_TYPE, keyType);
            intent.putExtra("KEY_GET_SCREEN", previousScreen);
            activity.startActivity(intent);
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("add_icon_success_out");
        // finish is deferred until the interstitial's callback, and returning true tells the
        // caller the back press was handled. The placement name is this screen name, an
        // underscore, and the previous screen.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }


}
