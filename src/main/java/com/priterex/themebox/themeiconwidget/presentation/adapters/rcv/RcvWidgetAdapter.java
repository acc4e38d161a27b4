/*
 * Binds widget entries to two cell layouts, picked per entry by its size type. getItemViewType
 * maps each entry to TYPE_SMALL or TYPE_LARGE, and onCreateViewHolder inflates the matching
 * layout. A single ViewHolder class wraps either layout by keeping only its preview card and
 * badge. onBindViewHolder fills them through setWidgetMedia and the shared isLocked rule, and taps
 * go through Helper.clickDelay to the registered listener.
 */
package com.priterex.themebox.themeiconwidget.presentation.adapters.rcv;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.databinding.RcvLargeWidgetBinding;
import com.priterex.themebox.themeiconwidget.databinding.RcvSmallWidgetBinding;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of widgets: small ones (size type 1) on rcv_small_widget, large ones on rcv_large_widget.
 */
public class RcvWidgetAdapter extends RecyclerView.Adapter<RcvWidgetAdapter.ViewHolder> {
    /**
     * View-type ids handed to RecyclerView; they only need to differ from each other.
     */
    private static final int TYPE_SMALL = 1;
    private static final int TYPE_LARGE = 2;
    private final List<WidgetModel> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<WidgetModel> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any size type other than 1 becomes TYPE_LARGE. RecyclerView recycles a cell only into a
        // slot of the same view type, so small and large layouts never swap.
        return list.get(position).getSizeType() == 1 ? TYPE_SMALL : TYPE_LARGE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is one of the two values from getItemViewType, so anything not small gets the
        // large layout.
        if (viewType == TYPE_SMALL) {
            RcvSmallWidgetBinding binding = RcvSmallWidgetBinding.inflate(inflater, parent, false);
            // Both layouts expose previewCard and icPrivate, which is why one ViewHolder class can
            // hold either binding.
            return new ViewHolder(binding.getRoot(), binding.previewCard, binding.icPrivate);
        }
        RcvLargeWidgetBinding binding = RcvLargeWidgetBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding.getRoot(), binding.previewCard, binding.icPrivate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WidgetModel model = list.get(position);
        // The card's content is replaced on every bind, and the badge visibility below is set both
        // ways, so recycled cells carry nothing over.
        setWidgetMedia(holder.previewCard, model);
        holder.icPrivate.setVisibility(RcvThemeAdapter.isLocked(model.getIsPrivate()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> Helper.clickDelay(() -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(model);
        }));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A static widget (type 1) shows its first image; an animated one plays its thumbnail.
     */
    public static void setWidgetMedia(PreviewCard previewCard, WidgetModel model) {
        // Only type 1 is static; every other type takes the animated branch. Precondition: a
        // type-1 widget has at least one media item and any other has at least one thumbnail,
        // since get(0) is read with no check. PreviewView.updateWidgets repeats this rule for its
        // own slots, so a change here belongs there too.
        if (model.getType() == 1) {
            previewCard.setMedia(model.getMediaList().get(0).getUrl().getPreview(), false);
        } else {
            previewCard.setMedia(model.getThumbnail().get(0).getUrl().getFull(), true);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(WidgetModel model);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final PreviewCard previewCard;
        final ImageView icPrivate;

        /**
         * root is the inflated layout's root; the two child views are passed in so
         * onBindViewHolder need not know which layout it holds.
         */
        ViewHolder(View root, PreviewCard previewCard, ImageView icPrivate) {
            super(root);
            this.previewCard = previewCard;
            this.icPrivate = icPrivate;
        }
    }
}
