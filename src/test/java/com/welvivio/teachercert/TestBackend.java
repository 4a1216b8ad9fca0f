package com.welvivio.teachercert;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvivio.teachercert.view.common.AppConstants2;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.utils.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.util.function.BooleanSupplier;

import backend.BackendStub;

/**
 * Starts the backend stand-in afresh from its seed and points the app's API setting at it. Every
 * test calls start() first: the app reads the setting once per JVM, so the port stays the same.
 */
final class TestBackend {

    private static int port;

    private TestBackend() {
    }

    static void start() throws Exception {
        // each test is a fresh install: the settings bind to this test's application
        PreferenceUtils.reset();
        PreferenceUtils.init(RuntimeEnvironment.getApplication());
        if (port != 0) {
            // an earlier test's requests must not reach the fresh stand-in with that test's key
            Dispatcher calls = ((OkHttpClient) RetrofitClient.getRetrofit().callFactory()).dispatcher();
            calls.cancelAll();
            long end = System.currentTimeMillis() + 3000;
            while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // screens that an earlier test's answers started
            }
        }
        port = BackendStub.start(port);
        AppConstants2.API_URL = "http://127.0.0.1:" + port + "/";
    }

    /** Runs the main looper until the condition holds (answers arrive on io threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for the backend", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
