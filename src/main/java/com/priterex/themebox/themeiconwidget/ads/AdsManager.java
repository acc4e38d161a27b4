package com.priterex.themebox.themeiconwidget.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogLoading;
import com.priterex.themebox.themeiconwidget.utils.Prefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the app's ads: premium state, ad unit ids, native placements (one cache per
 * key), interstitials and rewarded ads. Every show method calls back exactly once.
 */
public class AdsManager {
    private static final String TAG = "AdsManager";
    private static final String KEY_PREMIUM = "IS_PREMIUM";

    // Native cache keys; their ads report revenue under the key with an index suffix (key_0).
    public static final String NATIVE_COLLAPSE = "native_collapse";
    public static final String NATIVE_COLLAPSE_CONTROL = "native_collapse_control";
    public static final String NATIVE_COLLAPSE_LIST = "native_collapse_list";
    public static final String NATIVE_DETAIL = "native_detail";
    public static final String NATIVE_IN_APP = "native_in_app";

    // Revenue aliases of the other placements.
    public static final String NATIVE_LIST = "native_list";
    public static final String NATIVE_DIALOG_FULL = "native_dialog_full";
    public static final String INTERN_ADS_ALIAS = "interstitial";
    public static final String SPLASH_INTERN_ADS_ALIAS = "interstitial_splash";
    public static final String OPEN_ADS_ALIAS = "open";
    private static final String REWARD_ADS_ALIAS = "reward";

    // Google's public sample ad units.
    private static final String ID_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    private static final String ID_NATIVE = "ca-app-pub-3940256099942544/2247696110";
    private static final String ID_OPEN = "ca-app-pub-3940256099942544/9257395921";
    private static final String ID_REWARDED = "ca-app-pub-3940256099942544/5224354917";

    private static final Map<String, NativeCacheAds> nativeCaches = new HashMap<>();

    public static boolean isPremium() {
        return Prefs.getBoolean(KEY_PREMIUM, false);
    }

    public static void setPremium(boolean premium) {
        Prefs.putBoolean(KEY_PREMIUM, premium);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static String getInternIdAds() {
        return ID_INTERSTITIAL;
    }

    public static String getInternSplashIdAds() {
        return ID_INTERSTITIAL;
    }

    public static String getNativeIdAds() {
        return ID_NATIVE;
    }

    public static String getNativeDialogFullIdAds() {
        return ID_NATIVE;
    }

    public static String getOpenIdAds() {
        return ID_OPEN;
    }

    /** Readies the ads after consent (preloads the regular interstitial) and calls back once. */
    public static void splashInitAds(Callback callback) {
        InterAds.initInterAds(App.getInstance(), null);
        callback.callback();
    }

    /** Preloads the native cache of key; callback (may be null) runs once, loaded or not. */
    public static void loadNative(String key, Callback callback) {
        getNativeCache(key).loadNative(callback, callback);
    }

    /** As loadNative(key, callback); nativeNo names the placement that asked, for the log. */
    public static void loadNative(String key, int nativeNo, Callback callback) {
        logDebug("nta_preload_" + nativeNo + "_" + key);
        loadNative(key, callback);
    }

    /**
     * Shows a native ad of key's cache in container, inflated from layout (a template_native_*).
     * nativeNo numbers the placement for the log.
     */
    public static void showNative(String screenName, String key, int nativeNo, @LayoutRes int layout,
                                  ViewGroup container) {
        logDebug("nta_show_" + nativeNo + "_" + screenName);
        getNativeCache(key).showNative(container, screenName, layout, false);
    }

    private static NativeCacheAds getNativeCache(String key) {
        NativeCacheAds cache = nativeCaches.get(key);
        if (cache == null) {
            cache = new NativeCacheAds(App.getInstance().getContextThemeWrapper(), getNativeIdAds(), key, 1);
            nativeCaches.put(key, cache);
        }
        return cache;
    }

    public static void showInternAds(AppCompatActivity activity, String placement, Callback callback) {
        InterAds.showAdsBreak(placement, activity, callback);
    }

    public static void showInternFixAds(AppCompatActivity activity, String placement, Callback callback) {
        InterAdsFix.showAdsBreak(placement, activity, callback);
    }

    /**
     * Loads a rewarded ad behind a loading popup and shows it. onRewarded runs once per earned
     * reward (at once for premium users); onFailed runs when no ad loads or it fails to show.
     */
    public static void showRewardAds(Activity activity, String placement, Callback onRewarded,
                                     Callback onFailed) {
        if (isPremium()) {
            onRewarded.callback();
            return;
        }
        DialogLoading dialogLoading = new DialogLoading(activity);
        dialogLoading.showPopupWindow();
        RewardedAd.load(activity, ID_REWARDED, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                logDebug("rwa_load_success_" + placement);
                if (dialogLoading.isShowing()) dialogLoading.dismiss();
                rewardedAd.setOnPaidEventListener(value ->
                        App.processAdValue(new AdsValue(value, REWARD_ADS_ALIAS)));
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        logDebug("rwa_show_fail_" + adError);
                        onFailed.callback();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // No interstitial right after a rewarded ad.
                        InterAds.startDelayIntern();
                        InterAdsFix.startDelay();
                    }
                });
                rewardedAd.show(activity, rewardItem -> onRewarded.callback());
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                logDebug("rwa_load_fail_" + loadAdError);
                if (dialogLoading.isShowing()) dialogLoading.dismiss();
                onFailed.callback();
            }
        });
    }
}
