/*
 * Writes one string into the given SharedPreferences with apply(), which updates memory at once
 * and writes to disk in the background.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class PrefsWriter {

    public static void saveString(
            SharedPreferences sharedPreferences, String key, String str) {
        sharedPreferences.edit().putString(key, str).apply();
    }
}
