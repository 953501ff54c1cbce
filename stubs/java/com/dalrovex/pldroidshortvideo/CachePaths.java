// Missing type of the maker's short-video module: where recordings, trims, transcodes and covers go.
package com.dalrovex.pldroidshortvideo;

import android.os.Environment;

public class CachePaths {
    private static final String DIR = Environment.getExternalStorageDirectory() + "/ShortVideo/";
    public static final String RECORD_DIR = DIR + "record/";
    public static final String TRIM_FILE_PATH = DIR + "trimmed.mp4";
    public static final String TRANSCODE_FILE_PATH = DIR + "transcoded.mp4";
    public static final String coverPath = DIR + "cover.jpg";
}
