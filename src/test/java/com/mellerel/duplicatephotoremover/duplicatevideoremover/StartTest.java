/*
 * Drives the app in Robolectric from its launcher intent: the first screen's start button leads to
 * MainStartActivity, whose native ad slot must hold one view, and that screen's start button leads
 * to the main screen. The tests check the main screen's native ad, then how a back press behaves
 * with and without a loaded interstitial.
 */
package com.mellerel.duplicatephotoremover.duplicatevideoremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.mellerel.duplicatefileremover.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.listeners.MainActivityAdListener;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    // Starts the app as the launcher does, through the manifest's launcher intent.
    static Daina_DuplicatePhotoMainActivity startApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity launcher = Screens.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        assertTrue(launcher instanceof Daina_MainStartstartActivity);
        launcher.findViewById(R.id.start_button).performClick();
        MainStartActivity mainStart = Screens.follow(launcher);
        // The native ad loader here calls back at once, so the ad view is already in place without
        // running the looper.
        assertEquals(1, ((FrameLayout) mainStart.findViewById(R.id.native_ad_layout)).getChildCount());
        mainStart.findViewById(R.id.start_button).performClick();
        return Screens.follow(mainStart);
    }

    @Test
    public void launcherLeadsToMainScreenWithNativeAd() throws Exception {
        Daina_DuplicatePhotoMainActivity main = startApp();
        assertEquals(1, ((FrameLayout) main.findViewById(R.id.native_ad_layout)).getChildCount());
    }

    @Test
    public void backShowsLoadedInterstitialThenExits() throws Exception {
        Daina_DuplicatePhotoMainActivity main = startApp();
        final boolean[] shown = {false};
        // A subclass records each showAd call and then passes it on, so the displayed and hidden
        // callbacks still reach the listener.
        main.interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", main) {
            @Override
            public void showAd() {
                shown[0] = true;
                super.showAd();
            }
        };
        main.interstitialAd.setListener(new MainActivityAdListener(main));
        main.interstitialAd.loadAd();
        // onAdLoaded arrives through a runnable posted to the main looper, so the looper must run
        // before the ad counts as ready.
        shadowOf(Looper.getMainLooper()).idle();

        main.onBackPressed();
        assertTrue(shown[0]);
        // Runs the posted displayed and hidden callbacks, after which the exit screen is expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.follow(main) instanceof daina_OutcloseExitAppActivity);

        // With the loaded flag at 0, a back press must skip the interstitial and go straight to an
        // exit screen that is already finishing.
        main.interstitialLoaded = 0;
        shown[0] = false;
        main.onBackPressed();
        assertFalse(shown[0]);
        Activity exit = Screens.follow(main);
        assertTrue(exit instanceof daina_OutcloseExitAppActivity);
        assertTrue(exit.isFinishing());
    }
}
