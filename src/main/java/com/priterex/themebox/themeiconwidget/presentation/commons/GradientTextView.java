/*
 * Paints text with a left-to-right LinearGradient set as the paint's shader. The gradient spans
 * the view's pixel width, so it is rebuilt both when colours are set and when the size changes.
 */
package com.priterex.themebox.themeiconwidget.presentation.commons;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is painted with a horizontal gradient of the given colours.
 */
public class GradientTextView extends AppCompatTextView {
    private int[] colors;

    public GradientTextView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradient(int[] colors) {
        this.colors = colors;
        applyGradient();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds the shader for the new width; a shader built for the old width would stretch
        // the colours wrongly.
        applyGradient();
    }

    private void applyGradient() {
        // Skipped until there are two colours and a width, since LinearGradient needs two or more
        // colours and a zero-width span has nothing to fill. onSizeChanged retries once the view
        // is sized.
        if (colors == null || colors.length < 2 || getWidth() == 0) return;
        // Null positions space the colours evenly, for example three colours at 0, 0.5 and 1 of
        // the width. CLAMP repeats the end colours beyond the span.
        getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
    }
}
