/*
 * Draws a customised theme on a chosen preview template. The layout id and the theme JSON come in
 * the intent. onCreate feeds the template its background (type 11), its icons (type 9) and its
 * small and large widgets (type 10). Widget lists pass through slots, so placeholder entries show
 * as empty positions instead of widgets.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.ActivityCustomizeThemePreviewBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * A customised theme drawn full screen on its template, as the detail screen draws it. Its starter
 * takes no screen name, so it opens and closes with no interstitial.
 */
public class CustomizeThemePreviewActivity extends BaseActivity<ActivityCustomizeThemePreviewBinding> {
    private static final String KEY_GET_THEME = "KEY_GET_THEME";
    /**
     * Layout resource id of the template; template_preview1 is used when the extra is missing.
     */
    private static final String KEY_GET_LAYOUT = "KEY_GET_LAYOUT";

    @Override
    public String getScreenName() {
        return "customize_theme_preview_screen";
    }

    @Override
    public Class<ActivityCustomizeThemePreviewBinding> getBindingClass() {
        return ActivityCustomizeThemePreviewBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("customize_theme_preview_activity");

        String data = getIntent().getStringExtra(KEY_GET_THEME);
        ThemeModel themeModel = TextUtils.isEmpty(data) ? null : GsonConverter.gson().fromJson(data, ThemeModel.class);
        if (themeModel == null) {
            finish();
            return;
        }

        // The layout is set before any content, so the contents below land on the chosen template.
        binding.previewView.setPreviewLayout(getIntent().getIntExtra(KEY_GET_LAYOUT, R.layout.template_preview1));
        // Passed even when the theme has no background content, so setBg then receives null.
        binding.previewView.setBg(themeModel.getContentByType(11));
        ContentModel icons = themeModel.getContentByType(9);
        if (icons != null) {
            binding.previewView.setListIconContent(icons.getContents());
        }
        ContentModel widgets = themeModel.getContentByType(10);
        if (widgets != null) {
            // Small widgets come from getWidgetModels(2, true) and large ones from
            // getWidgetModels(3, true). Each list keeps its order, so positions carry over to the
            // template.
            binding.previewView.setListSmallWidgetContent(slots(widgets.getWidgetModels(2, true)));
            binding.previewView.setListLargeWidgetContent(slots(widgets.getWidgetModels(3, true)));
        }

        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("customize_theme_preview_back");
            onBackPressed();
        });
    }

    /**
     * Placeholders (parent id -1) become empty (null) slots.
     */
    private static List<WidgetModel> slots(List<WidgetModel> widgetModels) {
        List<WidgetModel> result = new ArrayList<>();
        // The output has the same length and order as the input: [A, placeholder, B] becomes [A,
        // null, B]. The input must not be null, because forEach is called on it directly.
        widgetModels.forEach(item -> result.add(item.getParentId() == -1 ? null : item));
        return result;
    }

    /**
     * Unlike the interstitial starters, this one writes no KEY_GET_SCREEN extra.
     */
    public static void startActivity(AppCompatActivity parentActivity, ThemeModel themeModel, int layoutId) {
        App.trackingEvent("customize_theme_preview_in");
        Intent intent = new Intent(parentActivity, CustomizeThemePreviewActivity.class);
        intent.putExtra(KEY_GET_THEME, GsonConverter.gson().toJson(themeModel));
        intent.putExtra(KEY_GET_LAYOUT, layoutId);
        parentActivity.startActivity(intent);
    }
}
