// Stand-in for com.mct.base.ui.utils.ScreenUtils (the maker's base UI library, not available here).
package com.mct.base.ui.utils;

import android.content.res.Resources;

public class ScreenUtils {
    /** Uses the system display metrics, so it needs no Context. */
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
