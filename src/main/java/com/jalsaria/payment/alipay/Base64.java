package com.jalsaria.payment.alipay;

/**
 * Base64 text of image bytes for the upload form fields: standard alphabet, with padding, on one
 * line.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
