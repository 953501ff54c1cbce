/*
 * Streams a URL over HttpURLConnection into a fixed file in the external cache directory. It sets
 * the dialog's maximum and progress in kilobytes as it goes. A status other than 200 throws
 * IOException, and the connection is disconnected in every case. Android forbids network calls on
 * the main thread, so callers must run this on another thread.
 */
package com.sylarix.androidframe.Component.download;

import android.app.ProgressDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an update package to updata.apk in the external cache directory, reporting progress
 * in kilobytes on the dialog. Runs on the calling thread.
 */
public final class ApkDownloader {

    private static final String APK_NAME = "updata.apk";

    private ApkDownloader() {
    }

    public static File downloadFile(String downloadUrl, ProgressDialog progressDialog) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
        conn.setConnectTimeout(5000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("download failed: HTTP " + conn.getResponseCode());
            }
            // For 5,242,880 bytes the maximum is 5120 KB. When the server sends no length,
            // getContentLength is -1 and convert(-1) gives 0, so the maximum is 0.
            progressDialog.setMax(SizeConverter.convert(conn.getContentLength()));
            // The file name never changes, so each download overwrites the previous file.
            File file = new File(progressDialog.getContext().getExternalCacheDir(), APK_NAME);
            InputStream in = new BufferedInputStream(conn.getInputStream());
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long loaded = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    loaded += len;
                    // Progress is updated after each read of up to 8192 bytes. After three full
                    // reads, loaded is 24,576 bytes, so progress is 24.
                    progressDialog.setProgress(SizeConverter.convert(loaded));
                }
            } finally {
                // out is closed before in. Both are closed even when a read or write throws, and
                // the exception still reaches the caller.
                out.close();
                in.close();
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }
}
