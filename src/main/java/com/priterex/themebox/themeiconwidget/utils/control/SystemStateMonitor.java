/*
 * Bundles everything the control panel registers to follow system state: two settings observers,
 * one broadcast receiver for three actions, and a torch callback. All are created once and report
 * through a single Listener. start() registers everything and stop() unregisters it, so the two
 * must be called in pairs; unregisterReceiver throws if stop() runs without a start(). The
 * observers and the DND branch re-read the current value instead of using the event, while the
 * torch and media events pass their own data on.
 */
package com.priterex.themebox.themeiconwidget.utils.control;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/**
 * Reports system changes the control panel shows: brightness and auto-rotate (settings observers),
 * volume and DND (system broadcasts), the torch (TorchCallback) and the playing media (the app's
 * own ACTION_MEDIA_INFO broadcast). Callbacks arrive on the main thread between start() and stop().
 */
public class SystemStateMonitor {
    /**
     * Sent by the app's notification listener with a MediaInfo under the extra "data" (none when
     * nothing plays). Send it with setPackage(getPackageName()).
     */
    public static final String ACTION_MEDIA_INFO = "com.priterex.themebox.themeiconwidget.ACTION_MEDIA_INFO";
    /**
     * A hidden platform action with no public constant, so it is matched by its string.
     */
    private static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";

    public interface Listener {
        /** Raw system value, 0..255. */
        void onBrightnessChanged(int brightness);

        void onVolumeChanged();

        void onAutoRotateChanged(boolean isAutoRotate);

        void onDndChanged(boolean isOn);

        void onFlashTorchChanged(boolean isOn);

        void onMediaAction(Intent intent);
    }

    private final Context context;
    private final Listener listener;
    /**
     * Main-looper handler shared by both observers and the torch callback; this is why every
     * listener call runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NotificationManager nm;
    private final CameraManager cameraManager;

    private final ContentObserver brightnessObserver = new ContentObserver(handler) {
        @Override
        public void onChange(boolean selfChange) {
            // Re-reads the raw brightness setting, with 0 when it is unset, rather than using the
            // change URI.
            listener.onBrightnessChanged(Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        }
    };

    private final ContentObserver rotateObserver = new ContentObserver(handler) {
        @Override
        public void onChange(boolean selfChange) {
            listener.onAutoRotateChanged(ControlPermission.isAutoRotateOn(context));
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String action = intent.getAction();
            // The action string chooses the listener method; the volume event passes no value to
            // the listener.
            if (ACTION_VOLUME_CHANGED.equals(action)) {
                listener.onVolumeChanged();
            } else if (NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED.equals(action)) {
                // The broadcast carries no filter value, so the current filter is read from
                // NotificationManager.
                listener.onDndChanged(ControlPermission.isDndEnabled(nm));
            } else if (ACTION_MEDIA_INFO.equals(action)) {
                listener.onMediaAction(intent);
            }
        }
    };

    private final CameraManager.TorchCallback torchCallback = new CameraManager.TorchCallback() {
        @Override
        public void onTorchModeChanged(String cameraId, boolean enabled) {
            // Fires for every camera id, not only the one FlashHelper uses, so each flash unit's
            // changes are reported.
            listener.onFlashTorchChanged(enabled);
        }
    };

    public SystemStateMonitor(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        this.nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Services are fetched once here. The observers and callbacks are field initialisers, so
        // the same instances are registered in start() and removed in stop().
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public void start() {
        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), false, brightnessObserver);
        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, rotateObserver);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_VOLUME_CHANGED);
        filter.addAction(NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED);
        filter.addAction(ACTION_MEDIA_INFO);
        // Not exported: system broadcasts still arrive, and the media one comes from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }

        // Registering makes the system call back at once with each camera's current torch state,
        // so the panel gets an initial value.
        cameraManager.registerTorchCallback(torchCallback, handler);
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(brightnessObserver);
        context.getContentResolver().unregisterContentObserver(rotateObserver);
        context.unregisterReceiver(receiver);
        cameraManager.unregisterTorchCallback(torchCallback);
    }
}
