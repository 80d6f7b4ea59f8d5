package com.miterel.sdk.loving_google;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.common.PayCode;
import com.common.PayResultMessage;
import com.common.PayServerSupport;
import com.miterel.sdk.utils.ImageUtils;
import com.pelrirel.LoginListene;
import com.pelrirel.PlatfromLogin;
import com.pelrirel.PlatfromLoginActivity;
import com.pelrirel.doman.OrentionParam;
import com.pelrirel.doman.PlatfromLoginParam;
import com.sdk.clhy.localserver.MyService;
import com.solbeBex.pay.activity.GooglePlayActivity;
import com.wdlr.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import payserver.PayServer;

/** The README's start command: a game embedding the SDK, run under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private final MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void run() throws Exception {
        System.out.println("MainActivity started: " + game.getLocalClassName());
        ads();
        login();
        pay();
        localServerAndImages();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void ads() {
        AdsManager ads = AdsManager.getInstance();
        ads.setContext(game);
        FrameLayout container = new FrameLayout(game);
        game.setContentView(container);
        ads.initAdsConfig("admob-app", "banner-unit", "insert-unit", "video-unit", "vungle-app", "vungle-place", container);
        ads.showBannerAd();
        idle();
        View banner = ((ViewGroup) container.findViewById(R.id.adlayout)).getChildAt(0);
        System.out.println("ads: banner shown " + banner.isShown());
        AdsManager.PayAdVideoSuccessCallback reward = () -> System.out.println("ads: reward given");
        System.out.println("ads: playing a rewarded video");
        ads.playGoogleVideoAd("level-end", reward);
        idle();
        ads.playGoogleInsertAd();
        idle();
        System.out.println("ads: interstitial shown, next one loaded " + ads.getmInterstitialAd().isLoaded());
        System.out.println("ads: playing a Vungle ad");
        ads.playVungleAd();
        idle();
    }

    private void login() {
        PlatfromLoginParam param = new PlatfromLoginParam();
        param.setAppId("app-1");
        param.setPay_notify_url("http://game.example/notify");
        param.setOrentionParam(OrentionParam.PORTRAIT);
        PlatfromLogin.getInstance().startLogin(game, param, new LoginListene() {
            @Override
            public void loginLisetnerSuccess(String account_ID, String token) {
                System.out.println("login: success " + account_ID + " " + token);
            }

            @Override
            public void loginLisetnerErro(String erro_message) {
                System.out.println("login: error " + erro_message);
            }

            @Override
            public void IssueOrders(PayResultMessage googlePayInfo) {
                System.out.println("login: re-issued order " + googlePayInfo.getCode());
            }
        });
        // The login page's part: it calls the JavaScript interface once the player has signed in.
        WebView loginView = (WebView) game.getWindow().findViewById(R.id.webView_root);
        System.out.println("login: page " + shadowOf(loginView).getLastLoadedUrl());
        PlatfromLoginActivity page = (PlatfromLoginActivity) shadowOf(loginView).getJavascriptInterface("platfromLogin");
        page.loginSuccess("account-7", "token-7");
        idle();
    }

    private void pay() throws Exception {
        PayServer server = PayServerSupport.start();
        game.startActivityForResult(new Intent(game, GooglePlayActivity.class).putExtra("currentPrice", "0.99"), 1);
        Intent request = shadowOf(game).getNextStartedActivity();
        GooglePlayActivity pay = Robolectric.buildActivity(GooglePlayActivity.class, request).setup().get();
        PayServerSupport.waitUntil(pay::isFinishing);
        PayResultMessage info = (PayResultMessage) shadowOf(pay).getResultIntent().getSerializableExtra(PayCode.GOOGLEPAYINFO);
        System.out.println("pay: result " + shadowOf(pay).getResultCode() + ", googlePayInfo " + info.getCode() + " " + info.getMessage());
        server.stop();
    }

    private void localServerAndImages() throws Exception {
        MyService.startLocalServer();
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8888/sample.m3u8").openConnection();
        try (InputStream in = connection.getInputStream()) {
            System.out.println("hls: " + connection.getResponseCode() + " " + connection.getContentType() + "\n"
                    + new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap small = ImageUtils.getSmallBitmap(file.getPath());
        System.out.println("image: 1200x1600 compressed to " + small.getWidth() + "x" + small.getHeight()
                + ", Base64 of " + ImageUtils.imageToBase64(file.getPath()).length() + " chars");
        file.delete();
    }
}
