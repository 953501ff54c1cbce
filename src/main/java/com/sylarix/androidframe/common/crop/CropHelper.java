package com.sylarix.androidframe.common.crop;

import android.app.Activity;
import android.content.Intent;

import com.sylarix.androidframe.crop.CropInfo;

/**
 * Starts the system image crop screen for a CropInfo; the result comes back to the activity's
 * onActivityResult with the request code, and the cropped image is written to the output URI.
 */
public class CropHelper {

    public static void startCrop(Activity activity, CropInfo info, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(info.getSourceUri(), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        if (info.getAspectX() > 0 && info.getAspectY() > 0) {
            intent.putExtra("aspectX", info.getAspectX());
            intent.putExtra("aspectY", info.getAspectY());
        }
        if (info.getOutputX() > 0 && info.getOutputY() > 0) {
            intent.putExtra("outputX", info.getOutputX());
            intent.putExtra("outputY", info.getOutputY());
        }
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, info.getOutputUri());
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, requestCode);
    }
}
