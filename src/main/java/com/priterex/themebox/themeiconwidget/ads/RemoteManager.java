package com.priterex.themebox.themeiconwidget.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Remote settings. No remote config service is used: the fetch completes with the defaults.
 */
public class RemoteManager {
    private static final int REWARD_UNLOCK_ALL_COUNT = 2;
    private static final int REWARD_PRIVATE_COUNT = 2;

    /**
     * Calls back once, on the main thread, after the fetch; a failed fetch also calls back, with
     * the defaults in place.
     */
    public static void initRemoteConfig(Callback callback) {
        new Handler(Looper.getMainLooper()).post(callback::callback);
    }

    /** Rewarded ads needed to unlock all items of a content (icons, control items). */
    public static int getRewardUnlockAllCount() {
        return REWARD_UNLOCK_ALL_COUNT;
    }

    /** Rewarded ads needed to unlock one private content (keyboard, lock screen). */
    public static int getRewardPrivateCount() {
        return REWARD_PRIVATE_COUNT;
    }
}
