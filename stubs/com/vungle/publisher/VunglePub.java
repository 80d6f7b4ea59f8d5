// Stand-in for the Vungle SDK (not served here): no ad network is reached; ads are played locally.
package com.vungle.publisher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VunglePub {

    private static final VunglePub instance = new VunglePub();

    private final AdConfig globalAdConfig = new AdConfig();
    private final Set<String> playablePlacements = new HashSet<>();
    private final List<VungleAdEventListener> listeners = new ArrayList<>();

    public static VunglePub getInstance() {
        return instance;
    }

    // An empty app id fails; otherwise each non-empty placement given becomes playable.
    public void init(Context context, String appId, String[] placementIds, VungleInitListener listener) {
        playablePlacements.clear();
        if (appId == null || appId.isEmpty()) {
            listener.onFailure(new IllegalArgumentException("empty Vungle app id"));
            return;
        }
        playablePlacements.addAll(Arrays.asList(placementIds));
        playablePlacements.remove("");
        listener.onSuccess();
    }

    public AdConfig getGlobalAdConfig() {
        return globalAdConfig;
    }

    public void clearAndSetEventListeners(VungleAdEventListener... eventListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(eventListeners));
    }

    public boolean isAdPlayable(String placementId) {
        return playablePlacements.contains(placementId);
    }

    // Plays the ad to its end, watched in full and not clicked.
    public void playAd(String placementId, AdConfig adConfig) {
        // Ignores adConfig and isAdPlayable; each listener gets start and end before this returns,
        // where the SDK plays asynchronously.
        for (VungleAdEventListener listener : listeners) {
            listener.onAdStart(placementId);
            listener.onAdEnd(placementId, true, false);
        }
    }
}
