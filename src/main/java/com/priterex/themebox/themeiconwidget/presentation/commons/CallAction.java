/*
 * Lays out two image buttons in a frame, loads their images from a call theme's media, and can run
 * a looping scale pulse on the accept button. The buttons are created in code with zero size, and
 * onMeasure sets their size and margins from the width it is given. setCallAction loads the
 * images, and the caller starts or stops the pulse through setPlayAcceptAni. Detaching from the
 * window always stops the pulse.
 */
package com.priterex.themebox.themeiconwidget.presentation.commons;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.util.List;

/**
 * The accept and decline buttons of a call screen, drawn from a call theme's action media
 * (content type 3: [0] accept, [1] decline). The accept button can pulse to invite a tap.
 */
public class CallAction extends FrameLayout {
    /**
     * Button size and side margin at full scale; onMeasure scales both by the same factor.
     */
    private static final int BUTTON_SIZE_DP = 72;
    private static final int SIDE_MARGIN_DP = 48;

    private final ImageView btnAccept;
    private final ImageView btnDecline;
    /**
     * Created on the first setPlayAcceptAni(true) and reused afterwards; null until then.
     */
    private ObjectAnimator acceptAni;

    public CallAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Decline sits on the start edge and accept on the end edge. In a right-to-left layout
        // START and END swap, so the two buttons swap sides.
        btnDecline = addButton(Gravity.START | Gravity.CENTER_VERTICAL);
        btnAccept = addButton(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    /**
     * @param mediaList the action media: [0] accept, [1] decline
     * @param isPreview true for a preview, where the buttons only show the theme and take no taps
     */
    public void setCallAction(List<Media> mediaList, boolean isPreview) {
        // Each slot loads only if the list holds it, so a one-item list sets the accept image and
        // leaves decline showing whatever it had.
        if (mediaList.size() > 0) {
            Glide.with(this).load(Helper.getPathMedia(mediaList.get(0))).into(btnAccept);
        }
        if (mediaList.size() > 1) {
            Glide.with(this).load(Helper.getPathMedia(mediaList.get(1))).into(btnDecline);
        }
        // Only clickability changes; the loaded images are the same in preview and live mode.
        btnAccept.setClickable(!isPreview);
        btnDecline.setClickable(!isPreview);
    }

    /** Starts or stops the accept button's pulse. */
    public void setPlayAcceptAni(boolean play) {
        if (play) {
            // The first true call fixes the animator's target, range and timing; later calls reuse
            // it.
            if (acceptAni == null) {
                acceptAni = ObjectAnimator.ofPropertyValuesHolder(btnAccept,
                        PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.15f),
                        PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.15f));
                // One 600 ms grow from 1 to 1.15, then a 600 ms shrink back because of REVERSE,
                // repeated with no end.
                acceptAni.setDuration(600);
                acceptAni.setRepeatMode(ValueAnimator.REVERSE);
                acceptAni.setRepeatCount(ValueAnimator.INFINITE);
            }
            // Repeated true calls do not restart a running pulse from scale 1.
            if (!acceptAni.isStarted()) {
                acceptAni.start();
            }
        } else if (acceptAni != null) {
            // cancel leaves the button at whatever scale the pulse had reached, so both axes are
            // reset to 1 by hand.
            acceptAni.cancel();
            btnAccept.setScaleX(1f);
            btnAccept.setScaleY(1f);
        }
    }

    /**
     * The buttons are 72 dp with 48 dp side margins, all shrunk together where the frame is
     * narrower than the 240 dp they need.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The full layout needs 2 × (72 + 48) = 240 dp. With density 2 that is 480 px; a 360 px
        // width gives scale 0.75, so buttons become 108 px and margins 72 px. Widths of 480 px or
        // more keep scale 1.
        float scale = Math.min(1f, MeasureSpec.getSize(widthMeasureSpec) / (2f * dp(BUTTON_SIZE_DP + SIDE_MARGIN_DP)));
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            // The children's layout params are rewritten on every measure, before super measures
            // them with the new sizes.
            lp.width = lp.height = Math.round(dp(BUTTON_SIZE_DP) * scale);
            lp.leftMargin = lp.rightMargin = Math.round(dp(SIDE_MARGIN_DP) * scale);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The infinite animator would otherwise keep running off screen. After reattaching,
        // setPlayAcceptAni(true) has to be called again.
        setPlayAcceptAni(false);
    }

    /** Sized in onMeasure. */
    private ImageView addButton(int gravity) {
        ImageView button = new ImageView(getContext());
        button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Zero size until onMeasure sets it.
        addView(button, new LayoutParams(0, 0, gravity));
        return button;
    }

    private int dp(int value) {
        // The cast truncates; for example 72 dp at density 2.625 gives 189 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
