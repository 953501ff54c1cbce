package app.elsator.model.event;

import com.dalrovex.pldroidplayer.shortvideo.VideoLayout;

/**
 * A video module was attached to or detached from the list; keepPlaying asks that the current
 * video is not stopped on detach.
 */
public class ModuleStopEvent {
    private VideoLayout videoLayout;
    private boolean attach;
    private boolean keepPlaying;

    public ModuleStopEvent(VideoLayout videoLayout, boolean attach, boolean keepPlaying) {
        this.videoLayout = videoLayout;
        this.attach = attach;
        this.keepPlaying = keepPlaying;
    }

    public VideoLayout getVideoLayout() {
        return videoLayout;
    }

    public boolean isAttach() {
        return attach;
    }

    public boolean isKeepPlaying() {
        return keepPlaying;
    }
}
