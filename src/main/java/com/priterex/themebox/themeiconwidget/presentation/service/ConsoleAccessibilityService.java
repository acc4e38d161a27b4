package com.priterex.themebox.themeiconwidget.presentation.service;

import android.accessibilityservice.AccessibilityService;
import android.content.res.Configuration;
import android.view.accessibility.AccessibilityEvent;

import com.priterex.themebox.themeiconwidget.presentation.activities.control.OverlayManager;

/**
 * Runs while the user has it enabled in the accessibility settings and owns the control-panel
 * overlay. It reads no accessibility events; it only keeps the app allowed to show the panel.
 */
public class ConsoleAccessibilityService extends AccessibilityService {
    private static ConsoleAccessibilityService instance;

    private OverlayManager overlayManager;

    /**
     * The running service, or null while it is not enabled.
     */
    public static ConsoleAccessibilityService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    /**
     * True while the swipe handle is attached.
     */
    public boolean isOverlayAdded() {
        return overlayManager != null && overlayManager.isOverlayAdded();
    }

    /**
     * A new OverlayManager each time, since its state monitor starts in its constructor and stops for
     * good in cleanup().
     */
    public void startConsole() {
        closeConsole();
        overlayManager = new OverlayManager(this);
        overlayManager.addHandleView();
    }

    public void closeConsole() {
        if (overlayManager != null) {
            overlayManager.cleanup();
            overlayManager = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (overlayManager != null) {
            overlayManager.setOrientation(newConfig.orientation);
        }
    }

    @Override
    public void onDestroy() {
        closeConsole();
        instance = null;
        super.onDestroy();
    }
}
