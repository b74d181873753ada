/*
 * Starts the ad SDK and loads an interstitial once initialization reports back; the start button
 * uses that ad if it is ready and moves on to the next screen either way.
 */
package com.mellerel.duplicatephotoremover.duplicatevideoremover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.StartActivityAdListener;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.mellerel.duplicatefileremover.R;

/**
 * Launcher. Its start button shows the interstitial when it is ready and opens MainStartActivity.
 */
public class Daina_MainStartstartActivity extends AppCompatActivity {

    public MaxInterstitialAd interstitialAd;
    /**
     * Retry counter kept on the activity for StartActivityAdListener, which is given this
     * activity.
     */
    public int retryAttempt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daina_activity_main_startstart);

        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad stays null until the SDK callback runs, so a tap before then skips it;
                // either way the next screen starts at once, without waiting for the ad to close.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                startActivity(new Intent(Daina_MainStartstartActivity.this, MainStartActivity.class));
            }
        });

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", Daina_MainStartstartActivity.this);
                interstitialAd.setListener(new StartActivityAdListener(Daina_MainStartstartActivity.this));
                interstitialAd.loadAd();
            }
        });
    }
}
