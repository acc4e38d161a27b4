/*
 * Binds theme entries to rcv_card1 cells and holds two static helpers that the other grids share.
 * setThumbnail decides how a PreviewCard shows a theme's first media. isLocked decides the private
 * badge and is also called by RcvLockAdapter and RcvWidgetAdapter. Data goes from setData into a
 * private copy, onBindViewHolder reads it by position, and taps reach the registered listener
 * after Helper.clickDelay.
 */
package com.priterex.themebox.themeiconwidget.presentation.adapters.rcv;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.RcvCard1Binding;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of themes (home themes and call themes alike) on rcv_card1: the first thumbnail and the
 * private badge.
 */
public class RcvThemeAdapter extends RecyclerView.Adapter<RcvThemeAdapter.ViewHolder> {
    private final List<ThemeModel> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Callers keep clearing and refilling the list they pass, so a copy is held.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ThemeModel> data) {
        list.clear();
        list.addAll(data);
        // Every cell is rebound, so a change to isLocked's result (the premium state) also shows
        // after the next setData.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RcvCard1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ThemeModel model = list.get(position);
        // The helper returns early on an empty list, so a theme with no thumbnails leaves the card
        // as it was.
        setThumbnail(holder.binding.thumbnail, model.getThumbnails());
        holder.binding.icPrivate.setVisibility(isLocked(model.getIsPrivate()) ? View.VISIBLE : View.GONE);
        // The listener is looked up when the tap fires, so one registered after binding still
        // receives clicks; a null listener ignores the tap.
        holder.itemView.setOnClickListener(v -> Helper.clickDelay(() -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(model);
        }));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Shows the first thumbnail: an animated one (type file containing "file") plays its full URL,
     * any other loads its preview URL as an image.
     */
    static void setThumbnail(PreviewCard card, List<Media> thumbnails) {
        // An empty thumbnail list changes nothing on the card.
        if (Helper.isEmptyList(thumbnails)) return;
        Media media = thumbnails.get(0);
        // A substring test, so any type string containing "file" takes the animated branch.
        // getTypeFile must be non-null here. The animated branch hands PreviewCard the full URL to
        // play with Lottie; the other hands the preview URL to Glide.
        if (media.getTypeFile().contains("file")) {
            card.setMedia(media.getUrl().getFull(), true);
        } else {
            card.setMedia(media.getUrl().getPreview(), false);
        }
    }

    /**
     * The private badge: private content (1) while the user is not premium.
     */
    static boolean isLocked(int isPrivate) {
        // Both parts are read on every call, so once AdsManager.isPremium is true no entry is
        // badged on the next bind. Any value other than 1 counts as not private.
        return isPrivate == 1 && !AdsManager.isPremium();
    }

    public interface OnItemClickListener {
        void onItemClick(ThemeModel model);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RcvCard1Binding binding;

        ViewHolder(RcvCard1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
