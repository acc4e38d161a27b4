/*
 * Keeps a per-instance cache of NativeAds objects, each loaded on its own, so a placement can show
 * one at once and refill in the background. loadNative starts one request per free slot and
 * reports once every one of them has answered. showNative takes the oldest cached entry, shows it,
 * drops it and starts loading a single replacement.
 */
package com.priterex.themebox.themeiconwidget.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.util.ArrayList;
import java.util.List;

public class NativeCacheAds {
    private int countLoad = 0;
    private final Context context;
    private final String idAds;
    private boolean isLoading;
    private final List<NativeAds> cacheNative;
    private final int maxCache;

    private final String alias;

    public NativeCacheAds(Context context, String idAds, String alias, int maxCache) {
        this.context = context;
        this.idAds = idAds;
        this.cacheNative = new ArrayList<>();
        this.alias = alias;
        this.maxCache = maxCache;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * False while a round is in flight, so loadNative never overlaps itself; the single refill
     * started by showNative does not set isLoading.
     */
    public boolean canLoadAds() {
        if(AdsManager.isPremium()) {
            return false;
        }
        if (isLoading) {
            return false;
        }

        return cacheNative.size() < maxCache;
    }

    public void loadNative(Callback loadSuccess, Callback loadFailed) {
        if (!canLoadAds()) {
            action(loadFailed);
            return;
        }

        this.isLoading = true;
        this.countLoad = 0;

        // Number of requests started in this round; fixed before any result arrives.
        int needLoad = maxCache - Helper.getSizeCollection(cacheNative);

        // E.g. maxCache 3 with one cached entry makes two requests with aliases ending _0 and _1;
        // the round ends when countLoad reaches 2, and reports success if anything is cached,
        // including the entry that was there before.
        for (int i = 0; i < needLoad; i++) {
            NativeAds nativeAds = new NativeAds(context, idAds, alias + "_" + i);
            nativeAds.loadNative(false, () -> {
                this.countLoad++;
                cacheNative.add(nativeAds);

                if (countLoad == needLoad) {
                    isLoading = false;
                    if (Helper.isEmptyList(cacheNative)) {
                        action(loadFailed);
                    } else {
                        action(loadSuccess);
                    }
                }
            }, () -> {
                this.countLoad++;
                if (countLoad == needLoad) {
                    isLoading = false;
                    if (Helper.isEmptyList(cacheNative)) {
                        action(loadFailed);
                    } else {
                        action(loadSuccess);
                    }
                }
            });
        }
    }

    public void showNative(ViewGroup viewGroup, String placement, int layoutResId, boolean highLightBtn) {
        if (AdsManager.isPremium()) return;

        if(viewGroup == null) {
            return;
        }

        // On an empty cache it loads a round and re-enters itself on success; on failure, or when
        // a round is already running, nothing is shown.
        if (Helper.isEmptyList(cacheNative)) {
            Callback callback = () -> showNative(viewGroup, placement, layoutResId, highLightBtn);
            loadNative(callback, null);
            return;
        }

        NativeAds firstNativeAds = cacheNative.get(0);

        firstNativeAds.showNative(viewGroup, placement, layoutResId, highLightBtn);

        cacheNative.remove(0);

        // The replacement takes the last slot's suffix; on success it is appended to the cache,
        // and on failure nothing is reported.
        NativeAds nativeAds = new NativeAds(context, idAds, alias + "_" + (maxCache - 1));
        nativeAds.loadNative(false, () -> cacheNative.add(nativeAds), null);
    }

    private void action(Callback callback) {
        if (callback != null) {
            callback.callback();
        }
    }

}
