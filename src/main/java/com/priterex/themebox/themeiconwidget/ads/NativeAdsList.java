/*
 * Keeps a shared pool of up to three native ads in static state and shows a random one inside a
 * given container. loadNatives fills the pool in one batch. showNative picks an ad, inflates the
 * layout, and binds it through initViewNative and then populateNativeAdView. It then calls
 * reLoadWhenPosition so a fresh ad takes the shown one's place in the pool. Both loaders share one
 * isLoading flag, so a batch and a single replacement never run at the same time, and their early
 * exits run loadFailed.
 */
package com.priterex.themebox.themeiconwidget.ads;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

public class NativeAdsList {
    /**
     * View references found by initViewNative in the most recently inflated layout;
     * populateNativeAdView reads them, so the two must run in that order for the same
     * NativeAdView.
     */
    private static Button callToActionView;

    /**
     * Set only by the three-argument showNative and never reset, so later calls through the
     * two-argument overload keep reporting paid events under the last alias given.
     */
    private static String customAlias;

    private static ImageView iconView;

    private static TextView secondaryView;

    private static RatingBar ratingBar;

    private static TextView primaryView;

    private static MediaView mediaView;

    private static TextView tertiaryView;

    /**
     * Ads ready to show: showNative picks from it by index, reLoadWhenPosition swaps one entry,
     * and clear destroys and empties it before a new batch.
     */
    private static final List<NativeAd> currentNativeList = new ArrayList<>();
    /**
     * True while a batch or a single replacement is in flight; both loaders refuse to start while
     * it is set.
     */
    private static boolean isLoading = false;
    /**
     * Counts the results of the current batch, successes and failures alike; the batch ends when
     * this reaches 3 or its loader has finished.
     */
    private static int countCallResult = 0;
    /** The loader of the current batch; it tells when the batch has no more results to come. */
    private static AdLoader batchLoader;

