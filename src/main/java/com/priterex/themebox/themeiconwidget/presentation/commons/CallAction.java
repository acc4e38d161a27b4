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
    private static final int BUTTON_SIZE_DP = 72;
    private static final int SIDE_MARGIN_DP = 48;

    private final ImageView btnAccept;
    private final ImageView btnDecline;
    private ObjectAnimator acceptAni;

    public CallAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        btnDecline = addButton(Gravity.START | Gravity.CENTER_VERTICAL);
        btnAccept = addButton(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    /**
     * @param mediaList the action media: [0] accept, [1] decline
     * @param isPreview true for a preview, where the buttons only show the theme and take no taps
     */
    public void setCallAction(List<Media> mediaList, boolean isPreview) {
        if (mediaList.size() > 0) {
            Glide.with(this).load(Helper.getPathMedia(mediaList.get(0))).into(btnAccept);
        }
        if (mediaList.size() > 1) {
            Glide.with(this).load(Helper.getPathMedia(mediaList.get(1))).into(btnDecline);
        }
        btnAccept.setClickable(!isPreview);
        btnDecline.setClickable(!isPreview);
    }

    /** Starts or stops the accept button's pulse. */
    public void setPlayAcceptAni(boolean play) {
        if (play) {
            if (acceptAni == null) {
                acceptAni = ObjectAnimator.ofPropertyValuesHolder(btnAccept,
                        PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.15f),
                        PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.15f));
                acceptAni.setDuration(600);
                acceptAni.setRepeatMode(ValueAnimator.REVERSE);
                acceptAni.setRepeatCount(ValueAnimator.INFINITE);
            }
            if (!acceptAni.isStarted()) {
                acceptAni.start();
            }
        } else if (acceptAni != null) {
            acceptAni.cancel();
            btnAccept.setScaleX(1f);
            btnAccept.setScaleY(1f);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setPlayAcceptAni(false);
    }

    private ImageView addButton(int gravity) {
        int size = dp(BUTTON_SIZE_DP);
        LayoutParams lp = new LayoutParams(size, size, gravity);
        lp.setMarginStart(dp(SIDE_MARGIN_DP));
        lp.setMarginEnd(dp(SIDE_MARGIN_DP));
        ImageView button = new ImageView(getContext());
        button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(button, lp);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
