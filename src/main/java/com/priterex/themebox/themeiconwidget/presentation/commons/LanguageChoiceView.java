/*
 * Inflates a language row, fills the icon and title from the XML attributes, and starts
 * unselected. setChoice switches the row between the primary colour with white text and a fixed
 * light background with dark text, and also sets the view's selected state.
 */
package com.priterex.themebox.themeiconwidget.presentation.commons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.LayoutLanguageChoiceBinding;

/**
 * One row of the language list: a card with a flag and the language name, taken from the XML
 * attributes android:src and android:text. setChoice marks the selected row.
 */
public class LanguageChoiceView extends FrameLayout {
    // obtainStyledAttributes needs the ids in ascending order: src (0x01010119) < text (0x0101014f).
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};
    /**
     * Unselected background and text colours, as opaque ARGB values.
     */
    private static final int BG_UNSELECTED = 0xFFF4F4F4;
    private static final int TEXT_UNSELECTED = 0xFF222222;

    private final LayoutLanguageChoiceBinding binding;

    public LanguageChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutLanguageChoiceBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // Indices follow ATTRS: 0 is src and 1 is text. Either may be missing, which gives a null
        // icon or null text.
        binding.icon.setImageDrawable(a.getDrawable(0));
        binding.title.setText(a.getText(1));
        a.recycle();
        // Applies the unselected colours right away, so the row looks correct before any caller
        // picks a choice.
        setChoice(false);
    }

    public void setChoice(boolean choice) {
        // Sets the selected state that selected-state drawables and accessibility read; the
        // colours below are set directly rather than through state lists.
        setSelected(choice);
        binding.choiceBg.setBackgroundColor(choice
                ? ContextCompat.getColor(getContext(), R.color.primary) : BG_UNSELECTED);
        binding.title.setTextColor(choice ? Color.WHITE : TEXT_UNSELECTED);
    }
}
