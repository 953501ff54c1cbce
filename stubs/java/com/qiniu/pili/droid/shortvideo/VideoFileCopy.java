// Part of the PLDroidShortVideo stand-in: transcoding needs the native encoder, so the transcoder
// writes the source file to the output path the caller gave (the uploader copies with it too), on a
// worker thread, with progress, cancel and failure reported to the save listener.
package com.qiniu.pili.droid.shortvideo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class VideoFileCopy {
    static final int ERROR_IO = -1;
    static final int ERROR_SRC_NOT_FOUND = -2;

    private final String src;
    private final String dst;
    private volatile boolean cancelled;

    VideoFileCopy(String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    boolean sourceExists() {
        return new File(src).isFile();
    }

    void cancel() {
        cancelled = true;
    }

    void start(final PLVideoSaveListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                copy(listener);
            }
        }, "PLShortVideoCopy").start();
    }

    private void copy(PLVideoSaveListener listener) {
        File in = new File(src);
        if (!in.isFile()) {
            listener.onSaveVideoFailed(ERROR_SRC_NOT_FOUND);
            return;
        }
        File out = new File(dst);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        long total = Math.max(1, in.length());
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
            int n;
            while ((n = is.read(buffer)) > 0) {
                if (cancelled) {
                    break;
                }
                os.write(buffer, 0, n);
                done += n;
                listener.onProgressUpdate(done / (float) total);
            }
        } catch (IOException e) {
            out.delete();
            listener.onSaveVideoFailed(ERROR_IO);
            return;
        }
        finish(out, cancelled, dst, listener);
    }

    /** Reports the end of a write to out: cancelled (the partial file is deleted) or saved as dst. */
    static void finish(File out, boolean cancelled, String dst, PLVideoSaveListener listener) {
        if (cancelled) {
            out.delete();
            listener.onSaveVideoCanceled();
            return;
        }
        listener.onProgressUpdate(1f);
        listener.onSaveVideoSuccess(dst);
    }
}
