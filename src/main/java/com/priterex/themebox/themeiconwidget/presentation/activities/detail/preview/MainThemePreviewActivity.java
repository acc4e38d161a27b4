/*
 * Shows the first thumbnail of a theme full screen. The theme comes as JSON under KEY_GET_THEME,
 * and a missing or empty extra closes the screen. A theme with no thumbnails opens with the card
 * left empty.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.databinding.ActivityMainThemePreviewBinding;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

/**
 * A theme's preview full screen. Its starter takes no screen name, so it opens and closes with no
 * interstitial, over the detail screen.
 */
public class MainThemePreviewActivity extends BaseActivity<ActivityMainThemePreviewBinding> {
    private static final String KEY_GET_THEME = "KEY_GET_THEME";

    @Override
    public String getScreenName() {
        return "main_theme_preview_screen";
    }

    @Override
    public Class<ActivityMainThemePreviewBinding> getBindingClass() {
        return ActivityMainThemePreviewBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("main_theme_preview_activity");

        String data = getIntent().getStringExtra(KEY_GET_THEME);
        // Gson runs only on a non-empty string, and the result is checked for null before use.
        ThemeModel themeModel = TextUtils.isEmpty(data) ? null : GsonConverter.gson().fromJson(data, ThemeModel.class);
        if (themeModel == null) {
            finish();
            return;
        }

        // The full-size thumbnail: animated ones play, others load as an image.
        if (!Helper.isEmptyList(themeModel.getThumbnails())) {
            // Only the first thumbnail is used; any later ones are ignored.
            Media media = themeModel.getThumbnails().get(0);
            // The second argument is true when the media's type string contains "file"; the full
            // URL is what gets loaded.
            binding.previewCard.setMedia(media.getUrl().getFull(), media.getTypeFile().contains("file"));
        }

        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("main_theme_preview_back");
            onBackPressed();
        });
    }

    /**
     * Starts the screen with no ad and writes no KEY_GET_SCREEN extra.
     */
    public static void startActivity(AppCompatActivity parentActivity, ThemeModel themeModel) {
        App.trackingEvent("main_theme_preview_in");
        Intent intent = new Intent(parentActivity, MainThemePreviewActivity.class);
        intent.putExtra(KEY_GET_THEME, GsonConverter.gson().toJson(themeModel));
        parentActivity.startActivity(intent);
    }
}
