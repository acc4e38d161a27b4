// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not available here).
package com.google.android.gms.ads;

/** An ad request; the stand-in carries no targeting. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
