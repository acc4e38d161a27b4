/*
 * Loads and shows a single app open ad for the whole process, keeping it in static state along
 * with its load time and display flags. initOpenAds loads the ad. isCanShowOpenAds checks that it
 * is present, not already on screen and younger than four hours. showOpenAds displays it and can
 * retry once after a show failure. After a dismissal the next ad is loaded and startDelay blocks
 * showing for one second through cooldownGate.
 */
package com.priterex.themebox.themeiconwidget.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class OpenAds {
    private static AppOpenAd appOpenAd = null;
    private static long loadTimeOpenAd;
    private static boolean isOpenShowingAd = false;
    private static boolean retryShowOpenAds = false;
    /**
     * 1 lets showOpenAds proceed, any other value sends it straight to its callback; startDelay
     * sets it to 0 and endCooldown restores 1.
     */
    public static int cooldownGate = 1;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable endCooldown = () -> cooldownGate = 1;

    /**
     * Runs callback, if given, on every path: at once for premium users or when a usable ad is
     * already held, otherwise after the load succeeds or fails. An expired ad is discarded before
     * the new load.
     */
    public static void initOpenAds(final Context context, Callback callback) {
        if (AdsManager.isPremium()) {
            if (callback != null) {
                callback.callback();
            }
            return;
        }
        if (appOpenAd != null && isOpenAdsCanUse()) {
            if (callback != null) {
                callback.callback();
            }
            return;
        }

        appOpenAd = null;

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);

                AdsManager.logDebug("opa_load_success");

                appOpenAd = ad;
                // Load time in milliseconds since the epoch, compared against the four-hour limit
                // in isOpenAdsCanUse.
                loadTimeOpenAd = (new Date()).getTime();

                if (callback != null) {
                    callback.callback();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                appOpenAd = null;

                AdsManager.logDebug("opa_load_fail: " + loadAdError);

                if (callback != null) {
                    callback.callback();
                }
            }
        };

        AppOpenAd.load(context, AdsManager.getOpenIdAds(), getAdRequest(), loadCallback);
    }

    private static boolean isOpenAdsCanUse() {
        // 14400 seconds times 1000 is 14,400,000 ms, four hours; e.g. an ad loaded five hours ago
        // fails this check.
        return (new Date()).getTime() - loadTimeOpenAd < (14400 * 1000);
    }

    private static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static boolean isCanShowOpenAds() {
        return appOpenAd != null && !isOpenShowingAd && isOpenAdsCanUse();
    }

    /**
     * callback must be non-null: it is called directly on each path that does not show the ad, and
     * after dismissal or a final show failure.
     */
    public static void showOpenAds(final Activity context, final Callback callback) {
        if (AdsManager.isPremium()) {
            callback.callback();
            return;
        }

        if (cooldownGate != 1) {
            callback.callback();
            return;
        }

        if (!isCanShowOpenAds()) {
            callback.callback();
            return;
        }

        ResponseInfo responseInfo = appOpenAd.getResponseInfo();

        String adNetwork = "none";

        // adNetwork stays none when the response has no loaded adapter info; otherwise it is the
        // ad source instance name used in the impression and click logs.
        if (responseInfo.getLoadedAdapterResponseInfo() != null) {
            adNetwork = responseInfo.getLoadedAdapterResponseInfo()
                    .getAdSourceInstanceName();
        }

        final String finalAdNetwork = adNetwork;

        appOpenAd.setOnPaidEventListener(adValue -> {
            App.processAdValue(new AdsValue(adValue, AdsManager.OPEN_ADS_ALIAS));

            LogEventUtil.logAdsImpression("open", finalAdNetwork, AdsManager.getOpenIdAds(),
                    Prefs.getString("OPEN_PLACEMENT", "none"), 1, adValue.getValueMicros());
        });

        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);

                // A failed show is logged as an impression with count 0 and value 0.
                LogEventUtil.logAdsImpression("open", finalAdNetwork, AdsManager.getOpenIdAds(),
                        Prefs.getString("OPEN_PLACEMENT", "none"), 0, 0L);

                // A failure while retryShowOpenAds is true schedules one more showOpenAds after 500
                // ms instead of calling callback; that retry leaves the flag false, so a second
                // failure ends it. Otherwise the ad is dropped and callback runs.
                if (retryShowOpenAds) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        showOpenAds(context, callback);
                        retryShowOpenAds = false;
                    }, 500L);
                    retryShowOpenAds = false;
                } else {
                    appOpenAd = null;
                    AdsManager.logDebug("opa_show_fail: " + adError);
                    callback.callback();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();

                isOpenShowingAd = true;
                retryShowOpenAds = false;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();

                isOpenShowingAd = false;
                appOpenAd = null;
                retryShowOpenAds = false;

                // A fresh ad starts loading in the background, with no callback.
                initOpenAds(context, null);

                // The cooldown begins before callback runs, so a showOpenAds from that callback,
                // or within the next second, goes straight to its callback.
                startDelay();
                callback.callback();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();

                LogEventUtil.logAdsClick("open", finalAdNetwork, AdsManager.getOpenIdAds(),
                        Prefs.getString("OPEN_PLACEMENT", "none"));
            }
        });

        appOpenAd.show(context);

        // Set after show is called, so a show failure reported after this point gets one retry.
        retryShowOpenAds = true;
    }

    /**
     * Closes the gate and reopens it after 1000 ms; removing any pending endCooldown first means
     * repeated calls restart the full second instead of stacking timers.
     */
    public static void startDelay() {
        cooldownGate = 0;
        handler.removeCallbacks(endCooldown);
        handler.postDelayed(endCooldown, 1000L);
    }
}
