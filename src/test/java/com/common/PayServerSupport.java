package com.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import payserver.PayServer;

/** Starts the pay-server stand-in behind the JVM's proxy settings, and waits for OkHttp's replies. */
public final class PayServerSupport {

    private PayServerSupport() {
    }

    public static PayServer start() throws Exception {
        PayServer server = new PayServer();
        server.start();
        proxyTo(server.getListeningPort());
        return server;
    }

    public static void proxyTo(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Runs the main looper until done holds: the replies come back through runOnUiThread. */
    public static void waitUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply in time");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
