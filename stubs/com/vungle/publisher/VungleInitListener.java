// Stand-in for the Vungle SDK (not served here): no ad network is reached; ads are played locally.
package com.vungle.publisher;

public interface VungleInitListener {

    void onSuccess();

    void onFailure(Throwable throwable);
}
