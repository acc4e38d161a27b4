// Stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads SDK, not available here).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * No getCode, getMessage or getDomain here, unlike the SDK.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @NonNull
    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
