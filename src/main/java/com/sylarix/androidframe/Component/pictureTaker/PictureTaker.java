package com.sylarix.androidframe.Component.pictureTaker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;

/**
 * Takes a photo with the camera app into a temp file in the external cache directory (in the
 * sub-directory given, if any), optionally crops it, then reports the file. The screen passes its
 * activity results to handleActivityResult. Files are shared through the FileProvider authority
 * "{package}.androidframe.fileprovider".
 */
public class PictureTaker {

    public static final int REQUEST_TAKE_PICTURE = 0x5e2;
    public static final int REQUEST_CROP_PICTURE = 0x5e3;

    public interface OnPictureTakeListener {
        /** The file may be empty when the camera was cancelled. */
        void onPictureTaked(String filePath);
    }

    private final Activity activity;
    private final String dirName;
    private boolean cropEnabled;
    private OnPictureTakeListener listener;
    private File tempFile;

    public PictureTaker(Activity activity, String dirName) {
        this.activity = activity;
        this.dirName = dirName;
    }

    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    public void setOnPictureTakeListener(OnPictureTakeListener listener) {
        this.listener = listener;
    }

    public void takePicture() {
        File dir = dirName == null || dirName.isEmpty()
                ? activity.getExternalCacheDir() : new File(activity.getExternalCacheDir(), dirName);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        tempFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(tempFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    public void handleActivityResult(Intent data, int requestCode) {
        if (tempFile == null) {
            return;
        }
        if (requestCode == REQUEST_TAKE_PICTURE && cropEnabled && tempFile.length() > 0) {
            Uri uri = uriOf(tempFile);
            Intent crop = new Intent("com.android.camera.action.CROP");
            crop.setDataAndType(uri, "image/*");
            crop.putExtra("crop", "true");
            crop.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            crop.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(crop, REQUEST_CROP_PICTURE);
        } else if ((requestCode == REQUEST_TAKE_PICTURE || requestCode == REQUEST_CROP_PICTURE) && listener != null) {
            listener.onPictureTaked(tempFile.getAbsolutePath());
        }
    }

    /**
     * For a photo that turned out unusable: drops it and tells the user.
     */
    public void onTakeFailed() {
        deleteTempFile();
        Toast.makeText(activity, "拍照失败，请重试", Toast.LENGTH_SHORT).show();
    }

    public void deleteTempFile() {
        if (tempFile != null) {
            tempFile.delete();
            tempFile = null;
        }
    }

    private Uri uriOf(File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".androidframe.fileprovider", file);
    }
}
