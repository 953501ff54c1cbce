package com.sylarix.androidframe.permission;

import android.Manifest;

/**
 * Permission groups to pass to PermissionRequester.request.
 */
public final class PermissionConstants {

    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};
    public static final String[] PHONE = {Manifest.permission.CALL_PHONE};
    /** Asked for when the main screen opens, together with SECONDARY_GROUP. */
    public static final String[] PRIMARY_GROUP = STORAGE;
    public static final String[] SECONDARY_GROUP = PHONE;

    private PermissionConstants() {
    }
}
