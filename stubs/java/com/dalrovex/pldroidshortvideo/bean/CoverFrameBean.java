// Missing type of the maker's short-video module: a frame taken from a video at a time.
package com.dalrovex.pldroidshortvideo.bean;

import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

public class CoverFrameBean {
    private final PLVideoFrame frame;

    public CoverFrameBean(PLVideoFrame frame) {
        this.frame = frame;
    }

    public PLVideoFrame getPLVideoFrame() {
        return frame;
    }
}
