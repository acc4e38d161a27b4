/*
 * Keeps one interstitial ad in static state and controls when it may be loaded and when it may be
 * shown. initInterAds loads a new ad only when nothing is loading or showing and the held ad is
 * missing or older than InterAds.FRESH_TIME; in every branch it reports back through the optional
 * callback. showAdsBreak shows the held ad only if it is fresh, the cooldown is open and nothing
 * is in flight; otherwise it runs the continuation at once. After a dismissed ad it starts this
 * class's five-minute cooldown and the InterAds delay, then reloads in the background.
 */
package com.priterex.themebox.themeiconwidget.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogLoading;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

public class InterAdsFix {

    /**
     * True from the start of a load until the SDK reports success or failure, which blocks a
     * second load and any show meanwhile.
     */
    private static boolean isLoading = false;
    /**
     * Set when the SDK reports the ad on screen, and cleared on dismiss or on a failed show.
     */
    private static boolean isShowing = false;
    /**
     * The one held ad, cleared on load start, on show failure and on dismiss, so each loaded ad is
     * shown at most once.
     */
    private static InterstitialAd mInterstitialAd;
    /**
     * Wall-clock ms of the last successful load, which isAdsOverdue compares against
     * InterAds.FRESH_TIME.
     */
    private static long loadTimeAd = 0;
    /**
     * Time the ad appeared, used on dismiss to store how long it stayed on screen as AD_DURATION.
     */
    private static long startTime = 0;

    /**
     * Cooldown gate: 0 blocks showing until endCooldown sets it back to 1.
     */
    public static int cooldownGate = 1;
    /**
     * Bound to the main looper, so endCooldown reopens the gate on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable endCooldown = () -> cooldownGate = 1;

    /**
     * callback may be null; otherwise it runs when the attempt ends, whether the user is premium,
     * the load is skipped, the load succeeds or the load fails.
     */
    public static void initInterAds(Context context, Callback callback) {
        if (AdsManager.isPremium()) {
            if (callback != null) callback.callback();
            return;
        }
        if (isCanLoadAds()) {

            // isCanLoadAds let the load through, so the held ad is either missing or overdue and
            // is dropped here.
            mInterstitialAd = null;
            isLoading = true;
            InterstitialAd.load(context, AdsManager.getInternIdAds(), getAdRequest(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    AdsManager.logDebug("ita_fix_load_success");

                    mInterstitialAd = interstitialAd;
                    isLoading = false;
                    // Starts the freshness window that isCanShowInternAds later checks.
                    loadTimeAd = (new Date()).getTime();

                    if (callback != null) callback.callback();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    AdsManager.logDebug("ita_fix_load_fail_" + loadAdError);

                    mInterstitialAd = null;
                    isLoading = false;

                    if (callback != null) callback.callback();
                }
            });
        } else {
            if (callback != null) callback.callback();
        }
    }

    private static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Loads only when idle, and only if the held ad is missing or overdue, so a fresh held ad is
     * kept rather than replaced.
     */
    private static boolean isCanLoadAds() {
        if (isLoading) return false;
        if (isShowing) return false;

        if (mInterstitialAd == null) return true;

        return isAdsOverdue();
    }

    /**
     * Has the same idle checks as isCanLoadAds, plus the cooldown; a held ad qualifies only while
     * its age is not above FRESH_TIME.
     */
    public static boolean isCanShowInternAds() {
        if (isLoading) return false;
        if (isShowing) return false;
        if (cooldownGate == 0) return false;

        if (mInterstitialAd == null) return false;

        return !isAdsOverdue();
    }

    /**
     * An ad counts as overdue only when its age is strictly greater than FRESH_TIME; an age
     * exactly equal still counts as fresh.
     */
    private static boolean isAdsOverdue() {
        long currentTime = (new Date()).getTime();
        return currentTime - loadTimeAd > InterAds.FRESH_TIME;
    }

    /**
     * call is used without a null check, so it must not be null; it runs at once when no ad can be
     * shown, or later from the full-screen callbacks.
     */
    public static void showAdsBreak(String placement, AppCompatActivity context, Callback call) {
        if (AdsManager.isPremium()) {
            call.callback();
            return;
        }
        if (isCanShowInternAds()) {
            try {
                showInternAdsFull(placement, context, call);
            } catch (Exception e) {
                call.callback();
            }
        } else {
            call.callback();
        }
    }

    private static void showInternAdsFull(String placement, AppCompatActivity context, Callback call) {

        // Created here so the show, failure and dismiss callbacks all share this one dialog
        // instance.
        DialogLoading dialogLoading = new DialogLoading(context);

        ResponseInfo responseInfo = mInterstitialAd.getResponseInfo();
        // Ad source name for analytics, or "none" when the SDK gives no loaded adapter info.
        final String adNetwork = responseInfo.getLoadedAdapterResponseInfo() != null ? responseInfo
                .getLoadedAdapterResponseInfo().getAdSourceInstanceName() : "none";
        // Fires on each paid event: it forwards the value to App and logs an impression with 1 and
        // the value in micros, while the failure path logs 0 and 0L instead.
        mInterstitialAd.setOnPaidEventListener(value -> {
            App.processAdValue(new AdsValue(value, AdsManager.INTERN_ADS_ALIAS));
            LogEventUtil.logAdsImpression(
                    "interstitial_fix", adNetwork, AdsManager.getInternIdAds(),
                    placement, 1, value.getValueMicros());
        });
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                LogEventUtil.logAdsClick(
                        "interstitial_fix", adNetwork, AdsManager.getInternIdAds(), placement);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);

                AdsManager.logDebug("ita_fix_show_fail_" + adError);
                LogEventUtil.logAdsImpression(
                        "interstitial_fix", adNetwork, AdsManager.getInternIdAds(), placement,
                        0, 0L);

                // With the ad nulled and isShowing false, the next initInterAds call is allowed to
                // load a fresh ad.
                mInterstitialAd = null;
                isShowing = false;
                if (dialogLoading.isShowing()) {
                    dialogLoading.dismiss();
                }
                call.callback();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();

                LogEventUtil.addTotalInternCount();

                // The isShowing check keeps the dialog from being shown twice if this callback
                // repeats.
                if (!dialogLoading.isShowing()) {
                    dialogLoading.showPopupWindow();
                }

                startTime = System.currentTimeMillis();

                isShowing = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();

                isShowing = false;
                mInterstitialAd = null;
                InterAds.startDelayIntern();
                InterAdsFix.startDelay();
                // The cooldowns start before this reload and before the continuation, so call sees
                // isCanShowInternAds as false. The null callback means nothing waits for the
                // reload, and clearing isShowing and the ad above is what lets isCanLoadAds accept
                // it.
                initInterAds(context, null);
                Prefs.putLong("AD_DURATION", (System.currentTimeMillis() - startTime));

                if (dialogLoading.isShowing()) {
                    dialogLoading.dismiss();
                }

                call.callback();
            }
        });

        mInterstitialAd.show(context);
    }

    public static boolean isShowing() {
        return isShowing;
    }

    /**
     * removeCallbacks makes repeated calls restart the window instead of stacking resets. The
     * window is 5 minutes: 5 * 60 * 1000 ms, since postDelayed takes milliseconds.
     */
    public static void startDelay() {
        cooldownGate = 0;
        handler.removeCallbacks(endCooldown);
        handler.postDelayed(endCooldown, 5 * 60 * 1000);
    }
}
