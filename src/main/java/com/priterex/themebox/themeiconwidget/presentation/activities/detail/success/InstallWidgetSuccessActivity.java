/*
 * Shows a confirmation screen after a widget from a theme is installed. startActivity serializes
 * the theme to JSON and puts it in the intent with a widget type number, and it launches only from
 * the interstitial ad callback. onCreate parses both back in initData and stops if either is
 * missing. initView then sizes the preview card, fills five icon thumbnails, and splits the
 * theme's widget content into available small and large lists; initPreview reads those lists
 * afterwards, so initListWidget must run first. The two "more" buttons go back and post an
 * EventBus event carrying 1 for icons or 2 for widgets.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.success;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityInstallWidgetSuccessBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogRateApp;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EventBusEvent;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class InstallWidgetSuccessActivity extends BaseActivity<ActivityInstallWidgetSuccessBinding> {

    private static final String KEY_GET_THEME = "KEY_GET_THEME";
    private static final String KEY_GET_TYPE = "KEY_GET_TYPE";

    private ThemeModel themeModel;
    /**
     * Widget type from the intent, where 0 means absent. Values 4 and 5 pick the large-widget
     * layouts and a 2:1 preview, and every other value gets a 1:1 preview.
     */
    private  int type;
    /**
     * Both lists start empty in initData. initListWidget replaces them with the available widgets
     * from getWidgetModels(2, true) and getWidgetModels(3, true).
     */
    private List<WidgetModel> smallWidget;
    private List<WidgetModel> largeWidget;

    @Override
    public String getScreenName() {
        return "install_widget_success_screen";
    }

    @Override
    public Class<ActivityInstallWidgetSuccessBinding> getBindingClass() {
        return ActivityInstallWidgetSuccessBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("install_widget_success_activity");
        initAds();
        initData();
        // initData finishes on a missing theme or type; nothing below may run then.
        if (isFinishing()) {
            return;
        }
        initView();
        initEvent();

    }

    private void initAds(){
        AdsManager.showNative(getScreenName(), AdsManager.NATIVE_IN_APP, 9, R.layout.template_native_2, binding.nativeAdView);
    }

    private void initData() {
        String data = getIntent().getStringExtra(KEY_GET_THEME);
        // getIntExtra defaults to 0, so a missing type and an explicit 0 both end the screen.
        type = getIntent().getIntExtra(KEY_GET_TYPE, 0);
        if (TextUtils.isEmpty(data) ||  type == 0) {
            finish();
            return;
        }
        smallWidget = new ArrayList<>();
        largeWidget = new ArrayList<>();

        // Gson returns null for a JSON null literal, so that case finishes too instead of failing
        // later on themeModel.
        themeModel = GsonConverter.gson().fromJson(data, ThemeModel.class);
        if (themeModel == null) {
            finish();
            return;
        }
        LogEventUtil.logContentFinish(themeModel.getLogCateName(), "widget");
    }

    private void initView() {
        // The rate dialog appears on every visit until the VOTE_COMPLETE preference becomes true.
        if (!Prefs.getBoolean("VOTE_COMPLETE", false)) {
            new DialogRateApp(this).showPopupWindow();
        }

        // updateSizePreview reads type, and initPreview indexes the lists that initListWidget
        // builds, so this order must stay.
        updateSizePreview();
        initListIcon();
        initListWidget();
        initPreview();


    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("install_widget_success_back");
            onBackPressed();
        });

        binding.btnHome.setOnClickListener(v -> {
            App.trackingEvent("install_widget_success_home");
            Helper.goHome(this);
        });

        binding.layoutMoreIcon.setOnClickListener(v -> {
            App.trackingEvent("install_widget_success_more_icon");
            LogEventUtil.logButtonClick("view_more_icon", getScreenName());
            // onBackPressed only starts the ad-then-finish flow, so the event is posted while this
            // screen may still be open; 1 is sent here and 2 for widgets.
            onBackPressed();
            EventBus.getDefault().post(new EventBusEvent.OnInstallThemeBackEvent(1));
        });

        binding.layoutMoreWidget.setOnClickListener(v -> {
            App.trackingEvent("install_widget_success_more_widget");
            LogEventUtil.logButtonClick("view_more_widget", getScreenName());
            onBackPressed();
            EventBus.getDefault().post(new EventBusEvent.OnInstallThemeBackEvent(2));

        });

    }

    private void initPreview() {
        // Content type 10 holds the widgets, the same lookup that initListWidget makes.
        ContentModel widget = themeModel.getContentByType(10);
        if (widget == null) {
            return;
        }
        WidgetModel widgetModel ;
        // An index out of range, for example type 5 with a single large widget, lands in the empty
        // catch and leaves the card without media.
        try {
            // Types 4 and 5 preview a large widget, the others a small one
            switch (type) {
                case 4:
                    widgetModel = largeWidget.get(0);
                    break;
                case 5:
                    widgetModel = largeWidget.get(1);
                    break;
                case 6:
                    widgetModel = smallWidget.get(0);
                    break;
                default:
                    widgetModel = smallWidget.get(1);
                    break;
            }
            attachPreview(binding.pcWidget, widgetModel);
        } catch (Exception e) {

        }
    }


    private void initListIcon() {
        // Content type 9 holds the icons. With fewer than five, the row stays visible with nothing
        // loaded; only a missing type 9 hides it.
        ContentModel icon = themeModel.getContentByType(9);
        if (icon != null) {
            List<Media> list = icon.getContents();
            if (list.size() >= 5){
                Glide.with(this).load(list.get(0).getUrl().getFull()).into(binding.imgRqIcon1);
                Glide.with(this).load(list.get(1).getUrl().getFull()).into(binding.imgRqIcon2);
                Glide.with(this).load(list.get(2).getUrl().getFull()).into(binding.imgRqIcon3);
                Glide.with(this).load(list.get(3).getUrl().getFull()).into(binding.imgRqIcon4);
                Glide.with(this).load(list.get(4).getUrl().getFull()).into(binding.imgRqIcon5);

            }
        } else {
            binding.layoutIcon.setVisibility(View.GONE);
        }
    }

    private void initListWidget() {
        ContentModel widget = themeModel.getContentByType(10);
        if (widget == null) {
            return;
        }

        boolean isHiddenLarge;
        // Only widgets whose isAvailable is true are kept, so every count below leaves out
        // unavailable ones.
        smallWidget = widget.getWidgetModels(2, true).stream().filter(WidgetModel::isAvailable).collect(Collectors.toList());
        largeWidget = widget.getWidgetModels(3, true).stream().filter(WidgetModel::isAvailable).collect(Collectors.toList());

        isHiddenLarge = largeWidget.isEmpty();
        int countSmall = smallWidget.size();
        int countLarge = largeWidget.size();

        switch (type) {
            case 4:
            case 5:
                // The large row is shown when the large count is 0 or at least 3. For 1 or 2 it is
                // hidden here, and the countLarge == 2 branch may show it again.
                binding.layoutLw.setVisibility(countLarge != 1 && countLarge != 2 ? View.VISIBLE : View.GONE);

                // The branches are exclusive: the large-count cases are reached only when there
                // are no small widgets.
                if (countSmall >= 2) {
                    binding.layoutSw2.setVisibility(View.VISIBLE);
                    attachPreview(binding.pcSw1, smallWidget.get(0));
                    attachPreview(binding.pcSw2, smallWidget.get(1));

                } else if (countSmall == 1){
                    binding.space.setVisibility(View.GONE);
                    attachPreview(binding.pcSw1, smallWidget.get(0));
                } else if (countLarge == 1) {
                    // One large widget and no small ones hide the whole small-widget area and its
                    // spacer.
                    binding.layoutSw1.setVisibility(View.GONE);
                    binding.layoutSw2.setVisibility(View.GONE);
                    binding.space.setVisibility(View.GONE);

                } else if (countLarge == 2) {
                    binding.layoutLw.setVisibility(View.VISIBLE);
                    binding.layoutSw1.setVisibility(View.GONE);
                    binding.layoutSw2.setVisibility(View.GONE);
                    binding.space.setVisibility(View.GONE);
                    // Shows the large widget that initPreview does not use: type 4 previews index
                    // 0 so it lists index 1, and type 5 does the reverse.
                    if (type == 4) {
                        attachPreview(binding.pcLw, largeWidget.get(1));
                    } else {
                        attachPreview(binding.pcLw, largeWidget.get(0));
                    }
                }
                break;
            case 6:
            case 7:
                // For small types, the large row and spacer appear whenever any large widget
                // exists, and the row shows the first one.
                binding.layoutLw.setVisibility(!isHiddenLarge ? View.VISIBLE : View.GONE);
                binding.layoutSw2.setVisibility(View.GONE);
                binding.space.setVisibility(!isHiddenLarge ? View.VISIBLE : View.GONE);

                if (!isHiddenLarge) {
                    attachPreview(binding.pcLw, largeWidget.get(0));
                }

                if (countSmall >= 2) {
                    // Picks the small widget the main preview does not use: type 6 previews index
                    // 0 so it lists 1, and type 7 previews index 1 so it lists 0.
                    attachPreview(binding.pcSw1, smallWidget.get(type == 6 ? 1 : 0));
                } else {
                    binding.layoutSw1.setVisibility(View.GONE);
                    binding.space.setVisibility(View.GONE);
                }
                break;
        }

    }

    private void attachPreview(PreviewCard previewCard, WidgetModel widget) {
        // Type 1 loads the first media's preview URL with false, and other types load the first
        // thumbnail's full URL with true; the list read must be non-empty.
        if (widget.getType() == 1) {
            previewCard.setMedia(widget.getMediaList().get(0).getUrl().getPreview(), false);
        } else {
            previewCard.setMedia(widget.getThumbnail().get(0).getUrl().getFull(), true);
        }
    }

    private void updateSizePreview() {
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.layoutPreview);
        // Large types get a 2:1 card, so a card 400px wide is 200px tall; all other types are
        // square.
        if (type == 4 || type == 5 ){
            Log.e("CDT_THEME_ICON_CHANGER", "updateSizePreview1: " + type );
            set.setDimensionRatio(R.id.preview_card, "2:1");
        } else {
            Log.e("CDT_THEME_ICON_CHANGER", "updateSizePreview2: " + type );
            set.setDimensionRatio(R.id.preview_card, "1:1");
        }
        // Edits to the cloned set change nothing on screen until applyTo runs.
        set.applyTo(binding.layoutPreview);
    }

    public static void startActivity(AppCompatActivity context, String screen, ThemeModel themeModel, int type) {
        App.trackingEvent("install_widget_success_in");
        // The intent is built and started only when the ad manager calls back, with the theme
        // passed as JSON.
        AdsManager.showInternAds(context, screen + "_install_widget_success_screen", () -> {
            Intent intent = new Intent(context, InstallWidgetSuccessActivity.class);
            intent.putExtra(KEY_GET_TYPE, type);
            intent.putExtra(KEY_GET_THEME, GsonConverter.gson().toJson(themeModel));
            intent.putExtra("KEY_GET_SCREEN", screen);
            context.startActivity(intent);
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("install_widget_success_out");
        // finish is handed to the interstitial as its callback, so the screen closes after the ad
        // step rather than at once.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
