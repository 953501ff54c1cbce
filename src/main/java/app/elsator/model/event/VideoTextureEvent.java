package app.elsator.model.event;

import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * Hands the video view back from the full-screen player.
 */
public class VideoTextureEvent {
    private PLVideoTextureView videoTextureView;

    public VideoTextureEvent(PLVideoTextureView videoTextureView) {
        this.videoTextureView = videoTextureView;
    }

    public PLVideoTextureView getVideoTextureView() {
        return videoTextureView;
    }
}
