package com.solbeBex.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.common.Common;
import com.common.PayCode;
import com.common.PayResultMessage;
import com.common.PayServerSupport;
import com.common.TipsInfo;
import com.google.gson.Gson;
import com.miterel.sdk.loving_google.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import payserver.PayServer;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayActivityTest {

    private PayServer server;

    @Before
    public void startPayServer() throws Exception {
        server = PayServerSupport.start();
    }

    @After
    public void stopPayServer() {
        server.stop();
    }

    private GooglePlayActivity pay(Intent intent) throws Exception {
        intent.setClass(RuntimeEnvironment.getApplication(), GooglePlayActivity.class);
        final GooglePlayActivity activity = Robolectric.buildActivity(GooglePlayActivity.class, intent).setup().get();
        PayServerSupport.waitUntil(() -> activity.isFinishing());
        return activity;
    }

    private SharedPreferences sp() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SP", Context.MODE_PRIVATE);
    }

    @Test
    public void paysAndReturnsTheVerification() throws Exception {
        Intent intent = new Intent().putExtra("currentPrice", "0.99").putExtra("notify_url", "http://game.example/notify");
        GooglePlayActivity activity = pay(intent);

        assertEquals(PayCode.RESPONSE_CODE, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        PayResultMessage info = (PayResultMessage) result.getSerializableExtra(PayCode.GOOGLEPAYINFO);
        assertEquals(PayCode.PAYERRO_FAIL_CODE, info.getCode());
        assertTrue(result.getStringExtra(PayCode.ORIGINALJSON).contains("\"orderId\""));
        assertNotNull(result.getStringExtra(PayCode.SIGNATURE));
        assertEquals("http://game.example/notify", sp().getString("notifyurl", null));

        server.setPaid(true);
        activity = pay(new Intent().putExtra("currentPrice", "0.99"));
        info = (PayResultMessage) shadowOf(activity).getResultIntent().getSerializableExtra(PayCode.GOOGLEPAYINFO);
        assertEquals(PayCode.PAYE_SUCCESS_CODE, info.getCode());
        assertFalse(sp().contains("clorderInfo"));
    }

    @Test
    public void missingPriceEndsWithTipsAndNoVerification() throws Exception {
        GooglePlayActivity activity = pay(new Intent().putExtra("notify_url", "http://game.example/notify"));

        assertEquals(PayCode.TIP_CODE, shadowOf(activity).getResultCode());
        TipsInfo tips = (TipsInfo) shadowOf(activity).getResultIntent().getSerializableExtra(PayCode.TIPSINFO);
        assertEquals(PayCode.SETUP_ERRO_CODE, tips.getCode());
        assertEquals("没有设置currentPrice", tips.getMessage());
        assertFalse(sp().contains("clorderInfo"));
    }

    @Test
    public void unreachableVerificationKeepsTheOrderForReissue() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        PayServerSupport.proxyTo(closedPort);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final String[] reply = new String[1];
        Common.sendMessage(activity, "app", "user", "http://game.example/notify", "0.99", "{}", "GPA.1", "ext", "item.1",
                pay_response -> reply[0] = pay_response);
        PayServerSupport.waitUntil(() -> reply[0] != null);

        assertEquals(PayCode.PAYEVIFY_FAIL_CODE, new Gson().fromJson(reply[0], PayResultMessage.class).getCode());
        assertEquals("app@#@user@#@http://game.example/notify@#@0.99@#@{}@#@GPA.1@#@ext@#@item.1",
                sp().getString("clorderInfo", null));
    }
}
