/*
 * Shows a confirmation screen after a widget has been added. The caller serializes a WidgetModel
 * to JSON in the launching Intent, and onCreate decodes it, sizes and fills a preview card, and
 * wires the buttons. Two presenter requests fetch content of type 9 and type 11, sorted by
 * created_at. Their callbacks fill the icon and wallpaper suggestion rows and store the lists that
 * the tap handlers read. A tapped suggestion opens its detail screen only when its list holds the
 * exact expected count; otherwise the tap falls through to the matching "more" button. Entering
 * and leaving both go through AdsManager.showInternAds, whose callback does the actual start or
 * finish.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.success;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityAddWidgetSuccessBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.LockScreenDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.IconPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.main.IconPackActivity;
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

public class AddWidgetSuccessActivity extends BaseActivity<ActivityAddWidgetSuccessBinding> {
    /**
     * Created in initData and attached to EmptyView.INSTANCE, so its callbacks need no real view;
     * detached and cleared in onDestroy.
     */
    private WorkPresenter workPresenter;
    /**
     * Intent extra key under which startActivity stores the widget as JSON and initData reads it
     * back.
     */
    private static final String KEY_GET_WIDGET = "KEY_GET_WIDGET";
    private WidgetModel widgetModel;
    /**
     * Both lists start empty. The presenter callbacks replace them with exactly three icon items
     * and four wallpaper items, and the click handlers test those sizes to tell whether the data
     * has arrived.
     */
    private List<ContentModel> listRequestIcon;
    private List<ContentModel> listRequestWallpaper;

    @Override
    public String getScreenName() {
        return "add_widget_success_screen";
    }

    @Override
    public Class<ActivityAddWidgetSuccessBinding> getBindingClass() {
        return ActivityAddWidgetSuccessBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("add_widget_success_activity");
        // Runs before initData, so the native ad is requested even when the Intent turns out to be
        // unusable and the activity finishes.
        initAds();
        initData();
        // initData calls finish() on a missing or unparseable widget; stopping here keeps initView
        // and initEvent from working on a null widgetModel.
        if (isFinishing()) {
            return;
        }
        initView();
        initEvent();
    }

    private void initAds() {
        // Asks AdsManager to fill binding.nativeAdView with a native ad built from the
        // template_native_2 layout; the third argument is passed through as it stands.
        AdsManager.showNative(getScreenName(),
                AdsManager.NATIVE_IN_APP,
                15,
                R.layout.template_native_2,
                binding.nativeAdView);
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);

        // These are empty lists rather than null, so until results arrive the click handlers see
        // size 0 and fall back to the more buttons.
        listRequestIcon = new ArrayList<>();
        listRequestWallpaper = new ArrayList<>();

        String widget = getIntent().getStringExtra(KEY_GET_WIDGET);
        // An absent or empty extra ends the activity before Gson is asked to parse it.
        if (TextUtils.isEmpty(widget)) {
            finish();
            return;
        }
        widgetModel = GsonConverter.gson().fromJson(widget, WidgetModel.class);
        // Gson returns null for input such as the JSON literal null, and that case also finishes
        // the activity.
        if (widgetModel == null) {
            finish();
            return;
        }
        LogEventUtil.logContentFinish(widgetModel.getCategoryLog(), "widget");

        // The two requests are independent, and each callback updates only its own row.
        initListRequestIcon();
        initListRequestWallpaper();
    }

    private void initView() {
        // The rate-app dialog appears on every visit until the VOTE_COMPLETE preference is true.
        if (!Prefs.getBoolean("VOTE_COMPLETE", false)) {
            new DialogRateApp(this).showPopupWindow();
        }

        // Sets the preview's aspect ratio before any media is loaded into it.
        updateSizePreview();
        // Type 1 shows the preview URL of the first media item, with false as the second argument.
        // Any other type shows the full URL of the first thumbnail, with true.
        if (widgetModel.getType() == 1)
            binding.previewCard.setMedia(widgetModel.getMediaList().get(0).getUrl().getPreview(), false);
        else
            binding.previewCard.setMedia(widgetModel.getThumbnail().get(0).getUrl().getFull(), true);


    }

    private void initEvent() {
        // Goes through onBackPressed rather than finish(), so this button follows the same back
        // flow as the system back key.
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("add_widget_success_back");
            onBackPressed();
        });

        binding.btnHome.setOnClickListener(v -> {
            App.trackingEvent("add_widget_success_home");
            Helper.goHome(this);
        });

        binding.btnMoreIcon.setOnClickListener(v -> {
            App.trackingEvent("add_widget_success_more_icon");
            LogEventUtil.logButtonClick("view_more_icon", getScreenName());
            IconPackActivity.startActivity(this, getScreenName());
        });

        // An icon tile opens its item only when all three icons were loaded; tile 1 maps to index
        // 0. Before the callback fills the list, or when fewer than three arrived, the tap is
        // forwarded to btnMoreIcon's handler.
        binding.imgRqIcon1.setOnClickListener(v -> {
            App.trackingEvent("add_widget_success_rq_icon_click");
            if (listRequestIcon != null && listRequestIcon.size() == 3)
                IconPreviewActivity.startActivity(this, getScreenName(), listRequestIcon.get(0), false);
            else
                binding.btnMoreIcon.callOnClick();
        });

        binding.imgRqIcon2.setOnClickListener(v -> {
            App.trackingEvent("add_widget_success_rq_icon_click");
            if (listRequestIcon != null && listRequestIcon.size() == 3)
                IconPreviewActivity.startActivity(this, getScreenName(), listRequestIcon.get(1), false);
            else
                binding.btnMoreIcon.callOnClick();
        });

        binding.imgRqIcon3.setOnClickListener(v -> {
            App.trackingEvent("add_widget_success_rq_icon_click");
            if (listRequestIcon != null && listRequestIcon.size() == 3)
                IconPreviewActivity.startActivity(this, getScreenName(), listRequestIcon.get(2), false);
            else
                binding.btnMoreIcon.callOnClick();
        });

        // Navigates home and then posts OnBackHomeEvent with 1 on the default EventBus, so a
        // registered subscriber can act on it.
        binding.btnMoreWallpaper.setOnClickListener(v -> {
            App.trackingEvent("add_widget_success_more_wallpaper");
            LogEventUtil.logButtonClick("view_more_wallpaper", getScreenName());
            Helper.goHome(this);
            EventBus.getDefault().post(new EventBusEvent.OnBackHomeEvent(1));
        });

        // Follows the same pattern as the icon tiles but requires exactly four wallpapers;
        // otherwise the tap runs btnMoreWallpaper's handler.
        binding.imgRqWallpaper1.setOnClickListener(v -> {
            App.trackingEvent("add_widget_success_wallpaper_click");
            if (listRequestWallpaper != null && listRequestWallpaper.size() == 4)
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(0), false);
            else
                binding.btnMoreWallpaper.callOnClick();
        });

        binding.imgRqWallpaper2.setOnClickListener(v -> {
            App.trackingEvent("add_widget_success_wallpaper_click");
            if (listRequestWallpaper != null && listRequestWallpaper.size() == 4)
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(1), false);
            else
                binding.btnMoreWallpaper.callOnClick();
        });

        binding.imgRqWallpaper3.setOnClickListener(v -> {
            App.trackingEvent("add_widget_success_wallpaper_click");
            if (listRequestWallpaper != null && listRequestWallpaper.size() == 4)
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(2), false);
            else
                binding.btnMoreWallpaper.callOnClick();
        });

        binding.imgRqWallpaper4.setOnClickListener(v -> {
            App.trackingEvent("add_widget_success_wallpaper_click");
            if (listRequestWallpaper != null && listRequestWallpaper.size() == 4)
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(3), false);
            else
                binding.btnMoreWallpaper.callOnClick();
        });
    }

    /**
     * Clones the current constraints of layoutPreview, changes only preview_layout's ratio and
     * applies them back. Size type 1 gives a square 1:1 box; any other value gives a 2:1 box,
     * twice as wide as it is tall.
     */
    private void updateSizePreview() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.layoutPreview);
        if (widgetModel.getSizeType() == 1) {
            constraintSet.setDimensionRatio(R.id.preview_layout, "1:1");
        } else {
            constraintSet.setDimensionRatio(R.id.preview_layout, "2:1");
        }
        constraintSet.applyTo(binding.layoutPreview);
    }

    private void initListRequestIcon() {
        // Requests type 9 content ordered by created_at. With at least three results, the list
        // trimmed by Helper.limitContent to 3 becomes the tiles' list, and each tile loads its
        // item's first thumbnail. With fewer results or null data the whole row is hidden and the
        // list stays empty; for example, two results hide the row.
        workPresenter.getAllContentByType(9, "created_at",
                data -> {
                    if (data != null && data.getData().size() >= 3) {
                        listRequestIcon = Helper.limitContent(data.getData(), 3);
                        binding.layoutMoreIcon.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(listRequestIcon.get(0).getThumbnails().get(0).getUrl().getFull())
                                .into(binding.imgRqIcon1);
                        Glide.with(this)
                                .load(listRequestIcon.get(1).getThumbnails().get(0).getUrl().getFull())
                                .into(binding.imgRqIcon2);
                        Glide.with(this)
                                .load(listRequestIcon.get(2).getThumbnails().get(0).getUrl().getFull())
                                .into(binding.imgRqIcon3);
                    } else {
                        binding.layoutMoreIcon.setVisibility(View.GONE);
                    }
                });
    }

    private void initListRequestWallpaper() {
        // Works like the icon row, but for type 11 with four slots, and each tile shows the first
        // entry of getContents() instead of getThumbnails().
        workPresenter.getAllContentByType(11, "created_at",
                data -> {
                    if (data != null && data.getData().size() >= 4) {
                        listRequestWallpaper = Helper.limitContent(data.getData(), 4);
                        binding.layoutMoreWallpaper.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(listRequestWallpaper.get(0).getContents().get(0).getUrl().getFull())
                                .into(binding.imgRqWallpaper1);
                        Glide.with(this)
                                .load(listRequestWallpaper.get(1).getContents().get(0).getUrl().getFull())
                                .into(binding.imgRqWallpaper2);
                        Glide.with(this)
                                .load(listRequestWallpaper.get(2).getContents().get(0).getUrl().getFull())
                                .into(binding.imgRqWallpaper3);
                        Glide.with(this)
                                .load(listRequestWallpaper.get(3).getContents().get(0).getUrl().getFull())
                                .into(binding.imgRqWallpaper4);
                    } else {
                        binding.layoutMoreWallpaper.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter created in initData and drops the reference.
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
    }

    /**
     * Static entry point. It tracks the entry, then builds the Intent only inside the
     * showInternAds callback, so the screen opens after the ad step completes. The widget travels
     * as Gson JSON under KEY_GET_WIDGET, and preScreen is stored under KEY_GET_SCREEN and also
     * prefixed to the ad placement name; for example, "detail" gives
     * "detail_add_widget_success_screen".
     */
    public static void startActivity(AppCompatActivity parentActivity, String preScreen, WidgetModel widgetModel) {
        App.trackingEvent("add_widget_success_in");
        AdsManager.showInternAds(parentActivity, preScreen + "_add_widget_success_screen", () -> {
            Intent intent = new Intent(parentActivity, AddWidgetSuccessActivity.class);
            intent.putExtra(KEY_GET_WIDGET, GsonConverter.gson().toJson(widgetModel));
            intent.putExtra("KEY_GET_SCREEN", preScreen);
            parentActivity.startActivity(intent);
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("add_widget_success_out");
        // Returning true reports the back press as handled here, and the activity finishes only
        // from the ad callback. The placement name is this screen followed by the previous one,
        // e.g. "add_widget_success_screen_detail".
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
