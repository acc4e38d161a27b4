/*
 * Feeds a vertical RecyclerView in which every category row holds its own horizontal CardAdapter.
 * setData copies the categories, stores the function that picks each row's items, and decides
 * whether an ad row is needed. Adapter positions are mapped back to list indexes by skipping the
 * ad slot. All card layouts are reduced to a common CardHolder (root, thumbnail, private badge),
 * so a single CardAdapter serves every card type. Taps on "view more" and on cards go through
 * Helper.clickDelay to the single OnItemClickListener.
 */
package com.priterex.themebox.themeiconwidget.presentation.adapters.rcv;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.ads.NativeAdsList;
import com.priterex.themebox.themeiconwidget.databinding.RcvCard2Binding;
import com.priterex.themebox.themeiconwidget.databinding.RcvCard3Binding;
import com.priterex.themebox.themeiconwidget.databinding.RcvCard4Binding;
import com.priterex.themebox.themeiconwidget.databinding.RcvCard5Binding;
import com.priterex.themebox.themeiconwidget.databinding.RcvCard6Binding;
import com.priterex.themebox.themeiconwidget.databinding.RcvCard7Binding;
import com.priterex.themebox.themeiconwidget.databinding.RcvCategoryBinding;
import com.priterex.themebox.themeiconwidget.domain.model.Category;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * One row per category (rcv_category): its name, "view more" and a horizontal list of its items
 * (ContentModel or ThemeModel) on the card the constructor picks. For non-premium users a native-ad
 * row, filled from NativeAdsList, follows the first category.
 */
