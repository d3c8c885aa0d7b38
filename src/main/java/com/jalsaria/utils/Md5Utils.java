/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte digest as hex, two digits per
 * byte.
 */
package com.jalsaria.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a password, as 32 lower-case hex digits.
 */
public class Md5Utils {

    private Md5Utils() {
    }

    public static String md5(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask maps the signed byte into 0..255, and %02x keeps the leading zero, so
                // 10 prints as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Both checked exceptions are rethrown unchecked, so callers need no try block; every
            // Java platform must support MD5 and UTF-8.
            throw new RuntimeException(e);
        }
    }
}
