/*
 * Sends messages to android.util.Log at info, debug, error or verbose level, and the one-argument
 * forms use DEFAULT_TAG. Both log and info write at info level.
 */
package com.sylarix.module.common;

import android.util.Log;

/**
 * Static logging facade over android.util.Log; the one-argument forms log under a fixed tag.
 */
public class ErrorLogger {

    private static final String DEFAULT_TAG = "ErrorLogger";

    public static void log(String msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        error(DEFAULT_TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
