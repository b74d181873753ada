package app.listeners;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.mellerel.duplicatephotoremover.duplicatevideoremover.Daina_MainStartstartActivity;

import java.util.concurrent.TimeUnit;

/**
 * Interstitial callbacks for the start screen. The ad reloads after it closes or fails to show,
 * and retries with backoff after a failed load.
 */
public class StartActivityAdListener implements MaxAdListener {

    public final Daina_MainStartstartActivity activity;

    public StartActivityAdListener(Daina_MainStartstartActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // Resets the backoff, so the next failure waits 2 seconds again.
        activity.retryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {}

    @Override
    public void onAdHidden(MaxAd maxAd) {
        activity.interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {}

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // Retry with exponential backoff, capped at 64 seconds
        activity.retryAttempt++;
        // The third failure in a row waits 2^3 = 8 seconds. From the sixth on, every retry waits
        // 64 seconds.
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
