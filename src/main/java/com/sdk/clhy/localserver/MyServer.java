/*
 * Runs an embedded NanoHTTPD server that maps each request path onto the classpath under /assets
 * and returns the found resource with the HLS playlist content type. Paths that lack a leading
 * slash, contain a .. segment, or name no resource get a plain-text 404.
 */
package com.sdk.clhy.localserver;

import fi.iki.elonen.NanoHTTPD;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MyServer extends NanoHTTPD {
    public MyServer(int port) {
        super(port);
    }

    // Serves bundled classpath assets under /assets as HLS playlists
    @Override
    public Response serve(IHTTPSession session) {
        try {
            String url = session.getUri();
            System.out.println("url:" + url);
            // Checked before the path is appended to /assets, so a path like /../x never reaches
            // the resource lookup.
            if (!isInsideAssets(url)) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "Not Found");
            }
            InputStream is = getClass().getResourceAsStream("/assets" + url);
            if (is == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "Not Found");
            }
            return newFixedLengthResponse(Response.Status.OK, "application/vnd.apple.mpegurl", is, is.available());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isInsideAssets(String url) {
        if (url == null || !url.startsWith("/")) {
            return false;
        }
        // Splits on forward and back slashes alike, so /a\..\b is rejected too.
        for (String segment : url.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return false;
            }
        }
        return true;
    }
}
