// Stand-in for the AdMob SDK (not served here): no ad network is reached; loads and shows are played locally.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
