package com.priterex.themebox.themeiconwidget.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogLoading;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;
import com.priterex.themebox.themeiconwidget.utils.Prefs;

import java.util.Date;

/**
 * The regular interstitial shown on navigation (AdsManager.showInternAds). Same pattern as
 * InterAdsFix, with a shorter cooldown: after this ad or the InterAdsFix one closes, none of
 * these shows for INTERVAL ms.
 */
public class InterAds {
    private static final long INTERVAL = 20_000L;
    static final long FRESH_TIME = 4 * 3600_000L;

    private static boolean isLoading = false;
    private static boolean isShowing = false;
    private static InterstitialAd mInterstitialAd;
    private static long loadTimeAd = 0;
    private static long startTime = 0;

    /** Cooldown gate: 0 blocks showing until endCooldown sets it back to 1. */
    public static int cooldownGate = 1;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable endCooldown = () -> cooldownGate = 1;

    /** callback (may be null) runs once on every path. */
    public static void initInterAds(Context context, Callback callback) {
        if (AdsManager.isPremium() || isLoading || isShowing || (mInterstitialAd != null && !isAdsOverdue())) {
            if (callback != null) callback.callback();
            return;
        }
        mInterstitialAd = null;
        isLoading = true;
        InterstitialAd.load(context, AdsManager.getInternIdAds(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                AdsManager.logDebug("ita_load_success");
                mInterstitialAd = interstitialAd;
                isLoading = false;
                loadTimeAd = new Date().getTime();
                if (callback != null) callback.callback();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdsManager.logDebug("ita_load_fail_" + loadAdError);
                mInterstitialAd = null;
                isLoading = false;
                if (callback != null) callback.callback();
            }
        });
    }

    private static boolean isAdsOverdue() {
        return new Date().getTime() - loadTimeAd > FRESH_TIME;
    }

    public static boolean isCanShowAds() {
        return !isLoading && !isShowing && cooldownGate == 1 && mInterstitialAd != null && !isAdsOverdue();
    }

    /**
     * call runs exactly once: at once when no ad can be shown (a load then starts for next time),
     * otherwise when the ad closes or fails to show.
     */
    public static void showAdsBreak(String placement, AppCompatActivity activity, Callback call) {
        if (AdsManager.isPremium()) {
            call.callback();
            return;
        }
        if (!isCanShowAds()) {
            initInterAds(activity.getApplicationContext(), null);
            call.callback();
            return;
        }
        try {
            showAdsFull(placement, activity, call);
        } catch (Exception e) {
            isShowing = false;
            call.callback();
        }
    }

    private static void showAdsFull(String placement, AppCompatActivity activity, Callback call) {
        DialogLoading dialogLoading = new DialogLoading(activity);
        ResponseInfo responseInfo = mInterstitialAd.getResponseInfo();
        final String adNetwork = responseInfo.getLoadedAdapterResponseInfo() != null ? responseInfo
                .getLoadedAdapterResponseInfo().getAdSourceInstanceName() : "none";
        mInterstitialAd.setOnPaidEventListener(value -> {
            App.processAdValue(new AdsValue(value, AdsManager.INTERN_ADS_ALIAS));
            LogEventUtil.logAdsImpression("interstitial", adNetwork, AdsManager.getInternIdAds(),
                    placement, 1, value.getValueMicros());
        });
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                LogEventUtil.logAdsClick("interstitial", adNetwork, AdsManager.getInternIdAds(), placement);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                AdsManager.logDebug("ita_show_fail_" + adError);
                LogEventUtil.logAdsImpression("interstitial", adNetwork, AdsManager.getInternIdAds(),
                        placement, 0, 0L);
                mInterstitialAd = null;
                isShowing = false;
                if (dialogLoading.isShowing()) dialogLoading.dismiss();
                call.callback();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                LogEventUtil.addTotalInternCount();
                // Sits behind the ad, so the screen does not flash before the callback runs.
                if (!dialogLoading.isShowing()) dialogLoading.showPopupWindow();
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                isShowing = false;
                mInterstitialAd = null;
                startDelayIntern();
                InterAdsFix.startDelay();
                initInterAds(activity.getApplicationContext(), null);
                Prefs.putLong("AD_DURATION", System.currentTimeMillis() - startTime);
                if (dialogLoading.isShowing()) dialogLoading.dismiss();
                call.callback();
            }
        });
        // Set before show, so a second request cannot start another show meanwhile.
        isShowing = true;
        mInterstitialAd.show(activity);
    }

    public static boolean isShowing() {
        return isShowing;
    }

    /** Starts (or restarts) the cooldown; InterAdsFix calls it after its own ad closes. */
    public static void startDelayIntern() {
        cooldownGate = 0;
        handler.removeCallbacks(endCooldown);
        handler.postDelayed(endCooldown, INTERVAL);
    }
}
