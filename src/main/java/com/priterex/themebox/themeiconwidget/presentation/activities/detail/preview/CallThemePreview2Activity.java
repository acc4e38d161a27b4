/*
 * Renders a call theme as an incoming-call screen and plays its background video only while the
 * activity is in the foreground. The theme arrives as JSON under KEY_GET_THEME and is parsed in
 * onCreate. It is then handed to showCallTheme, which returns the player that onResume, onPause
 * and onDestroy start, stop and release. showCallTheme is static and package-visible, so the
 * applying preview screen draws through the same code. Both entry and exit pass through an
 * interstitial before the screen changes.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityCallThemePreview2Binding;
import com.priterex.themebox.themeiconwidget.databinding.TemplateCallPreviewBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.media.ExoItem;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import java.util.List;

/**
 * A call theme previewed full screen as an incoming call: background, avatar and the
 * accept/decline buttons.
 */
public class CallThemePreview2Activity extends BaseActivity<ActivityCallThemePreview2Binding> {
    /**
     * Extra key read in onCreate and written by startActivity; the theme travels as a JSON string,
     * not as a parcel.
     */
    private static final String KEY_GET_THEME = "KEY_GET_THEME";
    /**
     * Player returned by showCallTheme. It stays null when the background has fewer than two media
     * or when onCreate finished early, which is why every lifecycle method checks it.
     */
    private ExoItem exoItem;

    @Override
    public String getScreenName() {
        return "call_theme_preview2_screen";
    }

    @Override
    public Class<ActivityCallThemePreview2Binding> getBindingClass() {
        return ActivityCallThemePreview2Binding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("call_theme_preview2_activity");

        // An absent or empty extra yields null without calling Gson, and the screen closes at
        // once.
        String data = getIntent().getStringExtra(KEY_GET_THEME);
        ThemeModel themeModel = TextUtils.isEmpty(data) ? null : GsonConverter.gson().fromJson(data, ThemeModel.class);
        if (themeModel == null) {
            finish();
            return;
        }
        exoItem = showCallTheme(this, binding.layoutPreview, themeModel);

        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("call_theme_preview2_back");
            onBackPressed();
        });
    }

    /**
     * Draws a call theme on template_call_preview. Two or more background media play the first
     * as video over the second as still, as the detail screen does; one is shown as an image.
     *
     * @return the player of the background video, or null
     */
    static ExoItem showCallTheme(AppCompatActivity activity, TemplateCallPreviewBinding preview, ThemeModel themeModel) {
        // Content types read here are 1 background, 2 avatar and 3 call action. Any type the theme
        // lacks is skipped, and its view keeps whatever the layout shows.
        ExoItem exoItem = null;
        ContentModel bg = themeModel.getContentByType(1);
        if (bg != null && !Helper.isEmptyList(bg.getContents())) {
            List<Media> mediaList = bg.getContents();
            // The still comes from index 1 when there are two or more media, else from index 0.
            // With three media, index 1 loads as the image and index 0 plays on top; with one
            // medium, index 0 loads and the player is hidden.
            Glide.with(activity).load(mediaList.get(mediaList.size() >= 2 ? 1 : 0).getUrl().getFull()).into(preview.imgBg);
            preview.playerBg.setVisibility(mediaList.size() >= 2 ? View.VISIBLE : View.GONE);
            if (mediaList.size() >= 2) {
                // The player is created but not started here; the caller starts it from onResume.
                exoItem = new ExoItem(activity, 0, mediaList.get(0));
                preview.playerBg.setPlayer(exoItem.getExoPlayer());
            }
        }
        ContentModel avatar = themeModel.getContentByType(2);
        if (avatar != null && !Helper.isEmptyList(avatar.getContents())) {
            Glide.with(activity).load(avatar.getContents().get(0).getUrl().getFull()).into(preview.imgAvatar);
        }
        ContentModel action = themeModel.getContentByType(3);
        if (action != null) {
            // The action contents are passed as given, with no empty check, unlike the background
            // and avatar.
            preview.callAction.setCallAction(action.getContents(), true);
            preview.callAction.setPlayAcceptAni(true);
        }
        return exoItem;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the background video each time the screen returns to the foreground.
        if (exoItem != null) exoItem.playMedia();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (exoItem != null) exoItem.stopMedia();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exoItem != null) {
            // Released and cleared, so a later lifecycle call cannot touch a released player.
            exoItem.releaseMedia();
            exoItem = null;
        }
    }

    public static void startActivity(AppCompatActivity parentActivity, String screen, ThemeModel themeModel) {
        App.trackingEvent("call_theme_preview2_in");
        // The intent is built and started only in the callback, after the interstitial. The ad
        // placement name is the caller's screen plus this screen's suffix.
        AdsManager.showInternAds(parentActivity, screen + "_call_theme_preview2_screen", () -> {
            Intent intent = new Intent(parentActivity, CallThemePreview2Activity.class);
            intent.putExtra(KEY_GET_THEME, GsonConverter.gson().toJson(themeModel));
            intent.putExtra("KEY_GET_SCREEN", screen);
            parentActivity.startActivity(intent);
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("call_theme_preview2_out");
        // Returning true takes over back handling; the screen finishes only when the ad callback
        // runs.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
