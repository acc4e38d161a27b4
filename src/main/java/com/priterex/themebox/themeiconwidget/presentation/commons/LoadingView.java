/*
 * Wraps a centred indeterminate ProgressBar in a frame. startLoading and stopLoading only toggle
 * the bar's visibility, so either can be called repeatedly and the frame itself keeps its place in
 * the layout.
 */
package com.priterex.themebox.themeiconwidget.presentation.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The splash loading indicator: a centred spinning progress bar, shown from startLoading() until
 * stopLoading().
 */
public class LoadingView extends FrameLayout {
    private final ProgressBar progressBar;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // Hidden at creation; nothing shows until startLoading is called.
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void startLoading() {
        progressBar.setVisibility(VISIBLE);
    }

    public void stopLoading() {
        progressBar.setVisibility(GONE);
    }
}
