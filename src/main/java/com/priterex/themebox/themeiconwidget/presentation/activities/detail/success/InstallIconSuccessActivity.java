/*
 * Shows the screen reached after an icon set has been installed. It previews the installed icon
 * from local storage, shows other icons and widgets of the same theme, and lets the user go back
 * or home. Callers use the static startActivity, which shows an interstitial on the parent
 * activity and launches this screen only from the ad's callback, passing the theme as Gson JSON
 * plus the chosen key type. onCreate runs ads, data parsing, view setup and listeners in that
 * order. initData fills themeModel and keyType, and every later init step reads them.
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
import com.priterex.themebox.themeiconwidget.databinding.ActivityInstallIconSuccessBinding;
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
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class InstallIconSuccessActivity extends BaseActivity<ActivityInstallIconSuccessBinding> {
    private final static String KEY_GET_THEME = "KEY_GET_THEME";
    private final static String KEY_GET_KEY_TYPE = "KEY_GET_KEY_TYPE";
    private ThemeModel themeModel;
    /**
     * Key type of the installed icon media. It picks the preview file and excludes that same media
     * from the suggestion row.
     */
    private String keyType;

    @Override
    public String getScreenName() {
        return "install_icon_success_screen";
    }

    @Override
    public Class<ActivityInstallIconSuccessBinding> getBindingClass() {
        return ActivityInstallIconSuccessBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("install_icon_success_activity");
        initAds();
        initData();
        // Must run after initData, since every view step reads the fields that initData fills.
        initView();
        initEvent();
    }

    private void initAds() {
        AdsManager.showNative(getScreenName(), AdsManager.NATIVE_IN_APP, 7, R.layout.template_native_2, binding.nativeAdView);
    }

    private void initData() {
        String theme = getIntent().getStringExtra(KEY_GET_THEME);
        keyType = getIntent().getStringExtra(KEY_GET_KEY_TYPE);

        // Both extras are required, and a missing or empty one closes the screen. finish() does
        // not stop onCreate, so the later init steps still run and must check themeModel
        // themselves.
        if (TextUtils.isEmpty(theme) || TextUtils.isEmpty(keyType)) {
            finish();
            return;
        }

        // Parsed with the same Gson converter that startActivity used to serialize it.
        themeModel = GsonConverter.gson().fromJson(theme, ThemeModel.class);
        if (themeModel == null) {
            finish();
            return;
        }

        LogEventUtil.logContentFinish(themeModel.getLogCateName(), "icon");
    }

    private void initView() {
        // Repeats initData's null check because onCreate keeps going after finish(). Without it,
        // initPreview would dereference a null themeModel.
        if (themeModel == null) {
            finish();
            return;
        }

        // The rate dialog reappears on every visit until the VOTE_COMPLETE preference reads true.
        // This class only reads that flag and never sets it.
        if (!Prefs.getBoolean("VOTE_COMPLETE", false)) new DialogRateApp(this).showPopupWindow();

        initPreview();
        initListIcon();
        initListWidget();
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("install_icon_success_back");
            onBackPressed();
        });

        binding.btnHome.setOnClickListener(v -> {
            App.trackingEvent("install_icon_success_home");
            Helper.goHome(this);
        });

        binding.layoutMoreIcon.setOnClickListener(v -> {
            App.trackingEvent("install_icon_success_more_icon");
            LogEventUtil.logButtonClick("view_more_icon", getScreenName());
            // Starts the back flow first, then posts event 1. The widget button posts 2, so a
            // subscriber can tell which button was pressed.
            onBackPressed();
            EventBus.getDefault().post(new EventBusEvent.OnInstallThemeBackEvent(1));
        });

        binding.layoutMoreWidget.setOnClickListener(v -> {
            App.trackingEvent("install_icon_success_more_widget");
            LogEventUtil.logButtonClick("view_more_widget", getScreenName());
            onBackPressed();
            EventBus.getDefault().post(new EventBusEvent.OnInstallThemeBackEvent(2));
        });
    }

    private void initPreview() {
        ContentModel content = themeModel.getContentByType(9);
        if (content == null) return;
        // Loads the already-downloaded file for keyType from the icon folder under the app's files
        // directory. A missing content or media simply leaves the preview empty.
        Media media = content.getMedia(keyType);
        if (media == null) return;
        File file = new File(App.getInstance().getFilesDir() + "/icon", media.getFileName());
        Glide.with(this).load(file).into(binding.imgPreview);
    }

    private void initListIcon() {
        ContentModel content = themeModel.getContentByType(9);
        if (content == null) return;

        // Drops the installed media, matching key types case-insensitively, and fills the five
        // slots only if at least five others remain. For example, six medias with one match leave
        // five and all slots load; five medias with one match leave four and no slot is loaded.
        List<Media> medias = content.getContents().stream().filter(x -> !x.getKeyType().equalsIgnoreCase(keyType)).collect(Collectors.toList());
        if (medias.size() >= 5) {
            Glide.with(this).load(medias.get(0).getUrl().getFull()).into(binding.imgRqIcon1);
            Glide.with(this).load(medias.get(1).getUrl().getFull()).into(binding.imgRqIcon2);
            Glide.with(this).load(medias.get(2).getUrl().getFull()).into(binding.imgRqIcon3);
            Glide.with(this).load(medias.get(3).getUrl().getFull()).into(binding.imgRqIcon4);
            Glide.with(this).load(medias.get(4).getUrl().getFull()).into(binding.imgRqIcon5);
        }
    }

    private void initListWidget() {
        ContentModel content = themeModel.getContentByType(10);
        if (content == null) return;

        // The small and large lists drive three slots. For example, two small and no large widgets
        // show both small slots. Two small and one large widget hide the second small slot, though
        // its image still loads, and show the large slot.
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
        App.trackingEvent("install_icon_success_out");
        // finish() runs only inside the interstitial's completion callback, so the screen stays
        // open until that callback fires. The placement name joins this screen's name with the
        // previous screen.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), () ->  {
            finish();
        });
        return true;
    }

    public static void startActivity(AppCompatActivity parentActivity, String screen, ThemeModel themeModel, String keyType) {
        App.trackingEvent("install_icon_success_in");
        // The Intent is built only in the ad callback, so nothing launches until it fires. The
        // theme travels as JSON and keyType as a plain string, and initData reads both back.
        AdsManager.showInternAds(parentActivity, screen + "_install_icon_success_screen", () -> {
            Intent i = new Intent(parentActivity, InstallIconSuccessActivity.class);
            i.putExtra(KEY_GET_THEME, GsonConverter.gson().toJson(themeModel));
            i.putExtra(KEY_GET_KEY_TYPE, keyType);
            i.putExtra("KEY_GET_SCREEN", screen);
            parentActivity.startActivity(i);
        });
    }
}
