/*
 * Builds the parts of a request signature: getSignKey and getSignTime make the key and the time,
 * and getSign hashes the parameters together with them through Md5Util.
 */
package com.garrofen.zcyg.utils;

import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a request: a 6-char random key, the time in epoch seconds (10 digits), and the MD5 of
 * the parameters as key=value pairs in key order joined with '&', followed by the key and the time.
 */
public class SignUtils {

    private static final String KEY_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getSignKey() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ConfigureUtils.inputSignKey_len; i++) {
            sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    public static String getSignTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getSign(String signKey, String signTime, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts by key whatever order the caller's map has. For example,
        // {b=2, a=1} with key k and time t hashes a=1&b=2kt, and an empty map hashes just the key
        // and the time.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return Md5Util.getStringMD5(sb.append(signKey).append(signTime).toString());
    }
}
