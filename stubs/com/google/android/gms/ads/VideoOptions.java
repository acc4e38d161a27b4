// Stand-in for com.google.android.gms.ads.VideoOptions (Google Mobile Ads SDK, not available here).
package com.google.android.gms.ads;

/** Video settings; the stand-in serves no video, so nothing is kept. */
public class VideoOptions {
    private VideoOptions() {
    }

    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            // Flag ignored; the SDK's builder stores it.
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
