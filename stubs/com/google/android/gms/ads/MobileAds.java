// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Starts the ad SDK; with no ad network to reach, start-up completes at once. */
public final class MobileAds {
    private static InitializationStatus status;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        status = new InitializationStatus();
        // Calls back at once; the Google SDK completes start-up asynchronously.
        listener.onInitializationComplete(status);
    }

    /** The status of the last start-up, or null before the first. */
    public static InitializationStatus getInitializationStatus() {
        return status;
    }
}
