/*
 * Stateless static checks of system toggles and permissions that the control panel reads, plus one
 * launcher for the accessibility settings screen. Each check reads the current value from the
 * system on every call. Nothing is cached, so callers that need updates must observe the settings
 * themselves.
 */
package com.priterex.themebox.themeiconwidget.utils.control;

import android.app.Activity;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Permission and system-state checks used by the control panel and its permission list.
 */
public final class ControlPermission {

    private ControlPermission() {
    }

    /**
     * Opens the system accessibility settings, where the user turns on ConsoleAccessibilityService.
     */
    public static void rqAccessibilityPermission(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    /**
     * True when any interruption filter other than ALL is active.
     */
    public static boolean isDndEnabled(NotificationManager nm) {
        return nm.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_ALL;
    }

    public static boolean isAutoRotateOn(Context context) {
        // The setting is 1 when auto-rotate is on; a missing value defaults to 0, which reads as
        // off.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public static boolean isAirplaneModeOn(Context context) {
        // Any non-zero value counts as on; a missing setting reads as 0, which is off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A null WifiManager reads as disabled rather than throwing.
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * False on devices without Bluetooth, or when reading the state is refused.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        try {
            return adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * True when this package holds notification-listener access, which the media card needs.
     */
    public static boolean isNotificationServiceEnabled(Context context) {
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // The setting is a flattened list of listener components. A substring test on the package
        // name matches any listener in this package. A null or empty setting means no listeners,
        // so the result is false.
        return !TextUtils.isEmpty(flat) && flat.contains(context.getPackageName());
    }
}
