/*
 * Shows one media item in a card that holds an image view and a Lottie view, only one of which is
 * visible. setMedia picks the branch from isAnim. Images go through Glide as software bitmaps.
 * Animations are read from a local file when the path exists and fetched by URL otherwise, then
 * played in an endless loop set up in the constructor.
 */
package com.priterex.themebox.themeiconwidget.presentation.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.databinding.LayoutItemPreviewBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * A card (layout_item_preview) showing one media: a still image loaded with Glide, or an animated
 * one played in a loop with Lottie.
 */
public class PreviewCard extends FrameLayout {
    private final LayoutItemPreviewBinding binding;

    public PreviewCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutItemPreviewBinding.inflate(LayoutInflater.from(context), this, true);
        // Looping is set once here, so every animation loaded later repeats with no end.
        binding.lottiePreview.setRepeatCount(LottieDrawable.INFINITE);
        // Without a listener Lottie throws on content it cannot parse.
        binding.lottiePreview.setFailureListener(e -> Log.w("PreviewCard", "animation failed", e));
    }

    /**
     * @param url    a URL or a local file path
     * @param isAnim true plays it as a Lottie animation, false loads it as an image
     */
    public void setMedia(String url, boolean isAnim) {
        // Exactly one of the two views is visible after each call.
        binding.imgPreview.setVisibility(isAnim ? GONE : VISIBLE);
        binding.lottiePreview.setVisibility(isAnim ? VISIBLE : GONE);
        if (isAnim) {
            // Cancels any pending image load, so a late Glide result cannot land in the hidden
            // image view.
            Glide.with(this).clear(binding.imgPreview);
            File file = new File(url);
            // A path that exists on disk is streamed with url as its cache key; anything else is
            // passed to Lottie to fetch as a network URL.
            if (file.exists()) {
                try {
                    binding.lottiePreview.setAnimation(new FileInputStream(file), url);
                } catch (FileNotFoundException e) {
                    // If the file cannot be opened, nothing is played or replaced; the Lottie view
                    // stays visible with whatever animation it had.
                    return;
                }
            } else {
                binding.lottiePreview.setAnimationFromUrl(url);
            }
            binding.lottiePreview.playAnimation();
        } else {
            // Stops an animation left from an earlier animated call, so the hidden Lottie view
            // does not keep running.
            binding.lottiePreview.cancelAnimation();
            // Software bitmaps, so PreviewView can draw the card into a Bitmap.
            Glide.with(this).load(url).disallowHardwareConfig().into(binding.imgPreview);
        }
    }
}
