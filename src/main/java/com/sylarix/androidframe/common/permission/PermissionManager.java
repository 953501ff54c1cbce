package com.sylarix.androidframe.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.sylarix.androidframe.permission.PermissionFragment;

/**
 * Asks for a single runtime permission. The callback is told at once when it is already granted,
 * otherwise after the user has answered; an activity that is not a FragmentActivity cannot ask, so
 * the permission counts as denied.
 */
public final class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    private PermissionManager() {
    }

    public void requestPermission(Activity activity, final PermissionCallback callback, final String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted(permission);
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            callback.onDenied(permission);
            return;
        }
        PermissionFragment.request((FragmentActivity) activity, new String[]{permission},
                new PermissionFragment.ResultListener() {
                    @Override
                    public void onResult(String[] permissions, int[] grantResults) {
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            callback.onGranted(permission);
                        } else {
                            callback.onDenied(permission);
                        }
                    }
                });
    }
}
