// Stand-in for PLDroidShortVideo PLShortVideoUploader. There is no cloud storage here: the file is
// copied into the app's files/uploads directory and its file name is reported back as the key.
// Status codes follow the Qiniu upload SDK (-2 cancelled, -3 bad file, -5 bad token).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class PLShortVideoUploader {
    private static final int CANCELLED = -2;
    private static final int INVALID_FILE = -3;
    private static final int INVALID_TOKEN = -5;

    private final Context context;
    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;
    private VideoFileCopy copy;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
        this.context = context.getApplicationContext();
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        resultListener = listener;
    }

    public void startUpload(final String filePath, String token) {
        if (token == null || token.length() == 0) {
            resultListener.onUploadVideoFailed(INVALID_TOKEN, "invalid token");
            return;
        }
        final String key = new File(filePath).getName();
        File target = new File(new File(context.getFilesDir(), "uploads"), key);
        copy = new VideoFileCopy(filePath, target.getPath());
        copy.start(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String path) {
                try {
                    resultListener.onUploadVideoSuccess(new JSONObject().put("key", key));
                } catch (JSONException e) {
                    resultListener.onUploadVideoFailed(INVALID_FILE, e.getMessage());
                }
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                resultListener.onUploadVideoFailed(INVALID_FILE, "cannot read " + filePath);
            }

            @Override
            public void onSaveVideoCanceled() {
                resultListener.onUploadVideoFailed(CANCELLED, "cancelled");
            }

            @Override
            public void onProgressUpdate(float percentage) {
                if (progressListener != null) {
                    progressListener.onUploadProgress(filePath, percentage);
                }
            }
        });
    }

    public void cancelUpload() {
        if (copy != null) {
            copy.cancel();
        }
    }
}
