/*
 * Hashes a string with MD5 and returns the digest as uppercase hexadecimal.
 */
package com.smart.app.jijia.weather.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** String helpers. */
public class StringUtil {

    /** MD5 of the UTF-8 bytes, as 32 hex digits. */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02X pads each byte to two uppercase digits, so 16 bytes give 32 characters; a
                // byte of -1 prints as FF.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
