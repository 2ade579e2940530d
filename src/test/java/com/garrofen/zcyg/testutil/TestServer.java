package com.garrofen.zcyg.testutil;

import com.garrofen.zcyg.utils.UserLocalData;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;
import shopserver.State;

/**
 * The stub shop server for tests, started in-process on a free port on first use and kept for the
 * rest of the run (one per Robolectric sandbox).
 */
public final class TestServer {

    private static ShopServer server;

    private TestServer() {
    }

    /**
     * Starts the server if needed, points the app's server_url at it and reloads its seed; call it
     * in each test's @Before (or first thing in the test).
     */
    public static synchronized ShopServer reset() {
        try {
            if (server == null) {
                server = ShopServer.start(0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("server_url", "http://127.0.0.1:" + server.getPort() + "/");
        server.reset();
        return server;
    }

    /**
     * Logs the seed user (13800138000) in as the app keeps a login: a new token stored where
     * MainApplication.getToken reads it. Call it after reset().
     */
    public static State.User login() {
        State.User user = server.state().user("13800138000");
        UserLocalData.putToken(RuntimeEnvironment.getApplication(), server.state().newToken(user));
        return user;
    }
}
