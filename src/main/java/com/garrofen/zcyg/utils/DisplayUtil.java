/*
 * Turns dp into whole pixels using the context's screen density.
 */
package com.garrofen.zcyg.utils;

import android.content.Context;

/**
 * dp to pixels.
 */
public class DisplayUtil {

    /**
     * Rounded to the nearest pixel: 5dp at density 3 gives 15.
     */
    public static int dip2px(Context context, float dpValue) {
        // The cast truncates toward zero, so -5dp at density 3 gives -14, not -15.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
