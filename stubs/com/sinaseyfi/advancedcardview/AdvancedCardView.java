// Stand-in for com.sinaseyfi.advancedcardview.AdvancedCardView (third-party card view library, not available here).
package com.sinaseyfi.advancedcardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card: a rounded, filled background that also clips the children. The corner radius comes
 * from android:radius (default 8dp), the fill from a colour android:background (default white).
 */
public class AdvancedCardView extends FrameLayout {
    private final GradientDrawable fill;

    public AdvancedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.radius});
        float radius = a.getDimension(0, 8 * getResources().getDisplayMetrics().density);
        a.recycle();
        int color = getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) getBackground()).getColor() : Color.WHITE;
        fill = new GradientDrawable();
        fill.setCornerRadius(radius);
        fill.setColor(color);
        setBackground(fill);
        setClipToOutline(true);
    }

    /** Changes the fill colour and keeps the rounded corners. */
    @Override
    public void setBackgroundColor(int color) {
        fill.setColor(color);
    }
}
