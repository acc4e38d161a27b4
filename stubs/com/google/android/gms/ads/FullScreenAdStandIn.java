// Stand-in for the full-screen presentation inside the Google Mobile Ads SDK (not available here).
// It has no public counterpart: it holds what InterstitialAd, AppOpenAd and RewardedAd share.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * A show opens no ad screen. It reports on the main looper in the order a real ad does: showed,
 * paid, the reward (rewarded ads only), dismissed. An ad shows once; a second show, or any show
 * while setFailShows is on, reports a show failure.
 */
public abstract class FullScreenAdStandIn {
    /** Revenue reported by every paid event: 1000 micros, i.e. USD 0.001, precise. */
    private static final long PAID_MICROS = 1000L;
    private static final int PRECISION_PRECISE = 3;
    private static boolean failShows;

    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback contentCallback;
    private OnPaidEventListener paidEventListener;
    private boolean shown;

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    /** Test hook: while on, every show fails as an ad that can no longer be presented. */
    public static void setFailShows(boolean on) {
        failShows = on;
    }

    /** reward runs between the paid event and dismissal; null for ads without a reward. */
    protected void present(@Nullable Runnable reward) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown || failShows) {
            main.post(() -> {
                if (contentCallback != null) {
                    contentCallback.onAdFailedToShowFullScreenContent(
                            new AdError(0, failShows ? "The ad can't be shown." : "The ad has already been shown.", "com.google.android.gms.ads"));
                }
            });
            return;
        }
        shown = true;
        // No ad activity opens and no one closes it. In the SDK, dismissal waits for the user;
        // here showed, paid and dismissed follow each other on the next turns of the main looper.
        main.post(() -> {
            if (contentCallback != null) contentCallback.onAdShowedFullScreenContent();
        });
        main.post(() -> {
            if (paidEventListener != null) {
                paidEventListener.onPaidEvent(new AdValue(PRECISION_PRECISE, "USD", PAID_MICROS));
            }
        });
        if (reward != null) main.post(reward);
        main.post(() -> {
            if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
        });
    }
}
