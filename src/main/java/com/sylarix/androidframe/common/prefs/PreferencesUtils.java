/*
 * Thin static wrappers around the default SharedPreferences. Each writer edits and applies one
 * key, and each reader returns the stored value or a fallback. The put and get overloads only
 * choose a typed wrapper by argument type.
 */
package com.sylarix.androidframe.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Key-value settings kept in the app's default SharedPreferences. Missing keys read as "",
 * false or 0 unless a default is passed.
 */
public class PreferencesUtils {

    private static SharedPreferences prefs(Context context) {
        // Going through the application context gives every caller the same default preferences
        // file, whatever context it holds.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static void putString(Context context, String key, String value) {
        // apply changes the in-memory values at once, so a following read sees the value, and
        // writes to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return get(context, key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void put(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void put(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static String get(Context context, String key) {
        return getString(context, key);
    }

    public static String get(Context context, String key, String defaultValue) {
        // If a value of another type is stored under the same key, getString throws
        // ClassCastException.
        return prefs(context).getString(key, defaultValue);
    }
}
