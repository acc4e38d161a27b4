// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, not available here).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }
}
