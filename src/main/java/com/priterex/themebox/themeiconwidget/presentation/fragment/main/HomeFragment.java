/*
 * Shows the home tab: four entry buttons that open the icon-pack, widget, control-panel and
 * theme-builder screens, followed by theme rows with trending first. callData loads trending
 * themes sorted by weekly_rating, then the category list, then each category's themes. Each
 * category's themes come through a pagination kept per category id. Each callback rebuilds the
 * rows through showList, so rows appear as their data arrives and categories without themes are
 * dropped. The themes map, listOriginal and cateTrending survive a reload, so only rows still
 * missing are fetched again.
 */
package com.priterex.themebox.themeiconwidget.presentation.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mct.base.ui.binding.BaseBindingFragment;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.databinding.FragmentHomeBinding;
import com.priterex.themebox.themeiconwidget.domain.model.Category;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.customize.CustomizeThemeActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.MainThemeDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.viewmore.VMThemeActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.main.ControlPanelActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.main.IconPackActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.main.WidgetCollectionActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvCategoryAdapter;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home tab: the entries to icon packs, widgets, control panels and the theme builder, then theme
 * rows: "Trending" first, then one row per category, each with its first themes.
 */
public class HomeFragment extends BaseBindingFragment<FragmentHomeBinding> {
    /**
     * Passed as the source name to every screen opened from this tab.
     */
    private static final String SCREEN = "home_screen";
    private WorkPresenter workPresenter;
    private RcvCategoryAdapter adapter;
    /**
     * Null until trending returns themes; a failed reload keeps the earlier row.
     */
    private Category cateTrending;
    /**
     * Replaced only by a non-empty category answer and pruned when a category has no themes.
     */
    private List<Category> listOriginal = new ArrayList<>();
    private final List<Category> listShow = new ArrayList<>();
    /** The themes of each row by category id; trending is -1. */
    private final Map<Integer, List<ThemeModel>> themes = new HashMap<>();

    @Override
    public Class<FragmentHomeBinding> getBindingClass() {
        return FragmentHomeBinding.class;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        App.trackingEvent("home_fragment");
        workPresenter = new WorkPresenter();
        // Results come only through callbacks, so the presenter gets the shared empty view.
        workPresenter.attachView(EmptyView.INSTANCE);
        adapter = new RcvCategoryAdapter(3);
        binding.rcvCategory.setAdapter(adapter);
        initEvent();
        callData();
    }

    private void initEvent() {
        binding.btnIconPack.setOnClickListener(v -> IconPackActivity.startActivity(activity(), SCREEN));
        binding.btnWidget.setOnClickListener(v -> WidgetCollectionActivity.startActivity(activity(), SCREEN));
        binding.btnControlPanel.setOnClickListener(v -> ControlPanelActivity.startActivity(activity(), SCREEN));
        binding.btnCustomize.setOnClickListener(v -> CustomizeThemeActivity.startActivity(activity(), SCREEN));
        binding.btnReload.setOnClickListener(v -> callData());

        adapter.setOnItemClickListener(new RcvCategoryAdapter.OnItemClickListener() {
            @Override
            public void onViewMore(Category category) {
                VMThemeActivity.startActivity(activity(), SCREEN, category);
            }

            @Override
            public void onItemClick(String keyNative, Object data) {
                if (data instanceof ThemeModel) {
                    MainThemeDetailActivity.startActivity(activity(), SCREEN, (ThemeModel) data);
                }
            }
        });
    }

    private void callData() {
        binding.progressLoading.setVisibility(View.VISIBLE);
        // Resets the shared pagination so the trending request starts at page 1 on each reload;
        // category rows use their own per-category pagination instead.
        workPresenter.getThemePagination().reset();
        workPresenter.getAllTheme("weekly_rating", data -> {
            if (data != null && !Helper.isEmptyList(data.getData())) {
                cateTrending = new Category(-1L, "Trending");
                // Key -1 matches the id of cateTrending, so the lookup in showList finds this row.
                themes.put(-1, new ArrayList<>(Helper.limitTheme(data.getData(), 7)));
            }
            // Runs even when trending failed, so the categories still load.
            callCategory();
        });
    }

    private void callCategory() {
        workPresenter.getAllCategory(data -> {
            if (data != null && !Helper.isEmptyList(data.getData())) {
                listOriginal = data.getData();
            }
            // The spinner hides once the categories are known; rows look up null until their
            // themes arrive.
            binding.progressLoading.setVisibility(View.GONE);
            showList();
            // Each row loads its first page on its own; rows already filled are kept on reload.
            for (Category category : new ArrayList<>(listOriginal)) {
                // The loop walks a copy because the callThemes callback removes categories from
                // listOriginal.
                if (!themes.containsKey(category.getId())) callThemes(category);
            }
        });
    }

    private void callThemes(Category category) {
        // getTheme moves to the next page first, so a row holding nothing yet (its first load
        // failed) starts again from page 1.
        if (workPresenter.getThemeList(category.getId()).isEmpty()) workPresenter.getThemePagination(category.getId()).reset();
        // Keyed by category id, so each row advances only its own pagination; rows already filled
        // never get here, because callCategory skips them.
        workPresenter.getTheme(category.getId(), "created_at", cache -> {
            // A category without themes (or whose request failed) gets no row.
            if (cache == null || cache.second.isEmpty()) {
                listOriginal.remove(category);
            } else {
                themes.put(category.getId(), new ArrayList<>(Helper.limitTheme(cache.second, 7)));
            }
            showList();
        });
    }

    private void showList() {
        listShow.clear();
        if (cateTrending != null) listShow.add(cateTrending);
        listShow.addAll(listOriginal);
        // The adapter gets a lookup rather than lists, so each row reads its current entry in the
        // themes map.
        adapter.setData(listShow, category -> themes.get(category.getId()));

        // With no trending row and no categories, the error layout replaces the list.
        binding.loadErrLayout.setVisibility(listShow.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rcvCategory.setVisibility(listShow.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private AppCompatActivity activity() {
        // Throws when the fragment is detached or its host is not an AppCompatActivity.
        return (AppCompatActivity) requireActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches and drops the presenter; the next onViewCreated creates a fresh one.
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
    }
}
