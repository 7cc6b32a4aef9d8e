/*
 * Wraps the private "SharedPref" file with a single editor, created in the constructor and reused
 * by both put methods.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, in the SharedPreferences file "SharedPref". */
public class AppPreferences {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void putBoolean(String key, boolean value) {
        // apply() changes the in-memory values at once and writes to disk in the background, so a
        // read right afterwards sees the new value.
        editor.putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }
}
