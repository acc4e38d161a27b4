package com.priterex.themebox.themeiconwidget;

import static org.junit.Assert.fail;

import com.priterex.themebox.themeiconwidget.di.DataInjection;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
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
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (background work posts back to it); fails after 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
