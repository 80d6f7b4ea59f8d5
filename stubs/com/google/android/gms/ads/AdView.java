// Stand-in for the AdMob SDK (not served here): no ad network is reached; loads and shows are played locally.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

// The banner: an empty view, as nothing is fetched to draw in it.
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
