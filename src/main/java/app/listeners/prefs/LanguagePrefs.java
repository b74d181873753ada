/*
 * Stores and reads one int, the chosen language's position, in a private preferences file; each
 * getInstance call wraps a new object over the same file.
 */
package app.listeners.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The language picked in settings, kept as its position in the arrLanguage array. With nothing
 * saved the position is English's.
 */
public class LanguagePrefs {
    private static final int ENGLISH = 2;
    private static final String KEY_LANGUAGE = "language";

    private final SharedPreferences preferences;

    private LanguagePrefs(Context context) {
        preferences = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE);
    }

    public static LanguagePrefs getInstance(Context context) {
        return new LanguagePrefs(context);
    }

    public void setLanguage(int index) {
        preferences.edit().putInt(KEY_LANGUAGE, index).apply();
    }

    public int getLanguageIndex() {
        return preferences.getInt(KEY_LANGUAGE, ENGLISH);
    }

    /**
     * Tells a saved choice apart from the default: getLanguageIndex returns 2 in both cases, but
     * only a saved choice makes this true.
     */
    public boolean hasLanguage() {
        return preferences.contains(KEY_LANGUAGE);
    }
}
