// Stand-in for the Vungle SDK (not served here): no ad network is reached; ads are played locally.
package com.vungle.publisher;

// The texts of the dialog shown when a rewarded ad is closed early.
public class AdConfig {

    private String title;
    private String bodyText;
    private String closeButtonText;
    private String keepWatchingButtonText;

    public void setIncentivizedCancelDialogTitle(String title) {
        this.title = title;
    }

    public void setIncentivizedCancelDialogBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public void setIncentivizedCancelDialogCloseButtonText(String closeButtonText) {
        this.closeButtonText = closeButtonText;
    }

    public void setIncentivizedCancelDialogKeepWatchingButtonText(String keepWatchingButtonText) {
        this.keepWatchingButtonText = keepWatchingButtonText;
    }
}
