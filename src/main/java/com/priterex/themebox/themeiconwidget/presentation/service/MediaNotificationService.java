package com.priterex.themebox.themeiconwidget.presentation.service;

import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;

import com.priterex.themebox.themeiconwidget.presentation.localmodels.MediaInfo;
import com.priterex.themebox.themeiconwidget.utils.control.SystemStateMonitor;

import java.util.List;

/**
 * The notification listener the control panel's media card asks access for. It reads no
 * notifications: with that access it follows the active media session and reports it to the panel
 * through SystemStateMonitor.ACTION_MEDIA_INFO, with no MediaInfo while nothing plays.
 */
public class MediaNotificationService extends NotificationListenerService
        implements MediaSessionManager.OnActiveSessionsChangedListener {
    private MediaSessionManager sessionManager;
    private MediaController controller;

    private final MediaController.Callback callback = new MediaController.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            report();
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            report();
        }

        @Override
        public void onSessionDestroyed() {
            follow(null);
        }
    };

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        ComponentName component = new ComponentName(this, MediaNotificationService.class);
        sessionManager = (MediaSessionManager) getSystemService(MEDIA_SESSION_SERVICE);
        sessionManager.addOnActiveSessionsChangedListener(this, component);
        onActiveSessionsChanged(sessionManager.getActiveSessions(component));
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        sessionManager.removeOnActiveSessionsChangedListener(this);
        follow(null);
    }

    /**
     * The first controller is the session that last played.
     */
    @Override
    public void onActiveSessionsChanged(List<MediaController> controllers) {
        follow(controllers == null || controllers.isEmpty() ? null : controllers.get(0));
    }

    private void follow(MediaController next) {
        if (controller != null) {
            controller.unregisterCallback(callback);
        }
        controller = next;
        if (controller != null) {
            controller.registerCallback(callback, new Handler(Looper.getMainLooper()));
        }
        report();
    }

    private void report() {
        Intent intent = new Intent(SystemStateMonitor.ACTION_MEDIA_INFO).setPackage(getPackageName());
        PlaybackState state = controller != null ? controller.getPlaybackState() : null;
        if (state != null) {
            MediaMetadata metadata = controller.getMetadata();
            long actions = state.getActions();
            intent.putExtra("data", new MediaInfo(controller.getSessionToken(),
                    metadata != null ? metadata.getString(MediaMetadata.METADATA_KEY_TITLE) : null,
                    state.getState() == PlaybackState.STATE_PLAYING,
                    (actions & PlaybackState.ACTION_SKIP_TO_NEXT) != 0,
                    (actions & PlaybackState.ACTION_SKIP_TO_PREVIOUS) != 0));
        }
        sendBroadcast(intent);
    }
}
