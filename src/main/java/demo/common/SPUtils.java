/*
 * Keeps values in one private SharedPreferences file. put picks the typed setter from the value's
 * runtime class, and contains reports whether a key was ever stored, whatever its type.
 */
package demo.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's SharedPreferences, so that they outlive the process.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores the value under the key, by the value's type; other types as their text. */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Every other value, null included, is stored as text by String.valueOf. A null is
            // therefore kept as the text "null", and contains then answers true for that key.
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory values at once and writes to disk in the background,
        // reporting no result.
        editor.apply();
    }

    /** Whether anything is stored under the key. */
    public static boolean contains(Context context, String key) {
        return preferences(context).contains(key);
    }
}
