/*
 * Starts the ad SDK and, in its init callback, creates and loads the interstitial and the native
 * ad that MainStartNativeAdListener places in native_ad_layout. The ad fields stay null until that
 * callback runs, which is why the button and onDestroy check them first. onDestroy releases the
 * shown native ad through the loader before destroying the loader itself.
 */
package com.mellerel.duplicatephotoremover.duplicatevideoremover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MainStartAdListener;
import app.listeners.MainStartNativeAdListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.mellerel.duplicatefileremover.R;

/**
 * Second start screen with a native ad. Its button shows the interstitial when it is ready and
 * opens the main screen.
 */
public class MainStartActivity extends AppCompatActivity {

    public MaxInterstitialAd interstitialAd;
    /**
     * Retry counter kept on the activity for MainStartAdListener, which is given this activity.
     */
    public int retryAttempt;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad now in the layout; AdListenerTest shows that a new load replaces it and the
     * layout keeps one child.
     */
    public MaxAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_start);

        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the SDK callback the ad is null and the tap only opens the main screen;
                // the main screen starts right after showAd, without waiting for the ad to close.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                startActivity(new Intent(MainStartActivity.this, Daina_DuplicatePhotoMainActivity.class));
            }
        });

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", MainStartActivity.this);
                interstitialAd.setListener(new MainStartAdListener(MainStartActivity.this));
                interstitialAd.loadAd();

                final FrameLayout nativeAdLayout = findViewById( R.id.native_ad_layout );
                nativeAdLoader = new MaxNativeAdLoader( "YOUR_NATIVE_AD_UNIT_ID", MainStartActivity.this );
                nativeAdLoader.setNativeAdListener(new MainStartNativeAdListener(MainStartActivity.this, nativeAdLayout));
                nativeAdLoader.loadAd();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The loader and its ad hold this screen; they are released with it.
        if (nativeAd != null) nativeAdLoader.destroy(nativeAd);
        if (nativeAdLoader != null) nativeAdLoader.destroy();
        super.onDestroy();
    }
}
