/*
 * Installs a theme's parts from a ViewPager of up to three pages, building pages and tab labels
 * only for the parts present. The tabs list mirrors the adapter's fragment list, so a tab's index
 * in tabs is its page number. Clicks, page changes and back events all go through that mapping.
 * Install results arrive as EventBus events on the main thread and open the matching success
 * screen, and back events from those screens switch the page. A shortcut broadcast receiver is
 * registered only between onStart and onStop.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityThemeInstallBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.InstallAllIconSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.InstallIconSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.InstallWallpaperSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.InstallWidgetSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.vp.VpAdapter;
import com.priterex.themebox.themeiconwidget.presentation.fragment.install.InstallIconFragment;
import com.priterex.themebox.themeiconwidget.presentation.fragment.install.InstallWallpaperFragment;
import com.priterex.themebox.themeiconwidget.presentation.fragment.install.InstallWidgetFragment;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EventBusEvent;
import com.priterex.themebox.themeiconwidget.presentation.receiver.ShortcutAddedReceiver;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Installs a theme part by part in three tabs: wallpaper (content type 11), icons (9) and widgets
 * (10); a tab shows only when the theme has that part. Each finished install opens its success
 * screen, and those screens' "more icons" / "more widgets" come back here to the matching tab.
 */
public class ThemeInstallActivity extends BaseActivity<ActivityThemeInstallBinding> {
    private static final String KEY_GET_THEME = "KEY_GET_THEME";
    /**
     * Parsed once in onCreate and passed on to each success screen.
     */
    private ThemeModel themeModel;
    /** The tab of each page, in page order. */
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * Recreated on each onStart and dropped on each onStop, so at most one registration is live.
     */
    private ShortcutAddedReceiver shortcutAddedReceiver;

    @Override
    public String getScreenName() {
        return "theme_install_screen";
    }

    @Override
    public Class<ActivityThemeInstallBinding> getBindingClass() {
        return ActivityThemeInstallBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("theme_install_activity");

        String data = getIntent().getStringExtra(KEY_GET_THEME);
        // A missing or empty extra finishes the screen before initView runs, so tabs stays empty.
        themeModel = TextUtils.isEmpty(data) ? null : GsonConverter.gson().fromJson(data, ThemeModel.class);
        if (themeModel == null) {
            finish();
            return;
        }

        initView();
        initEvent();
    }

