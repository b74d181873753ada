/*
 * Result screen shown after a deletion: it reads a count from the "filesize" extra and, unless
 * that count is "0", shows it with a found-file icon. Each resume initialises the AppLovin SDK and
 * loads a native ad into native_ad_layout through a listener given this activity. onDestroy
 * releases the ad and the loader. Back press opens the main screen after this one finishes.
 */
package com.mellerel.duplicatephotoremover.duplicatevideoremover;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.GotItClickListener;
import app.listeners.NoDuplicateFileNativeAdListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.mellerel.duplicatefileremover.R;

public class No_Duplicate_File_Activity extends AppCompatActivity{

    public Intent intent;
    public TextView fileTextview;
    public ImageView fileimageview;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * Read in onDestroy to release the shown ad; no code in this class assigns it.
     */
    public MaxAd nativeAd;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed has already finished this screen, so back opens a new main screen
        // instead of returning to the one below.
        startActivity(new Intent(No_Duplicate_File_Activity.this,Daina_DuplicatePhotoMainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_duplicate_file);

        intent = getIntent();
        fileTextview = findViewById(R.id.duplicatefiletextview);
        fileimageview = findViewById(R.id.duplicateimageview);


        // The "filesize" extra must be present: a missing one is null, and this call throws. "0"
        // keeps the layout's default text and image, while "5" shows "5 files is deleted" with the
        // found icon.
        if (intent.getStringExtra("filesize").equals("0"))
        {

        }else {
            fileTextview.setText(intent.getStringExtra("filesize") + " files is deleted");
            fileimageview.setImageDrawable(getResources().getDrawable(R.drawable.file_found_icon));
        }

        findViewById(R.id.gotitbutton).setOnClickListener(new GotItClickListener(this));
    }

    //Initialise Native
    @Override
    public void onResume() {
        super.onResume();
        // The provider is set before initializeSdk so the SDK starts with MAX mediation.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // This runs on every resume: the first builds the loader, each return requests a fresh ad
        // through it, and the listener destroys the ad it replaces.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                final FrameLayout nativeAdLayout = findViewById( R.id.native_ad_layout );
                if (nativeAdLoader == null) {
                    nativeAdLoader = new MaxNativeAdLoader( "YOUR_NATIVE_AD_UNIT_ID", No_Duplicate_File_Activity.this );
                    nativeAdLoader.setNativeAdListener(new NoDuplicateFileNativeAdListener(No_Duplicate_File_Activity.this, nativeAdLayout));
                }
                nativeAdLoader.loadAd();
            }
        } );
    }

    @Override
    public void onDestroy() {
        // The loader and its ad hold this screen; they are released with it.
        if (nativeAd != null) nativeAdLoader.destroy(nativeAd);
        // The ad is released first, while the loader that made it still exists. The null check
        // covers a destroy that happens before any SDK callback has built the loader.
        if (nativeAdLoader != null) nativeAdLoader.destroy();
        super.onDestroy();
    }
}
