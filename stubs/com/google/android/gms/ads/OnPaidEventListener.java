// Stand-in for com.google.android.gms.ads.OnPaidEventListener (Google Mobile Ads SDK, not available here).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface OnPaidEventListener {
    void onPaidEvent(@NonNull AdValue value);
}
