package com.ixtalor.qingkcloud.testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.StandInServer;
import backend.Store;

/** Starts the stand-in backend for a test, with its seed data, and waits for the app's replies. */
public final class Backend {

    private Backend() {
    }

    /** Running, on the port the app was pointed at, with the seed data. */
    public static Store start() throws Exception {
        StandInServer.start();
        StandInServer.restart();
        // Resetting the store means data changed by an earlier test does not leak into this one.
        StandInServer.store().reset();
        return StandInServer.store();
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is 10 seconds; after it, one last check decides whether the test passes or
        // fails.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idling the main looper runs the callbacks that OkHttp's threads posted to it, so the
            // condition can see their results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // This restores the interrupt flag. The loop still runs until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
