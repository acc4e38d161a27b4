/*
 * Shows the screen reached after a wallpaper has been installed. It previews the wallpaper file
 * saved locally and shows the theme's icons and widgets, with buttons for back, home, more icons
 * and more widgets. Callers use the static startActivity, which shows an interstitial on the
 * parent and launches this screen only from the ad's callback, passing the theme as Gson JSON.
 * onCreate runs ads, parsing, view setup and listeners in that order, and every view step reads
 * the themeModel that initData fills. Leaving the screen defers finish() to an interstitial
 * callback in onHandleBackPressed.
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
import com.priterex.themebox.themeiconwidget.databinding.ActivityInstallWallpaperSuccessBinding;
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

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InstallWallpaperSuccessActivity extends BaseActivity<ActivityInstallWallpaperSuccessBinding> {
    private final static String KEY_GET_THEME = "KEY_GET_THEME";
    /**
     * Stays null when the extra is missing or cannot be parsed. initView checks for this before
     * any view step dereferences it.
     */
    private ThemeModel themeModel;

    @Override
    public String getScreenName() {
        return "install_wallpaper_success_screen";
    }

    @Override
    public Class<ActivityInstallWallpaperSuccessBinding> getBindingClass() {
        return ActivityInstallWallpaperSuccessBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("install_wallpaper_success_activity");
        initAds();
        initData();
        initView();
        initEvent();
    }

    private void initAds() {
        AdsManager.showNative(getScreenName(), AdsManager.NATIVE_IN_APP, 8, R.layout.template_native_2, binding.nativeAdView);
    }

    private void initData() {
        String theme = getIntent().getStringExtra(KEY_GET_THEME);
        // Only the theme extra is required, because no key type is passed to this screen. finish()
        // does not end onCreate, which is why initView checks again.
        if (TextUtils.isEmpty(theme)) {
            finish();
            return;
        }
        themeModel = GsonConverter.gson().fromJson(theme, ThemeModel.class);
        if (themeModel == null) {
            finish();
            return;
        }
        LogEventUtil.logContentFinish(themeModel.getLogCateName(), "wallpaper");
    }

    private void initView() {
        // Guards against the case where initData called finish() but onCreate went on to this step
        // anyway.
        if (themeModel == null) {
            finish();
            return;
        }

        // The rate dialog shows on every visit until the VOTE_COMPLETE preference reads true. This
        // class only reads that flag.
        if (!Prefs.getBoolean("VOTE_COMPLETE", false)) new DialogRateApp(this).showPopupWindow();
        initPreview();
        initListIcon();
        initListWidget();
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("install_wallpaper_success_back");
            onBackPressed();
        });

        binding.btnHome.setOnClickListener(v -> {
            App.trackingEvent("install_wallpaper_success_home");
            Helper.goHome(this);
        });

        binding.layoutMoreIcon.setOnClickListener(v -> {
            App.trackingEvent("install_wallpaper_success_more_icon");
            LogEventUtil.logButtonClick("view_more_icon", getScreenName());
            // Starts the back flow, then posts event 1 for icons. The widget button posts 2, so
            // subscribers can tell the two apart.
            onBackPressed();
            EventBus.getDefault().post(new EventBusEvent.OnInstallThemeBackEvent(1));
        });

        binding.layoutMoreWidget.setOnClickListener(v -> {
            App.trackingEvent("install_wallpaper_success_more_widget");
            LogEventUtil.logButtonClick("view_more_widget", getScreenName());
            onBackPressed();
            EventBus.getDefault().post(new EventBusEvent.OnInstallThemeBackEvent(2));
        });
    }

    private void initPreview() {
        // Previews the first media of the type-11 content, loaded as a local file from the
        // wallpaper folder under the app's files directory rather than from a URL.
        ContentModel content = themeModel.getContentByType(11);
        if (content == null) return;
        Media media = content.getContents().get(0);
        File file = new File(App.getInstance().getFilesDir() + "/wallpaper", media.getFileName());
        Glide.with(this).load(file).into(binding.imgPreview);
    }

    private void initListIcon() {
        ContentModel content = themeModel.getContentByType(9);
        // A missing type-9 content hides the whole icon section. With fewer than five medias, the
        // section stays visible but no slot is loaded.
        if (content == null) {
            binding.layoutIcon.setVisibility(View.GONE);
            return;
        }

        // Nothing is excluded here, so the first five medias fill the five slots in list order.
        List<Media> list = content.getContents();
        if (list.size() >= 5) {
            Glide.with(this).load(list.get(0).getUrl().getFull()).into(binding.imgRqIcon1);
            Glide.with(this).load(list.get(1).getUrl().getFull()).into(binding.imgRqIcon2);
            Glide.with(this).load(list.get(2).getUrl().getFull()).into(binding.imgRqIcon3);
            Glide.with(this).load(list.get(3).getUrl().getFull()).into(binding.imgRqIcon4);
            Glide.with(this).load(list.get(4).getUrl().getFull()).into(binding.imgRqIcon5);
        }
    }

    private void initListWidget() {
        ContentModel content = themeModel.getContentByType(10);
        if (content == null) return;

        // The two lists decide three slots. For example, one small and no large widget shows the
        // first small slot, and the second small slot stays visible but empty. One small and one
        // large widget show the first small slot and the large one.
        List<Media> mediaSW = content.getMedias("widget_small");
        List<Media> mediaLW = content.getMedias("widget_large");

        if (Helper.isEmptyList(mediaSW)) {
            binding.layoutSw1.setVisibility(View.GONE);
            binding.layoutSw2.setVisibility(View.GONE);
        } else {
            binding.layoutSw1.setVisibility(View.VISIBLE);
            if (!mediaSW.isEmpty()) {
                Glide.with(this).load(mediaSW.get(0).getUrl().getFull()).into(binding.imgRqSw1);
            }
            // The second small widget slot is shown only when there is no large widget
            binding.layoutSw2.setVisibility(Helper.isEmptyList(mediaLW) ? View.VISIBLE : View.GONE);
            if (mediaSW.size() >= 2) {
                Glide.with(this).load(mediaSW.get(1).getUrl().getFull()).into(binding.imgRqSw2);
            }
        }

        binding.layoutLw.setVisibility(Helper.isEmptyList(mediaLW) ? View.GONE : View.VISIBLE);
        if (!mediaLW.isEmpty()) {
            Glide.with(this).load(mediaLW.get(0).getUrl().getFull()).into(binding.imgRqLw);
        }
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("install_wallpaper_success_out");
        // finish() is deferred to the interstitial's completion callback, so the screen stays
        // until that callback runs. The placement name joins this screen's name with the previous
        // screen.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), () ->  {
            finish();
        });
        return true;
    }

    public static void startActivity(AppCompatActivity parentActivity, String screen, ThemeModel themeModel) {
        App.trackingEvent("install_wallpaper_success_in");
        // The Intent is created only once the interstitial's callback fires. The screen name
        // travels as an extra alongside the JSON theme that initData parses.
        AdsManager.showInternAds(parentActivity, screen + "_install_wallpaper_success_screen", () -> {
            Intent i = new Intent(parentActivity, InstallWallpaperSuccessActivity.class);
            i.putExtra(KEY_GET_THEME, GsonConverter.gson().toJson(themeModel));
            i.putExtra("KEY_GET_SCREEN", screen);
            parentActivity.startActivity(i);
        });
    }
}
