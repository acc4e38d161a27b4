/*
 * Shows a fixed emoji list in a scrolling grid and reports taps through the same KeyOnListener the
 * keys use. The list is built once, in a static block shared by every picker. The adapter binds
 * one emoji per cell and reads its listener at tap time, so setKeyOnListener works before or after
 * the cells are bound.
 */
package com.priterex.themebox.themeiconwidget.presentation.commons.ime.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.databinding.LayoutEmojiPickerBinding;
import com.priterex.themebox.themeiconwidget.databinding.RcvEmojiBinding;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.listener.KeyOnListener;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.model.KeyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji page of the keyboard (layout_emoji_picker): a grid of emoji (rcv_emoji items) above a
 * row holding the "ABC" key. A tapped emoji is reported as a {@link KeyEvent#TYPE_TEXT} event. The
 * keys of the bottom row are KeyViews, themed and wired by the hosting KeyboardView.
 */
public class EmojiPicker extends FrameLayout {
    /**
     * Number of grid columns: the 112 emoji fill 14 rows.
     */
    private static final int SPAN_COUNT = 8;
    /**
     * Filled once when the class loads and only read afterwards.
     */
    private static final List<String> EMOJIS = new ArrayList<>();

    static {
        // Smileys (U+1F600..1F64F) and the face and hand additions (U+1F910..1F92F).
        for (int cp = 0x1F600; cp <= 0x1F64F; cp++) EMOJIS.add(new String(Character.toChars(cp)));
        // Each code point lies above U+FFFF, so Character.toChars yields a surrogate pair and each
        // entry is a two-char string. The two ranges give 80 plus 32 entries, 112 in all.
        for (int cp = 0x1F910; cp <= 0x1F92F; cp++) EMOJIS.add(new String(Character.toChars(cp)));
    }

    private final EmojiAdapter adapter = new EmojiAdapter();

    public EmojiPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutEmojiPickerBinding binding = LayoutEmojiPickerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.rcvEmoji.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        binding.rcvEmoji.setAdapter(adapter);
    }

    public void setKeyOnListener(KeyOnListener keyOnListener) {
        adapter.keyOnListener = keyOnListener;
    }

    private static class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.ViewHolder> {
        /**
         * Set by EmojiPicker.setKeyOnListener; while it is null, taps do nothing.
         */
        private KeyOnListener keyOnListener;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RcvEmojiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String emoji = EMOJIS.get(position);
            holder.binding.tvEmoji.setText(emoji);
            // A fresh listener on each bind captures this position's emoji, so a recycled cell
            // never reports the emoji it showed before.
            holder.binding.getRoot().setOnClickListener(v -> {
                if (keyOnListener != null) keyOnListener.onClick(new KeyEvent(KeyEvent.TYPE_TEXT, emoji));
            });
        }

        @Override
        public int getItemCount() {
            return EMOJIS.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final RcvEmojiBinding binding;

            ViewHolder(RcvEmojiBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
