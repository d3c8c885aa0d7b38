package com.jalsaria.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String preferences of the logged-in user. They live in the file "u_phone", the file that
 * MineFragment clears on logout.
 */
public class PrefUtils {

    private static final String PREF_NAME = "u_phone";

    private PrefUtils() {
    }

    private static SharedPreferences getPreferences(Context ctx) {
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context ctx, String key, String defValue) {
        return getPreferences(ctx).getString(key, defValue);
    }

    public static void setString(Context ctx, String key, String value) {
        getPreferences(ctx).edit().putString(key, value).commit();
    }
}
