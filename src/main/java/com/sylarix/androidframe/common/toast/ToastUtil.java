/*
 * Shows toasts through one private toast method that every show variant funnels into; the variants
 * differ only in duration and in whether the toast is centred. Most variants are synonyms for a
 * short toast at the default position. showError and showNetworkError without a message use fixed
 * texts. dismissLoading is the one helper that shows no toast: it stops the loading indicator of a
 * BaseActivity.
 */
package com.sylarix.androidframe.common.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.sylarix.module.base.BaseActivity;

/**
 * Short messages shown to the user as Android toasts.
 */
public class ToastUtil {

    /**
     * Fixed user-facing text shown by showNetworkError and showNoNetwork.
     */
    private static final String NETWORK_ERROR = "网络异常，请检查网络后重试";
    /**
     * Fixed user-facing text shown by showError(Context) and showRequestError.
     */
    private static final String REQUEST_ERROR = "请求失败，请稍后重试";

    public static void show(Context context, CharSequence message) {
        toast(context, message, Toast.LENGTH_SHORT, false);
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showMessage(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showTip(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showWarning(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showShort(Context context, CharSequence message) {
        show(context, message);
    }

    /**
     * The only variant that uses LENGTH_LONG.
     */
    public static void showLong(Context context, CharSequence message) {
        toast(context, message, Toast.LENGTH_LONG, false);
    }

    public static void showError(Context context, CharSequence message) {
        show(context, message);
    }

    /** A failed request without a message of its own. */
    public static void showError(Context context) {
        show(context, REQUEST_ERROR);
    }

    public static void showRequestError(Context context) {
        showError(context);
    }

    public static void showNetworkError(Context context) {
        show(context, NETWORK_ERROR);
    }

    public static void showNoNetwork(Context context) {
        showNetworkError(context);
    }

    /** Centred on screen. */
    public static void showSuccess(Context context, CharSequence message) {
        toast(context, message, Toast.LENGTH_SHORT, true);
    }

    /** Centred on screen. */
    public static void showFailCenter(Context context, CharSequence message) {
        toast(context, message, Toast.LENGTH_SHORT, true);
    }

    /** Closes the loading indicator a screen opened with startLoading; other contexts have none. */
    public static void dismissLoading(Context context) {
        // Any other context, such as an application context, is ignored without error.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).stopLoading();
        }
    }

    private static void toast(Context context, CharSequence message, int duration, boolean center) {
        // A null context is ignored, so callers need not check it before showing a message.
        if (context == null) {
            return;
        }
        // The toast is built on the application context, so it keeps no reference to the calling
        // Activity. The message may be any CharSequence, including spanned text.
        Toast toast = Toast.makeText(context.getApplicationContext(), message, duration);
        if (center) {
            // Zero offsets place the toast at the centre of the screen.
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
