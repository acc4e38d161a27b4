// Stand-in for com.google.android.gms.ads.AdapterResponseInfo (Google Mobile Ads SDK, not available here).
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    private final String adSourceInstanceName;

    public AdapterResponseInfo(String adSourceInstanceName) {
        this.adSourceInstanceName = adSourceInstanceName;
    }

    public String getAdSourceInstanceName() {
        return adSourceInstanceName;
    }
}
