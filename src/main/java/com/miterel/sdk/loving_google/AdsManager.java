/*
 * Wires AdMob banner, interstitial and rewarded video ads and Vungle video ads into one Activity,
 * and passes earned rewards to one stored callback. The process-wide instance from getInstance
 * must get setContext first, because initAdsConfig uses both the context and the Activity cast.
 * initAdsConfig must run next, before any show or play method, since those use the ad objects it
 * builds. It also starts the first loads and hides the banner. Both networks' reward events go
 * through this one instance to the same successCallback field. Each playGoogleVideoAd call
 * replaces that callback, and the Vungle path reads whatever was stored last.
 */
package com.miterel.sdk.loving_google;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;
import com.wdlr.com.R;

/**
 * Implementing both listener interfaces lets one instance receive rewarded-video events from AdMob
 * and ad-end events from Vungle.
 */
public class AdsManager implements RewardedVideoAdListener, VungleAdEventListener {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AdsManager intance;
    private VunglePub       vunglePub;
    private Context s_context;
    /**
     * Same object as s_context, cast to Activity. It is used for runOnUiThread, toasts and
     * inflating the banner layout.
     */
    private Activity app;

    private String admobId;
    private String admobBannerId;

    private String admobVideoId;
    private String admobInsertId;

    private String vungleId;
    private String vunglePlaceId;

    //android 中视频播放成功的回调接口
    private PayAdVideoSuccessCallback successCallback;

    //banner及展示广告容器
    private FrameLayout madLayout;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;

    private AdsManager() {
    }

    /**
     * The Runnables below fetch the ads again through this method, and they get this same instance
     * back.
     */
    public static AdsManager getInstance() {
        if (intance == null) {
            intance = new AdsManager();
        }
        return intance;
    }

    public RewardedVideoAd getmRewardedVideoAd() {
        return mRewardedVideoAd;
    }

    public InterstitialAd getmInterstitialAd() {
        return mInterstitialAd;
    }

    public VunglePub getVunglePub() {
        return vunglePub;
    }

    /**
     * Must be called before initAdsConfig. A context that is not an Activity makes the cast throw
     * ClassCastException.
     */
    public void setContext(Context context) {
        this.s_context = context;
        this.app = (Activity) context;
    }

    /**
     * Stores the ids and builds all four ad objects, starting each one's first load. It puts the
     * banner into adLayout and registers this instance as listener, then leaves the banner hidden.
     */
    public void initAdsConfig(String admob_id, String banner_ad_unit_id, String insert_unit_id,
                              String video_unit_id, String Vungle_id, String Vungle_Placement_id, FrameLayout adLayout) {
        madLayout = adLayout;

        admobId = admob_id;
        admobBannerId = banner_ad_unit_id;
        admobInsertId = insert_unit_id;
        admobVideoId = video_unit_id;
        vungleId = Vungle_id;
        vunglePlaceId = Vungle_Placement_id;

        ////////////////////////////////////////////////////////////////////
        //加入Vungle视频广告
        ////////////////////////////////////////////////////////////////////
        vunglePub = VunglePub.getInstance();
        // initialize the ad library
        vunglePub.init(s_context, vungleId, new String[]{vunglePlaceId}, new VungleInitListener() {
            // Runs after the asynchronous Vungle init finishes. The cancel-dialog texts are only
            // set on success, and a failure changes nothing.
            @Override
            public void onSuccess() {
                System.out.println("vungle 初始化完成");
                // These texts are the title, body and two buttons of the confirm dialog shown when
                // the user tries to close a rewarded Vungle video early. playVungleAd uses this
                // same global config.
                AdConfig globalAdConfig = vunglePub.getGlobalAdConfig();
                globalAdConfig.setIncentivizedCancelDialogTitle("关闭视频？");
                globalAdConfig.setIncentivizedCancelDialogBodyText("提前关闭此视频您将无法获得奖励。是否确定继续？");
                globalAdConfig.setIncentivizedCancelDialogCloseButtonText("关闭视频");
                globalAdConfig.setIncentivizedCancelDialogKeepWatchingButtonText("继续观看");


            }

            @Override
            public void onFailure(Throwable throwable) {
            }

        });

        ////////////////////////////////////////////////////////////////////
        //加入google视频广告
        ////////////////////////////////////////////////////////////////////

        MobileAds.initialize(s_context, admobId);
        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(s_context);

        // Starting the first rewarded load here gives the ad time to be ready before the first
        // playGoogleVideoAd call.
        mRewardedVideoAd.loadAd(admobVideoId, new AdRequest.Builder().addTestDevice("12CBA2DBCA438FB1205E4A18CD5FCD7A").build());


        ////////////////////////////////////////////////////////////////////
        //加入google插屏视频广告
        ////////////////////////////////////////////////////////////////////

        mInterstitialAd = new InterstitialAd(s_context);
        mInterstitialAd.setAdUnitId(admobInsertId);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // After each close the next interstitial is loaded, so a later playGoogleInsertAd call can
        // find a loaded ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        ////////////////////////////////////////////////////////////////////
        //加入google banner广告
        ////////////////////////////////////////////////////////////////////
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mAdView = new AdView(s_context);
        // SMART_BANNER lets the ad's size follow the screen width.
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(admobBannerId);
        mAdView.loadAd(adRequest);

        // The AdView goes inside the inflated wrapper's adlayout RelativeLayout. The wrapper then
        // goes into the caller's FrameLayout.
        View adview = LayoutInflater.from(app).inflate(R.layout.ads_bannel, null);
        RelativeLayout adLayout1 = (RelativeLayout) adview.findViewById(R.id.adlayout);
        adLayout1.addView(mAdView);
        madLayout.addView(adview);
        //////////////////////////////////////////////
        //加入视频广告
        //////////////////////////////////////////////
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Clears any Vungle listeners registered earlier and registers this instance, so onAdEnd
        // here is the one that receives ad ends.
        vunglePub.clearAndSetEventListeners(this);

        //初始时隐藏banner
        closeBannerAd();
    }
    //////////////////////////////////////////////////////////
    //加载视频广告
    //////////////////////////////////////////////////////////

