/*
 * Draws a vertical level bar and turns vertical drags into a 0..100 value that is reported to a
 * listener. onTouchEvent maps the touch height to a value. setProgress clamps and stores it,
 * invalidates so onDraw repaints the fill, and notifies the listener. setLock decides whether
 * touches reach that path at all or only raise lockAction.
 */
package com.priterex.themebox.themeiconwidget.presentation.commons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.priterex.themebox.themeiconwidget.R;

/**
 * A bar filled from the bottom up to its progress (0..100), set by touch. An inverted bar (the
 * inverted attribute) keeps 100 minus what it shows, so its fill and touches run the same way. While
 * locked, which is the default, a touch calls lockAction() instead of moving the bar.
 */
public class VerticalProgressBar extends View {

    public interface OnProgressChangeListener {
        void lockAction();

        void onProgressChanged(int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    /**
     * Starts locked, so the bar stays read-only until the host calls setLock(false). setProgress
     * ignores the lock, so code can still move a locked bar.
     */
    private boolean isLock = true;
    private final boolean inverted;
    private OnProgressChangeListener listener;

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalProgressBar);
        inverted = a.getBoolean(R.styleable.VerticalProgressBar_inverted, false);
        a.recycle();
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Clamps to 0..100; with notify the listener hears the new value.
     */
    public void setProgress(int progress, boolean notify) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
        if (notify && listener != null) {
            listener.onProgressChanged(this.progress);
        }
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With height 200 and progress 30, a non-inverted bar gets top = 200*70/100 = 140, a
        // 60-pixel fill. An inverted bar gets top = 60, a 140-pixel fill that shows 70.
        float top = getHeight() * (inverted ? progress : 100 - progress) / 100f;
        canvas.drawRect(0, top, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (isLock) {
            // Only the down event calls lockAction, so one gesture raises it once, however many
            // moves follow.
            if (action == MotionEvent.ACTION_DOWN && listener != null) {
                listener.lockAction();
            }
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Keeps the enclosing scroll view from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
            // With height 200 and a touch at y=50, value = round(0.75*100) = 75. An inverted bar
            // stores 25, which onDraw turns back into the same top of 50. Drags above or below the
            // view give values outside 0..100, which setProgress clamps.
            int value = Math.round((1 - event.getY() / getHeight()) * 100);
            setProgress(inverted ? 100 - value : value, true);
        }
        return true;
    }
}
