/*
 * Handles interstitial events for the main duplicate-photo activity through its public
 * retryAttempt, interstitialLoaded and interstitialAd fields. It never shows the ad itself. It
 * sets interstitialLoaded to 1 on load, and when the ad closes it opens the exit activity and
 * preloads the next ad.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.mellerel.duplicatephotoremover.duplicatevideoremover.Daina_DuplicatePhotoMainActivity;
import com.mellerel.duplicatephotoremover.duplicatevideoremover.daina_OutcloseExitAppActivity;

import java.util.concurrent.TimeUnit;

public class MainActivityAdListener implements MaxAdListener {

    public final Daina_DuplicatePhotoMainActivity activity;

    public MainActivityAdListener(Daina_DuplicatePhotoMainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        activity.retryAttempt = 0;
        // A readiness flag for the activity to check; nothing in this listener sets it back to 0.
        activity.interstitialLoaded = 1;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {
        // Only closing a shown ad leads to the exit screen; a failed display just reloads.
        Intent intent = new Intent(activity, daina_OutcloseExitAppActivity.class);
        activity.startActivity(intent);
        activity.interstitialAd.loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Retry with exponential backoff, capped at 64 seconds
        activity.retryAttempt++;
        // The counter rises before use: attempt 1 waits 2 s, attempt 2 waits 4 s, and from attempt
        // 6 on it stays at 64 s.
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
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        activity.interstitialAd.loadAd();
    }
}
