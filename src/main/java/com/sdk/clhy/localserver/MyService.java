/*
 * Starts MyServer on port 8888; a failure to start is printed and not rethrown.
 */
package com.sdk.clhy.localserver;

import java.io.IOException;

public class MyService {
    public static void startLocalServer() {
        MyServer server = new MyServer(8888);
        try{
            server.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
