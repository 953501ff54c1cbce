package com.sylarix.module.http;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Callback of one request: receives the raw response envelope or the transport error, on the
 * main thread. The host (Activity/Context or Fragment) is the tag under which the request can be
 * cancelled.
 */
public abstract class ApiRequest {

    private final Context context;
    private final Fragment fragment;

    public ApiRequest(Context context) {
        this.context = context;
        this.fragment = null;
    }

    public ApiRequest(Fragment fragment) {
        this.context = null;
        this.fragment = fragment;
    }

    /** Called by the API layer before a request goes out. */
    public void onStart() {
    }

    public abstract void onResult(JSONObject response);

    public abstract void onError(VolleyError error);

    /** The host's context; for a Fragment host its Activity (null once detached). */
    public Context getCallbackContext() {
        return fragment != null ? fragment.getActivity() : context;
    }

    public Object getTag() {
        return fragment != null ? fragment : context;
    }
}
