// Missing type of the maker's short-video module. Its cover-picking screen is not part of this
// app: the video goes straight to the bound publish callback with no cover file and the first
// frame's time, and the publish screen takes its cover from that frame.
package com.dalrovex.pldroidshortvideo;

import android.content.Context;

public class CoverPickerLauncher {
    private static final long FIRST_FRAME_MS = 1L;

    public static void launch(Context context, String videoPath, boolean isFromLiveTask) {
        ReflectCache.getInstance().primaryMethod.invoke(context, videoPath, null, FIRST_FRAME_MS);
    }
}
