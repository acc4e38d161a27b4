// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads SDK, not available here).
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

/** Response metadata. The stand-in serves ads itself, so no mediation adapter is named. */
public class ResponseInfo {
    @Nullable
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        // Always null here, unlike the SDK.
        return null;
    }
}
