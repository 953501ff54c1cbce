package com.sylarix.androidframe.common.state;

import android.app.Activity;
import android.content.Context;

import com.sylarix.androidframe.common.network.NetworkUtil;

/**
 * Checks whether a screen is in a state to start an action.
 */
public class StateChecker {

    /** The device is online and, for an activity, the activity is not finishing. */
    public static boolean canDownload(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return false;
        }
        return NetworkUtil.isConnected(context);
    }
}
