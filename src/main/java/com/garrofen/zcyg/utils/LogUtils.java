/*
 * Wraps the android.util.Log debug and error calls. The one-argument forms log under the tag zcyg,
 * and the two-argument forms use the caller's tag.
 */
package com.garrofen.zcyg.utils;

import android.util.Log;

/**
 * Debug and error logging through android.util.Log, under one default tag when none is given.
 */
public final class LogUtils {

    private static final String TAG = "zcyg";

    /**
     * The constructor is private so this class of static methods is never instantiated.
     */
    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
