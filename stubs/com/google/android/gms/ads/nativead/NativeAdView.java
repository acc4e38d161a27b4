// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads SDK, not available here).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Root of a native ad layout. The asset views are accepted but not tracked: the stand-in serves
 * no content and reports no clicks. Setting the ad counts as its impression.
 */
public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Asset setters are empty here, while the SDK registers each view for click handling.
     */
    public void setHeadlineView(@Nullable View view) {
    }

    public void setBodyView(@Nullable View view) {
    }

    public void setCallToActionView(@Nullable View view) {
    }

    public void setIconView(@Nullable View view) {
    }

    public void setStoreView(@Nullable View view) {
    }

    public void setAdvertiserView(@Nullable View view) {
    }

    public void setStarRatingView(@Nullable View view) {
    }

    public void setMediaView(@Nullable MediaView view) {
    }

    public void setNativeAd(NativeAd nativeAd) {
        nativeAd.recordImpression();
    }
}
