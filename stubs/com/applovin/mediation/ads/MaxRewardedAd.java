// Stand-in for the AppLovin MAX ad SDK, which is not served here: no ad network is reached.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * A rewarded ad for one ad unit. A load hands the listener a blank ad; showing it reports it
 * displayed, then hidden, after which a new load is needed.
 */
public class MaxRewardedAd {
    private MaxRewardedAdListener listener;
    private MaxAd loaded;

    private MaxRewardedAd() {
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd();
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls onAdLoaded at once, on this thread; the AppLovin SDK loads over the network and calls
     * back later.
     */
    public void loadAd() {
        loaded = new MaxAd();
        if (listener != null) listener.onAdLoaded(loaded);
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd() {
        MaxAd shown = loaded;
        loaded = null;
        if (listener != null) {
            listener.onAdDisplayed(shown);
            listener.onAdHidden(shown);
        }
    }
}
