package com.sylarix.androidframe.crop;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * What to crop and how: the source picture, where the result goes, the aspect ratio and the
 * output size in pixels (0: not set).
 */
public class CropInfo {

    private Uri sourceUri;
    private Uri outputUri;
    private int aspectX;
    private int aspectY;
    private int outputX;
    private int outputY;

    /**
     * A new file in the external cache directory for the result, or null when external storage
     * is not available.
     */
    public Uri createOutputUri(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            return null;
        }
        return Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public void setSourceUri(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public Uri getOutputUri() {
        return outputUri;
    }

    public void setOutputUri(Uri outputUri) {
        this.outputUri = outputUri;
    }

    public int getAspectX() {
        return aspectX;
    }

    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }

    public int getOutputX() {
        return outputX;
    }

    public void setOutputX(int outputX) {
        this.outputX = outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public void setOutputY(int outputY) {
        this.outputY = outputY;
    }

    public void setOutputWidth(int width) {
        setOutputX(width);
    }

    public void setOutputHeight(int height) {
        setOutputY(height);
    }
}
