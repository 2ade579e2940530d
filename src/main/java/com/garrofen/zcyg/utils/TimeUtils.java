/*
 * Turns epoch seconds from replies into date text in the device's locale and time zone.
 */
package com.garrofen.zcyg.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the replies' times, epoch seconds (10-digit fields), as dates.
 */
public class TimeUtils {

    public static final String pattern_1 = "yyyy-MM-dd HH:mm";

    public static String getDateToString(long seconds, String pattern) {
        // A new formatter on each call means no state is shared across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
