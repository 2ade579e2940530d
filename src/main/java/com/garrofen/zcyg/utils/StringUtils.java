/*
 * Formats numbers into the fixed-width digit fields of requests, checks phone numbers and number
 * text, and hands date formatting to TimeUtils.
 */
package com.garrofen.zcyg.utils;

import android.text.TextUtils;

/**
 * Fixed-width numbers for requests and checks on what the user typed.
 */
public class StringUtils {

    /**
     * The value zero-filled on the left to len digits, e.g. (3, 4) gives "0003"; a longer value
     * is not cut.
     */
    public static String autoGenericCode(int value, int len) {
        // A negative value keeps its sign inside the width, so (-3, 4) gives -003.
        return String.format("%0" + len + "d", value);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1 and then 3 to 9.
     */
    public static boolean isMobile(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Digits, optionally with a decimal part, once the padding is trimmed.
     */
    public static boolean isNumber(String str) {
        // Signs, commas and a bare trailing point fail, so -1, 1,000 and 12. are not numbers.
        return str != null && str.trim().matches("\\d+(\\.\\d+)?");
    }

    public static String getDateToString(long seconds, String pattern) {
        return TimeUtils.getDateToString(seconds, pattern);
    }
}
