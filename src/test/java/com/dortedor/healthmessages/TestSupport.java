package com.dortedor.healthmessages;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/** Shared by the tests: the backend stand-in as the app's backend, and waiting on the main looper. */
final class TestSupport {
    private TestSupport() {
    }

    /** Starts the backend stand-in on a free port and points the app's base URL at it. */
    static BackendServer startBackend() {
        BackendServer backend = BackendServer.start(0, Paths.get("stubs/backend"));
        System.setProperty("healthmessages.baseUrl", backend.baseUrl());
        return backend;
    }

    /** Idles the main looper until the condition holds (Volley and threads post back to it). */
    static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
