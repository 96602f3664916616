// Stand-in for the AppLovin MAX ad SDK, which is not served here: no ad network is reached.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

/**
 * Loads native ads for one ad unit: each load hands the listener a plain view and a blank ad.
 * Once destroyed it loads nothing more.
 */
public class MaxNativeAdLoader {
    private final Context context;
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Delivers at once, with an empty view; AppLovin's loader fetches over the network first.
        if (!destroyed && listener != null) listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd());
    }

    /** Releases one ad that this loader delivered; a blank ad holds nothing to release. */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