public class RcvCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: an ordinary category row, or the single native-ad row.
     */
    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_NATIVE = 1;
    /**
     * Adapter position of the ad row, directly after the first category.
     */
    private static final int NATIVE_POSITION = 1;

    /**
     * Fixed for the adapter's lifetime; createCard switches on it for every row.
     */
    private final int cardType;
    private final List<Category> list = new ArrayList<>();
    /**
     * Chooses each row's items; it defaults to the category's own contents until setData supplies
     * another function.
     */
    private Function<Category, List<?>> itemsOf = Category::getContents;
    /**
     * Decided only in setData, so a change in premium status shows up on the next setData call.
     */
    private boolean hasNative;
    private OnItemClickListener onItemClickListener;

    /**
     * @param cardType the row card: 2 icon packs (rcv_card2), 3 themes, 4 keyboards, 5 wallpapers,
     *                 6 call themes, 7 widgets
     */
    public RcvCategoryAdapter(int cardType) {
        this.cardType = cardType;
    }

    /**
     * Rows show each category's own contents.
     */
    public void setData(List<Category> data) {
        setData(data, Category::getContents);
    }

    /**
     * Rows show the items itemsOf gives for each category; null shows an empty row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Category> data, Function<Category, List<?>> itemsOf) {
        // The categories are copied, so later changes to the caller's list are not seen until
        // setData runs again.
        list.clear();
        list.addAll(data);
        this.itemsOf = itemsOf;
        // The ad row needs at least two categories. For example, 3 categories for a non-premium
        // user give 4 rows: category 0, the ad, category 1, category 2.
        hasNative = !AdsManager.isPremium() && list.size() > NATIVE_POSITION;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return hasNative && position == NATIVE_POSITION ? TYPE_NATIVE : TYPE_CATEGORY;
    }

    @Override
    public int getItemCount() {
        // One extra row when the ad is shown.
        return list.size() + (hasNative ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NATIVE) {
            // An empty container built in code; the ad is added into it when it is bound.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new NativeHolder(container);
        }
        return new CategoryHolder(RcvCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NativeHolder) {
            // A slot that holds its ad keeps it: each new one would be another paid impression.
            if (((ViewGroup) holder.itemView).getChildCount() == 0) {
                NativeAdsList.showNative(R.layout.template_native_3, AdsManager.NATIVE_LIST, (ViewGroup) holder.itemView);
            }
            return;
        }
        // Rows after the ad slot are one position ahead of their category: in the 4-row example,
        // position 2 maps to list index 1.
        Category category = list.get(hasNative && position > NATIVE_POSITION ? position - 1 : position);
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        categoryHolder.binding.title.setText(category.getName());
        categoryHolder.binding.btnViewMore.setOnClickListener(v -> Helper.clickDelay(() -> {
            if (onItemClickListener != null) onItemClickListener.onViewMore(category);
        }));
        // The current itemsOf is used, so a function passed to setData applies to every row bound
        // afterwards.
        List<?> items = itemsOf.apply(category);
        categoryHolder.cardAdapter.setItems(items == null ? Collections.emptyList() : items);
    }

    /**
     * Each case inflates its own card binding but returns the same holder shape. Type 2 and any
     * unknown value both fall to rcv_card2.
     */
    private CardHolder createCard(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (cardType) {
            case 3: {
                RcvCard3Binding binding = RcvCard3Binding.inflate(inflater, parent, false);
                return new CardHolder(binding.getRoot(), binding.thumbnail, binding.icPrivate);
            }
            case 4: {
                RcvCard4Binding binding = RcvCard4Binding.inflate(inflater, parent, false);
                return new CardHolder(binding.getRoot(), binding.thumbnail, binding.icPrivate);
            }
            case 5: {
                RcvCard5Binding binding = RcvCard5Binding.inflate(inflater, parent, false);
                return new CardHolder(binding.getRoot(), binding.thumbnail, binding.icPrivate);
            }
            case 6: {
                RcvCard6Binding binding = RcvCard6Binding.inflate(inflater, parent, false);
                return new CardHolder(binding.getRoot(), binding.thumbnail, binding.icPrivate);
            }
            case 7: {
                RcvCard7Binding binding = RcvCard7Binding.inflate(inflater, parent, false);
                return new CardHolder(binding.getRoot(), binding.thumbnail, binding.icPrivate);
            }
            default: {
                RcvCard2Binding binding = RcvCard2Binding.inflate(inflater, parent, false);
                return new CardHolder(binding.getRoot(), binding.thumbnail, binding.icPrivate);
            }
        }
    }

    public interface OnItemClickListener {
        void onViewMore(Category category);

        /**
         * @param keyNative the native-ad key of this list
         * @param data      the tapped item, a ContentModel or a ThemeModel
         */
        void onItemClick(String keyNative, Object data);
    }

    /**
     * The items of one row.
     */
    private class CardAdapter extends RecyclerView.Adapter<CardHolder> {
        /**
         * Items of the category currently bound to this row; they are replaced whole on every
         * bind, since rows are recycled.
         */
        private final List<Object> items = new ArrayList<>();

        @SuppressLint("NotifyDataSetChanged")
        void setItems(List<?> data) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createCard(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull CardHolder holder, int position) {
            Object item = items.get(position);
            // Items that are neither ThemeModel nor ContentModel get no thumbnail and pass 0 to
            // isLocked.
            int isPrivate = 0;
            if (item instanceof ThemeModel) {
                ThemeModel model = (ThemeModel) item;
                RcvThemeAdapter.setThumbnail(holder.thumbnail, model.getThumbnails());
                isPrivate = model.getIsPrivate();
            } else if (item instanceof ContentModel) {
                ContentModel model = (ContentModel) item;
                RcvThemeAdapter.setThumbnail(holder.thumbnail, model.getThumbnails());
                isPrivate = model.getIsPrivate();
            }
            holder.icPrivate.setVisibility(RcvThemeAdapter.isLocked(isPrivate) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> Helper.clickDelay(() -> {
                // The key passed on is always AdsManager.NATIVE_LIST, whatever the row.
                if (onItemClickListener != null) onItemClickListener.onItemClick(AdsManager.NATIVE_LIST, item);
            }));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private class CategoryHolder extends RecyclerView.ViewHolder {
        final RcvCategoryBinding binding;
        /**
         * Created with the holder, so a recycled category row keeps its inner adapter and setItems
         * only swaps its contents.
         */
        final CardAdapter cardAdapter = new CardAdapter();

        CategoryHolder(RcvCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.rcvItem.setAdapter(cardAdapter);
        }
    }

    /**
     * The common view set for every card binding, which lets CardAdapter bind any card type with
     * the same code.
     */
    private static class CardHolder extends RecyclerView.ViewHolder {
        final PreviewCard thumbnail;
        final ImageView icPrivate;

        CardHolder(View root, PreviewCard thumbnail, ImageView icPrivate) {
            super(root);
            this.thumbnail = thumbnail;
            this.icPrivate = icPrivate;
        }
    }

    /**
     * No fields; the ad lives as a child of itemView.
     */
    private static class NativeHolder extends RecyclerView.ViewHolder {
        NativeHolder(View itemView) {
            super(itemView);
        }
    }
}
