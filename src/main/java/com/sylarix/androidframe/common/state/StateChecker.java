package com.sylarix.androidframe.common.state;

import android.app.Activity;

import com.sylarix.androidframe.common.network.NetworkUtil;

/**
 * Checks whether a screen is in a state to start an action.
 */
public class StateChecker {

    /** The activity is still showing and the device is online. */
    public static boolean canDownload(Activity activity) {
        return activity != null && !activity.isFinishing() && NetworkUtil.isConnected(activity);
    }
}
