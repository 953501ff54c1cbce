// Stand-in for PLDroidShortVideo PLShortVideoUploader. There is no cloud storage here: the file is
// copied into the app's files/uploads directory and, as a storage service names an upload given no
// key, named by its content (the SHA-1 of its bytes, in hex), which is reported back as the key.
// Status codes follow the Qiniu upload SDK (-2 cancelled, -3 bad file, -5 bad token).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PLShortVideoUploader {
    private static final int CANCELLED = -2;
    private static final int INVALID_FILE = -3;
    private static final int INVALID_TOKEN = -5;

    private final Context context;
    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;
    private VideoFileCopy copy;

    /**
     * The setting is ignored in this stub, while the SDK's uploader takes its upload options from
     * PLUploadSetting.
     */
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
        // Any non-empty token passes here because nothing is sent to Qiniu, whereas with the SDK
        // the Qiniu service checks the upload token and can reject it.
        if (token == null || token.length() == 0) {
            resultListener.onUploadVideoFailed(INVALID_TOKEN, "invalid token");
            return;
        }
        final File uploads = new File(context.getFilesDir(), "uploads");
        copy = new VideoFileCopy(filePath, new File(uploads, new File(filePath).getName() + ".part").getPath());
        copy.start(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String path) {
                try {
                    String key = contentKey(path);
                    new File(path).renameTo(new File(uploads, key));
                    resultListener.onUploadVideoSuccess(new JSONObject().put("key", key));
                } catch (IOException | JSONException e) {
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

    /** The SHA-1 of the file's bytes, in hex. */
    private static String contentKey(String path) throws IOException {
        MessageDigest sha1;
        try {
            sha1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(path)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                sha1.update(buffer, 0, n);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : sha1.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public void cancelUpload() {
        if (copy != null) {
            copy.cancel();
        }
    }
}
