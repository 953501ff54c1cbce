/*
 * All six values are set once in the constructor and only read back through getters, so each event
 * holds one snapshot taken at hand-over time.
 */
package app.elsator.model.event;

import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * Hands a playing video view to the full-screen player, with its source, cover and in-list size.
 */
public class VideoPlayEvent {
    /**
     * The constructor stores the reference it is given, so the receiver works on the same view
     * object the list was showing, not a new one.
     */
    private PLVideoTextureView videoView;
    /**
     * Path and cover URL are stored as given, and null is not checked here.
     */
    private String videoPath;
    private String coverViewUrl;
    /**
     * Width and height are plain ints with no range check, so a zero or negative size passes
     * through unchanged.
     */
    private int videoWidth;
    private int videoHeight;
    private boolean looping;

    public VideoPlayEvent(PLVideoTextureView videoView, String videoPath, String coverViewUrl,
                          int videoWidth, int videoHeight, boolean looping) {
        this.videoView = videoView;
        this.videoPath = videoPath;
        this.coverViewUrl = coverViewUrl;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.looping = looping;
    }

    public PLVideoTextureView getVideoView() {
        return videoView;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getCoverViewUrl() {
        return coverViewUrl;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public boolean isLooping() {
        return looping;
    }
}
