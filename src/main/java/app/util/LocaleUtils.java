/*
 * Reads the saved language position and, only when one was saved, sets the matching locale on the
 * activity's resources, so views and strings loaded afterwards use it.
 */
package app.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.listeners.prefs.LanguagePrefs;

/**
 * Applies the saved language to an activity's resources. The codes follow the order of the
 * arrLanguage array and of LanguageSelectListener.
 */
public final class LocaleUtils {
    private static final String[] CODES = {"cs", "de", "en", "es", "fr", "in", "it", "pl", "pt", "ru", "tr", "vi", "ar", "th", "bn", "hi", "ta"};

    private LocaleUtils() {}

    public static void applyLocale(Activity activity) {
        LanguagePrefs prefs = LanguagePrefs.getInstance(activity);
        // With nothing saved, the device locale is left as it is rather than being forced to the
        // English default.
        if (!prefs.hasLanguage()) {
            return;
        }
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        // Position 4 gives CODES[4], which is "fr"; the default position 2 would give "en".
        configuration.locale = new Locale(CODES[prefs.getLanguageIndex()]);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
