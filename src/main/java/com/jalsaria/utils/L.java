package com.jalsaria.utils;

import android.util.Log;

/**
 * Log helper: the one-argument forms log under a default tag.
 */
public class L {

    private static final String TAG = "jalsaria";

    private L() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
