/*
 * Polls on the test thread: the main looper's tasks run only when they are idled here, so
 * callbacks posted from HTTP threads are delivered only inside these loops.
 */
package com.garrofen.zcyg.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for work done on other threads (HTTP calls) whose callbacks are posted to the main looper.
 */
public final class Wait {

    private Wait() {
    }

    /**
     * Runs the main looper's posted tasks until the condition holds; fails after 10 seconds.
     */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles before the first check, so a condition already met by queued tasks returns
            // without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                // The 10 ms sleep gives the HTTP threads time to post more tasks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper's posted tasks for millis, so late replies would show. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition turns true only after the deadline, so posted tasks keep running for the
        // whole span.
        until(() -> System.currentTimeMillis() > end);
    }
}
