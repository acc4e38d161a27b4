/*
 * Binds lock-screen wallpaper entries to cells that reuse the icon layout. setData copies the
 * caller's list and redraws every cell, and onBindViewHolder reads that copy by position. Each
 * cell loads the entry's first content preview through Glide and shows the private badge using
 * RcvThemeAdapter.isLocked, the same rule as the other grids. A tap passes through
 * Helper.clickDelay to the listener registered with setOnItemClickListener.
 */
package com.priterex.themebox.themeiconwidget.presentation.adapters.rcv;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.databinding.RcvIconBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of lock-screen wallpapers. There is no item layout of its own, so it reuses rcv_icon: the
 * wallpaper's preview image and the private badge.
 */
public class RcvLockAdapter extends RecyclerView.Adapter<RcvLockAdapter.ViewHolder> {
    private final List<ContentModel> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ContentModel> data) {
        // The adapter holds its own copy, so later edits to the caller's list do not reach the
        // grid until setData is called again.
        list.clear();
        list.addAll(data);
        // Rebinds every cell with no item diffing, so an unchanged entry is still reloaded.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RcvIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContentModel model = list.get(position);
        // Guards the get(0) below when an entry has no contents; only the first content's preview
        // URL is ever shown.
        if (!Helper.isEmptyList(model.getContents())) {
            Glide.with(holder.binding.thumbnail)
                    .load(model.getContents().get(0).getUrl().getPreview())
                    .centerCrop()
                    .into(holder.binding.thumbnail);
        }
        // Visibility is set on every bind, both ways, so a recycled cell never keeps the badge of
        // the entry it showed before.
        holder.binding.icPrivate.setVisibility(RcvThemeAdapter.isLocked(model.getIsPrivate()) ? View.VISIBLE : View.GONE);
        // The listener field is read when the tap fires, not at bind time, so a listener set after
        // binding still gets clicks; with none set the tap is dropped. The model passed is the one
        // captured for this position at bind time.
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
        final RcvIconBinding binding;

        ViewHolder(RcvIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