    public void loadRewardedVideoAd() {
        // onRewardedVideoAdClosed calls this to queue the next video after each one is closed.
        mRewardedVideoAd.loadAd(admobVideoId, new AdRequest.Builder().addTestDevice("12CBA2DBCA438FB1205E4A18CD5FCD7A").build());
    }

    //播放google的banner广告
    public void showBannerAd() {
        // Visibility changes must happen on the UI thread. Posting through the Activity lets
        // callers on other threads use these two methods.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }
    public void closeBannerAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * showVideoType is only logged. The callback is stored before showing so onRewarded can find
     * it. When no ad is loaded, a new load starts and a toast asks the user to retry, and the
     * callback stays stored.
     */
    public void playGoogleVideoAd(final String showVideoType, PayAdVideoSuccessCallback successCallback) {
        System.out.println("开始播放视频广告----" + showVideoType );
        this.successCallback = successCallback;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardedVideoAd mRewardedVideoAd = AdsManager.getInstance().getmRewardedVideoAd();
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                } else {
                    mRewardedVideoAd.loadAd(admobVideoId, new AdRequest.Builder().addTestDevice("12CBA2DBCA438FB1205E4A18CD5FCD7A").build());
                    Toast.makeText(app, "视频好像还没有准备好哦，等一下再试试吧~", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Does not store a callback. A successful view reaches onAdEnd, which calls the callback left
     * by the latest playGoogleVideoAd call, or nothing if none was set.
     */
    public void playVungleAd(){

        final String placementIdForLevel = vunglePlaceId;
        VunglePub vunglePub = AdsManager.getInstance().getVunglePub();
        if (vunglePub.isAdPlayable(placementIdForLevel)) {
            vunglePub.playAd(placementIdForLevel, vunglePub.getGlobalAdConfig());

        } else{
            Toast.makeText(app, "视频好像还没有准备好哦，等一下再试试吧~", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Same flow as the two-argument overload, without the log line.
     */
    public void playGoogleVideoAd(PayAdVideoSuccessCallback successCallback) {
        this.successCallback = successCallback;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardedVideoAd mRewardedVideoAd = AdsManager.getInstance().getmRewardedVideoAd();
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();

                } else {
                    mRewardedVideoAd.loadAd(admobVideoId, new AdRequest.Builder().addTestDevice("12CBA2DBCA438FB1205E4A18CD5FCD7A").build());
                    Toast.makeText(app, "视频好像还没有准备好哦，等一下再试试吧~", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    //播放google的插屏广告
    public void playGoogleInsertAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InterstitialAd instertAd = AdsManager.getInstance().getmInterstitialAd();
                // When no interstitial is loaded nothing is shown and no message appears. The next
                // one only loads after a close.
                if (instertAd.isLoaded()) {
                    instertAd.show();
                }
            }
        });
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Reloading on close means the next play call can show a video without waiting for a fresh
        // load.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

        // The callback is never cleared, so each later reward calls the same one until a
        // playGoogleVideoAd call replaces it.
        if(this.successCallback != null){
            this.successCallback.OnSuccess();
        }

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Both placementId and wasCallToActionClicked are ignored. A successful view of any placement
     * fires the stored callback.
     */
    @Override
    public void onAdEnd(@NonNull String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {

        // A reward is granted only for a successful view. The callback is posted to the main
        // thread so callers can touch UI.
        if(wasSuccessfulView){
            //在主线程里发放奖励
            app.runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    if(AdsManager.this.successCallback != null){
                        AdsManager.this.successCallback.OnSuccess();
                    }
                }

            });
        }

    }

    @Override
    public void onAdStart(@NonNull String placementId) {

    }

    @Override
    public void onUnableToPlayAd(@NonNull String placementId, String reason) {

    }

    @Override
    public void onAdAvailabilityUpdate(@NonNull String placementId, boolean isAdAvailable) {

    }

    /**
     * One callback used for rewards from both AdMob and Vungle.
     */
    public  interface  PayAdVideoSuccessCallback {

        public void OnSuccess(); //奖励成功的回调
    }

}
