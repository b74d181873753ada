/*
 * Main screen that links to the duplicate scan and to settings, and loads an interstitial and a
 * native ad once the ad SDK reports that it is initialized. The ad objects exist only after that
 * callback, so code that touches them must allow for them being absent. Back goes through the
 * interstitial when it is loaded and otherwise opens the exit screen directly. onDestroy releases
 * the native ad and its loader together with the screen.
 */
package com.mellerel.duplicatephotoremover.duplicatevideoremover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MainActivityAdListener;
import app.listeners.MainNativeAdListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.mellerel.duplicatefileremover.R;

/**
 * Main screen: opens the duplicate screen and the settings screen. Back shows the loaded
 * interstitial, whose closing opens the exit screen, or opens the exit screen at once.
 */
public class Daina_DuplicatePhotoMainActivity extends AppCompatActivity {

    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed interstitial loads; MainActivityAdListener, which is given this
     * activity, updates it, and AdListenerTest traces the retry delays it produces.
     */
    public int retryAttempt;
    /**
     * Only the value 1 lets back show the interstitial; the field starts at 0.
     */
    public int interstitialLoaded;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad now on screen, if any; onDestroy hands it back to the loader before destroying
     * the loader.
     */
    public MaxAd nativeAd;

    @Override
    public void onBackPressed() {
        // The flag is tested first, so && never calls isReady on an interstitial that the SDK
        // callback has not yet created.
        if (interstitialLoaded == 1 && interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            startActivity(new Intent(this, daina_OutcloseExitAppActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daina_activity_duplicate_photo_main);

        findViewById(R.id.duplicate_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Daina_DuplicatePhotoMainActivity.this, DuplicateFileVideoActivityfordupilcate.class));
            }
        });
        findViewById(R.id.setting_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Daina_DuplicatePhotoMainActivity.this, MelleRelSettingActivity.class));
            }
        });

        // The mediation provider is set before the SDK starts; both ads are built only in the
        // callback, after initialization has finished.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", Daina_DuplicatePhotoMainActivity.this);
                interstitialAd.setListener(new MainActivityAdListener(Daina_DuplicatePhotoMainActivity.this));
                interstitialAd.loadAd();

                final FrameLayout nativeAdLayout = findViewById( R.id.native_ad_layout );
                nativeAdLoader = new MaxNativeAdLoader( "YOUR_NATIVE_AD_UNIT_ID", Daina_DuplicatePhotoMainActivity.this );
                nativeAdLoader.setNativeAdListener(new MainNativeAdListener(Daina_DuplicatePhotoMainActivity.this, nativeAdLayout));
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
