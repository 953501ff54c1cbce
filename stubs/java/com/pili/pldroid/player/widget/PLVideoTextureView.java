// Stand-in for PLDroidPlayer 2.x PLVideoTextureView: plays through android.media.MediaPlayer on a
// TextureView and reports preparing, playing, buffering, completion and errors (PLDroid codes) to
// the listeners the app sets. Only the members this app calls.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {
    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;
    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    private static final int ERROR_CODE_OPEN_FAILED = -2;
    private static final int ERROR_CODE_IO_ERROR = -3;
    private static final int ERROR_CODE_PREPARE_TIMEOUT = -2001;

    private final TextureView textureView;
    private Surface surface;
    private MediaPlayer player;
    private String videoPath;
    private PlayerState state = PlayerState.IDLE;
    private boolean startWhenPrepared;
    private boolean renderingStarted;
    private boolean looping;
    private float volume = 1f;
    private int aspectRatio = ASPECT_RATIO_FIT_PARENT;
    private int videoWidth;
    private int videoHeight;
    private View coverView;
    private View bufferingIndicator;
    private AVOptions avOptions = new AVOptions();
    private PLOnCompletionListener onCompletionListener;
    private PLOnErrorListener onErrorListener;
    private PLOnInfoListener onInfoListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (player != null) {
                    player.setSurface(null);
                }
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    public void setAVOptions(AVOptions options) {
        avOptions = options;
    }

    public void setVideoPath(String path) {
        videoPath = path;
        openVideo();
    }

    private void openVideo() {
        releasePlayer();
        if (videoPath == null) {
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setState(PlayerState.PREPARED);
                if (startWhenPrepared) {
                    start();
                }
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    setState(PlayerState.BUFFERING);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    setState(mp.isPlaying() ? PlayerState.PLAYING : PlayerState.PAUSED);
                }
                if (what != MEDIA_INFO_VIDEO_RENDERING_START) {
                    info(what, extra);
                }
                return true;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(PlayerState.COMPLETED);
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Every MediaPlayer error other than an I/O one reaches the app as -1, so the app
                // cannot tell apart the kinds of failure that PLDroidPlayer reports with their own
                // codes.
                fail(extra == MediaPlayer.MEDIA_ERROR_IO ? ERROR_CODE_IO_ERROR : -1);
                return true;
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                videoWidth = width;
                videoHeight = height;
                applyAspectRatio();
                if (onVideoSizeChangedListener != null) {
                    onVideoSizeChangedListener.onVideoSizeChanged(width, height);
                }
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(percent);
                }
            }
        });
        try {
            player.setDataSource(videoPath);
        } catch (Exception e) {
            fail(ERROR_CODE_OPEN_FAILED);
            return;
        }
        if (surface != null) {
            player.setSurface(surface);
        }
        player.setLooping(looping);
        player.setVolume(volume, volume);
        renderingStarted = false;
        setState(PlayerState.PREPARING);
        player.prepareAsync();
        final MediaPlayer preparing = player;
        int timeout = avOptions.getInteger(AVOptions.KEY_PREPARE_TIMEOUT, 0);
        if (timeout > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (player == preparing && state == PlayerState.PREPARING) {
                        fail(ERROR_CODE_PREPARE_TIMEOUT);
                    }
                }
            }, timeout);
        }
    }

    private void fail(int errorCode) {
        releasePlayer();
        setState(PlayerState.ERROR);
        if (onErrorListener != null) {
            onErrorListener.onError(errorCode);
        }
    }

    private void info(int what, int extra) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(what, extra);
        }
    }

    private void setState(PlayerState newState) {
        state = newState;
        if (bufferingIndicator != null) {
            boolean busy = newState == PlayerState.PREPARING || newState == PlayerState.BUFFERING;
            bufferingIndicator.setVisibility(busy ? VISIBLE : GONE);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void start() {
        if (player != null && (state == PlayerState.PREPARED || state == PlayerState.PAUSED
                || state == PlayerState.COMPLETED)) {
            player.start();
            startWhenPrepared = false;
            setState(PlayerState.PLAYING);
            // Code 3 is sent, and the cover hidden, when start first succeeds rather than when the
            // first frame is drawn as in PLDroidPlayer, so the cover can go before any picture
            // shows; MediaPlayer's own code 3 is dropped in onInfo so it is not sent twice.
            if (!renderingStarted) {
                renderingStarted = true;
                if (coverView != null) {
                    coverView.setVisibility(GONE);
                }
                info(MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        } else if (state != PlayerState.PLAYING && state != PlayerState.BUFFERING) {
            startWhenPrepared = true;
            if (state != PlayerState.PREPARING) {
                openVideo();
            }
        }
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (player != null && (state == PlayerState.PLAYING || state == PlayerState.BUFFERING)) {
            player.pause();
            setState(PlayerState.PAUSED);
        }
    }

    public void stopPlayback() {
        startWhenPrepared = false;
        if (player != null) {
            player.stop();
        }
        releasePlayer();
        setState(PlayerState.IDLE);
    }

    @Override
    public boolean isPlaying() {
        return state == PlayerState.PLAYING;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    @Override
    public long getDuration() {
        return player != null && state != PlayerState.PREPARING ? player.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return player != null && state != PlayerState.PREPARING ? player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long pos) {
        if (player != null && state != PlayerState.PREPARING) {
            player.seekTo((int) pos);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setVolume(float left, float right) {
        volume = left;
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    public void setMirror(boolean mirror) {
        textureView.setScaleX(mirror ? -1f : 1f);
    }

    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
        applyAspectRatio();
    }

    /** Paved fills this view; fit keeps the video's shape inside it; origin uses the video's own size. */
    private void applyAspectRatio() {
        // Sizes are set only when the video size or ratio changes, from this view's size at that
        // moment: before layout (width 0) fit falls back to the video's own pixel size and is not
        // redone on a later layout or resize, unlike PLDroidPlayer, which sizes the video while
        // measuring. Fit example: view 1080x1920, video 1280x720; 1080*720 is less than 1920*1280,
        // so width 1080, height 1080*720/1280 = 607.
        LayoutParams lp = (LayoutParams) textureView.getLayoutParams();
        if (aspectRatio == ASPECT_RATIO_PAVED_PARENT || videoWidth == 0 || videoHeight == 0) {
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
        } else if (aspectRatio == ASPECT_RATIO_ORIGIN || getWidth() == 0 || getHeight() == 0) {
            lp.width = videoWidth;
            lp.height = videoHeight;
        } else if ((long) getWidth() * videoHeight < (long) getHeight() * videoWidth) {
            lp.width = getWidth();
            lp.height = getWidth() * videoHeight / videoWidth;
        } else {
            lp.height = getHeight();
            lp.width = getHeight() * videoWidth / videoHeight;
        }
        textureView.setLayoutParams(lp);
    }

    /** Shown until the first frame plays. */
    public void setCoverView(View view) {
        coverView = view;
    }

    /** Shown while preparing and buffering. */
    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setMediaController(IMediaController controller) {
        // Only hands this view to the controller; PLDroidPlayer also anchors the controller to
        // this view and shows or hides it on touch.
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }
}
