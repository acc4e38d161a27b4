/*
 * Gives the splash ad unit the same load and show gating as InterAdsFix, with a fixed placement
 * label and no loading dialog. initInterAds reports through the optional callback in every branch,
 * and showAdsBreak runs its continuation when the ad is dismissed, fails to show or cannot be
 * shown. Unlike InterAdsFix, a dismiss neither reloads nor starts the InterAds delay, and the
 * cooldown lasts one second. It shares InterAds.FRESH_TIME with InterAdsFix to decide when an ad
 * is stale.
 */
package com.priterex.themebox.themeiconwidget.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.priterex.themebox.themeiconwidget.App;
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

public class InterSplashAds {
    /**
     * True while a load is outstanding, which blocks both another load and any show.
     */
    private static boolean isLoading = false;
    private static boolean isShowing = false;
    /**
     * Held splash ad, nulled after dismiss or a failed show so each ad is shown at most once.
     */
    private static InterstitialAd mInterstitialAd;
    /**
     * Time of the last successful load; isAdsOverdue compares its age with InterAds.FRESH_TIME.
     */
    private static long loadTimeAd = 0;
    private static long startTime = 0;

    /**
     * Cooldown gate: 0 blocks showing until endCooldown sets it back to 1.
     */
    public static int cooldownGate = 1;
    /**
     * Main-looper handler, so the one-second reset runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable endCooldown = () -> cooldownGate = 1;

    /**
     * callback may be null; otherwise it is called once for a premium user, a skipped load, a
     * success or a failure.
     */
    public static void initInterAds(Context context, Callback callback) {
        if (AdsManager.isPremium()) {
            if (callback != null) callback.callback();
            return;
        }
        if (isCanLoadAds()) {

            // Reached only when the held ad is missing or overdue, so dropping it loses nothing
            // that could still be shown.
            mInterstitialAd = null;
            isLoading = true;
            InterstitialAd.load(context, AdsManager.getInternSplashIdAds(), getAdRequest(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    AdsManager.logDebug("ita_splash_load_success");

                    mInterstitialAd = interstitialAd;
                    isLoading = false;
                    loadTimeAd = (new Date()).getTime();

                    if (callback != null) callback.callback();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);

                    AdsManager.logDebug("ita_splash_load_fail_" + loadAdError);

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
     * Refuses while loading or showing, and replaces a held ad only once it is overdue.
     */
    private static boolean isCanLoadAds() {
        if (isLoading) return false;
        if (isShowing) return false;

        if (mInterstitialAd == null) return true;

        return isAdsOverdue();
    }

    /**
     * Requires an idle state, an open gate, a held ad and a load age not above FRESH_TIME.
     */
    public static boolean isCanShowAds() {
        if (isLoading) return false;
        if (isShowing) return false;
        if (cooldownGate == 0) return false;

        if (mInterstitialAd == null) return false;

        return !isAdsOverdue();
    }

    private static boolean isAdsOverdue() {
        long currentTime = (new Date()).getTime();
        return currentTime - loadTimeAd > InterAds.FRESH_TIME;
    }

    /**
     * call is used without a null check, so it must not be null.
     */
    public static void showAdsBreak(AppCompatActivity context, Callback call) {
        if (AdsManager.isPremium()) {
            call.callback();
            return;
        }
        if (isCanShowAds()) {
            try {
                showAdsFull(context, call);
            } catch (Exception e) {
                // A failure while starting the show is printed, and the caller continues without
                // an ad.
                e.printStackTrace();
                call.callback();
            }
        } else {
            call.callback();
        }
    }

    private static void showAdsFull(AppCompatActivity context, Callback call) {
        ResponseInfo responseInfo = mInterstitialAd.getResponseInfo();
        final String adNetwork = responseInfo.getLoadedAdapterResponseInfo() != null ? responseInfo
                .getLoadedAdapterResponseInfo().getAdSourceInstanceName() : "none";
        // All splash analytics events use this fixed placement label.
        final String placement = "none_splash";
        mInterstitialAd.setOnPaidEventListener(value -> {
            App.processAdValue(new AdsValue(value, AdsManager.SPLASH_INTERN_ADS_ALIAS));
            LogEventUtil.logAdsImpression(
                    "interstitial_splash", adNetwork, AdsManager.getInternSplashIdAds(),
                    placement, 1, value.getValueMicros());
        });
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                LogEventUtil.logAdsClick(
                        "interstitial_splash", adNetwork, AdsManager.getInternSplashIdAds(), placement);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                LogEventUtil.logAdsImpression(
                        "interstitial_splash", adNetwork, AdsManager.getInternSplashIdAds(), placement,
                        0, 0L);
                AdsManager.logDebug("ita_show_fail_" + adError);
                // No reload is started here; the next initInterAds call loads a new ad because
                // this one is now null.
                mInterstitialAd = null;
                isShowing = false;

                call.callback();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                LogEventUtil.addTotalInternCount();
                // Start time for the AD_DURATION value written on dismiss.
                startTime = System.currentTimeMillis();
                isShowing = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();

                isShowing = false;
                mInterstitialAd = null;

                // The callback runs before the cooldown begins. cooldownGate drops to 0 only after the
                // caller's continuation has started.
                call.callback();
                // Because call.callback() ran first, the stored duration also includes the time
                // that call spent running synchronously.
                Prefs.putLong("AD_DURATION", (System.currentTimeMillis() - startTime));
                startDelay();
            }
        });
        mInterstitialAd.show(context);
    }

    public static boolean isShowing() {
        return isShowing;
    }

    /**
     * The window here is 1000 ms; removeCallbacks makes a repeat call restart it rather than leave
     * an earlier reset pending.
     */
    public static void startDelay() {
        cooldownGate = 0;
        handler.removeCallbacks(endCooldown);
        handler.postDelayed(endCooldown, 1000);
    }
}
