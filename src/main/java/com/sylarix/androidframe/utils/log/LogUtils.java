/*
 * Static shortcuts to android.util.Log: debug level under the fixed TAG or a caller's tag, error
 * level for e.
 */
package com.sylarix.androidframe.utils.log;

import android.util.Log;

/**
 * Debug output to logcat.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void log(String message) {
        // String.valueOf logs a null message as the text null.
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void print(Object value) {
        Log.d(TAG, String.valueOf(value));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
