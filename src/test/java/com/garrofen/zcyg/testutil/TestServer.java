/*
 * Shares one stub server across the run so its startup is paid once. reset() first settles
 * whatever the last test left in flight, then points the app at the server through the server_url
 * system property and reloads its seed, so every test starts from the same users. login()
 * afterwards stores a fresh token for the seed user.
 */
package com.garrofen.zcyg.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrofen.zcyg.utils.UserLocalData;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.State;

/**
 * The stub shop server for tests, started in-process on a free port on first use and kept for the
 * rest of the run (one per Robolectric sandbox).
 */
public final class TestServer {

    /** The seed user's phone and password. */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";

    private static ShopServer server;

    private TestServer() {
    }

    /**
     * Starts the server if needed, points the app's server_url at it and reloads its seed; call it
     * in each test's @Before (or first thing in the test).
     */
    public static synchronized ShopServer reset() {
        settle();
        try {
            if (server == null) {
                // Port 0 lets the OS choose a free port; getPort() then reports the one chosen.
                server = ShopServer.start(0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Set on every call so the app's URL always matches the port of the kept server.
        System.setProperty("server_url", "http://127.0.0.1:" + server.getPort() + "/");
        server.reset();
        return server;
    }

    /**
     * A test may end with requests still on their way, whose replies would reach the next test (a
     * toast, a started screen). Waits for them, lets them reach the screens that asked, and clears
     * what they showed; enables ButterKnife's taps again, which a test that ended right after a tap
     * leaves disabled.
     */
    private static void settle() {
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        try {
            // Polls OkGo's dispatcher at most 1000 times 10 ms, about 10 s, then goes on even if
            // calls are still running.
            for (int i = 0; i < 1000 && requests.runningCallsCount() > 0; i++) {
                Thread.sleep(10);
            }
            for (int i = 0; i < 10; i++) {
                try {
                    // Up to 10 tries: an exception from one stale task stops idle(), so the loop
                    // idles again to run the tasks still queued behind it.
                    shadowOf(Looper.getMainLooper()).idle();
                    break;
                } catch (RuntimeException staleScreen) {
                    // a screen of the last test failed on its late reply; the rest still runs
                }
            }
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // setBoolean with a null target writes the static field.
            enabled.setBoolean(null, true);
        } catch (InterruptedException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ShadowToast.reset();
        // Each call removes one recorded started activity, so the loop ends once that queue is
        // empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop the screens the late replies started
        }
    }

    /**
     * Logs the seed user (PHONE) in as the app keeps a login: a new token stored where
     * MainApplication.getToken reads it. Call it after reset().
     */
    public static State.User login() {
        State.User user = server.state().user(PHONE);
        UserLocalData.putToken(RuntimeEnvironment.getApplication(), server.state().newToken(user));
        return user;
    }
}
