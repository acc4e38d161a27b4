/*
 * Shows control-panel themes as a flat grid. setData copies the list and redraws all cells. Each
 * bind shows the first thumbnail and the private badge, and sends taps through Helper.clickDelay
 * to the single listener.
 */
package com.priterex.themebox.themeiconwidget.presentation.adapters.rcv;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.databinding.RcvCard8Binding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of control-panel themes on rcv_card8: the first thumbnail's preview, as the detail screen
 * shows it, and the private badge.
 */
public class RcvConsoleAdapter extends RecyclerView.Adapter<RcvConsoleAdapter.ViewHolder> {
    private final List<ContentModel> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * The list is copied and every cell is redrawn; passing an empty list clears the grid.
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
        return new ViewHolder(RcvCard8Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContentModel model = list.get(position);
        // Only the first thumbnail's preview URL is shown, and setMedia gets false as its second
        // argument; a model without thumbnails skips the call.
        if (!Helper.isEmptyList(model.getThumbnails())) {
            holder.binding.thumbnail.setMedia(model.getThumbnails().get(0).getUrl().getPreview(), false);
        }
        // Lock rule shared with the other grids through RcvThemeAdapter.isLocked.
        holder.binding.icPrivate.setVisibility(RcvThemeAdapter.isLocked(model.getIsPrivate()) ? View.VISIBLE : View.GONE);
        // The listener is read at click time, so it may be set after binding; with none set, a tap
        // does nothing.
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
        final RcvCard8Binding binding;

        ViewHolder(RcvCard8Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
