/*
 * Shows a control-centre tile: an icon read from android:src, a background image and a lock badge.
 * setMedia stores the two background media, and setEnabledConsole picks which one is shown. Both
 * setters end in updateBg, so they may be called in either order. setLock only changes the badge
 * and the alpha and records the flag for isLock.
 */
package com.priterex.themebox.themeiconwidget.presentation.commons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.databinding.LayoutItemConsoleBinding;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.utils.Helper;

/**
 * One control-centre tile. Its icon comes from android:src in XML; the theme supplies the icon
 * tint and two backgrounds, one shown while the tile's function is on and one while it is off.
 * A locked tile shows a lock badge and is dimmed.
 */
public class ConsoleItemView extends FrameLayout {
    private final LayoutItemConsoleBinding binding;
    private Media mediaEnabled;
    private Media mediaDisabled;
    private boolean isLock;
    private boolean isEnabledConsole;

    public ConsoleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutItemConsoleBinding.inflate(LayoutInflater.from(context), this, true);
        // Reads android:src from the XML attributes; with no src set the drawable is null and the
        // icon stays empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        binding.imgIc.setImageDrawable(a.getDrawable(0));
        a.recycle();
    }

    public void setLock(boolean lock) {
        isLock = lock;
        binding.icLock.setVisibility(lock ? View.VISIBLE : View.GONE);
        // Locking only dims the tile and shows the badge; the view does not block taps itself, so
        // callers check isLock().
        setAlpha(lock ? 0.7f : 1f);
    }

    public boolean isLock() {
        return isLock;
    }

    public void setIconTint(ColorStateList tint) {
        binding.imgIc.setImageTintList(tint);
    }

    /**
     * The backgrounds for the on and the off state.
     */
    public void setMedia(Media enabled, Media disabled) {
        mediaEnabled = enabled;
        mediaDisabled = disabled;
        updateBg();
    }

    public void setEnabledConsole(boolean enabled) {
        isEnabledConsole = enabled;
        updateBg();
    }

    private void updateBg() {
        // Until setMedia is called, both media are null and no load happens.
        Media media = isEnabledConsole ? mediaEnabled : mediaDisabled;
        if (media != null) {
            // The request is bound to the application context, so it is not tied to this view's or
            // an Activity's lifecycle.
            Glide.with(getContext().getApplicationContext()).load(Helper.getPathMedia(media)).into(binding.imgBg);
        }
    }
}
