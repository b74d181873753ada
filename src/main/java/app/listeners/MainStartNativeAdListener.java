/*
 * Shows a loaded native ad in the given container of the start activity and keeps the activity's
 * nativeAd field on the ad now displayed. The previous ad is destroyed through nativeAdLoader
 * first. Failures and clicks are ignored.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.mellerel.duplicatephotoremover.duplicatevideoremover.MainStartActivity;

public class MainStartNativeAdListener extends MaxNativeAdListener {

    public final  MainStartActivity activity;
    public final FrameLayout layout;

    public MainStartNativeAdListener(MainStartActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }


    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {

        // Free the old ad while its reference still exists; once nativeAd is overwritten it can't
        // be released.
        if (activity.nativeAd != null) {
            activity.nativeAdLoader.destroy(activity.nativeAd);
        }

        layout.setVisibility(View.VISIBLE);
        activity.nativeAd = ad;
        // Clearing first keeps one ad view in the container.
        layout.removeAllViews();
        layout.addView(nativeAdView);

    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {

    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {

    }

}
