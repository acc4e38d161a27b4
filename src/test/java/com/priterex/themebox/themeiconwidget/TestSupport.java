/*
 * Static helpers for the Robolectric tests. They start a local content server and point
 * DataInjection at it, wait for background results by pumping the main looper, and find views
 * inside popup windows through the shadow window manager.
 */
package com.priterex.themebox.themeiconwidget;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.priterex.themebox.themeiconwidget.di.DataInjection;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/** Shared by the tests: the stand-in content server, and waiting for work done off the main thread. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stand-in content server on a free local port and points the app's setting at it. */
    public static ContentServer startServer() {
        try {
            ContentServer server = new ContentServer(0);
            server.start();
            DataInjection.setBaseUrl(server.baseUrl());
            return server;
        } catch (IOException e) {
            // The checked IOException becomes an AssertionError, so tests need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (background work posts back to it); fails after 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Idling runs the tasks posted to the main thread, such as DownloadManager's result
            // callbacks; the short sleep then gives background threads time to work.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A view of a popup window shown over a (not in a's own window), newest popup first. */
    public static View popup(Activity a, int id) {
        List<View> roots = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            ViewGroup root = (ViewGroup) roots.get(i);
            // The popup's content sits in its own root namespace, which findViewById doesn't enter.
            for (int k = 0; root != a.getWindow().getDecorView() && k < root.getChildCount(); k++) {
                View v = root.getChildAt(k).findViewById(id);
                if (v != null) return v;
            }
        }
        // Null when no popup window holds a view with this id.
        return null;
    }
}
