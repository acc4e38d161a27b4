/*
 * Drives three horizontal EditItemAdapter lists. The layout list holds (image resource, layout
 * value) pairs from Helper.getListTmpWidget; the small and large lists hold WidgetModels built
 * from loaded content. The selected layout's position indexes SLOTS to give smallSlots and
 * largeSlots, which cap each widget selection. Every change runs trim before publishing, so the
 * host always gets lists exactly smallSlots and largeSlots long. Both widget lists share one
 * Pagination, and the first layout is chosen before any widget loads.
 */
package com.priterex.themebox.themeiconwidget.presentation.fragment.customize;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.databinding.FragmentEditWidgetBinding;
import com.priterex.themebox.themeiconwidget.databinding.RcvEditLargeWidgetBinding;
import com.priterex.themebox.themeiconwidget.databinding.RcvEditLayoutBinding;
import com.priterex.themebox.themeiconwidget.databinding.RcvEditSmallWidgetBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.OnCustomerChoice;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.paging.Pagination;
import com.priterex.themebox.themeiconwidget.utils.paging.PaginationScrollListener;
import com.mct.base.ui.binding.BaseBindingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Widget tab of the theme builder: the home-screen layouts, then the server's small and large
 * widgets (type 10). The chosen layout fixes how many small and large widgets fit; each choice
 * goes to the host's OnCustomerChoice, widget lists padded with null for empty slots.
 */
public class EditWidgetFragment extends BaseBindingFragment<FragmentEditWidgetBinding> {
    /**
     * Small and large widget slots of template_preview1..6, in Helper.getListTmpWidget() order.
     */
    private static final int[][] SLOTS = {{2, 1}, {1, 1}, {2, 0}, {2, 0}, {0, 1}, {0, 2}};
    private OnCustomerChoice customerChoice;
    private WorkPresenter workPresenter;
    private EditItemAdapter<Pair<Integer, Integer>, RcvEditLayoutBinding> layoutAdapter;
    private EditItemAdapter<WidgetModel, RcvEditSmallWidgetBinding> smallAdapter;
    private EditItemAdapter<WidgetModel, RcvEditLargeWidgetBinding> largeAdapter;
    /**
     * Zero until the first layout is selected in onViewCreated; every widget tap and publish reads
     * them.
     */
    private int smallSlots, largeSlots;

    @Override
    public Class<FragmentEditWidgetBinding> getBindingClass() {
        return FragmentEditWidgetBinding.class;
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
        layoutAdapter = new EditItemAdapter<>(RcvEditLayoutBinding::inflate, (itemBinding, layout, isSelected) -> {
            // first is the preview drawable; second is the value sent to onLayoutChanger.
            itemBinding.imgPreview.setImageResource(layout.first);
            itemBinding.icSelect.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }, this::selectLayout);
        smallAdapter = new EditItemAdapter<>(RcvEditSmallWidgetBinding::inflate, (itemBinding, widget, isSelected) -> {
            setMedia(itemBinding.previewCard, widget);
            itemBinding.icSelect.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }, widget -> {
            // Toggles and trims first, so the published list already fits the slots.
            toggle(smallAdapter, smallSlots, widget);
            publishSmall();
        });
        largeAdapter = new EditItemAdapter<>(RcvEditLargeWidgetBinding::inflate, (itemBinding, widget, isSelected) -> {
            setMedia(itemBinding.previewCard, widget);
            itemBinding.icSelect.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }, widget -> {
            toggle(largeAdapter, largeSlots, widget);
            publishLarge();
        });
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);
        // The widget lists page as the view-more screens do: the next page whenever the end of
        // either list is in view.
        Pagination pagination = workPresenter.getContentPagination(-1);
        pagination.setOnLoadMoreListener(p -> loadWidgets());
        initList(binding.rcvLayout, layoutAdapter, null);
        initList(binding.rcvSmallWidget, smallAdapter, pagination);
        // Because both lists share one Pagination, reaching the end of either widget list loads
        // the next page for both.
        initList(binding.rcvLargeWidget, largeAdapter, pagination);

