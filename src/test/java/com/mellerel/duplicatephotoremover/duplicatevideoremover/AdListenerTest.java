/*
 * Drives the ad listeners and native ad handling of several screens under Robolectric, checking
 * the fields each activity exposes and the views in its ad layout.
 */
package com.mellerel.duplicatephotoremover.duplicatevideoremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.mellerel.duplicatefileremover.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.listeners.MainActivityAdListener;

@RunWith(RobolectricTestRunner.class)
public class AdListenerTest {

    @Test
    public void failedLoadRetriesWithCappedBackoffAndLoadResets() {
        Daina_DuplicatePhotoMainActivity main = Robolectric.setupActivity(Daina_DuplicatePhotoMainActivity.class);
        MainActivityAdListener listener = new MainActivityAdListener(main);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        // First failure: a retry is posted 2 s ahead on the main looper.
        listener.onAdLoadFailed("YOUR_AD_UNIT_ID", null);
        assertEquals(2000, looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        // Letting the retry run loads the ad again, and a completed load resets the counter to 0.
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(0, main.retryAttempt);

        // From attempt 6 the counter goes to 7, and the delay is 64 s rather than 128 s, so the
        // doubling is capped; the first attempt gave 2 s.
        main.retryAttempt = 6;
        listener.onAdLoadFailed("YOUR_AD_UNIT_ID", null);
        assertEquals(7, main.retryAttempt);
        assertEquals(64000, looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
    }

    @Test
    public void duplicateScreenShowsInterstitialOnlyFirstTime() {
        DuplicateFileVideoActivityfordupilcate screen = Robolectric.setupActivity(DuplicateFileVideoActivityfordupilcate.class);
        // Setup alone shows the interstitial once; a second load must not show it again.
        assertEquals(1, screen.interstitialShowCount);
        screen.interstitialAd.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.interstitialShowCount);
    }

    @Test
    public void nativeAdReplacesThePreviousOne() {
        MainStartActivity screen = Robolectric.setupActivity(MainStartActivity.class);
        MaxAd first = screen.nativeAd;
        // A second load must replace the stored ad, and the layout must still hold one view, not
        // the old and new ads side by side.
        screen.nativeAdLoader.loadAd();
        assertNotSame(first, screen.nativeAd);
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.native_ad_layout)).getChildCount());
    }

    @Test
    public void resultScreenKeepsOneLoaderAcrossResumes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), No_Duplicate_File_Activity.class).putExtra("filesize", "0");
        ActivityController<No_Duplicate_File_Activity> controller = Robolectric.buildActivity(No_Duplicate_File_Activity.class, intent).setup();
        MaxNativeAdLoader loader = controller.get().nativeAdLoader;
        // A full pause-to-resume cycle must neither build a new loader nor add a second ad view.
        controller.pause().stop().restart().start().resume();
        assertSame(loader, controller.get().nativeAdLoader);
        assertEquals(1, ((FrameLayout) controller.get().findViewById(R.id.native_ad_layout)).getChildCount());
    }
}
