/*
 * Shows a theme that arrives as JSON, together with a layout resource id, and builds a composite
 * preview from the theme's contents, looked up by numeric type. Content of type 11 feeds the top
 * image and setBg, type 9 feeds the icon list, and type 10 feeds both widget lists. The download
 * button opens ThemeInstallActivity with false after an unlock. The preview button opens
 * CustomizeThemePreviewActivity with the same layout id. The static startActivity puts both values
 * into the intent and launches only from an interstitial ad callback.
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
import com.priterex.themebox.themeiconwidget.databinding.ActivityCustomizeThemeDetailBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.CustomizeThemePreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.ThemeInstallActivity;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogUnlockDetail;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import java.util.ArrayList;
import java.util.List;

public class CustomizeThemeDetailActivity extends BaseActivity<ActivityCustomizeThemeDetailBinding> {
    /**
     * startActivity writes this key and initData reads it; both must use the same string.
     */
    private static final String KEY_GET_THEME = "KEY_GET_THEME";
    /**
     * Carries an int layout resource id rather than JSON.
     */
    private static final String KEY_GET_LAYOUT = "KEY_GET_LAYOUT";

    @Override
    public String getScreenName() {
        return "customize_theme_detail_screen";
    }

    @Override
    public Class<ActivityCustomizeThemeDetailBinding> getBindingClass() {
        return ActivityCustomizeThemeDetailBinding.class;
    }

    private ThemeModel themeModel;
    /**
     * Falls back to R.layout.template_preview1 when the extra is absent. It is read before the
     * data check, so it is set even on the finishing path.
     */
    private int layoutId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("customize_theme_detail_activity");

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
                3, R.layout.template_native_1, binding.nativeAdView);
    }

    private void initData() {
        String data = getIntent().getStringExtra(KEY_GET_THEME);
        layoutId = getIntent().getIntExtra(KEY_GET_LAYOUT, R.layout.template_preview1);

        if (TextUtils.isEmpty(data)) {
            finish();
            return;
        }

        // Gson returns null for the JSON literal null, and that case finishes the activity as
        // well.
        themeModel = GsonConverter.gson().fromJson(data, ThemeModel.class);
        if (themeModel == null) {
            finish();
        }
    }

    private void initView() {
        // Type 11 content must exist and hold at least one entry, because this reads index 0
        // without a check; initBg passes the same content to previewView.
        Glide.with(this)
                .load(themeModel.getContentByType(11)
                        .getContents().get(0).getUrl().getExtraSmall())
                .into(binding.imgPreview1);
        // All five steps target the same previewView, and the layout is applied before any content
        // is set into it.
        initLayout();
        initBg();
        initIcon();
        initSmallWidget();
        initLargeWidget();
    }

    private void initLayout() {
        binding.previewView.setPreviewLayout(layoutId);
    }

    private void initBg() {
        binding.previewView.setBg(themeModel.getContentByType(11));
    }

    private void initIcon() {
        ContentModel contentModel = themeModel.getContentByType(9);
        // Type 9 is optional: when it is absent, no icon list is set and the rest of the preview
        // still builds.
        if (contentModel == null) {
            return;
        }
        binding.previewView.setListIconContent(contentModel.getContents());
    }

    private void initSmallWidget() {
        // Both widget lists come from the same type 10 content and differ only in the first
        // argument to getWidgetModels: 2 here, 3 in initLargeWidget.
        ContentModel contentModel = themeModel.getContentByType(10);
        if (contentModel == null) {
            return;
        }

        List<WidgetModel> widgetModels = new ArrayList<>();

        // Widgets without a parent are kept as empty slots
        contentModel.getWidgetModels(2, true).forEach(item -> {
            // Example: items A with parent -1 and B with parent 5 become the list [null, B], so
            // each item keeps its index in the list.
            if (item.getParentId() == -1) {
                widgetModels.add(null);
            } else {
                widgetModels.add(item);
            }
        });
        binding.previewView.setListSmallWidgetContent(widgetModels);
    }

    private void initLargeWidget() {
        ContentModel contentModel = themeModel.getContentByType(10);
        if (contentModel == null) {
            return;
        }

        List<WidgetModel> widgetModels = new ArrayList<>();

        contentModel.getWidgetModels(3, true).forEach(item -> {
            // Uses the same null-slot rule as the small list, so indices line up with the returned
            // items.
            if (item.getParentId() == -1) {
                widgetModels.add(null);
            } else {
                widgetModels.add(item);
            }
        });
        binding.previewView.setListLargeWidgetContent(widgetModels);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(view -> {
            App.trackingEvent("customize_theme_detail_back");
            onBackPressed();
        });

        binding.btnDownload.setOnClickListener(view -> {
            // Guard that keeps the dialog from opening when no theme is set.
            if (themeModel == null) {
                return;
            }
            DialogUnlockDetail dialogUnlockDetail = new DialogUnlockDetail(this,
                    getScreenName());
            dialogUnlockDetail.setOnUnlockListener(() -> {
                dialogUnlockDetail.dismiss();
                App.trackingEvent("customize_theme_detail_download");
                // Passes false as the flag, whereas the main theme screen passes true for the same
                // call.
                ThemeInstallActivity.startActivity(CustomizeThemeDetailActivity.this, getScreenName(),
                        false, themeModel);
            }).showPopupWindow();
        });

        binding.btnPreview.setOnClickListener(view -> {
            App.trackingEvent("customize_theme_detail_preview");
            // Forwards the same layoutId, so the full preview uses the layout shown on this
            // screen.
            CustomizeThemePreviewActivity.startActivity(this, themeModel, layoutId);
        });
    }

    /**
     * Unlike the other detail screens, this also takes a layout id, which is stored as an int
     * extra next to the theme JSON.
     */
    public static void startActivity(AppCompatActivity activity, String oldScreenName, ThemeModel themeModel,
                                     int layoutId) {
        App.trackingEvent("customize_theme_detail_in");
        Intent detailIntent = new Intent(activity, CustomizeThemeDetailActivity.class);
        detailIntent.putExtra(KEY_GET_THEME, GsonConverter.gson().toJson(themeModel));
        detailIntent.putExtra(KEY_GET_LAYOUT, layoutId);
        detailIntent.putExtra("KEY_GET_SCREEN", oldScreenName);
        // For example, a caller named "home" gives the placement
        // "home_customize_theme_detail_screen"; the activity starts only from the ad callback.
        AdsManager.showInternFixAds(activity, oldScreenName + "_customize_theme_detail_screen",
                () -> activity.startActivity(detailIntent));
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("customize_theme_detail_out");
        // finish runs only from the interstitial callback; the placement name is this screen, an
        // underscore, then the previous screen.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
