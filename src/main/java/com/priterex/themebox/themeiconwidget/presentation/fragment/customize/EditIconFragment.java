/*
 * Builds a three-column grid from an EditItemAdapter and fills it from a WorkPresenter. Each load
 * callback replaces the adapter's items with the content list loaded so far, and scrolling near
 * the end asks the pagination for another load. select keeps a single choice in adapter.selected
 * and forwards it to the host, which must implement OnCustomerChoice. The presenter is created in
 * onViewCreated and detached in onDestroyView.
 */
package com.priterex.themebox.themeiconwidget.presentation.fragment.customize;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.databinding.FragmentEditIconBinding;
import com.priterex.themebox.themeiconwidget.databinding.RcvEditIconBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.OnCustomerChoice;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.paging.Pagination;
import com.priterex.themebox.themeiconwidget.utils.paging.PaginationScrollListener;
import com.mct.base.ui.binding.BaseBindingFragment;

/**
 * Icon tab of the theme builder: the server's icon packs (type 9). A tap selects one and hands it
 * to the host's OnCustomerChoice. Nothing is selected at first.
 */
public class EditIconFragment extends BaseBindingFragment<FragmentEditIconBinding> {
    /**
     * Set from the host in onAttach and cleared in onDetach; select uses it, so taps only work
     * while the fragment is attached.
     */
    private OnCustomerChoice customerChoice;
    private WorkPresenter workPresenter;
    private EditItemAdapter<ContentModel, RcvEditIconBinding> adapter;

    @Override
    public Class<FragmentEditIconBinding> getBindingClass() {
        return FragmentEditIconBinding.class;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement OnCustomerChoice fails here with a ClassCastException.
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
        adapter = new EditItemAdapter<>(RcvEditIconBinding::inflate, (itemBinding, model, isSelected) -> {
            // Each icon pack needs at least one thumbnail; the full URL of the first one is the
            // preview.
            Glide.with(this).load(model.getThumbnails().get(0).getUrl().getFull()).into(itemBinding.imgPreview);
            itemBinding.icSelect.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }, this::select);
        // The same layout manager drives both the grid and the pagination scroll listener.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        binding.rcvIcon.setLayoutManager(layoutManager);
        binding.rcvIcon.setAdapter(adapter);

        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);
        // Pages as the view-more screens do: the next page whenever the end of the list is in view.
        Pagination pagination = workPresenter.getContentPagination(-1);
        pagination.setOnLoadMoreListener(p -> loadIcons());
        binding.rcvIcon.addOnScrollListener(new PaginationScrollListener(pagination, layoutManager));
        loadIcons();
    }

    private void loadIcons() {
        workPresenter.getContent(9, -1, "created_at", cache -> {
            // A null result leaves the list unchanged. setData keeps the selection because
            // selected is a separate list from items.
            if (cache != null) adapter.setData(cache.second);
        });
    }

    private void select(ContentModel model) {
        adapter.selected.clear();
        adapter.selected.add(model);
        adapter.notifyDataSetChanged();
        customerChoice.onIconChanger(model);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter lives with the view; a recreated view makes a new one.
        workPresenter.detachView();
        workPresenter = null;
    }
}
