package com.sylarix.androidframe.common.permission;

/**
 * Result of asking for one permission.
 */
public interface PermissionCallback {

    void onGranted(String permission);

    void onDenied(String permission);
}
