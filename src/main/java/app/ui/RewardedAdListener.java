package app.ui;

import android.os.Handler;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.aldelia.voicesearch.MainActivity;

import java.util.concurrent.TimeUnit;

/**
 * Drives the rewarded ad lifecycle; activity.retryAttempt counts consecutive load failures.
 */
public class RewardedAdListener implements MaxRewardedAdListener {
     public final MainActivity activity;

    public RewardedAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        // Reset retry attempt
        Toast.makeText(activity, "Ad Loaded", Toast.LENGTH_SHORT).show();
        activity.retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError errorCode) {
        // Rewarded ad failed to load. Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds).

        activity.retryAttempt++;
        // The delay is 2^min(6, count) seconds: the first failure waits 2 s, the third 8 s, and
        // the sixth and later 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.retryAttempt)));

        // Handler() binds to the calling thread's looper, so the retry runs on that thread.
        new Handler().postDelayed(this::reloadAd, delayMillis);
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdHidden(final MaxAd ad) {
        // rewarded ad is hidden. Pre-load the next ad
        activity.rewardedAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // rewarded ad failed to display. Load the next ad
        activity.rewardedAd.loadAd();
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad) {}

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad) {}

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
    }

    private void reloadAd() {
        this.activity.rewardedAd.loadAd();
    }
}
