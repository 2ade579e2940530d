/*
 * Hashes text with MD5 and returns the digest as hex, for the request signature that SignUtils
 * builds.
 */
package com.garrofen.zcyg.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text's UTF-8 bytes as 32 lower-case hex digits.
 */
public class Md5Util {

    public static String getStringMD5(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask turns each signed byte into 0..255, so a byte of -1 prints as ff and a
                // byte of 10 as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
