/*
 * Keeps the start activity's interstitial loaded without showing it. A load only clears
 * retryAttempt, a close or failed display reloads right away, and a failed load reloads after a
 * delay.
 */
package app.listeners;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.mellerel.duplicatephotoremover.duplicatevideoremover.MainStartActivity;

import java.util.concurrent.TimeUnit;

public class MainStartAdListener implements MaxAdListener {

    public final MainStartActivity activity;

    public MainStartAdListener(MainStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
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
        // The counter rises before use, giving 2 s, 4 s, 8 s and so on, and holding at 64 s from
        // attempt 6 on.
        long delayMillis = TimeUnit.SECONDS.toMillis( ( long ) Math.pow( 2, Math.min( 6, activity.retryAttempt ) ) );
        // A Handler made without a Looper binds to the current thread's Looper, which later runs
        // the reload.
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
