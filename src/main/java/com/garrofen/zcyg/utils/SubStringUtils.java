/*
 * Turns the zero-filled fixed-width numbers of replies into plain number text.
 */
package com.garrofen.zcyg.utils;

/**
 * Reads the zero-filled numbers of reply fields.
 */
public class SubStringUtils {

    /**
     * Drops the padding and the leading zeros: "0000012" gives "12", "000012.50" gives "12.50",
     * "000000.50" gives "0.50", and an all-zero field gives "" (callers read "" as 0).
     */
    public static String splitNumber(String s) {
        String value = s.trim();
        int i = 0;
        while (i < value.length() && value.charAt(i) == '0') {
            i++;
        }
        value = value.substring(i);
        // A 0 is put back only before a leading point left by the zero stripping, and trailing
        // zeros, as in 12.50, stay.
        return value.startsWith(".") ? "0" + value : value;
    }
}
