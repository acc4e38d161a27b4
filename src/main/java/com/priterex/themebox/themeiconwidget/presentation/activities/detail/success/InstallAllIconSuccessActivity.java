/*
 * Shows a confirmation screen after a theme's icons have been installed. The caller serializes a
 * ThemeModel to JSON in the Intent, and onCreate decodes it, then fills an icon preview and a set
 * of widget previews taken from the theme itself. The preview uses the theme's type 9 content. The
 * widget slots use its type 10 content, split into widget_small and widget_large media lists.
 * Entering and leaving both go through AdsManager.showInternAds, whose callback starts or finishes
 * the activity.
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
import com.priterex.themebox.themeiconwidget.databinding.ActivityInstallAllIconSuccessBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogRateApp;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EventBusEvent;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InstallAllIconSuccessActivity extends BaseActivity<ActivityInstallAllIconSuccessBinding> {
    /**
     * Extra key that pairs the JSON written in startActivity with the parse in initData.
     */
    private static final String KEY_GET_THEME = "KEY_GET_THEME";
    private ThemeModel themeModel;

    @Override
    public String getScreenName() {
        return "install_all_icon_success_screen";
    }

    @Override
    public Class<ActivityInstallAllIconSuccessBinding> getBindingClass() {
        return ActivityInstallAllIconSuccessBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("install_all_icon_success_activity");
        initAds();
        initData();
        // initData finishes on a missing or unparseable theme; returning here keeps initView and
        // initEvent from working on a null themeModel.
        if (isFinishing()) {
            return;
        }
        initView();
        initEvent();
    }

    private void initAds() {
        // Uses the same native ad template as the widget success screen, with 6 instead of 15 as
        // the third argument.
        AdsManager.showNative(getScreenName(),
                AdsManager.NATIVE_IN_APP,
                6,
                R.layout.template_native_2,
                binding.nativeAdView);
    }

    private void initData() {
        String theme = getIntent().getStringExtra(KEY_GET_THEME);
        // An empty or absent extra ends the screen, and a null parse result, such as from the JSON
        // literal null, does the same.
        if (TextUtils.isEmpty(theme)) {
            finish();
            return;
        }
        themeModel = GsonConverter.gson().fromJson(theme, ThemeModel.class);
        if (themeModel == null) {
            finish();
            return;
        }
        LogEventUtil.logContentFinish(themeModel.getLogCateName(), "all_icon");
    }

    private void initView() {
        // The rate-app dialog appears on every visit until the VOTE_COMPLETE preference is true.
        if (!Prefs.getBoolean("VOTE_COMPLETE", false)) {
            new DialogRateApp(this).showPopupWindow();
        }

        initPreview();
        initListWidget();
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("install_all_icon_success_back");
            onBackPressed();
        });

        binding.btnHome.setOnClickListener(v -> {
            App.trackingEvent("install_all_icon_success_home");
            Helper.goHome(this);
        });

        // Leaves through onBackPressed, with its ad step, and then posts OnInstallThemeBackEvent
        // with 2 on the default EventBus so a registered subscriber can act on it.
        binding.layoutMoreWidget.setOnClickListener(v -> {
            App.trackingEvent("install_all_icon_success_more_widget");
            LogEventUtil.logButtonClick("view_more_widget", getScreenName());
            onBackPressed();
            EventBus.getDefault().post(new EventBusEvent.OnInstallThemeBackEvent(2));
        });
    }

    private void initPreview() {
        // Without type 9 content, imgPreview keeps whatever the layout defines.
        ContentModel iconContent = themeModel.getContentByType(9);
        if (iconContent != null)
            Glide.with(this)
                    .load(iconContent.getThumbnails().get(0).getUrl().getFull())
                    .into(binding.imgPreview);
    }

    private void initListWidget() {
        // Without type 10 content none of the slot visibilities change, so the layout defaults
        // apply.
        ContentModel widgetContent = themeModel.getContentByType(10);
        if (widgetContent != null) {
            List<Media> listSmall = widgetContent.getMedias("widget_small");
            List<Media> listLarge = widgetContent.getMedias("widget_large");

            // With no small media, both small slots are hidden. Otherwise slot 1 shows the first
            // small item, and slot 2 shows the second one if it exists.
            if (Helper.isEmptyList(listSmall)) {
                binding.layoutSw1.setVisibility(View.GONE);
                binding.layoutSw2.setVisibility(View.GONE);
            } else {
                binding.layoutSw1.setVisibility(View.VISIBLE);
                if (!listSmall.isEmpty())
                    Glide.with(this)
                            .load(listSmall.get(0).getUrl().getFull())
                            .into(binding.imgRqSw1);

                // The second small slot is only shown when there is no large widget
                binding.layoutSw2.setVisibility(Helper.isEmptyList(listLarge) ? View.VISIBLE : View.GONE);
                // Loads the second image only when a second small item exists, so a one-item list
                // never reads index 1.
                if (listSmall.size() >= 2)
                    Glide.with(this)
                            .load(listSmall.get(1).getUrl().getFull())
                            .into(binding.imgRqSw2);
            }

            // The large slot is shown whenever any large media exists. For example, 2 small and 1
            // large give slot 1 and the large slot, with slot 2 hidden.
            binding.layoutLw.setVisibility(Helper.isEmptyList(listLarge) ? View.GONE : View.VISIBLE);
            if (!listLarge.isEmpty())
                Glide.with(this)
                        .load(listLarge.get(0).getUrl().getFull())
                        .into(binding.imgRqLw);
        }
    }

    /**
     * Tracks the entry and, from the showInternAds callback, starts the screen with the theme as
     * Gson JSON and preScreen under KEY_GET_SCREEN; preScreen also prefixes the ad placement name.
     */
    public static void startActivity(AppCompatActivity parentActivity, String preScreen, ThemeModel themeModel) {
        App.trackingEvent("install_all_icon_success_in");
        AdsManager.showInternAds(parentActivity, preScreen + "_install_all_icon_success_screen", () -> {
            Intent intent = new Intent(parentActivity, InstallAllIconSuccessActivity.class);
            intent.putExtra(KEY_GET_THEME, GsonConverter.gson().toJson(themeModel));
            intent.putExtra("KEY_GET_SCREEN", preScreen);
            parentActivity.startActivity(intent);
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("install_all_icon_success_out");
        // Returning true marks the press as handled, and finish runs only in the ad callback.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
