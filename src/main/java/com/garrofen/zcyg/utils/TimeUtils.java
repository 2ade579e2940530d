package com.garrofen.zcyg.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds as dates.
 */
public class TimeUtils {

    public static final String pattern_1 = "yyyy-MM-dd HH:mm";

    public static String getDateToString(long milSecond, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milSecond));
    }
}
