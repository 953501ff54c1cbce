package com.sylarix.androidframe.file;

import java.io.File;

/**
 * File system helpers.
 */
public final class FileHelper {

    private FileHelper() {
    }

    /**
     * Deletes the file at the path if there is one; true when it is gone afterwards.
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
