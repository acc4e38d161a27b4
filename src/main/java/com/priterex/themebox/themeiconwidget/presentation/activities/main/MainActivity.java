/*
 * Hosts the app's main screen: a pager of four fragments with a tab strip that mirrors it, plus a
 * language button. Tapping a tab jumps the pager to that page, and the pager's page-change
 * listener calls updateTabs, so the highlight follows both taps and swipes. The tabs array must
 * list its views in the same order as the fragment list, because a tab's index is used directly as
 * the pager position. onBackHome lets another screen send the user to the wallpaper page once this
 * activity is back in front.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.ActivityMainBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.vp.VpAdapter;
import com.priterex.themebox.themeiconwidget.presentation.fragment.main.CallFragment;
import com.priterex.themebox.themeiconwidget.presentation.fragment.main.HomeFragment;
import com.priterex.themebox.themeiconwidget.presentation.fragment.main.KeyboardFragment;
import com.priterex.themebox.themeiconwidget.presentation.fragment.main.LockFragment;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EventBusEvent;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: four tabs (home, wallpapers, keyboards, call themes) in a pager, and the language
 * entry. Helper.goHome brings an existing instance back to the front.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Pager index of the first page; it is highlighted at start because onPageSelected does not
     * fire for the initial page.
     */
    private static final int TAB_HOME = 0;
    /** Page order: home, wallpapers (lock), keyboards, call themes. */
    private static final int TAB_LOCK = 1;

    /**
     * Tab views in page order; filled in initView and read by initEvent and updateTabs, so
     * initView must run first.
     */
    private TextView[] tabs;

    @Override
    public String getScreenName() {
        return "main_screen";
    }

    @Override
    public Class<ActivityMainBinding> getBindingClass() {
        return ActivityMainBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("main_activity");

        // The customize screen starts from the default wallpaper file; it is written only once.
        Helper.createBgDef();

        initView();
        initEvent();
    }

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new LockFragment());
        fragments.add(new KeyboardFragment());
        fragments.add(new CallFragment());

        // With four pages the limit is 3, so every fragment stays alive and switching tabs never
        // rebuilds a page.
        binding.vpMain.setOffscreenPageLimit(fragments.size() - 1);
        binding.vpMain.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments));

        tabs = new TextView[]{binding.tabHome, binding.tabLock, binding.tabKeyboard, binding.tabCall};
        // Paints the starting highlight by hand, since no page-change callback has run yet.
        updateTabs(TAB_HOME);
    }

    private void initEvent() {
        binding.btnLanguage.setOnClickListener(v -> {
            App.trackingEvent("main_language");
            LanguageActivity.startActivity(this);
        });

        for (int i = 0; i < tabs.length; i++) {
            // A per-iteration copy, because the lambda can only capture an effectively final
            // value.
            int page = i;
            // Jumps straight to the page without scrolling; the page-change listener below then
            // recolors the tabs.
            tabs[i].setOnClickListener(v -> binding.vpMain.setCurrentItem(page, false));
        }

        binding.vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
    }

    private void updateTabs(int selected) {
        for (int i = 0; i < tabs.length; i++) {
            // Only the selected index gets the primary color and the semibold face; every other
            // tab is reset, so a single pass clears the previous highlight.
            tabs[i].setTextColor(getColor(i == selected ? R.color.primary : R.color.black_70));
            tabs[i].setTypeface(i == selected ? Helper.getSemiboldTf() : Helper.getRegularTf());
        }
    }

    /**
     * Posted by the success screens' "more wallpaper" buttons right after Helper.goHome: 1 from the
     * icon and widget screens, 2 from the call-theme screen. Both mean the wallpaper tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackHome(EventBusEvent.OnBackHomeEvent event) {
        // Any other event type is ignored and the pager stays on its current page.
        if (event.type == 1 || event.type == 2) {
            binding.vpMain.setCurrentItem(TAB_LOCK, false);
        }
    }
}
