// Missing type of the maker's short-video module: the short-video settings the server returns.
package com.dalrovex.pldroidshortvideo.bean;

import java.io.Serializable;

public class ShortVideoSetBean implements Serializable {
    private String uploadToken;
    private String domainUrl;
    private int videoWidth;
    private int videoHeight;
    private int bitRate;
    private long minDurationMs;
    private long maxDurationMs;
    private boolean transcodeEnabled;

    public String getUploadToken() {
        return uploadToken;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getBitRate() {
        return bitRate;
    }

    public long getMinDurationMs() {
        return minDurationMs;
    }

    public long getMaxDurationMs() {
        return maxDurationMs;
    }

    public boolean isTranscodeEnabled() {
        return transcodeEnabled;
    }
}
