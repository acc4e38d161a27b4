/*
 * Passes control-panel capture requests to MediaProjectionService. On first creation, a
 * stop-record action goes to the service at once. Any other action shows the system consent
 * dialog, and onActivityResult then starts the service in the foreground with the original action
 * plus the result code and data. Every path ends in finish.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.control;

import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.priterex.themebox.themeiconwidget.databinding.ActivityScreenCaptureBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.service.MediaProjectionService;

/**
 * Transparent screen started from the control panel. For a screenshot or a new recording it asks
 * for the screen-capture consent and hands the grant to MediaProjectionService; a stop request
 * goes straight to the service. It finishes right after.
 */
public class ScreenCaptureActivity extends BaseActivity<ActivityScreenCaptureBinding> {
    /**
     * Lets onActivityResult tell the consent reply apart from other results.
     */
    private static final int REQUEST_MEDIA_PROJECTION = 1001;

    @Override
    public String getScreenName() {
        return "screen_capture_screen";
    }

    @Override
    public Class<ActivityScreenCaptureBinding> getBindingClass() {
        return ActivityScreenCaptureBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here avoids a second consent dialog; the pending result still reaches this new
        // instance's onActivityResult.
        if (savedInstanceState != null) {
            // The consent dialog is still pending from before the recreation.
            return;
        }
        if (MediaProjectionService.ACTION_STOP_RECORD.equals(getIntent().getAction())) {
            // Stopping needs no consent, so a plain startService is enough.
            startService(new Intent(this, MediaProjectionService.class).setAction(MediaProjectionService.ACTION_STOP_RECORD));
            finish();
            return;
        }
        MediaProjectionManager mpm = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startActivityForResult(mpm.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_MEDIA_PROJECTION) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            // The service gets the action this screen was started with, so it knows which capture
            // to run, plus the grant it needs to create the projection.
            Intent intent = new Intent(this, MediaProjectionService.class)
                    .setAction(getIntent().getAction())
                    .putExtra(MediaProjectionService.EXTRA_RESULT_CODE, resultCode)
                    .putExtra(MediaProjectionService.EXTRA_RESULT_DATA, data);
            // startForegroundService requires the service to call startForeground soon after it
            // starts.
            ContextCompat.startForegroundService(this, intent);
        }
        // Also reached on cancel or missing data, so a declined dialog closes this screen without
        // contacting the service.
        finish();
    }
}
