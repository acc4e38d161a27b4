// Stand-in for com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads SDK, not available here).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds an ad's main image or video; empty here, as the stand-in serves no media. */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
