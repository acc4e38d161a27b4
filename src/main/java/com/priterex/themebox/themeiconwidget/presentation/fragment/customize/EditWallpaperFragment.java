/*
 * Fills a three-column grid whose position 0 always holds the default background from
 * Helper.getContentBgDef, followed by the wallpaper content the WorkPresenter has loaded so far.
 * Each load callback keeps position 0 and swaps in the current content list behind it. Scrolling
 * near the end asks the pagination for the next page. select keeps one choice and forwards it to
 * the host, which must implement OnCustomerChoice and is cast in onAttach.
 */
package com.priterex.themebox.themeiconwidget.presentation.fragment.customize;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.databinding.FragmentEditWallpaperBinding;
import com.priterex.themebox.themeiconwidget.databinding.RcvEditWallpaperBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.OnCustomerChoice;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.paging.Pagination;
import com.priterex.themebox.themeiconwidget.utils.paging.PaginationScrollListener;
import com.mct.base.ui.binding.BaseBindingFragment;

/**
 * Wallpaper tab of the theme builder: the default background, then the server's wallpapers (type
 * 11). A tap selects one and hands it to the host's OnCustomerChoice.
 */
public class EditWallpaperFragment extends BaseBindingFragment<FragmentEditWallpaperBinding> {
    /**
     * Set in onAttach and cleared in onDetach; select dereferences it.
     */
    private OnCustomerChoice customerChoice;
    private WorkPresenter workPresenter;
    private EditItemAdapter<ContentModel, RcvEditWallpaperBinding> adapter;

    @Override
    public Class<FragmentEditWallpaperBinding> getBindingClass() {
        return FragmentEditWallpaperBinding.class;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        customerChoice = (OnCustomerChoice) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        customerChoice = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new EditItemAdapter<>(RcvEditWallpaperBinding::inflate, (itemBinding, model, isSelected) -> {
            // Each wallpaper needs at least one content entry; the preview URL of the first one is
            // shown.
            Glide.with(this).load(model.getContents().get(0).getUrl().getPreview()).into(itemBinding.imgPreview);
            itemBinding.icSelect.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }, this::select);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        binding.rcvWallpaper.setLayoutManager(layoutManager);
        binding.rcvWallpaper.setAdapter(adapter);

        // The host starts on the default background, so it is listed first and selected.
        ContentModel bgDef = Helper.getContentBgDef();
        // Added before any request, so the default shows at once even if no page ever loads.
        adapter.items.add(bgDef);
        adapter.selected.add(bgDef);
        adapter.notifyDataSetChanged();

        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);
        // Pages as the view-more screens do: the next page whenever the end of the list is in view.
        Pagination pagination = workPresenter.getContentPagination(-1);
        // Each load-more request runs loadWallpapers again, and its callback rebuilds the list
        // behind the default.
        pagination.setOnLoadMoreListener(p -> loadWallpapers());
        binding.rcvWallpaper.addOnScrollListener(new PaginationScrollListener(pagination, layoutManager));
        loadWallpapers();
    }

    private void loadWallpapers() {
        workPresenter.getContent(11, -1, "created_at", cache -> {
            // A null result leaves the list unchanged, default included.
            if (cache == null) return;
            // The default background stays first, before the pages loaded so far.
            adapter.items.subList(1, adapter.items.size()).clear();
            adapter.items.addAll(cache.second);
            adapter.notifyDataSetChanged();
        });
    }

    private void select(ContentModel model) {
        // One choice at a time; the default background can be chosen again like any wallpaper.
        adapter.selected.clear();
        adapter.selected.add(model);
        adapter.notifyDataSetChanged();
        customerChoice.onWallPaperChanger(model);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        workPresenter.detachView();
        workPresenter = null;
    }
}
