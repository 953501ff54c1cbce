/*
 * Declares the callbacks a short-video player uses to report position changes, play-state changes
 * and completion.
 */
package app.elsator.view.shortvideo.videoplay;

public interface ShortVideoPlayListener {


    /**
     * 通知当前播放位置更新时间
     */
    void onPositionChanged(int position, boolean isLastItem,
                           boolean positionChanged);

    /**
     * 通知播放状态发生改变
     */
    void onPlayStateChanged(boolean isPlaying, int position);

    /**
     * 通知当前播放完毕
     */
    void onPlayCompleted();

}
