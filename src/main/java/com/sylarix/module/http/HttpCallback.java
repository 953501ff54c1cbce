package com.sylarix.module.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.sylarix.module.common.ErrorLogger;

import org.json.JSONObject;

/**
 * Callback that parses the envelope: Code "000" goes to onSuccess, any other code to onFailure
 * (which toasts the server message when showMessage), transport errors to onError(int) with the
 * HTTP status or NO_RESPONSE. A progress dialog is shown by onStart when showProgress and is
 * dismissed before any hook runs.
 */
public abstract class HttpCallback extends ApiRequest {

    private static final String TAG = "HttpCallback";
    /** Error code when no HTTP response arrived. */
    private static final int NO_RESPONSE = -1;
    /** Error code when onSuccess could not handle a successful response. */
    private static final int HANDLING_FAILED = -2;

    private boolean showProgress;
    private boolean showMessage = true;
    private ProgressDialog progressDialog;

    public HttpCallback(Context context) {
        super(context);
    }

    public HttpCallback(Context context, boolean showProgress) {
        super(context);
        this.showProgress = showProgress;
    }

    public HttpCallback(Context context, boolean showProgress, boolean showMessage) {
        super(context);
        this.showProgress = showProgress;
        this.showMessage = showMessage;
    }

    public HttpCallback(Fragment fragment) {
        super(fragment);
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    public abstract void onSuccess(ApiResponse response) throws Exception;

    public abstract void onError(int errorCode);

    public void onFailure(ApiResponse response) {
        Context context = getCallbackContext();
        if (showMessage && usable(context) && !TextUtils.isEmpty(response.getMessage())) {
            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // started from a worker (an Observable on Schedulers.io()): the dialog needs the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    HttpCallback.this.onStart();
                }
            });
            return;
        }
        Context context = getCallbackContext();
        if (showProgress && usable(context) && context instanceof Activity) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setOwnerActivity((Activity) context);
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        }
    }

    @Override
    public void onResult(JSONObject json) {
        hideProgress();
        ApiResponse response = new ApiResponse(json);
        if (!response.isSuccess()) {
            onFailure(response);
            return;
        }
        try {
            onSuccess(response);
        } catch (Exception e) {
            ErrorLogger.error(TAG, "onSuccess failed: " + e);
            onError(HANDLING_FAILED);
        }
    }

    @Override
    public void onError(VolleyError error) {
        hideProgress();
        onError(error.networkResponse != null ? error.networkResponse.statusCode : NO_RESPONSE);
    }

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing() && !progressDialog.getOwnerActivity().isDestroyed()) {
            progressDialog.dismiss();
        }
    }

    private static boolean usable(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }
}