    /**
     * Requests a batch of up to three ads. With isReload false and ads already pooled it only runs
     * loadFailed; with isReload true the old ads are destroyed first. loadSuccess or loadFailed
     * runs when the batch ends.
     */
    public static void loadNatives(boolean isReload, Runnable loadSuccess, Runnable loadFailed) {
        if (AdsManager.isPremium()) {
            if (loadFailed != null) {
                loadFailed.run();
            }
            return;
        }
        if (isLoading) {
            if (loadFailed != null) {
                loadFailed.run();
            }
            return;
        }
        if (!isReload && !currentNativeList.isEmpty()) {
            if (loadFailed != null) {
                loadFailed.run();
            }
            return;
        }
        isLoading = true;

        // The pool stays empty from here until the first ad of the new batch arrives.
        clear();

        // Reset per batch so the end-of-batch test counts only this batch's results.
        countCallResult = 0;

        AdLoader.Builder builder = new AdLoader.Builder(App.getInstance().getContextThemeWrapper(), AdsManager.getNativeIdAds());

        builder.forNativeAd(nativeAd -> {
            countCallResult++;

            AdsManager.logDebug("nta_list_load_success");

            // Ads are kept in arrival order, so one batch adds at most three entries.
            currentNativeList.add(nativeAd);

            // The batch ends on its third result, or earlier when the loader has no more to
            // give. If that result is a success, loadSuccess runs; e.g. fail, fail, success gives
            // one ad and loadSuccess.
            if (countCallResult == 3 || !batchLoader.isLoading()) {
                isLoading = false;
                if (loadSuccess != null) loadSuccess.run();
            }
        });

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdsManager.logDebug("nta_list_load_fail: " + loadAdError);

                countCallResult++;

                // If the last result is a failure, the callback depends on what arrived earlier;
                // e.g. success, fail, fail still runs loadSuccess with one ad, and a batch that
                // fails as a whole runs loadFailed.
                if (countCallResult == 3 || !batchLoader.isLoading()) {
                    isLoading = false;
                    if (currentNativeList.isEmpty()) {
                        if (loadFailed != null) loadFailed.run();
                    } else {
                        if (loadSuccess != null) loadSuccess.run();
                    }
                }
            }
        });
        // Kept in a field so both callbacks can ask whether more results are pending; it is
        // assigned before loadAds, so it is set by the time a callback reads it.
        batchLoader = builder.build();
        batchLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    /**
     * Loads one ad to replace the pool entry at position. Nothing is removed until the new ad
     * arrives. On success the old entry leaves the list without destroy and the new ad is
     * appended, so indices shift; e.g. [A, B, C] with position 0 becomes [B, C, D]. On failure the
     * pool is unchanged and the shown ad can be picked again.
     */
    public static void reLoadWhenPosition(int position, Runnable loadSuccess, Runnable loadFailed) {
        if (AdsManager.isPremium()) {
            if (loadFailed != null) {
                loadFailed.run();
            }
            return;
        }
        if (isLoading) {
            if (loadFailed != null) {
                loadFailed.run();
            }
            return;
        }

        isLoading = true;

        AdLoader.Builder builder = new AdLoader.Builder(App.getInstance().getContextThemeWrapper(), AdsManager.getNativeIdAds());

        builder.forNativeAd(nativeAd -> {
            AdsManager.logDebug("nta_list_load_one_success");
            // position must still be a valid index when the ad arrives; it was chosen against the
            // pool as it stood when showNative ran.
            currentNativeList.remove(position);
            currentNativeList.add(nativeAd);
            isLoading = false;
            if (loadSuccess != null) loadSuccess.run();
        });

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdsManager.logDebug("nta_list_load_one_fail: " + loadAdError);

                isLoading = false;
                if (loadFailed != null) loadFailed.run();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Records the alias for paid-event reporting, then shows exactly as the two-argument overload
     * does.
     */
    public static void showNative(int layoutResId, String customAlias, ViewGroup viewGroup) {
        NativeAdsList.customAlias = customAlias;
        showNative(layoutResId, viewGroup);
    }

    /**
     * Shows a random pooled ad in viewGroup, replacing whatever the container held; premium users
     * and a null container get nothing.
     */
    public static void showNative(int layoutResId, ViewGroup viewGroup) {
        if (AdsManager.isPremium()) return;

        if (viewGroup == null) return;

        // With an empty pool it starts a non-reload batch and re-enters itself when the batch
        // succeeds; if the batch fails nothing is shown and no retry follows.
        if (currentNativeList.isEmpty()) {
            Runnable loadSuccess = () -> showNative(layoutResId, viewGroup);
            loadNatives(false, loadSuccess, null);
            return;
        }

        // Math.random() is below 1, so the cast yields 0..size-1; e.g. with three ads the index is
        // 0, 1 or 2, and with one ad it is 0.
        int position = (int) (Math.random() * currentNativeList.size());

        NativeAd nativeAd = currentNativeList.get(position);

        // Paid events are reported under customAlias, or NATIVE_LIST when no alias has been set.
        nativeAd.setOnPaidEventListener(adValue ->
                App.processAdValue(new AdsValue(adValue, TextUtils.isEmpty(customAlias) ? AdsManager.NATIVE_LIST : customAlias)));

        LayoutInflater inflater = LayoutInflater.from(App.getInstance().getContextThemeWrapper());
        // The layout's root must be a NativeAdView; it is inflated unattached so it can be added
        // after the old views are cleared.
        NativeAdView adView = (NativeAdView) inflater.inflate(layoutResId, viewGroup, false);
        initViewNative(adView);
        populateNativeAdView(nativeAd, adView);
        viewGroup.removeAllViews();
        viewGroup.addView(adView);

        // Starts replacing the shown ad in the pool at once, with no callbacks; if a load is
        // already running this does nothing.
        reLoadWhenPosition(position, null, null);
    }

    /**
     * populateNativeAdView calls setText or setVisibility on primary, secondary, rating_bar, cta
     * and icon without null checks, so the layout must contain them; only body may be missing.
     */
    private static void initViewNative(NativeAdView adView) {
        primaryView = adView.findViewById(R.id.primary);
        secondaryView = adView.findViewById(R.id.secondary);
        tertiaryView = adView.findViewById(R.id.body);
        ratingBar = adView.findViewById(R.id.rating_bar);
        callToActionView = adView.findViewById(R.id.cta);
        iconView = adView.findViewById(R.id.icon);
        mediaView = adView.findViewById(R.id.media_view);
    }

    /**
     * Binds the ad's assets to the cached views and registers them with adView; setNativeAd comes
     * last, after the asset views are registered.
     */
    private static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        Double starRating = nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();

        adView.setCallToActionView(callToActionView);
        adView.setHeadlineView(primaryView);
        adView.setMediaView(mediaView);

        // Chooses the second text line: the store only when there is no advertiser, else the
        // advertiser, else blank. E.g. store present and advertiser empty shows the store; an
        // advertiser present is shown whatever the store holds.
        if (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)) {
            adView.setStoreView(secondaryView);
        } else if (!TextUtils.isEmpty(advertiser)) {
            adView.setAdvertiserView(secondaryView);
            store = advertiser;
        } else {
            store = "";
        }

        primaryView.setText(headline);
        callToActionView.setText(cta);

        // Set the secondary view to be the star rating if available.
        if (starRating != null && starRating > 0) {
            // A positive rating hides the text line, so store or advertiser is not shown in that
            // case.
            secondaryView.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(starRating.floatValue());
            adView.setStarRatingView(ratingBar);
        } else {
            secondaryView.setText(store);
            secondaryView.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
        }

        if (icon != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(View.GONE);
        }

        // body is optional in the layout; when it is absent the body text is neither shown nor
        // registered.
        if (tertiaryView != null) {
            tertiaryView.setText(body);
            adView.setBodyView(tertiaryView);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Destroys each pooled ad before emptying the list; only loadNatives calls it.
     */
    private static void clear() {
        currentNativeList.forEach(NativeAd::destroy);
        currentNativeList.clear();
    }
}
