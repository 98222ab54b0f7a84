package com.valbevan.loss.recipes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.db.DatabaseManager;
import app.storage.local.PreferenceStore;
import app.util.AppUtil;
import app.util.FirebaseTracker;
import app.util.ListenerHub;
import app.util.RecipeHttpClient;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import recipeserver.RecipeServer;

/**
 * Test helpers: one stand-in recipe server for the JVM, the app's singletons cleared between
 * tests (each test gets a new application), and waiting on the main looper for replies.
 */
public final class TestSupport {
    /**
     * Started once and kept for the whole JVM; every test after the first reuses it.
     */
    private static RecipeServer server;

    private TestSupport() {
    }

    /** Points the app at the stand-in server and clears the app's process-wide state. */
    public static void reset() {
        // The lock keeps two tests on parallel threads from each starting a server.
        synchronized (TestSupport.class) {
            if (server == null) {
                // Port 0 lets the system pick a free port, so the real port is only known through
                // baseUrl().
                server = RecipeServer.start(0);
            }
        }
        System.setProperty("recipe.baseUrl", server.baseUrl());
        for (Class<?> c : new Class<?>[]{DatabaseManager.class, PreferenceStore.class, ListenerHub.class,
                FirebaseTracker.class, RecipeHttpClient.class}) {
            // Each test runs in a new application, so singletons left over from the previous test
            // are dropped and built again.
            setStatic(c, "instance", null);
        }
        AppUtil.isRated = false;
        AppUtil.isPermissionGranted = false;
    }

    /** Points the app at a closed port, so every request fails. */
    public static void serverDown() throws IOException {
        int port;
        // The socket is closed before the URL is used, so the port is free but nothing listens on
        // it and connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        pointAt("http://127.0.0.1:" + port + "/");
    }

    /** Points the app back at the stand-in server after serverDown(). */
    public static void serverUp() {
        pointAt(server.baseUrl());
    }

    private static void pointAt(String baseUrl) {
        System.setProperty("recipe.baseUrl", baseUrl);
        // The client is dropped along with the URL change, so the next one is built for the new
        // address.
        setStatic(RecipeHttpClient.class, "instance", null);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle() runs the replies already posted to the main thread, and the short sleep lets
            // background requests make progress between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more pass runs the work posted along with the change that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets a static field, for example to clear what a killed process would have lost. */
    public static void setStatic(Class<?> c, String name, Object value) {
        try {
            // Only fields declared on c itself are found, not inherited ones. A missing field
            // fails the test rather than being ignored.
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
