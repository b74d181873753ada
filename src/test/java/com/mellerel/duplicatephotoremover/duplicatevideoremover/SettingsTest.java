/*
 * Tests the settings screen. Picking in the language dialog saves the choice, shows its name and
 * applies its locale, also on a fresh screen. Cancel leaves everything as it was, and the privacy
 * row opens the policy screen.
 */
package com.mellerel.duplicatephotoremover.duplicatevideoremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.mellerel.duplicatefileremover.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import app.listeners.prefs.LanguagePrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static AlertDialog openLanguageDialog(MelleRelSettingActivity settings) {
        settings.findViewById(R.id.rlLanguage).performClick();
        // The language list opens as the latest AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String language(MelleRelSettingActivity settings) {
        return ((TextView) settings.findViewById(R.id.tvLanguage)).getText().toString();
    }

    @Test
    public void pickedLanguageIsSavedShownAndApplied() throws Exception {
        Daina_DuplicatePhotoMainActivity main = StartTest.startApp();
        main.findViewById(R.id.setting_button).performClick();
        MelleRelSettingActivity settings = Screens.follow(main);
        // The activity's toolbar field must be the layout's toolbar, set as the action bar with up
        // enabled.
        assertSame(settings.toolbar, settings.findViewById(R.id.toolbar));
        assertTrue((settings.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("English", language(settings));

        AlertDialog dialog = openLanguageDialog(settings);
        // Row 4 is French: the label shows Français, 4 is saved, and LocaleUtils maps 4 to "fr".
        dialog.getListView().performItemClick(null, 4, 4);
        assertEquals("Français", language(settings));
        assertEquals(4, LanguagePrefs.getInstance(settings).getLanguageIndex());
        assertEquals("fr", settings.getResources().getConfiguration().locale.getLanguage());
        assertTrue(settings.isFinishing());

        Configuration configuration = settings.getResources().getConfiguration();
        // The locale is set back to English by hand, so the new screen must apply the saved choice
        // itself.
        configuration.locale = Locale.ENGLISH;
        settings.getResources().updateConfiguration(configuration, null);
        settings = Robolectric.setupActivity(MelleRelSettingActivity.class);
        // The new screen reads position 4 back and applies "fr" again.
        assertEquals("Français", language(settings));
        assertEquals("fr", settings.getResources().getConfiguration().locale.getLanguage());

        // The toolbar's home button, enabled as up, also finishes the screen.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancelChangesNothing() {
        MelleRelSettingActivity settings = Robolectric.setupActivity(MelleRelSettingActivity.class);
        openLanguageDialog(settings).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancel only dismisses the dialog: the label stays at the default English and hasLanguage
        // stays false, so nothing was written.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("English", language(settings));
        assertFalse(settings.isFinishing());
        assertFalse(LanguagePrefs.getInstance(settings).hasLanguage());
    }

    @Test
    public void privacyRowOpensThePolicy() throws Exception {
        MelleRelSettingActivity settings = Robolectric.setupActivity(MelleRelSettingActivity.class);
        settings.findViewById(R.id.rlPolicy).performClick();
        assertTrue(Screens.follow(settings) instanceof PrivacyPolicyActivity);
    }
}
