// Missing type of the maker's player module: the controller laid over a PLVideoTextureView. It shows
// play/pause, progress, time, voice and full-screen controls, and reports taps, long presses and
// seek-bar drags to the owning video layout.
package com.dalrovex.pldroidplayer.shortvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalrovex.pldroidplayer.R;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.Locale;

public class MediaController extends FrameLayout implements IMediaController {
    public static int sDefaultTimeout = 3000;
    private static final int MAX_PROGRESS = 1000;

    public interface OnShownListener {
        void onShown();
    }

    public interface OnClickSpeedAdjustListener {
        void onClick();

        void onLongPress();

        void onRelease();
    }

    public interface OnProgressChangeListener {
        /** The drag position while the user drags, then 0 when the drag ends. */
        void onProgressChanged(int progress);
    }

    private MediaPlayerControl player;
    private final ImageButton playButton;
    private final ImageButton voiceButton;
    private final SeekBar progressBar;
    private final SeekBar bottomProgressBar;
    private final TextView currentTime;
    private final TextView endTime;
    private boolean shortVideo;
    private boolean showing;
    private boolean muted;
    private boolean longPressed;
    private OnShownListener onShownListener;
    private OnClickSpeedAdjustListener onClickSpeedAdjustListener;
    private OnProgressChangeListener onProgressChangeListener;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (player != null && player.isPlaying()) {
                postDelayed(this, 500);
            }
        }
    };

    private final Runnable longPressTask = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (onClickSpeedAdjustListener != null) {
                onClickSpeedAdjustListener.onLongPress();
            }
        }
    };

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.stub_media_controller, this);
        playButton = (ImageButton) findViewById(R.id.controller_stop_play);
        voiceButton = (ImageButton) findViewById(R.id.voice_image);
        progressBar = (SeekBar) findViewById(R.id.controller_progress_bar);
        bottomProgressBar = (SeekBar) findViewById(R.id.controller_progress_bar_bottom);
        currentTime = (TextView) findViewById(R.id.controller_current_time);
        endTime = (TextView) findViewById(R.id.controller_end_time);
        progressBar.setMax(MAX_PROGRESS);
        bottomProgressBar.setMax(MAX_PROGRESS);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPauseResume();
                show(sDefaultTimeout);
            }
        });
        voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeVoice();
            }
        });
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    player.seekTo(player.getDuration() * progress / MAX_PROGRESS);
                    if (onProgressChangeListener != null) {
                        onProgressChangeListener.onProgressChanged(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                removeCallbacks(hideTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onProgressChangeListener != null) {
                    onProgressChangeListener.onProgressChanged(0);
                }
                show(sDefaultTimeout);
            }
        });
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        updatePausePlay();
    }

    /** The controller already sits over its anchor in the layout, so no window is placed. */
    public void setAnchorView(View view) {
    }

    public void setmShortVideo(boolean shortVideo) {
        this.shortVideo = shortVideo;
    }

    public void setOnShownListener(OnShownListener listener) {
        onShownListener = listener;
    }

    public void setOnClickSpeedAdjustListener(OnClickSpeedAdjustListener listener) {
        onClickSpeedAdjustListener = listener;
    }

    public void setmOnSeekBarChangeListener(OnProgressChangeListener listener) {
        onProgressChangeListener = listener;
    }

    public void show() {
        show(sDefaultTimeout);
    }

    /** Shows the controls; they hide again after timeout ms unless it is 0. */
    public void show(int timeout) {
        showing = true;
        setVisibility(VISIBLE);
        playButton.setVisibility(VISIBLE);
        updatePausePlay();
        removeCallbacks(progressTask);
        post(progressTask);
        if (onShownListener != null) {
            onShownListener.onShown();
        }
        removeCallbacks(hideTask);
        if (timeout > 0) {
            postDelayed(hideTask, timeout);
        }
    }

    /** Short videos keep the controller itself visible for its taps; only the play button goes. */
    public void hide() {
        showing = false;
        removeCallbacks(hideTask);
        if (shortVideo) {
            playButton.setVisibility(player != null && player.isPlaying() ? INVISIBLE : VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void doPauseResume() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        updatePausePlay();
        removeCallbacks(progressTask);
        post(progressTask);
    }

    /** Back to the start: progress and time cleared, controls hidden. */
    public void resetMC() {
        progressBar.setProgress(0);
        bottomProgressBar.setProgress(0);
        currentTime.setText(formatTime(0));
        hide();
    }

    public void changeVoice() {
        muted = !muted;
        if (player instanceof PLVideoTextureView) {
            ((PLVideoTextureView) player).setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
        }
        voiceButton.setImageResource(muted ? android.R.drawable.ic_lock_silent_mode
                : android.R.drawable.ic_lock_silent_mode_off);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressTask);
                if (onClickSpeedAdjustListener == null) {
                    if (showing) {
                        hide();
                    } else {
                        show();
                    }
                } else if (longPressed) {
                    onClickSpeedAdjustListener.onRelease();
                } else {
                    onClickSpeedAdjustListener.onClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressTask);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideTask);
        removeCallbacks(progressTask);
        removeCallbacks(longPressTask);
    }

    private void updatePausePlay() {
        boolean playing = player != null && player.isPlaying();
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void updateProgress() {
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        long position = player.getCurrentPosition();
        int progress = duration > 0 ? (int) (position * MAX_PROGRESS / duration) : 0;
        progressBar.setProgress(progress);
        bottomProgressBar.setProgress(progress);
        currentTime.setText(formatTime(position));
        endTime.setText(formatTime(duration));
        updatePausePlay();
    }

    private static String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
