package com.sylarix.androidframe.common.file;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * App storage directories (created when missing) and file sizes.
 */
public class StorageUtils {

    /**
     * The directory for options' type: the external cache (or internal cache) for TYPE_CACHE,
     * the app's external pictures folder for TYPE_PICTURE, else the external (or internal) files
     * folder.
     */
    public static File getDir(Context context, DirOptions options) {
        File dir;
        if (options.getType() == DirOptions.TYPE_CACHE) {
            dir = context.getExternalCacheDir();
            if (dir == null) {
                dir = context.getCacheDir();
            }
        } else {
            dir = context.getExternalFilesDir(options.getType() == DirOptions.TYPE_PICTURE ? Environment.DIRECTORY_PICTURES : null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getDirectory(Context context, DirOptions options) {
        return getDir(context, options);
    }

    public static File getCacheDir(Context context, DirOptions options) {
        return getDir(context, options);
    }

    /** Total bytes of a file, or of all files under a folder; 0 when it does not exist. */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    public static long getFileSize(File file) {
        return getFolderSize(file);
    }

    /** E.g. 0 gives ".00B" (the settings screen reads that as empty), 1536 gives "1.50KB", 5242880 gives "5.00MB". */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(bytes) + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
