package com.sylarix.androidframe.common.feedback;

import android.content.Context;

import com.sylarix.androidframe.common.toast.ToastUtil;

/**
 * Feedback for a request that failed in transport.
 */
public class RequestErrorHandler {

    public static void handle(Context context) {
        ToastUtil.showNetworkError(context);
    }
}
