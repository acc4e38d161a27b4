/*
 * Shows the keyboard tab as rows of content type 12: a trending row from content sorted by
 * weekly_rating, then the categories of that type. callData fetches trending, then callCategory
 * fetches the categories, which arrive with their own contents, so no per-row requests follow.
 * Unlike the call and home tabs, row contents live on each Category through setContents rather
 * than in a map. The rows are built once per load.
 */
package com.priterex.themebox.themeiconwidget.presentation.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mct.base.ui.binding.BaseBindingFragment;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.databinding.FragmentKeyboardBinding;
import com.priterex.themebox.themeiconwidget.domain.model.Category;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.KeyboardPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.viewmore.VMKeyboardActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvCategoryAdapter;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keyboard tab: categories of content type 12 as IconPackActivity lists icon packs, with a
 * "Trending" row of at most 7 keyboards first.
 */
public class KeyboardFragment extends BaseBindingFragment<FragmentKeyboardBinding> {
    private static final String SCREEN = "keyboard_screen";
    private WorkPresenter workPresenter;
    private RcvCategoryAdapter adapter;
    /**
     * Null until trending returns content; a failed reload keeps the earlier row.
     */
    private Category cateTrending;
    /**
     * Replaced only by a non-empty category answer, so a failed reload keeps the last list.
     */
    private List<Category> listOriginal = new ArrayList<>();
    private final List<Category> listShow = new ArrayList<>();

    @Override
    public Class<FragmentKeyboardBinding> getBindingClass() {
        return FragmentKeyboardBinding.class;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        App.trackingEvent("keyboard_fragment");
        workPresenter = new WorkPresenter();
        // Results come only through callbacks, so the presenter gets the shared empty view.
        workPresenter.attachView(EmptyView.INSTANCE);
        adapter = new RcvCategoryAdapter(4);
        binding.rcvCategory.setAdapter(adapter);
        initEvent();
        callData();
    }

    private void initEvent() {
        binding.btnReload.setOnClickListener(v -> callData());

        adapter.setOnItemClickListener(new RcvCategoryAdapter.OnItemClickListener() {
            @Override
            public void onViewMore(Category category) {
                VMKeyboardActivity.startActivity(activity(), SCREEN, category);
            }

            @Override
            public void onItemClick(String keyNative, Object data) {
                if (data instanceof ContentModel) {
                    KeyboardPreviewActivity.startActivity(activity(), SCREEN, (ContentModel) data);
                }
            }
        });
    }

    private void callData() {
        binding.progressLoading.setVisibility(View.VISIBLE);
        // Resets the content pagination so the trending request asks for page 1 on each reload.
        workPresenter.getContentPagination().reset();
        workPresenter.getAllContentByType(12, "weekly_rating", data -> {
            if (data != null && !Helper.isEmptyList(data.getData())) {
                cateTrending = new Category(-1L, "Trending");
                // The trending contents are stored on the synthetic category with id -1, so the
                // adapter reads them like any other row.
                cateTrending.setContents(Helper.limitContent(data.getData(), 7));
            }
            // Runs even when trending failed, so the categories still load.
            callCategory();
        });
    }

    private void callCategory() {
        workPresenter.getAllCategoryByContentType(12, data -> {
            if (data != null && !Helper.isEmptyList(data.getData())) {
                listOriginal = data.getData();
            }
            listShow.clear();
            if (cateTrending != null) listShow.add(cateTrending);
            listShow.addAll(listOriginal);
            // Tags every keyboard with the category it is listed under, for the logs.
            listShow.forEach(category -> category.getContents().forEach(content ->
                    content.setCategories(Collections.singletonList(new Category(category.getId(), category.getName())))));
            // The rows already carry their contents, so the adapter needs no lookup here.
            adapter.setData(listShow);

            binding.progressLoading.setVisibility(View.GONE);
            // With no trending row and no categories, the error layout replaces the list.
            binding.loadErrLayout.setVisibility(listShow.isEmpty() ? View.VISIBLE : View.GONE);
            binding.rcvCategory.setVisibility(listShow.isEmpty() ? View.GONE : View.VISIBLE);
        });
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
