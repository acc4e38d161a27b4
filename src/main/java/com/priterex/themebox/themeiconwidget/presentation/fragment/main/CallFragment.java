/*
 * Shows the call-theme tab as rows. A trending row comes first, built from phone themes sorted by
 * weekly_rating, then one row per phone-theme category. After onViewCreated sets up the presenter
 * and adapter, callData chains three requests: trending, then the category list, then one themes
 * request per category. Every callback rebuilds the rows through showList, so rows appear as data
 * arrives and categories without themes drop out. The themes map, listOriginal and cateTrending
 * outlive a reload, so the reload button refetches only what is still missing.
 */
package com.priterex.themebox.themeiconwidget.presentation.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mct.base.ui.binding.BaseBindingFragment;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.databinding.FragmentCallBinding;
import com.priterex.themebox.themeiconwidget.domain.model.Category;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.CallThemeDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.viewmore.VMCallActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvCategoryAdapter;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Call-theme tab: "Trending" first, then one row per phone-theme category with its first themes.
 */
public class CallFragment extends BaseBindingFragment<FragmentCallBinding> {
    private static final String SCREEN = "call_screen";
    private WorkPresenter workPresenter;
    private RcvCategoryAdapter adapter;
    /**
     * Null until a trending request returns themes; a later failed reload leaves the earlier row
     * in place.
     */
    private Category cateTrending;
    /**
     * Replaced only by a non-empty category answer and pruned by callThemes, so it keeps the last
     * good list through a failed reload.
     */
    private List<Category> listOriginal = new ArrayList<>();
    private final List<Category> listShow = new ArrayList<>();
    /** The themes of each row by category id; trending is -1. */
    private final Map<Integer, List<ThemeModel>> themes = new HashMap<>();

    @Override
    public Class<FragmentCallBinding> getBindingClass() {
        return FragmentCallBinding.class;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        App.trackingEvent("call_fragment");
        workPresenter = new WorkPresenter();
        // Results come only through callbacks, so the presenter gets the shared empty view.
        workPresenter.attachView(EmptyView.INSTANCE);
        adapter = new RcvCategoryAdapter(6);
        binding.rcvCategory.setAdapter(adapter);
        initEvent();
        callData();
    }

    private void initEvent() {
        binding.btnReload.setOnClickListener(v -> callData());

        adapter.setOnItemClickListener(new RcvCategoryAdapter.OnItemClickListener() {
            @Override
            public void onViewMore(Category category) {
                VMCallActivity.startActivity(activity(), SCREEN, category);
            }

            @Override
            public void onItemClick(String keyNative, Object data) {
                if (data instanceof ThemeModel) {
                    CallThemeDetailActivity.startActivity(activity(), SCREEN, (ThemeModel) data);
                }
            }
        });
    }

    private void callData() {
        binding.progressLoading.setVisibility(View.VISIBLE);
        // Makes the trending request ask for page 1 again on every reload.
        workPresenter.getThemePagination().reset();
        workPresenter.getAllPhoneTheme("weekly_rating", data -> {
            if (data != null && !Helper.isEmptyList(data.getData())) {
                cateTrending = new Category(-1L, "Trending");
                // Key -1 matches the id of cateTrending, which is how the lookup in showList finds
                // this row.
                themes.put(-1, new ArrayList<>(Helper.limitTheme(data.getData(), 7)));
            }
            // Runs even when trending failed, so the categories still load.
            callCategory();
        });
    }

    private void callCategory() {
        workPresenter.getAllCategoryPhoneTheme(data -> {
            if (data != null && !Helper.isEmptyList(data.getData())) {
                listOriginal = data.getData();
            }
            // The spinner hides once the categories are known; rows whose themes have not arrived
            // yet look up null until callThemes fills them.
            binding.progressLoading.setVisibility(View.GONE);
            showList();
            // Iterates a copy because callThemes removes categories from listOriginal. Categories
            // already in the themes map are skipped, so a reload requests only the rows still
            // missing.
            for (Category category : new ArrayList<>(listOriginal)) {
                if (!themes.containsKey(category.getId())) callThemes(category);
            }
        });
    }

    private void callThemes(Category category) {
        // The phone-theme requests share one pagination, which takes its page when the request is
        // built: resetting it first makes every row ask for page 1.
        workPresenter.getThemePagination().reset();
        workPresenter.getAllPhoneThemeByCategories("created_at", category.getId(), data -> {
            // A category without themes (or whose request failed) gets no row.
            if (data == null || Helper.isEmptyList(data.getData())) {
                listOriginal.remove(category);
            } else {
                themes.put(category.getId(), new ArrayList<>(Helper.limitTheme(data.getData(), 7)));
            }
            showList();
        });
    }

    private void showList() {
        listShow.clear();
        if (cateTrending != null) listShow.add(cateTrending);
        listShow.addAll(listOriginal);
        // The adapter gets a lookup rather than lists, so each row reads its current entry from
        // the themes map by category id.
        adapter.setData(listShow, category -> themes.get(category.getId()));

        // When there is no trending row and no categories, for example when both first requests
        // fail, the error layout shows instead of the list.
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
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
    }
}
