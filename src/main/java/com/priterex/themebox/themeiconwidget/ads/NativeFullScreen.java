/*
 * Holds the newest native ads for a full-screen dialog placement and binds one into a dialog's
 * layout. loadNative fetches one ad at a time on a background thread. showNative binds the newest
 * ad into rootView and starts loading the next one right away. show opens a FullScreenDialog and
 * runs the callback after it is dismissed. The static list and the isLoading flag are shared by
 * all callers in the process.
 */
package com.priterex.themebox.themeiconwidget.ads;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class NativeFullScreen {
    private static final ArrayList<NativeAd> nativeAds = new ArrayList<>();
    private static boolean isLoading = false;

    /**
     * Does nothing for premium users or while a request is pending; either load callback clears
     * isLoading, so a later call can start a new request.
     */
    public static void loadNative(Context context) {
        if (AdsManager.isPremium()) return;

        if (isLoading) return;

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        AdLoader adLoader = new AdLoader.Builder(context, AdsManager.getNativeDialogFullIdAds())
                .forNativeAd(nativeAd -> {
                    // Each loaded ad is appended after the newest one, which may be on screen;
                    // older ones are destroyed and dropped, so the list holds at most two.
                    isLoading = false;

                    AdsManager.logDebug("ntaf_load_success");

                    while (nativeAds.size() > 1) nativeAds.remove(0).destroy();
                    nativeAds.add(nativeAd);

                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        isLoading = false;
                        AdsManager.logDebug("ntaf_load_fail: " + loadAdError);
                    }
                })
                .withNativeAdOptions(adOptions).build();

        // Set before the thread starts, so a second call arriving before any result returns early.
        isLoading = true;

        new Thread(() -> adLoader.loadAd(getAdRequest())).start();
    }

    /**
     * True when at least one ad is held; it checks the newest entry, the same one showNative
     * binds.
     */
    public static boolean canShowNative() {
        if (nativeAds.isEmpty()) return false;

        NativeAd nativeAd = nativeAds.get(nativeAds.size() - 1);
        return nativeAd != null;
    }

    private static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * rootView must contain native_ads with a native_ad_view inside; for premium users or an empty
     * list the native_ads container is hidden. Otherwise the newest ad is bound and stays in the
     * list, so it can be shown again.
     */
    public static void showNative(Context context, View rootView) {
        if (AdsManager.isPremium()) {
            rootView.findViewById(R.id.native_ads).setVisibility(View.GONE);
            return;
        }

        if (nativeAds.isEmpty()) {
            rootView.findViewById(R.id.native_ads).setVisibility(View.GONE);
        } else {
            NativeAd nativeAd = nativeAds.get(nativeAds.size() - 1);

            nativeAd.setOnPaidEventListener(adValue ->
                    App.processAdValue(new AdsValue(adValue, AdsManager.NATIVE_DIALOG_FULL)));

            // Starts the next load while this ad is being bound; if a load is already pending this
            // returns at once.
            loadNative(context);

            NativeAdView adView = rootView.findViewById(R.id.native_ads).findViewById(R.id.native_ad_view);

            adView.setVisibility(View.VISIBLE);

            MediaView mediaView = adView.findViewById(R.id.media_view);
            AppCompatTextView primaryView = adView.findViewById(R.id.primary);
            AppCompatTextView bodyView = adView.findViewById(R.id.body);
            AppCompatButton ctaView = adView.findViewById(R.id.cta);

            ShapeableImageView iconView = adView.findViewById(R.id.icon);
            RatingBar ratingBar = adView.findViewById(R.id.rating_bar);

            adView.setMediaView(mediaView);

            adView.setHeadlineView(primaryView);

            adView.setBodyView(bodyView);

            adView.setCallToActionView(ctaView);

            adView.setIconView(iconView);

            // A null headline, body or call to action is shown as empty text.
            primaryView.setText(nativeAd.getHeadline() != null ? nativeAd.getHeadline() : "");

            bodyView.setText(nativeAd.getBody() != null ? nativeAd.getBody() : "");

            ctaView.setText(nativeAd.getCallToAction() != null ? nativeAd.getCallToAction() : "");

            // The icon prefers the drawable, falls back to the image URI, and is hidden when
            // neither exists.
            if (nativeAd.getIcon() != null) {
                if (nativeAd.getIcon().getDrawable() != null) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                } else if (nativeAd.getIcon().getUri() != null) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageURI(nativeAd.getIcon().getUri());
                } else {
                    iconView.setVisibility(View.GONE);
                }
            } else {
                iconView.setVisibility(View.GONE);
            }

            Double starRating = nativeAd.getStarRating();

            // Only a positive rating shows the bar and registers it; a null or zero rating hides
            // it.
            if (starRating != null && starRating > 0) {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setRating(starRating.floatValue());
                adView.setStarRatingView(ratingBar);
            } else {
                ratingBar.setVisibility(View.GONE);
            }

            adView.setNativeAd(nativeAd);
        }
    }

    /**
     * showNow adds the dialog fragment synchronously, so getDialog can be checked right after. The
     * callback runs on dismissal when a dialog exists, or at once when it does not; with a null
     * callback the dismiss listener does nothing.
     */
    public static void show(AppCompatActivity activity, Callback callback) {
        final FullScreenDialog dialogFragment = new FullScreenDialog();
        dialogFragment.showNow(activity.getSupportFragmentManager(), "FullScreenDialog");

        dialogFragment.start();

        if (dialogFragment.getDialog() != null) {
            dialogFragment.requireDialog().setOnDismissListener(dialogInterface -> {
                if (callback != null) {
                    dialogFragment.dismiss();
                    callback.callback();
                }
            });
        } else {
            if (callback != null) {
                callback.callback();
            }
        }
    }
}
