/*
 * Shows keyboard themes as a grid. setData copies the list and redraws all cells. Thumbnails and
 * the private badge use the same RcvThemeAdapter helpers as the category cards, and taps,
 * throttled by Helper.clickDelay, pass the model to the listener.
 */
package com.priterex.themebox.themeiconwidget.presentation.adapters.rcv;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.databinding.RcvKeyboardBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of keyboard themes on rcv_keyboard: the first thumbnail (animated or still) and the private
 * badge.
 */
public class RcvKeyboardAdapter extends RecyclerView.Adapter<RcvKeyboardAdapter.ViewHolder> {
    private final List<ContentModel> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Replaces the contents with a copy of data and redraws every cell.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ContentModel> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RcvKeyboardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContentModel model = list.get(position);
        // RcvThemeAdapter.setThumbnail handles the whole thumbnail list, including the choice
        // between animated and still images.
        RcvThemeAdapter.setThumbnail(holder.binding.thumbnail, model.getThumbnails());
        // Same lock rule as the category rows and the other grids.
        holder.binding.icPrivate.setVisibility(RcvThemeAdapter.isLocked(model.getIsPrivate()) ? View.VISIBLE : View.GONE);
        // The listener is looked up at tap time and may be null, in which case the tap does
        // nothing.
        holder.itemView.setOnClickListener(v -> Helper.clickDelay(() -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(model);
        }));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ContentModel model);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RcvKeyboardBinding binding;

        ViewHolder(RcvKeyboardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
