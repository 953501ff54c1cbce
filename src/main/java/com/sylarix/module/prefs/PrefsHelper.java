/*
 * Stores and reads int settings in the private SharedPreferences file named by PREFS_NAME, opening
 * it from the given context on each call.
 */
package com.sylarix.module.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Framework-wide settings kept in one SharedPreferences file.
 */
public class PrefsHelper {

    private static final String PREFS_NAME = "module_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, int value) {
        // apply writes to disk in the background, yet a following getInt already sees the new
        // value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }
}
