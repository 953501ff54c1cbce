// Stand-in for AndroidUtilCode 1.25: only the members this app calls.
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static File getFileByPath(String filePath) {
        return StringUtils.isSpace(filePath) ? null : new File(filePath);
    }

    public static boolean isFile(String filePath) {
        return isFile(getFileByPath(filePath));
    }

    private static boolean isFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    public static boolean createOrExistsDir(String dirPath) {
        File file = getFileByPath(dirPath);
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /** Deletes the file, or the directory with all it holds; true also when nothing was there. */
    public static boolean delete(String filePath) {
        return delete(getFileByPath(filePath));
    }

    private static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!delete(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /** The length in bytes, or -1 when it is not a file. */
    public static long getFileLength(File file) {
        return isFile(file) ? file.length() : -1;
    }
}
