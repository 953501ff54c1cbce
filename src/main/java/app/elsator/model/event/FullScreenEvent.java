package app.elsator.model.event;

import app.elsator.view.commission.donate.DonateVideoAdapter;

import com.dalrovex.pldroidplayer.shortvideo.VideoLayout;

/**
 * Sent when a list video opens full screen: the layout it left and the callback that puts the
 * video view back into it.
 */
public class FullScreenEvent {
    private DonateVideoAdapter.VideoLayoutListener callback;
    private VideoLayout videoLayout;

    public FullScreenEvent(DonateVideoAdapter.VideoLayoutListener callback, VideoLayout videoLayout) {
        this.callback = callback;
        this.videoLayout = videoLayout;
    }

    public DonateVideoAdapter.VideoLayoutListener getCallback() {
        return callback;
    }

    public VideoLayout getVideoLayout() {
        return videoLayout;
    }
}
