/*
 * Writes app analytics events as debug log lines under the tag LogEvent. Every public method hands
 * an event name and alternating name/value arguments to log, which joins them into one line. Two
 * of them, addTotalInternCount and addIapCount, also keep running totals in Prefs. Each reads the
 * stored int with 0 as the default, adds one, writes it back and logs the new total. The class
 * holds no state of its own beyond the key constants.
 */
package com.priterex.themebox.themeiconwidget.utils;

import android.util.Log;

/**
 * Analytics events. No analytics service is used: each event goes to the log. The interstitial
 * and purchase counters are kept in Prefs.
 */
public class LogEventUtil {
    private static final String TAG = "LogEvent";
    private static final String KEY_TOTAL_INTERN = "TOTAL_INTERN_COUNT";
    private static final String KEY_IAP_COUNT = "IAP_COUNT";

    private static void log(String event, Object... params) {
        StringBuilder sb = new StringBuilder(event);
        // Reads params as name/value pairs. The i + 1 < length test drops a trailing name that has
        // no value, so log("x", "a", 1, "b") gives "x a=1".
        for (int i = 0; i + 1 < params.length; i += 2) {
            sb.append(' ').append(params[i]).append('=').append(params[i + 1]);
        }
        Log.d(TAG, sb.toString());
    }

    /** success is 1 for an impression, 0 for a failed show. */
    public static void logAdsImpression(String format, String network, String unitId, String placement,
                                        int success, long valueMicros) {
        log("ad_impression", "format", format, "network", network, "unit_id", unitId,
                "placement", placement, "success", success, "value_micros", valueMicros);
    }

    public static void logAdsClick(String format, String network, String unitId, String placement) {
        log("ad_click", "format", format, "network", network, "unit_id", unitId, "placement", placement);
    }

    public static void addTotalInternCount() {
        // The stored count plus one. If nothing is stored yet, the first call stores and logs 1.
        int total = Prefs.getInt(KEY_TOTAL_INTERN, 0) + 1;
        Prefs.putInt(KEY_TOTAL_INTERN, total);
        log("total_intern_count", "value", total);
    }

    public static void logIapClick(String placement, String productId) {
        log("iap_click", "placement", placement, "product_id", productId);
    }

    public static void logIapShow(String placement) {
        log("iap_show", "placement", placement);
    }

    public static void updateIsIapUser(boolean isIapUser) {
        log("is_iap_user", "value", isIapUser);
    }

    public static void addIapCount() {
        int total = Prefs.getInt(KEY_IAP_COUNT, 0) + 1;
        Prefs.putInt(KEY_IAP_COUNT, total);
        log("iap_count", "value", total);
    }

    /**
     * Logs only the amount being added. No lifetime total is stored, unlike the two counters.
     */
    public static void addIapLtv(float price) {
        log("iap_ltv", "add", price);
    }

    public static void logIapPurchase(String placement, String productId, float price, String currency) {
        log("iap_purchase", "placement", placement, "product_id", productId, "price", price,
                "currency", currency);
    }

    public static void logElementShow(String element, String screen) {
        log("element_show", "element", element, "screen", screen);
    }

    public static void logButtonClick(String button, String screen) {
        log("button_click", "button", button, "screen", screen);
    }

    public static void logContentFinish(String category, String type) {
        log("content_finish", "category", category, "type", type);
    }
}
