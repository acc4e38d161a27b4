/*
 * Shows the wallpaper tab. callData fetches the image categories, shows them at once, then
 * requests the wallpapers of every category. Each wallpaper answer either drops its category, or
 * tags its wallpapers and attaches a list limited to 7 to the category; either way it then redraws
 * through showList. Contents live on each Category rather than in a map, and every reload replaces
 * listShow and refetches every row; this tab has no trending row.
 */
package com.priterex.themebox.themeiconwidget.presentation.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mct.base.ui.binding.BaseBindingFragment;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.databinding.FragmentLockBinding;
import com.priterex.themebox.themeiconwidget.domain.model.Category;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.LockScreenDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.viewmore.VMLockActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvCategoryAdapter;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wallpaper tab: one row per image category, each filled with the first wallpapers of its
 * category.
 */
public class LockFragment extends BaseBindingFragment<FragmentLockBinding> {
    private static final String SCREEN = "lock_screen";
    private WorkPresenter workPresenter;
    private RcvCategoryAdapter adapter;
    /**
     * Not final: each category answer replaces it with a fresh copy, which callImages then prunes.
     */
    private List<Category> listShow = new ArrayList<>();

    @Override
    public Class<FragmentLockBinding> getBindingClass() {
        return FragmentLockBinding.class;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        App.trackingEvent("lock_fragment");
        workPresenter = new WorkPresenter();
        // Results come only through callbacks, so the presenter gets the shared empty view.
        workPresenter.attachView(EmptyView.INSTANCE);
        adapter = new RcvCategoryAdapter(5);
        binding.rcvCategory.setAdapter(adapter);
        initEvent();
        callData();
    }

    private void initEvent() {
        binding.btnReload.setOnClickListener(v -> callData());

        adapter.setOnItemClickListener(new RcvCategoryAdapter.OnItemClickListener() {
            @Override
            public void onViewMore(Category category) {
                VMLockActivity.startActivity(activity(), SCREEN, category);
            }

            @Override
            public void onItemClick(String keyNative, Object data) {
                if (data instanceof ContentModel) {
                    LockScreenDetailActivity.startActivity(activity(), SCREEN, (ContentModel) data, true);
                }
            }
        });
    }

    private void callData() {
        binding.progressLoading.setVisibility(View.VISIBLE);
        // An empty list also means the request failed.
        workPresenter.getAllImageCategories(list -> {
            // Copied so that removals in callImages do not touch the presenter's list.
            listShow = new ArrayList<>(list);
            // The spinner hides as soon as the categories are known, so rows show before their
            // wallpapers arrive.
            binding.progressLoading.setVisibility(View.GONE);
            showList();
            // Iterates a copy because callImages removes categories from listShow. Unlike the call
            // and home tabs, every category is requested on every load.
            for (Category category : new ArrayList<>(listShow)) {
                callImages(category);
            }
        });
    }

    private void callImages(Category category) {
        // Always asks for page 0 of the category's images.
        workPresenter.getAllImageWithCategory(0, category.getId(), list -> {
            // A category without wallpapers (or whose request failed) gets no row.
            if (list.isEmpty()) {
                listShow.remove(category);
            } else {
                // Every returned wallpaper is tagged with a copy of the category before the row is
                // trimmed to 7.
                list.forEach(content -> content.setCategories(
                        Collections.singletonList(new Category(category.getId(), category.getName()))));
                category.setContents(Helper.limitContent(list, 7));
            }
            showList();
        });
    }

    private void showList() {
        // Called after every answer, so the shown rows follow each removal or newly filled row.
        adapter.setData(listShow);
        // An empty category list, whether none came back or all were pruned, shows the error
        // layout.
        binding.loadErrLayout.setVisibility(listShow.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rcvCategory.setVisibility(listShow.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private AppCompatActivity activity() {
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
