/*
 * Launches a calculator or a sound recorder from any context through one helper. The helper adds
 * NEW_TASK and ignores a missing handler.
 */
package com.priterex.themebox.themeiconwidget.utils.control;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens system apps from the control panel. The context may be a service, hence NEW_TASK. When no
 * app handles the intent nothing happens.
 */
public final class OpenAppUtil {

    private OpenAppUtil() {
    }

    public static void openCalculator(Context context) {
        // A selector intent matches any app whose main activity declares the calculator category,
        // so no package name is needed.
        start(context, Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR));
    }

    public static void openVoiceRecorder(Context context) {
        start(context, new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION));
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app to open.
        }
    }
}
