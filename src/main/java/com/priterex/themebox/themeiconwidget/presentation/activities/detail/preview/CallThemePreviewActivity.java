/*
 * Shows a call theme as an incoming call and, when the apply button is tapped, saves it as the
 * current call theme. onCreate parses the theme from the intent and attaches a ThemePresenter to
 * an empty view. It then draws through CallThemePreview2Activity.showCallTheme and keeps the
 * returned player for the lifecycle methods. applyTheme hands the theme to the presenter; on
 * success it stores the saved copy in Prefs, opens the success screen and closes this one.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityCallThemePreviewBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.SetCallThemeSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.media.ExoItem;
import com.priterex.themebox.themeiconwidget.presentation.presenters.ThemePresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

/**
 * Opened from the call-theme detail screen's download once the app is the default dialer: shows
 * the theme as an incoming call and applies it. Applying saves its parts and opens the success
 * screen.
 */
public class CallThemePreviewActivity extends BaseActivity<ActivityCallThemePreviewBinding> {
    private static final String KEY_GET_THEME = "KEY_GET_THEME";
    private ThemePresenter themePresenter;
    /**
     * Kept as a field because applyTheme needs it after onCreate has returned.
     */
    private ThemeModel themeModel;
    private ExoItem exoItem;

    @Override
    public String getScreenName() {
        return "call_theme_preview_screen";
    }

    @Override
    public Class<ActivityCallThemePreviewBinding> getBindingClass() {
        return ActivityCallThemePreviewBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("call_theme_preview_activity");

        String data = getIntent().getStringExtra(KEY_GET_THEME);
        // A null or empty extra closes the screen before the presenter is created, so onDestroy
        // must cope with a null presenter.
        themeModel = TextUtils.isEmpty(data) ? null : GsonConverter.gson().fromJson(data, ThemeModel.class);
        if (themeModel == null) {
            finish();
            return;
        }
        themePresenter = new ThemePresenter();
        // Results come back through the callback passed to saveCallTheme, so the presenter is
        // attached to a view that does nothing.
        themePresenter.attachView(EmptyView.INSTANCE);

        exoItem = CallThemePreview2Activity.showCallTheme(this, binding.layoutPreview, themeModel);

        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("call_theme_preview_back");
            onBackPressed();
        });
        binding.btnApply.setOnClickListener(v -> applyTheme());
    }

    private void applyTheme() {
        App.trackingEvent("call_theme_preview_apply");
        // The spinner stays visible until the presenter's callback runs, and it is hidden on both
        // outcomes.
        binding.progressLoading.setVisibility(View.VISIBLE);
        themePresenter.saveCallTheme(themeModel, saved -> {
            binding.progressLoading.setVisibility(View.GONE);
            // A null result means the save failed: a toast shows and the user stays on this screen
            // to try again.
            if (saved == null) {
                Helper.makeToast(R.string.download_failed);
                return;
            }
            // The current call theme, its media previews now the downloaded files.
            Prefs.putString("CALL_THEME", GsonConverter.gson().toJson(saved));
            // The saved model goes to the success screen, not the incoming one, so the stored copy
            // and the shown copy are the same.
            SetCallThemeSuccessActivity.startActivity(this, getScreenName(), saved);
            // Finishing right after starting the success screen means back from there does not
            // return to this preview.
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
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
            exoItem.releaseMedia();
            exoItem = null;
        }
        if (themePresenter != null) {
            // Detached and cleared once the screen is destroyed; this is skipped when onCreate
            // finished before creating the presenter.
            themePresenter.detachView();
            themePresenter = null;
        }
    }

    public static void startActivity(AppCompatActivity parentActivity, String screen, ThemeModel themeModel) {
        App.trackingEvent("call_theme_preview_in");
        // As in the other call preview's starter, the intent is started only from the
        // interstitial's callback.
        AdsManager.showInternAds(parentActivity, screen + "_call_theme_preview_screen", () -> {
            Intent intent = new Intent(parentActivity, CallThemePreviewActivity.class);
            intent.putExtra(KEY_GET_THEME, GsonConverter.gson().toJson(themeModel));
            intent.putExtra("KEY_GET_SCREEN", screen);
            parentActivity.startActivity(intent);
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("call_theme_preview_out");
        // Back is consumed here; finish runs from the ad callback.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
