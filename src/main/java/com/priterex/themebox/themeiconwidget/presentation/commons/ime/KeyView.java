/*
 * A single keyboard key made of a background image, a label and an optional Lottie press effect,
 * all from the inflated binding. The constructor reads the type and labels once from XML, and
 * setShift swaps the label shown. Every click, long click or repeat builds a KeyEvent from the
 * label currently on screen, so the listener receives the shifted text. setTheme and setEffect can
 * restyle the key at any time.
 */
package com.priterex.themebox.themeiconwidget.presentation.commons.ime;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieComposition;
import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.databinding.LayoutKeyViewBinding;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.listener.KeyOnListener;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.model.KeyEvent;

/**
 * One key of the themed keyboard (layout_key_view). Declared in XML with android:text as its
 * label, android:hint as the label shown while shifted (letters upper-case themselves when it is
 * absent) and android:tag as its {@link KeyEvent} type (a character key when absent).
 */
public class KeyView extends FrameLayout {
    /** Sorted ascending, as obtainStyledAttributes requires: tag, text, hint. */
    private static final int[] ATTRS = {android.R.attr.tag, android.R.attr.text, android.R.attr.hint};
    /**
     * Translucent white fill used whenever no key image is set.
     */
    private static final int DEFAULT_KEY_COLOR = 0x33FFFFFF;
    /**
     * The delay before the first onHold and between repeats, so a held key repeats about 16 times
     * a second.
     */
    private static final long HOLD_REPEAT_MS = 60;

    private final LayoutKeyViewBinding binding;
    private final int type;
    private final String label;
    private final String shiftLabel;
    private KeyOnListener keyOnListener;
    private boolean hasEffect;

    /**
     * Re-posts itself every HOLD_REPEAT_MS while the key is pressed. Once the finger lifts,
     * isPressed turns false and the chain ends on its next run. A listener cleared to null also
     * ends it.
     */
    private final Runnable holdRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPressed() && keyOnListener != null) {
                keyOnListener.onHold(getKeyEvent());
                postDelayed(this, HOLD_REPEAT_MS);
            }
        }
    };

    public KeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutKeyViewBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        String tag = a.getString(0);
        // The tag must be an integer string; it is trimmed first. For example, tag "3" makes a
        // TYPE_DELETE key.
        type = tag == null ? KeyEvent.TYPE_TEXT : Integer.parseInt(tag.trim());
        String text = a.getString(1);
        label = text == null ? "" : text;
        shiftLabel = a.getString(2);
        a.recycle();

        binding.keyLabel.setText(label);
        binding.keyBg.setBackgroundColor(DEFAULT_KEY_COLOR);
        // The effect is shown only while it plays, so its first frame never covers the label.
        binding.keyEff.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.keyEff.setVisibility(INVISIBLE);
            }
        });
        setOnClickListener(v -> {
            playEffect();
            if (keyOnListener != null) keyOnListener.onClick(getKeyEvent());
        });
        // Returning true consumes the long click, so no onClick follows when the finger lifts. The
        // hold repeats start only when a listener exists.
        setOnLongClickListener(v -> {
            playEffect();
            if (keyOnListener != null) {
                keyOnListener.onLongClick(getKeyEvent());
                postDelayed(holdRunnable, HOLD_REPEAT_MS);
            }
            return true;
        });
    }

    public void setKeyOnListener(KeyOnListener keyOnListener) {
        this.keyOnListener = keyOnListener;
    }

    /** Shows the shifted label (the android:hint, or the upper-case letter) or the normal one. */
    public void setShift(boolean shift) {
        String text = label;
        if (shift) {
            if (shiftLabel != null) {
                text = shiftLabel;
            } else if (type == KeyEvent.TYPE_TEXT) {
                text = label.toUpperCase();
            }
        }
        binding.keyLabel.setText(text);
    }

    /**
     * Key image (path or URL; null keeps the plain default key), label font (null for the default
     * one) and label colour.
     */
    public void setTheme(String keyBgPath, Typeface typeface, int textColor) {
        // With an image, the fill is cleared so only the image shows. Without one, the default
        // fill returns.
        binding.keyBg.setBackgroundColor(keyBgPath == null ? DEFAULT_KEY_COLOR : Color.TRANSPARENT);
        Glide.with(this).load(keyBgPath).into(binding.keyBg);
        binding.keyLabel.setTypeface(typeface);
        binding.keyLabel.setTextColor(textColor);
    }

    /** The Lottie effect played once on every press; null turns it off. */
    public void setEffect(LottieComposition composition) {
        hasEffect = composition != null;
        // Stops any effect still playing from the previous composition before it is swapped or
        // turned off.
        binding.keyEff.cancelAnimation();
        if (hasEffect) {
            binding.keyEff.setComposition(composition);
        }
    }

    private void playEffect() {
        if (hasEffect) {
            binding.keyEff.setVisibility(VISIBLE);
            binding.keyEff.playAnimation();
        }
    }

    private KeyEvent getKeyEvent() {
        // Reads the label from the view rather than the field, so a shifted key reports its
        // shifted text.
        return new KeyEvent(type, binding.keyLabel.getText().toString());
    }
}
