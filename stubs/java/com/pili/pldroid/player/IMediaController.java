// Stand-in for PLDroidPlayer 2.x IMediaController: the controller a PLVideoTextureView drives.
package com.pili.pldroid.player;

public interface IMediaController {
    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();
    }

    void setMediaPlayer(MediaPlayerControl player);
}
