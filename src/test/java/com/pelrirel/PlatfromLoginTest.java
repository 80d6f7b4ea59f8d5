package com.pelrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import com.common.PayCode;
import com.common.PayResultMessage;
import com.common.PayServerSupport;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.miterel.sdk.loving_google.MainActivity;
import com.pelrirel.doman.OrentionParam;
import com.pelrirel.doman.PlatfromLoginParam;
import com.wdlr.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import payserver.PayServer;

@RunWith(RobolectricTestRunner.class)
public class PlatfromLoginTest {

    /** Records what the SDK tells the game. */
    static class RecordingListener implements LoginListene {
        final List<String> calls = new ArrayList<>();
        PayResultMessage issued;

        @Override
        public void loginLisetnerSuccess(String account_ID, String token) {
            calls.add("success " + account_ID + " " + token);
        }

        @Override
        public void loginLisetnerErro(String erro_message) {
            calls.add("erro " + erro_message);
        }

        @Override
        public void IssueOrders(PayResultMessage googlePayInfo) {
            issued = googlePayInfo;
        }
    }

    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecordingListener listener = new RecordingListener();

    private PlatfromLoginParam param(String notifyUrl, OrentionParam orention) {
        PlatfromLoginParam param = new PlatfromLoginParam();
        param.setAppId("app-1");
        param.setPublicKey("key");
        param.setPay_notify_url(notifyUrl);
        param.setInappIds("gem.1,gem.2");
        param.setSubIds("vip.1");
        param.setOrentionParam(orention);
        return param;
    }

    private WebView loginView() {
        return (WebView) activity.getWindow().findViewById(R.id.webView_root);
    }

    @Test
    public void logsInThroughTheLoginPage() {
        PlatfromLogin.getInstance().startLogin(activity, param("http://game.example/notify", OrentionParam.PORTRAIT), listener);

        SharedPreferences sp = activity.getSharedPreferences("SP", Context.MODE_PRIVATE);
        assertEquals("http://game.example/notify", sp.getString("notifyurl", null));
        assertEquals("gem.1,gem.2", sp.getString("inAppIds", null));
        assertEquals("vip.1", sp.getString("subIds", null));
        assertEquals("app-1", sp.getString("appId", null));
        assertTrue(FacebookSdk.isDebugEnabled());
        assertTrue(FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS));
        WebView webView = loginView();
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("http://pay.example:8080/PlatformPay/login?appId=app-1", shadowOf(webView).getLastLoadedUrl());

        PlatfromLoginActivity page = (PlatfromLoginActivity) shadowOf(webView).getJavascriptInterface("platfromLogin");
        page.loginErro("wrong password");
        page.loginSuccess("account-7", "token-7");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[erro wrong password, success account-7 token-7]", listener.calls.toString());
        assertNull(loginView());
        assertNull(listener.issued);
    }

    @Test
    public void landscapeLoginKeepsTheSavedNotifyUrlWhenNoneIsGiven() {
        activity.getSharedPreferences("SP", Context.MODE_PRIVATE).edit().putString("notifyurl", "http://game.example/saved").commit();
        PlatfromLogin.getInstance().startLogin(activity, param("", OrentionParam.LANDSCAPE), listener);

        assertEquals("http://game.example/saved", activity.getSharedPreferences("SP", Context.MODE_PRIVATE).getString("notifyurl", null));
        assertEquals("http://pay.example:8080/PlatformPay/login?appId=app-1", shadowOf(loginView()).getLastLoadedUrl());
    }

    @Test
    public void reissuesAnUnverifiedOrderAtLogin() throws Exception {
        PayServer server = PayServerSupport.start();
        try {
            activity.getSharedPreferences("SP", Context.MODE_PRIVATE).edit().putString("clorderInfo",
                    "app-1@#@user@#@http://game.example/notify@#@0.99@#@{}@#@GPA.1@#@ext@#@item.1").commit();
            PlatfromLogin.getInstance().startLogin(activity, param(null, OrentionParam.PORTRAIT), listener);
            PayServerSupport.waitUntil(() -> listener.issued != null);

            assertEquals(PayCode.PAYERRO_FAIL_CODE, listener.issued.getCode());
        } finally {
            server.stop();
        }
    }
}
