package com.sylarix.androidframe.permission.callback;

/**
 * Result of a permission request: successful only when every asked permission was granted.
 */
public interface PermissionCallback {

    void onPermissionSuccessful();

    void onPermissionFailure();
}
