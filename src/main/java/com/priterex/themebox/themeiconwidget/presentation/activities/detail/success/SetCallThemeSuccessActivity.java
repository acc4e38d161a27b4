/*
 * Shows a confirmation screen after a call theme is applied, replaying its background and
 * call-action animation. startActivity passes the theme as JSON, and initData parses it and
 * finishes on empty or null input. initData then requests content of type 11 through a
 * WorkPresenter whose callback fills four wallpaper thumbnails. Background media play through an
 * ExoItem that onResume, onPause and onDestroy start, stop and release, and onDestroy also
 * detaches the presenter. A wallpaper tap opens the detail screen for that item when four are
 * loaded, and otherwise acts as the more-wallpaper button.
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
import com.priterex.themebox.themeiconwidget.databinding.ActivitySetCallThemeSuccessBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.LockScreenDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogRateApp;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EventBusEvent;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.media.ExoItem;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetCallThemeSuccessActivity extends BaseActivity<ActivitySetCallThemeSuccessBinding> {
    private static final String KEY_GET_THEME = "KEY_GET_THEME";
    private ThemeModel callThemeModel;
    /**
     * Created and attached to EmptyView in initData, then detached and cleared in onDestroy.
     */
    private WorkPresenter workPresenter;

    /**
     * Starts empty and is replaced by the request callback. The click handlers open details only
     * while it holds exactly four items.
     */
    private List<ContentModel> listRequestWallpaper;

    /**
     * Holds the player for a multi-media background. It is null for an image background and again
     * after release.
     */
    private ExoItem exoItem;

    @Override
    public String getScreenName() {
        return "set_call_theme_success_screen";
    }

    @Override
    public Class<ActivitySetCallThemeSuccessBinding> getBindingClass() {
        return ActivitySetCallThemeSuccessBinding.class;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("set_call_theme_success_activity");
        initAds();
        initData();
        // initData finishes on a missing or unparsable theme; nothing below may run then.
        if (isFinishing()) {
            return;
        }
        initView();
        initEvent();


    }

   private void initAds(){
        AdsManager.showNative(getScreenName(), AdsManager.NATIVE_IN_APP, 11, R.layout.template_native_2, binding.nativeAdView);
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);

        String text = getIntent().getStringExtra(KEY_GET_THEME);
        if (TextUtils.isEmpty(text)) {
            finish();
            return;
        }
        listRequestWallpaper = new ArrayList<>();

        callThemeModel = GsonConverter.gson().fromJson(text, ThemeModel.class);
        if (callThemeModel == null) {
            finish();
            return;
        }
        LogEventUtil.logContentFinish(callThemeModel.getLogCateName(), "call_screen");

        // Runs last, after the theme parses, so a screen that finishes early makes no request.
        initListRequestWallpaper();
    }

    private void initView() {
        if (!Prefs.getBoolean("VOTE_COMPLETE", false)) {
            new DialogRateApp(this).showPopupWindow();
        }
        updateBg();
        updateAction();
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("set_call_screen_success_back");
            onBackPressed();
        });

        binding.btnHome.setOnClickListener(v -> {
            App.trackingEvent("set_call_screen_success_home");
            Helper.goHome(this);
        });

        binding.btnMoreWallpaper.setOnClickListener(v -> {
            App.trackingEvent("set_call_screen_success_more_wallpaper");
            // Starts the home navigation, then posts OnBackHomeEvent carrying 2.
            Helper.goHome(this);
            EventBus.getDefault().post(new EventBusEvent.OnBackHomeEvent(2));
        });

        binding.imgRqWallpaper1.setOnClickListener(v -> {
            App.trackingEvent("set_call_screen_success_wallpaper_click");
            // Until the list holds four items, for example while the request is pending or after
            // it returned fewer, a tap behaves as the more-wallpaper button.
            if(listRequestWallpaper != null && listRequestWallpaper.size() == 4){
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(0), false);
            } else {
                binding.btnMoreWallpaper.callOnClick();
            }
        });

        binding.imgRqWallpaper2.setOnClickListener(v -> {
            App.trackingEvent("set_call_screen_success_wallpaper_click");
            if(listRequestWallpaper != null && listRequestWallpaper.size() == 4){
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(1), false);
            } else {
                binding.btnMoreWallpaper.callOnClick();
            }
        });

        binding.imgRqWallpaper3.setOnClickListener(v -> {
            App.trackingEvent("set_call_screen_success_wallpaper_click");
            if(listRequestWallpaper != null && listRequestWallpaper.size() == 4){
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(2), false);
            } else {
                binding.btnMoreWallpaper.callOnClick();
            }
        });

        binding.imgRqWallpaper4.setOnClickListener(v -> {
            App.trackingEvent("set_call_screen_success_wallpaper_click");
            if(listRequestWallpaper != null && listRequestWallpaper.size() == 4){
                LockScreenDetailActivity.startActivity(this, getScreenName(), listRequestWallpaper.get(3), false);
            } else {
                binding.btnMoreWallpaper.callOnClick();
            }
        });

    }

    private void initListRequestWallpaper(){
        workPresenter.getAllContentByType(11, "created_at", data -> {
            // A null response or fewer than four results hides the whole section, so three
            // wallpapers show nothing.
            if(data == null || data.getData().size() < 4){
                binding.layoutMoreWallpaper.setVisibility(View.GONE);
                return;
            }
            // The results are cut to four with Helper.limitContent, and each thumbnail loads the
            // first media of its item.
            listRequestWallpaper = Helper.limitContent(data.getData(), 4);
            binding.layoutMoreWallpaper.setVisibility(View.VISIBLE);
            Glide.with(this).load(listRequestWallpaper.get(0).getContents().get(0).getUrl().getFull()).into(binding.imgRqWallpaper1);
            Glide.with(this).load(listRequestWallpaper.get(1).getContents().get(0).getUrl().getFull()).into(binding.imgRqWallpaper2);
            Glide.with(this).load(listRequestWallpaper.get(2).getContents().get(0).getUrl().getFull()).into(binding.imgRqWallpaper3);
            Glide.with(this).load(listRequestWallpaper.get(3).getContents().get(0).getUrl().getFull()).into(binding.imgRqWallpaper4);
        });
    }

    private void updateBg() {
        ContentModel bg = callThemeModel.getContentByType(1);
        if (bg != null) {
            List<Media> listBg = bg.getContents();
            // Two or more media switch to the player view, built from the first one; a single
            // media is loaded as an image instead.
            binding.pvPreview.setVisibility(listBg.size() > 1 ? View.VISIBLE : View.GONE);
            if (listBg.size() >= 2) {
                // Any earlier player is released first, so only one ExoItem holds a player at a
                // time.
                if (exoItem != null) {
                    onReleaseMedia();
                }
                exoItem = new ExoItem(this, 0, listBg.get(0));
                binding.pvPreview.setPlayer(exoItem.getExoPlayer());
                onPlayMedia();
            } else {
                Glide.with(this).load(listBg.get(0).getUrl().getFull()).into(binding.imgPreview);
            }
        } else {
            binding.pvPreview.setVisibility(View.GONE);
            // With no background content, a bundled default image is used.
            Glide.with(this).load(R.drawable.img_default_bg).centerCrop().into(binding.imgPreview);
        }
    }

    private void updateAction() {
        ContentModel action = callThemeModel.getContentByType(3);
        // Content type 3 feeds the call-action view, with the accept animation switched on.
        binding.callAction.setCallAction(action.getContents(), true);
        binding.callAction.setPlayAcceptAni(true);
    }

    public void onPlayMedia() {
        if (exoItem != null) {
            exoItem.playMedia();
        }
    }

    public void onStopMedia() {
        if (exoItem != null) {
            exoItem.stopMedia();
        }
    }

    public void onReleaseMedia() {
        if (exoItem != null) {
            exoItem.releaseMedia();
            exoItem = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the background player each time the screen returns; it does nothing when no
        // ExoItem exists.
        onPlayMedia();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback while the screen is hidden, and onResume starts it again.
        if (binding != null) {
            onStopMedia();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and detaches the presenter, nulling both so later calls skip them.
        onReleaseMedia();
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
    }

    public static void startActivity(AppCompatActivity context, String screen, ThemeModel callThemeModel) {
        App.trackingEvent("set_call_theme_success_in");
        // Unlike the widget success screen, this one starts at once without an interstitial.
        Intent intent = new Intent(context, SetCallThemeSuccessActivity.class);
        intent.putExtra(KEY_GET_THEME, GsonConverter.gson().toJson(callThemeModel));
        intent.putExtra("KEY_GET_SCREEN", screen);
        context.startActivity(intent);
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("set_call_theme_success_out");
        // finish runs as the interstitial callback, so closing waits for the ad step.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