    private void initView() {
        // Fragments and tabs are added in the same order and under the same checks, which keeps
        // page i and tabs.get(i) in step. For example, a theme without wallpaper gets icons at
        // page 0 and widgets at page 1.
        List<Fragment> fragments = new ArrayList<>();
        ContentModel wallpaper = themeModel.getContentByType(11);
        ContentModel icon = themeModel.getContentByType(9);
        ContentModel widget = themeModel.getContentByType(10);
        if (wallpaper != null) {
            fragments.add(InstallWallpaperFragment.newInstance(wallpaper));
            tabs.add(binding.tabWallpaper);
        }
        if (icon != null) {
            fragments.add(InstallIconFragment.newInstance(icon));
            tabs.add(binding.tabIcon);
        }
        if (widget != null) {
            fragments.add(InstallWidgetFragment.newInstance(widget));
            tabs.add(binding.tabWidget);
        }
        // Tabs for absent parts are hidden, and because they are not in tabs they get no click
        // listener.
        binding.tabWallpaper.setVisibility(wallpaper != null ? View.VISIBLE : View.GONE);
        binding.tabIcon.setVisibility(icon != null ? View.VISIBLE : View.GONE);
        binding.tabWidget.setVisibility(widget != null ? View.VISIBLE : View.GONE);

        // There are at most three pages, so a limit of two keeps every install fragment alive
        // while switching.
        binding.vpInstall.setOffscreenPageLimit(2);
        binding.vpInstall.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments));
        // Page 0 is selected at start, so the first present tab is highlighted; with no parts the
        // loop does nothing.
        updateTabs(0);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("theme_install_back");
            onBackPressed();
        });

        for (TextView tab : tabs) {
            // Click listeners go only on present tabs, and the enhanced for gives each lambda its
            // own tab.
            tab.setOnClickListener(v -> selectTab(tab));
        }

        binding.vpInstall.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab styling in step with swipes as well as with clicks.
                updateTabs(position);
            }
        });
    }

    private void selectTab(TextView tab) {
        // indexOf returns -1 for a tab whose part is absent, so such a request is ignored and the
        // pager does not move. The page switch has no animation.
        int page = tabs.indexOf(tab);
        if (page >= 0) binding.vpInstall.setCurrentItem(page, false);
    }

    private void updateTabs(int selected) {
        for (int i = 0; i < tabs.size(); i++) {
            // The selected tab gets the primary colour and a semibold face; every other tab gets
            // black_70 and a regular face.
            tabs.get(i).setTextColor(getColor(i == selected ? R.color.primary : R.color.black_70));
            tabs.get(i).setTypeface(i == selected ? Helper.getSemiboldTf() : Helper.getRegularTf());
        }
    }

    /**
     * Posted by the install tabs: 1 wallpaper, 2 one icon (with its key type), 3 all icons, 4..7 a
     * widget (4/5 large slot 0/1, 6/7 small slot 0/1).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallSuccess(EventBusEvent.OnInstallThemeSuccessEvent event) {
        switch (event.type) {
            case 1:
                // Every success screen gets this screen's name and the whole theme, not only the
                // installed part.
                InstallWallpaperSuccessActivity.startActivity(this, getScreenName(), themeModel);
                break;
            case 2:
                InstallIconSuccessActivity.startActivity(this, getScreenName(), themeModel, event.keyType);
                break;
            case 3:
                InstallAllIconSuccessActivity.startActivity(this, getScreenName(), themeModel);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                // The event type itself, 4 to 7, is passed on to tell the success screen which
                // widget slot was filled.
                InstallWidgetSuccessActivity.startActivity(this, getScreenName(), themeModel, event.type);
                // Types outside 1 to 7 match no case and open nothing.
                break;
        }
    }

    /**
     * Posted by the success screens as they close: 1 goes to the icon tab, 2 to the widget tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallBack(EventBusEvent.OnInstallThemeBackEvent event) {
        if (event.type == 1) {
            // Goes through selectTab, so a back event for a part this theme lacks leaves the page
            // unchanged. Any other type is ignored.
            selectTab(binding.tabIcon);
        } else if (event.type == 2) {
            selectTab(binding.tabWidget);
        }
    }

    /**
     * The icon tab adds shortcuts one by one; each pinned shortcut comes back as this broadcast.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (shortcutAddedReceiver == null) {
            shortcutAddedReceiver = new ShortcutAddedReceiver();
        }
        IntentFilter filter = new IntentFilter("general.intent.action.SHORTCUT_ADDED");
        // Up to API 33, registration takes no export flag. From API 34 a context-registered
        // receiver must state one, and RECEIVER_EXPORTED lets broadcasts sent by other apps reach
        // it.
        if (Build.VERSION.SDK_INT <= 33) {
            registerReceiver(shortcutAddedReceiver, filter);
        } else {
            registerReceiver(shortcutAddedReceiver, filter, Context.RECEIVER_EXPORTED);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (shortcutAddedReceiver != null) {
            // Paired with onStart; unregistering here keeps registrations from piling up across
            // stop and start cycles.
            unregisterReceiver(shortcutAddedReceiver);
            shortcutAddedReceiver = null;
        }
    }

    /**
     * showFixAds picks showInternFixAds over showInternAds: true from the server theme's detail
     * screen, false from the customised theme's.
     */
    public static void startActivity(AppCompatActivity parentActivity, String screen, boolean showFixAds, ThemeModel themeModel) {
        App.trackingEvent("theme_install_in");
        // The intent is built before the ad, so both branches start the same one.
        Intent intent = new Intent(parentActivity, ThemeInstallActivity.class);
        intent.putExtra(KEY_GET_THEME, GsonConverter.gson().toJson(themeModel));
        intent.putExtra("KEY_GET_SCREEN", screen);
        if (showFixAds) {
            AdsManager.showInternFixAds(parentActivity, screen + "_theme_install_screen", () -> parentActivity.startActivity(intent));
        } else {
            AdsManager.showInternAds(parentActivity, screen + "_theme_install_screen", () -> parentActivity.startActivity(intent));
        }
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("theme_install_out");
        // Back is consumed here; the screen finishes from the ad callback.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
