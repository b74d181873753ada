/*
 * Fills the given container of the no-duplicate-file activity with a loaded native ad. The
 * activity's nativeAd field tracks the ad on screen so the previous one can be destroyed through
 * nativeAdLoader. Load failures and clicks are ignored, so the container keeps its earlier
 * content.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.mellerel.duplicatephotoremover.duplicatevideoremover.No_Duplicate_File_Activity;

public class NoDuplicateFileNativeAdListener extends MaxNativeAdListener {

    public final No_Duplicate_File_Activity activity;
    public final FrameLayout layout;

    public NoDuplicateFileNativeAdListener(No_Duplicate_File_Activity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // Must happen before nativeAd is reassigned, or the replaced ad is no longer reachable for
        // destruction.
        if ( activity.nativeAd != null )
        {
            activity.nativeAdLoader.destroy( activity.nativeAd );
        }
        layout.setVisibility(View.VISIBLE);
        // Save ad for cleanup.
        activity.nativeAd = ad;


        // Remove the old ad view so the container never holds two.
        layout.removeAllViews();

        layout.addView( nativeAdView );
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
