/*
 * The Builder collects a context and an optional callback. request works out which permissions are
 * not yet granted, across all groups. It then either answers at once or hands them to
 * PermissionFragment, whose listener folds the raw grant results into a single success or failure.
 * Each call builds its own list, so nothing is kept between requests.
 */
package com.sylarix.androidframe.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.sylarix.androidframe.permission.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions in groups. The callback is told at once when all are already
 * granted, otherwise after the user has answered; a context that is not a FragmentActivity cannot
 * ask, so the missing permissions count as refused.
 */
public class PermissionRequester {

    private final Context context;
    private final PermissionCallback callback;

    private PermissionRequester(Builder builder) {
        this.context = builder.context;
        this.callback = builder.callback;
    }

    public void request(String[]... permissionGroups) {
        // Permissions still to ask, in order, each once even if it appears in several groups. For
        // example, STORAGE plus a group holding WRITE_EXTERNAL_STORAGE and CAMERA gives at most
        // three entries.
        List<String> missing = new ArrayList<>();
        for (String[] group : permissionGroups) {
            for (String permission : group) {
                // The contains check runs first, so a repeated permission is not checked again.
                if (!missing.contains(permission)
                        && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        // With no groups, or with everything already granted, success is reported without any
        // prompt.
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onPermissionSuccessful();
            }
            return;
        }
        // A FragmentActivity is needed to host PermissionFragment.
        if (!(context instanceof FragmentActivity)) {
            if (callback != null) {
                callback.onPermissionFailure();
            }
            return;
        }
        PermissionFragment.request((FragmentActivity) context, missing.toArray(new String[0]),
                new PermissionFragment.ResultListener() {
                    @Override
                    public void onResult(String[] permissions, int[] grantResults) {
                        if (callback == null) {
                            return;
                        }
                        // An empty result array, which Android gives when the request is
                        // interrupted, counts as failure.
                        boolean allGranted = grantResults.length > 0;
                        for (int result : grantResults) {
                            // One refusal is enough to fail: results granted then denied end in
                            // onPermissionFailure.
                            allGranted &= result == PackageManager.PERMISSION_GRANTED;
                        }
                        if (allGranted) {
                            callback.onPermissionSuccessful();
                        } else {
                            callback.onPermissionFailure();
                        }
                    }
                });
    }

    public static class Builder {

        private final Context context;
        private PermissionCallback callback;

        /**
         * The context is required, while setCallback is optional; without a callback, results are
         * dropped.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCallback(PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public PermissionRequester build() {
            return new PermissionRequester(this);
        }
    }
}
