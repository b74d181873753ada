/*
 * Puts a loaded native ad into the given container of the main activity. The activity's nativeAd
 * field tracks the ad on screen, so the previous ad can be freed through nativeAdLoader before it
 * is replaced. Load failures and clicks do nothing, so the container keeps its earlier content.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.mellerel.duplicatephotoremover.duplicatevideoremover.Daina_DuplicatePhotoMainActivity;

public class MainNativeAdListener extends MaxNativeAdListener {

    public final Daina_DuplicatePhotoMainActivity activity;
    public final FrameLayout layout;

    public MainNativeAdListener(Daina_DuplicatePhotoMainActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // Must run before nativeAd is overwritten, otherwise the old ad could no longer be
        // destroyed.
        if (activity.nativeAd != null) {
            activity.nativeAdLoader.destroy(activity.nativeAd);
        }

        activity.nativeAd = ad;

        layout.setVisibility(View.VISIBLE);

        // Clearing first keeps a single ad view in the container.
        layout.removeAllViews();

        layout.addView(nativeAdView);
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        // Native ad load failed

    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        // Native ad clicked

    }




}
