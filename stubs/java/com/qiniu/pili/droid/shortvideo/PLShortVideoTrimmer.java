// Stand-in for PLDroidShortVideo PLShortVideoTrimmer: hands back the video at the output path the
// caller gave (see VideoFileCopy); the selected range is not cut out.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTrimmer {
    public enum TRIM_MODE { FAST, ACCURATE }

    private final String src;
    private final String dst;
    private VideoFileCopy copy;

    public PLShortVideoTrimmer(Context context, String srcFilePath, String dstFilePath) {
        src = srcFilePath;
        dst = dstFilePath;
    }

    public void trim(long beginMs, long endMs, TRIM_MODE mode, PLVideoSaveListener listener) {
        copy = new VideoFileCopy(src, dst);
        copy.start(listener);
    }

    public void cancelTrim() {
        if (copy != null) {
            copy.cancel();
        }
    }

    public void destroy() {
        cancelTrim();
    }
}
