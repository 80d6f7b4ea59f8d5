// Stand-in for the AdMob SDK (not served here): no ad network is reached; loads and shows are played locally.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Gives a new ad on each call, unlike the SDK, which hands out one shared instance.
        return new RewardedVideoAd();
    }
}
