package com.sylarix.androidframe.common.file;

/**
 * Which app directory StorageUtils resolves: TYPE_CACHE or TYPE_PICTURE; other types give the
 * app's files directory.
 */
public class DirOptions {

    public static final int TYPE_CACHE = 6;
    public static final int TYPE_PICTURE = 10;

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLevel(int level) {
        setType(level);
    }
}
