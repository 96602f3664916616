/*
 * Shows a newly loaded native ad in a container, replacing the previous one. The current ad lives
 * on the activity beside its loader, so each load destroys the old ad before storing the new one.
 * Failed loads and clicks are ignored.
 */
package app.ui;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.aldelia.voicesearch.MainActivity;

public class NativeAdListener extends MaxNativeAdListener {
    public final MainActivity activity;
    public final FrameLayout container;

    public NativeAdListener(MainActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // Clean up any pre-existing native ad.
        if (this.activity.ad != null) {
            // Destroying through the same loader frees the old ad's resources; skipping it would
            // leave the replaced ad alive.
            this.activity.nativeAdLoader.destroy(this.activity.ad);
        }

        // Save ad for cleanup.
        this.activity.ad = ad;


        // Add ad view to view.
        container.removeAllViews();
        // Existing children were removed first, so the container holds only the new ad view.
        container.addView(nativeAdView);
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }
}
