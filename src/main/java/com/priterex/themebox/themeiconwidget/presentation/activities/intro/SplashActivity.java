/*
 * Runs the launch sequence: it shows a loading animation, waits for remote config, requests GDPR
 * consent, initializes and loads the splash ads, then opens the main screen. Each step starts the
 * next one from its completion callback, and the paths end in gotoMain. When no network is
 * detected, consent and ads are skipped and the main screen opens after a short delay.
 * gdprDoneTime, set when consent finishes, is the reference point for the minimum time the splash
 * stays up.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.intro;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.ads.GDPRRequestable;
import com.priterex.themebox.themeiconwidget.ads.InterAdsFix;
import com.priterex.themebox.themeiconwidget.ads.InterSplashAds;
import com.priterex.themebox.themeiconwidget.ads.OpenAds;
import com.priterex.themebox.themeiconwidget.ads.RemoteManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivitySplashBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.ControlPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.main.MainActivity;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    private static final String KEY_GET_CONTENT = "KEY_GET_CONTENT";
    /**
     * Time in milliseconds when the consent request completed. initAds is reached only after it is
     * set, so the minimum-time wait always has a real start point.
     */
    private long gdprDoneTime = 0;

    @Override
    public String getScreenName() {
        return "splash_screen";
    }

    @Override
    public Class<ActivitySplashBinding> getBindingClass() {
        return ActivitySplashBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("splash_activity");

        binding.progressLoading.startLoading();

        // Consent is requested only once remote config initialization reports back through
        // initGDPR.
        RemoteManager.initRemoteConfig(this::initGDPR);
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    private void initGDPR() {
        if (isNetworkAvailable(this)) {
            App.trackingEvent("check_gdr");
            // The completion listener is registered before requestGDPR so it is in place when the
            // request finishes. The form error is ignored, and ad setup continues either way.
            GDPRRequestable.getGdprRequestable(this).setOnRequestGDPRCompleted(formError -> {
                gdprDoneTime = System.currentTimeMillis();
                AdsManager.splashInitAds(this::initAds);
            });
            GDPRRequestable.getGdprRequestable(this).requestGDPR();
        } else {
            // Offline: consent and ads are skipped, and the main screen opens after 100 ms.
            new Handler(Looper.getMainLooper()).postDelayed(this::gotoMain, 100);
        }
    }

    private void initAds() {
        if (isNetworkAvailable(this)) {
            // Fallback: if the splash interstitial has not reported back within 15000 ms, the
            // minimum-time wait starts anyway so the splash does not hang.
            Handler timeoutHandler = new Handler();
            Runnable timeoutRunnable = () -> waitMinimumSplashTime();
            timeoutHandler.postDelayed(timeoutRunnable, 15000);
            InterSplashAds.initInterAds(this, () -> {
                OpenAds.initOpenAds(this, null);
                // The ad reported back, so the fallback is cancelled before continuing.
                timeoutHandler.removeCallbacks(timeoutRunnable);
                this.initNextAds();
                if (!isDestroyed()) {
                    waitMinimumSplashTime();
                }
            });
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(this::gotoMain, 400);
        }
    }

    private void initNextAds() {
        InterAdsFix.initInterAds(this, null);
        AdsManager.loadNative(AdsManager.NATIVE_COLLAPSE, null);
    }

    // keeps the splash on screen for at least 4 seconds after the GDPR step
    private void waitMinimumSplashTime() {
        // Example: consent finished 1500 ms ago, so duration is 1500 and showSplashAds is posted
        // after 4000 - 1500 = 2500 ms. At 5000 ms it runs at once.
        final long duration = System.currentTimeMillis() - gdprDoneTime;
        AdsManager.logDebug("duration: " + duration);
        if (duration < 4000) {
            postDelayed(this::showSplashAds, Math.abs(4000 - duration));
        } else {
            showSplashAds();
        }

    }

    private void showSplashAds() {
        if (InterSplashAds.isCanShowAds()) {
            // After the interstitial closes, wait 400 ms before leaving. With no ad ready, leave
            // immediately.
            InterSplashAds.showAdsBreak(this, () -> new Handler(Looper.getMainLooper()).postDelayed(this::gotoMain, 400));
        } else {
            gotoMain();
        }
    }

    private void gotoMain() {
        // Stops a second path, such as the timeout and the ad callback both firing, from starting
        // another screen after finish has run.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            String contentJson = intent.getStringExtra(KEY_GET_CONTENT);
            // An ACTION_UNLOCK intent (case-insensitive) with a non-empty KEY_GET_CONTENT extra
            // opens the preview on top of MainActivity, so back from the preview returns to the
            // main screen. Otherwise it falls through to a plain MainActivity launch.
            if (action != null && action.equalsIgnoreCase("ACTION_UNLOCK")) {
                if (!TextUtils.isEmpty(contentJson)) {
                    Intent controlPreIntent = new Intent(this, ControlPreviewActivity.class);
                    controlPreIntent.putExtra(KEY_GET_CONTENT, contentJson);
                    Intent mainIntentNew = new Intent(this, MainActivity.class);
                    final TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addNextIntent(mainIntentNew);
                    stackBuilder.addNextIntent(controlPreIntent);
                    stackBuilder.startActivities();
                    finish();
                    return;
                }
            }
        }

        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mainIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the animation started in onCreate.
        binding.progressLoading.stopLoading();
    }
}
