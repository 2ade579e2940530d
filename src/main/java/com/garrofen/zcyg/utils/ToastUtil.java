/*
 * Shows short toasts. An int argument is taken as a string resource id, so a number to display
 * must be passed as text.
 */
package com.garrofen.zcyg.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from a text or a string resource.
 */
public class ToastUtil {

    public static void showShort(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
