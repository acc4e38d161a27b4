/*
 * Opens the app whose package name arrives in the "pkg" extra, then closes itself at once. If the
 * extra is missing or the package has no launch intent, nothing opens and the activity just
 * finishes.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.transparent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Target of the icon shortcuts pinned by Helper.addShortcutViaActivity: opens the app named by the "pkg"
 * extra, then closes. It has no layout.
 */
public class ShortcutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pkg = getIntent().getStringExtra("pkg");
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity.
        Intent launchIntent = pkg == null ? null : getPackageManager().getLaunchIntentForPackage(pkg);
        if (launchIntent != null) {
            startActivity(launchIntent);
        }
        // Runs on every path, so this activity never stays on screen.
        finish();
    }
}
