// Missing type of the maker's short-video module: the current short-video settings, read by the
// recorder, trimmer and publish screens.
package com.dalrovex.pldroidshortvideo;

import com.dalrovex.pldroidshortvideo.bean.ShortVideoSetBean;

public class VideoSetConfig {
    private static final VideoSetConfig INSTANCE = new VideoSetConfig();

    private ShortVideoSetBean videoSetBean;
    private String baseUrl;

    public static VideoSetConfig getInstance() {
        return INSTANCE;
    }

    public void setVideoSetBean(ShortVideoSetBean bean) {
        videoSetBean = bean;
    }

    public ShortVideoSetBean getVideoSetBean() {
        return videoSetBean;
    }

    /** The account path recordings are named after. */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUploadToken() {
        return videoSetBean == null ? null : videoSetBean.getUploadToken();
    }

    public String getDomainUrl() {
        return videoSetBean == null ? null : videoSetBean.getDomainUrl();
    }

    public int getVideoWidth() {
        return videoSetBean == null ? 0 : videoSetBean.getVideoWidth();
    }

    public int getVideoHeight() {
        return videoSetBean == null ? 0 : videoSetBean.getVideoHeight();
    }

    public int getBitRate() {
        return videoSetBean == null ? 0 : videoSetBean.getBitRate();
    }

    public long getMinDurationMs() {
        return videoSetBean == null ? 0 : videoSetBean.getMinDurationMs();
    }

    public long getMaxDurationMs() {
        return videoSetBean == null ? 0 : videoSetBean.getMaxDurationMs();
    }

    /** Whether trimmed videos are transcoded to the configured size and bitrate. */
    public boolean isEnabled() {
        return videoSetBean != null && videoSetBean.isTranscodeEnabled();
    }
}
