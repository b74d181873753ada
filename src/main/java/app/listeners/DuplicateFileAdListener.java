/*
 * Drives the interstitial of the duplicate-file activity by reading and writing its public
 * retryAttempt, interstitialShowCount and interstitialAd fields. A load resets the retry counter
 * and may show the ad once. A closed or failed display reloads at once, and a failed load reloads
 * after a growing delay.
 */
package app.listeners;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.mellerel.duplicatephotoremover.duplicatevideoremover.DuplicateFileVideoActivityfordupilcate;

import java.util.concurrent.TimeUnit;

public class DuplicateFileAdListener implements MaxAdListener {

    public final DuplicateFileVideoActivityfordupilcate activity;

    public DuplicateFileAdListener(DuplicateFileVideoActivityfordupilcate activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // Reset so the next failure starts the backoff again from 2 seconds.
        activity.retryAttempt = 0;

        // Show the interstitial only the first time it becomes ready
        if (activity.interstitialShowCount == 0) {
            if (activity.interstitialAd.isReady()) {
                activity.interstitialAd.showAd();
                activity.interstitialShowCount++;
            }
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {}

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Preloads the next ad, but onAdLoaded will not show it once interstitialShowCount is
        // nonzero.
        activity.interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {}

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {

        // Retry with exponential backoff, capped at 64 seconds
        activity.retryAttempt++;
        // The counter rises before use, so attempt 1 waits 2^1 = 2000 ms, attempt 3 waits 8000 ms,
        // and attempt 6 or later waits 2^6 = 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis( ( long ) Math.pow( 2, Math.min( 6, activity.retryAttempt ) ) );
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                activity.interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        activity.interstitialAd.loadAd();
    }
}
