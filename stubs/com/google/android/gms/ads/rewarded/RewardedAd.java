// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads SDK, not available here).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Every load succeeds at once; the callback is posted on the main looper. A show grants one
 * reward of amount 1 before the ad is dismissed.
 */
public class RewardedAd extends FullScreenAdStandIn {
    private RewardedAd() {
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId,
                            @NonNull AdRequest adRequest, @NonNull RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void show(@NonNull Activity activity, @NonNull OnUserEarnedRewardListener listener) {
        // Fixed reward here; the SDK reports the amount and type set for the ad unit.
        present(() -> listener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @NonNull
            @Override
            public String getType() {
                return "reward";
            }
        }));
    }
}
