// Stand-in for Phoenix 1.0 MediaEntity: one picked or previewed file.
package com.guoxiaoxing.phoenix.core.model;

import java.io.Serializable;

public class MediaEntity implements Serializable {
    private String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public String toString() {
        return "MediaEntity{localPath=" + localPath + "}";
    }
}
