/*
 * Holds one native ad per instance and renders it into a container the caller supplies. loadNative
 * requests a new ad when canLoadAds allows it, and the builder callback stores the ad and its
 * source name. showNative inflates the given layout, binds the ad's assets into the view IDs it
 * expects, and marks the ad as shown, which is what allows a later forced reload to replace it. If
 * nothing is loaded yet, showNative loads first and calls itself again on success. Clicks and paid
 * events are logged under this instance's alias and id and the latest placement.
 */
package com.priterex.themebox.themeiconwidget.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.utils.AnimationUtil;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAds {

    /**
     * True between loadAd and the success or failure callback.
     */
    private boolean isLoading = false;
    /**
     * Set once the current ad is placed in a view; canLoadAds allows replacing a held ad only when
     * this is true.
     */
    private boolean isShowed = false;
    /**
     * Source name from the latest load, or "none" when unknown; the click and paid-event logs read
     * it.
     */
    private String adNetwork;
    private NativeAd currentNative;
    /**
     * View references from the most recently inflated layout; initView overwrites them on each
     * show.
     */
    private TextView primaryView;
    private TextView secondaryView;
    private TextView tertiaryView;
    private MediaView mediaView;
    private RatingBar ratingBar;
    private Button callToActionView;
    private ImageView iconView;
    private ImageView icClose;
    private final Context context;
    private final String idAds;
    private final String alias;
    /**
     * Placement from the latest show; the click listener reads it at click time and uses "none"
     * when it is empty.
     */
    private String placement;

    public NativeAds(Context context, String idAds, String alias) {
        this.context = context;
        this.idAds = idAds;
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Worked cases: a premium user or a load in progress gives false; no held ad gives true; a
     * held ad not yet shown gives false; a held ad already shown gives true.
     */
    public boolean canLoadAds() {
        if (AdsManager.isPremium())
            return false;
        if (isLoading)
            return false;
        if (currentNative != null)
            return isShowed;

        return true;
    }

    /**
     * forceLoad matters only when an ad is held and already shown: false keeps that ad and reports
     * failure, while true loads a replacement. Either callback may be null.
     */
    public void loadNative(boolean forceLoad, Callback loadSuccess, Callback loadFailed) {

        if (!canLoadAds()) {
            if (loadFailed != null)
                loadFailed.callback();
            return;
        }

        if (!forceLoad && currentNative != null) {
            if (loadFailed != null)
                loadFailed.callback();
            return;
        }
        // Set before the request is built, so a second call made during the request is refused by
        // canLoadAds.
        isLoading = true;

        AdLoader.Builder adLoad = getBuilder(loadSuccess);
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        adLoad.withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_LEFT)
                .build());
        adLoad.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Only the loading flag is reset, so any ad held earlier stays usable.
                isLoading = false;

                AdsManager.logDebug("nta_" + alias + "_load_fail: " + loadAdError);
                if (loadFailed != null)
                    loadFailed.callback();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                LogEventUtil.logAdsClick(
                        alias, adNetwork, idAds, TextUtils.isEmpty(placement) ? "none" : placement);
            }
        });

        adLoad.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * On success it records the source name, resets isShowed so the new ad counts as unshown,
     * replaces currentNative and then calls loadSuccess.
     */
    private AdLoader.Builder getBuilder(Callback loadSuccess) {
        AdLoader.Builder builder = new AdLoader.Builder(context, idAds);
        builder.forNativeAd(nativeAd -> {
            AdsManager.logDebug("nta_" + alias + "_load_success");

            ResponseInfo responseInfo = nativeAd.getResponseInfo();
            if (responseInfo != null && responseInfo.getLoadedAdapterResponseInfo() != null) {
                adNetwork = responseInfo
                        .getLoadedAdapterResponseInfo().getAdSourceInstanceName();
            } else {
                adNetwork = "none";
            }

            isLoading = false;
            isShowed = false;
            currentNative = nativeAd;

            if (loadSuccess != null)
                loadSuccess.callback();
        });
        return builder;
    }

    /**
     * Returns silently for a premium user or a null container. With no held ad it loads without
     * forcing and retries on success, where the second call finds currentNative set and does not
     * recurse again; on failure the container is left unchanged.
     */
    public void showNative(ViewGroup frNative, String placement, int layout, boolean startAnim) {
        if (AdsManager.isPremium())
            return;
        if (frNative == null)
            return;

        if (currentNative == null) {
            loadNative(false, () -> {
                showNative(frNative, placement, layout, startAnim);
            }, null);
            return;
        }
        this.placement = placement;
        // Registered again on every show; it reads this.placement when the event fires, not the
        // value at registration.
        currentNative.setOnPaidEventListener(value -> {
            App.processAdValue(new AdsValue(value, alias));
            LogEventUtil.logAdsImpression(
                    alias, adNetwork, idAds,
                    this.placement, 1, value.getValueMicros());
        });
        // The layout root must be a NativeAdView or the cast fails; attachToRoot is false because
        // the view is added below, after the container is cleared.
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(layout,
                frNative, false);

        initView(nativeAdView);
        populateNativeAdView(currentNative, nativeAdView);
        frNative.removeAllViews();
        frNative.addView(nativeAdView);
        frNative.setClipChildren(false);
        frNative.setClipToPadding(false);
        nativeAdView.setVisibility(View.VISIBLE);
        // A shown ad may be replaced by a forced reload.
        isShowed = true;

        if (startAnim) {
            AnimationUtil.startPulseAnimation(callToActionView);
        }
    }

    /**
     * An ID missing from the layout gives null, and only the body and close views are null-checked
     * later, so the layout needs primary, secondary, rating_bar, cta and icon.
     */
    private void initView(NativeAdView nativeAdView) {
        primaryView = nativeAdView.findViewById(R.id.primary);
        secondaryView = nativeAdView.findViewById(R.id.secondary);
        tertiaryView = nativeAdView.findViewById(R.id.body);
        ratingBar = nativeAdView.findViewById(R.id.rating_bar);
        callToActionView = nativeAdView.findViewById(R.id.cta);
        iconView = nativeAdView.findViewById(R.id.icon);
        mediaView = nativeAdView.findViewById(R.id.media_view);
        icClose = nativeAdView.findViewById(R.id.ic_close);
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        Double starRating = nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();

        adView.setCallToActionView(callToActionView);
        adView.setHeadlineView(primaryView);
        adView.setMediaView(mediaView);

        // The store is shown only when there is no advertiser; otherwise the advertiser is shown,
        // and if both are empty the text is "". For example, with both store and advertiser set,
        // the advertiser wins.
        String secondaryText = "";
        if (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)) {
            adView.setStoreView(secondaryView);
            secondaryText = store;

        } else if (!TextUtils.isEmpty(advertiser)) {
            adView.setAdvertiserView(secondaryView);
            secondaryText = advertiser;

        }

        primaryView.setText(headline);
        // The button label is always the app's install string, not the ad's own call-to-action
        // text.
        callToActionView.setText(R.string.install);

        // A positive rating replaces the secondary line with the rating bar; a null or 0 rating
        // shows the secondary text instead.
        if (starRating != null && starRating > 0) {
            secondaryView.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(starRating.floatValue());
            adView.setStarRatingView(ratingBar);
        } else {
            secondaryView.setText(secondaryText);
            secondaryView.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
        }

        if (icon != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(View.GONE);
        }

        // The body view is optional in the layout and is bound only when present.
        if (tertiaryView != null) {
            tertiaryView.setText(body);
            adView.setBodyView(tertiaryView);
        }

        if (icClose != null) {
            // The close button only works after a random 0–2999 ms delay; taps before that do
            // nothing. Closing hides the view but keeps currentNative. The button is read now, as
            // a later show replaces the field.
            ImageView close = icClose;
            adView.postDelayed(() -> {
                close.setOnClickListener(v -> adView.setVisibility(View.GONE));
            }, (int) (Math.random() * 3000));
        }
        // Called after every asset view has been assigned, so all of them are registered with the
        // ad.
        adView.setNativeAd(nativeAd);
    }
}
