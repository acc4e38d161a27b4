// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads SDK, not available here).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Loads native ads. Each request fills at once with up to the fill (see setFill) ads that have no
 * content, and fails as a whole with no fill; results are posted on the main looper, whichever
 * thread asked.
 */
public class AdLoader {
    private static int fill = Integer.MAX_VALUE;

    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;
    private int pending;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener, AdListener adListener) {
        this.nativeAdLoadedListener = nativeAdLoadedListener;
        this.adListener = adListener;
    }

    /** Test hook: how many ads a request can fill from now on (0: none, a no-fill failure). */
    public static void setFill(int ads) {
        fill = ads;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        loadAds(adRequest, 1);
    }

    /** True until the last result of the request has been reported (it is false during that one). */
    public boolean isLoading() {
        return pending > 0;
    }

    /** Reports up to maxNumberOfAds ads, or one failure when none can be filled. */
    public void loadAds(@NonNull AdRequest adRequest, int maxNumberOfAds) {
        Handler main = new Handler(Looper.getMainLooper());
        int ads = Math.min(maxNumberOfAds, fill);
        pending = Math.max(ads, 1);
        if (ads == 0) {
            main.post(() -> {
                pending--;
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            });
        }
        for (int i = 0; i < ads; i++) {
            main.post(() -> {
                pending--;
                nativeAdLoadedListener.onNativeAdLoaded(new NativeAd());
            });
        }
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        /**
         * Context and adUnitId are ignored here, unlike in the SDK, where the ad unit id decides
         * which ads a request can fill.
         */
        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        /** Told of a request that fails for no fill; clicks never happen here. */
        public Builder withAdListener(@NonNull AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are dropped here, whereas the SDK applies them to the native ads it loads.
         */
        public Builder withNativeAdOptions(@NonNull NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeAdLoadedListener, adListener);
        }
    }
}
