// Missing type of the maker's short-video module: takes frames of a video at given times for the
// trim screen's strip and hands them to its callback.
package com.dalrovex.pldroidshortvideo.view;

import com.dalrovex.pldroidshortvideo.bean.CoverFrameBean;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.util.ArrayList;
import java.util.List;

public class CoverFrameLoader {
    public interface FrameCallback {
        void getCoverFrameFinish(ArrayList<CoverFrameBean> list);
    }

    private FrameCallback callback;

    public CoverFrameLoader(FrameCallback callback) {
        this.callback = callback;
    }

    /** One bean per time; a frame that cannot be decoded gives a bean with a null frame. */
    public void loadCoverFrames(PLMediaFile mediaFile, List<Long> timesMs, boolean keyFrame, int width, int height) {
        ArrayList<CoverFrameBean> list = new ArrayList<>();
        for (Long time : timesMs) {
            list.add(new CoverFrameBean(mediaFile.getVideoFrameByTime(time, keyFrame, width, height)));
        }
        if (callback != null) {
            callback.getCoverFrameFinish(list);
        }
    }

    public void detach() {
        callback = null;
    }
}
