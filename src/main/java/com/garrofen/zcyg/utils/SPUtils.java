/*
 * Stores string settings under the given keys in the private preferences file share_data.
 */
package com.garrofen.zcyg.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings (the net IP, the search history) kept in one preferences file.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the values in memory at once and writes the file in the background, so a
        // getString right after already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * An absent key reads as "".
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void clearData(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