        layoutAdapter.setData(Helper.getListTmpWidget());
        // Sets the slots and sends the host the first layout plus padded empty widget lists. E.g.
        // SLOTS[0] = {2, 1} sends [null, null] and [null].
        selectLayout(layoutAdapter.items.get(0));
        loadWidgets();
    }

    private void loadWidgets() {
        // Counted before the request so the callback can skip the content sets already added. E.g.
        // with 20 loaded and 40 returned, only sets 20 to 39 are added.
        int loaded = workPresenter.getContentList(-1).size();
        workPresenter.getContent(10, -1, "created_at", cache -> {
            if (cache == null) return;
            // Only the new page's sets are added, so the widgets already chosen stay in the lists.
            for (ContentModel content : cache.second.subList(loaded, cache.second.size())) {
                // Each set appends its small and large widgets after those from earlier pages.
                smallAdapter.items.addAll(content.getWidgetModels(2, false));
                largeAdapter.items.addAll(content.getWidgetModels(3, false));
            }
            smallAdapter.notifyDataSetChanged();
            largeAdapter.notifyDataSetChanged();
        });
    }

    private void initList(RecyclerView recyclerView, EditItemAdapter<?, ?> adapter, @Nullable Pagination pagination) {
        // All three lists scroll sideways; only the two widget lists get a pagination listener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        if (pagination != null) recyclerView.addOnScrollListener(new PaginationScrollListener(pagination, layoutManager));
    }

    /**
     * Same rule as the widget success screen: a static widget shows its first image, an animated
     * one its thumbnail.
     */
    private void setMedia(PreviewCard previewCard, WidgetModel widget) {
        if (widget.getType() == 1) {
            previewCard.setMedia(widget.getMediaList().get(0).getUrl().getPreview(), false);
        } else {
            previewCard.setMedia(widget.getThumbnail().get(0).getUrl().getFull(), true);
        }
    }

    /**
     * Applies the layout, drops the oldest chosen widgets that no longer fit and re-sends both
     * widget lists for the new slots.
     */
    private void selectLayout(Pair<Integer, Integer> layout) {
        // indexOf relies on Pair.equals, and the position must be a valid SLOTS index, so the
        // layout list and SLOTS must keep the same length and order.
        int[] slots = SLOTS[layoutAdapter.items.indexOf(layout)];
        smallSlots = slots[0];
        largeSlots = slots[1];
        layoutAdapter.selected.clear();
        layoutAdapter.selected.add(layout);
        layoutAdapter.notifyDataSetChanged();
        // Sections with no slots are hidden, so their widgets cannot be tapped.
        binding.layoutSmallWidget.setVisibility(smallSlots > 0 ? View.VISIBLE : View.GONE);
        binding.layoutLargeWidget.setVisibility(largeSlots > 0 ? View.VISIBLE : View.GONE);

        customerChoice.onLayoutChanger(layout.second);
        // E.g. with small choices [a, b], switching to SLOTS[1] = {1, 1} drops a and keeps b;
        // switching to {2, 0} clears the large choice.
        trim(smallAdapter, smallSlots);
        trim(largeAdapter, largeSlots);
        publishSmall();
        publishLarge();
    }

    /**
     * A tap on a chosen widget removes it; otherwise it is added, pushing out the oldest choice
     * when all slots are taken.
     */
    private void toggle(EditItemAdapter<WidgetModel, ?> adapter, int slots, WidgetModel widget) {
        // remove returns true when the widget was already chosen, so that tap only deselects it.
        if (!adapter.selected.remove(widget)) {
            adapter.selected.add(widget);
        }
        // E.g. one slot holding [a]: a tap on b gives [a, b], and trim leaves [b].
        trim(adapter, slots);
    }

    private void trim(EditItemAdapter<WidgetModel, ?> adapter, int slots) {
        while (adapter.selected.size() > slots) {
            // Index 0 is the earliest choice still held, because toggle appends new choices at the
            // end.
            adapter.selected.remove(0);
        }
        // Notifies even when nothing was removed, so the toggled row's check mark is redrawn.
        adapter.notifyDataSetChanged();
    }

    private void publishSmall() {
        customerChoice.onSmallWidgetChanger(fillSlots(smallAdapter.selected, smallSlots));
    }

    private void publishLarge() {
        customerChoice.onLargeWidgetChanger(fillSlots(largeAdapter.selected, largeSlots));
    }

    private static List<WidgetModel> fillSlots(List<WidgetModel> selected, int slots) {
        // Copied so the null padding never enters the adapter's selection.
        List<WidgetModel> list = new ArrayList<>(selected);
        // E.g. [a] with two slots becomes [a, null]; trim has already capped the size at slots.
        while (list.size() < slots) {
            list.add(null);
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        workPresenter.detachView();
        workPresenter = null;
    }
}
