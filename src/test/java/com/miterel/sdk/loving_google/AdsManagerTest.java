package com.miterel.sdk.loving_google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.wdlr.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final AdsManager ads = AdsManager.getInstance();
    private int rewards;
    private final AdsManager.PayAdVideoSuccessCallback callback = () -> rewards++;

    private void init(String videoId, String vungleId) {
        ads.setContext(activity);
        ads.initAdsConfig("admob-app", "banner-unit", "insert-unit", videoId, vungleId, "vungle-place", container);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheBannerAndRewardsEachPlayedVideo() {
        init("video-unit", "vungle-app");
        RelativeLayout adLayout = (RelativeLayout) container.getChildAt(0).findViewById(R.id.adlayout);
        View banner = adLayout.getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(View.GONE, banner.getVisibility());
        ads.showBannerAd();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        ads.closeBannerAd();
        idle();
        assertEquals(View.GONE, banner.getVisibility());

        ads.playGoogleVideoAd("level-end", callback);
        idle();
        assertEquals(1, rewards);
        ads.playGoogleVideoAd(callback);
        idle();
        assertEquals(2, rewards);

        ads.playGoogleInsertAd();
        idle();
        assertTrue(ads.getmInterstitialAd().isLoaded());

        ads.playVungleAd();
        idle();
        assertEquals(3, rewards);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unloadedAdsShowATipAndGiveNoReward() {
        init("", "");
        ads.playGoogleVideoAd("level-end", callback);
        idle();
        assertEquals("视频好像还没有准备好哦，等一下再试试吧~", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        ads.playVungleAd();
        idle();
        assertEquals("视频好像还没有准备好哦，等一下再试试吧~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rewards);
    }
}
