/*
 * Launches the app from its launcher intent under Robolectric, with native graphics and a 360x720
 * dp xhdpi screen, then follows the chain of started activities one screen at a time. Each screen
 * is built from the intent its predecessor started, given time to settle, and drawn to a PNG. The
 * walk ends when a screen starts nothing within its time budget. The content server runs for the
 * whole walk.
 */
package com.priterex.themebox.themeiconwidget.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.priterex.themebox.themeiconwidget.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import contentserver.ContentServer;

/**
 * Not a test (surefire skips the name): starts the app as a user does, see the README. Each screen
 * it reaches is saved as target/screens/N-Name.png once it settles or starts the next screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        ContentServer server = TestSupport.startServer();
        Context app = RuntimeEnvironment.getApplication();
        // This is null if the package has no launcher activity, and then the loop ends before any
        // screen is built.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; intent != null; n++) {
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Cleared so that the inner loop can tell whether this screen starts another.
            intent = null;
            // Up to 20 s of app time, with real time for the server and other background work.
            for (int i = 0; i < 80 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                // 25 ms of real time per poll, about 2 s over 80 polls, gives background threads
                // wall-clock time that looper idling does not provide.
                Thread.sleep(25);
                intent = shadowOf(screen).getNextStartedActivity();
            }
            File png = new File(dir, n + "-" + screen.getClass().getSimpleName() + ".png");
            save(screen.getWindow().getDecorView(), png);
            // n grows by one per screen, so the file names keep the order in which screens were
            // reached.
            System.out.println("screen " + n + ": " + screen.getClass().getName() + " -> " + png);
        }
        server.stop();
    }

    private static void save(View view, File file) throws Exception {
        // The bitmap is sized from the decor view's laid-out size, and createBitmap throws if
        // either dimension is zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
