// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK, not available here).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * A served native ad. The stand-in serves no content: every asset is null. Its first impression
 * (being set on a NativeAdView) reports one paid event.
 */
public class NativeAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private OnPaidEventListener paidEventListener;
    private boolean impressed;

    public NativeAd() {
    }

    @Nullable
    public String getHeadline() {
        // Every asset getter returns null here; the SDK returns what the ad served.
        return null;
    }

    @Nullable
    public String getBody() {
        return null;
    }

    @Nullable
    public String getCallToAction() {
        return null;
    }

    @Nullable
    public String getStore() {
        return null;
    }

    @Nullable
    public String getAdvertiser() {
        return null;
    }

    @Nullable
    public Double getStarRating() {
        return null;
    }

    @Nullable
    public Image getIcon() {
        return null;
    }

    @Nullable
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    public void destroy() {
        paidEventListener = null;
    }

    /** Called by NativeAdView.setNativeAd. */
    void recordImpression() {
        if (impressed) return;
        impressed = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paidEventListener != null) {
                // A fixed value, reported once per ad; the SDK reports what the ad earned.
                paidEventListener.onPaidEvent(new AdValue(3, "USD", 1000L));
            }
        });
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }

    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();

        @Nullable
        public abstract Uri getUri();
    }
}
