// Stand-in for the platform's pay server (a billing service that can't be reached here). It answers
// preOrder and verifyPurchase on 127.0.0.1; the code's pay URLs reach it through the JVM's
// http.proxyHost / http.proxyPort, so request lines come in absolute form. A purchase is unpaid
// unless a test's own call sets it paid.
package payserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class PayServer extends NanoHTTPD {

    private boolean paid;

    public PayServer() {
        super("127.0.0.1", 0);
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            session.parseBody(new HashMap<String, String>());
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.getMessage());
        }
        Map<String, String> form = session.getParms();
        String uri = session.getUri();
        if (uri.endsWith("/PlatformPay/googlePay/preOrder")) {
            if (isEmpty(form.get("appId")) || isEmpty(form.get("userId"))) {
                return reply(101, "appId and userId are required");
            }
            return reply(200, "order created");
        }
        if (uri.endsWith("/PlatformPay/googlePay/verifyPurchase")) {
            return paid ? reply(200, "purchase verified") : reply(104, "purchase not paid");
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static Response reply(int code, String message) {
        return newFixedLengthResponse(Response.Status.OK, "application/json",
                "{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":{}}");
    }
}
