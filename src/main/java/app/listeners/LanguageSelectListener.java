/*
 * Applies a language picked in a single-choice dialog on the settings screen. It shows the picked
 * name in the activity's languageText, saves the position through LanguagePrefs and asks the
 * activity to switch locale. Positions and language codes are linked only by order, so
 * languageNames must list languages in the same order as the codes below.
 */
package app.listeners;

import android.content.DialogInterface;

import com.mellerel.duplicatephotoremover.duplicatevideoremover.MelleRelSettingActivity;

import app.listeners.prefs.LanguagePrefs;

public class LanguageSelectListener implements  DialogInterface.OnClickListener {

    public final String[] languageNames; public final MelleRelSettingActivity activity;

    public LanguageSelectListener(MelleRelSettingActivity activity, String[] languageNames) {
        this.activity = activity;
        this.languageNames = languageNames;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A position outside languageNames throws ArrayIndexOutOfBoundsException before anything
        // is stored.
        activity.languageText.setText(languageNames[which]);
        // Each branch saves the position unchanged, so positions 0 to 16 are stored as given and
        // any other position stores nothing.
        if(which == 0) {
            LanguagePrefs.getInstance(activity).setLanguage(0);
        } else if(which == 1) {
            LanguagePrefs.getInstance(activity).setLanguage(1);
        } else if(which == 2) {
            LanguagePrefs.getInstance(activity).setLanguage(2);
        } else if(which == 3) {
            LanguagePrefs.getInstance(activity).setLanguage(3);
        } else if(which == 4) {
            LanguagePrefs.getInstance(activity).setLanguage(4);
        } else if(which == 5) {
            LanguagePrefs.getInstance(activity).setLanguage(5);
        } else if(which == 6) {
            LanguagePrefs.getInstance(activity).setLanguage(6);
        } else if(which == 7) {
            LanguagePrefs.getInstance(activity).setLanguage(7);
        } else if(which == 8) {
            LanguagePrefs.getInstance(activity).setLanguage(8);
        } else if(which == 9) {
            LanguagePrefs.getInstance(activity).setLanguage(9);
        } else if(which == 10) {
            LanguagePrefs.getInstance(activity).setLanguage(10);
        } else if(which == 11) {
            LanguagePrefs.getInstance(activity).setLanguage(11);
        } else if(which == 12) {
            LanguagePrefs.getInstance(activity).setLanguage(12);
        } else if(which == 13) {
            LanguagePrefs.getInstance(activity).setLanguage(13);
        } else if(which == 14) {
            LanguagePrefs.getInstance(activity).setLanguage(14);
        } else if(which == 15) {
            LanguagePrefs.getInstance(activity).setLanguage(15);
        } else if(which == 16) {
            LanguagePrefs.getInstance(activity).setLanguage(16);
        }
        // Only the listed positions switch the locale
        if (which >= 0 && which <= 16) {
            // Maps the position to a code in list order, e.g. 2 gives "en" and 12 gives "ar". The
            // final fallback is never reached inside the 0 to 16 guard.
            activity.changeLocale(which == 0 ? "cs" : which == 1 ? "de" : which == 2 ? "en" : which == 3 ? "es" : which == 4 ? "fr" : which == 5 ? "in" : which == 6 ? "it" :
                    which == 7 ? "pl" : which == 8 ? "pt" : which == 9 ? "ru" : which == 10 ? "tr" : which == 11 ? "vi" : which == 12 ? "ar" : which == 13 ? "th" : which == 14 ? "bn" : which == 15 ? "hi" : which == 16 ? "ta" : "");
        }
        // Runs whether or not a locale was applied, e.g. for a position past 16 that languageNames
        // still holds. It is skipped only when the array lookup threw.
        dialog.dismiss();
    }

}
