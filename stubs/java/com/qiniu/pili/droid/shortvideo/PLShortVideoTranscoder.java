// Stand-in for PLDroidShortVideo PLShortVideoTranscoder: hands back the video at the output path
// the caller gave (see VideoFileCopy); size and bitrate are not changed.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {
    private final VideoFileCopy copy;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        copy = new VideoFileCopy(srcFilePath, dstFilePath);
    }

    /** False when the source file does not exist, as the SDK reports a transcoder it cannot start. */
    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        if (!copy.sourceExists()) {
            return false;
        }
        copy.start(listener);
        return true;
    }

    public void cancelTranscode() {
        copy.cancel();
    }
}
