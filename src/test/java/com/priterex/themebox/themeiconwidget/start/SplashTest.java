/*
 * Checks the splash screen's timing by advancing the main looper clock. Online, it waits for
 * consent and the splash interstitial before starting MainActivity. Offline, it moves on after 100
 * ms. An unlock intent produces a two-screen stack. next() consumes the started intent, so each
 * check sees only starts since the previous read. The After hook advances 2 s so the splash ad
 * cooldown has passed before the next test.
 */
package com.priterex.themebox.themeiconwidget.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.UserHandle;
import android.view.View;
import android.view.ViewGroup;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.InterSplashAds;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.ControlPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.intro.SplashActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The splash flow ends in MainActivity, through the splash interstitial when online. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Package-private and static so that AdsTest can import it and share the same clock stepping.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @After
    public void pastSplashAdCooldown() {
        idle(2000);
    }

    @Test
    public void onlineSplashAdThenMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The spinner is the first child of the loading container.
        View spinner = ((ViewGroup) splash.findViewById(R.id.progress_loading)).getChildAt(0);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // At 3.9 s, just before the 4 s mark, nothing has been started and the splash ad is still
        // available.
        idle(3900);
        assertNull(next(splash));
        assertTrue(InterSplashAds.isCanShowAds());
        idle(200); // 4 s after consent: the splash ad shows and closes, main follows 400 ms later
        assertFalse(InterSplashAds.isCanShowAds());
        assertNull(next(splash));
        idle(400);
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineMainAfter100msWithoutAds() {
        // With no active network the splash takes the offline path.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 50 ms it is too early, and the next 60 ms bring the total to 110 ms, past the 100 ms
        // delay.
        idle(50);
        assertNull(next(splash));
        idle(60);
        assertEquals(MainActivity.class.getName(), next(splash));
        // Offline, no splash ad is available to show.
        assertFalse(InterSplashAds.isCanShowAds());
    }

    /** Robolectric records no TaskStackBuilder start, so this splash keeps the stack it starts. */
    public static class UnlockSplash extends SplashActivity {
        /**
         * Holds the intents in the order given to startActivitiesAsUser, so index 0 is the bottom
         * of the stack and the last intent is on top.
         */
        Intent[] stack;

        @Override
        public int startActivitiesAsUser(Intent[] intents, Bundle options, UserHandle user) {
            stack = intents;
            // Starts nothing and returns 0, so the stack is only recorded.
            return 0;
        }
    }

    @Test
    public void unlockIntentStacksControlPreviewOverMain() {
        // The unlock action together with the content extra routes the splash to the preview of
        // that content, stacked over main.
        Intent unlock = new Intent(RuntimeEnvironment.getApplication(), UnlockSplash.class)
                .setAction("ACTION_UNLOCK").putExtra("KEY_GET_CONTENT", "control.zip");
        UnlockSplash splash = Robolectric.buildActivity(UnlockSplash.class, unlock).setup().get();
        // 5 s is past the 4.5 s at which the online test sees main started.
        idle(5000);
        assertEquals(MainActivity.class.getName(), splash.stack[0].getComponent().getClassName());
        assertEquals(ControlPreviewActivity.class.getName(), splash.stack[1].getComponent().getClassName());
        assertEquals("control.zip", splash.stack[1].getStringExtra("KEY_GET_CONTENT"));
        assertTrue(splash.isFinishing());
    }
}
