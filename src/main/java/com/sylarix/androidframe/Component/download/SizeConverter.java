package com.sylarix.androidframe.Component.download;

/**
 * Byte counts to whole kilobytes, so progress sizes stay within int range.
 */
public final class SizeConverter {

    private SizeConverter() {
    }

    public static int convert(long bytes) {
        return (int) (bytes / 1024);
    }
}
