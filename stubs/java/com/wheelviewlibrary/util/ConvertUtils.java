package com.wheelviewlibrary.util;

import android.content.Context;

/**
 * Stand-in for the wheel picker module's ConvertUtils (com.wheelviewlibrary), which no registry here serves.
 */
public class ConvertUtils {

    /**
     * dp to pixels, rounded.
     */
    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
