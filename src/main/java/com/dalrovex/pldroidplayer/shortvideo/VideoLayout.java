/*
 * Wraps a PL video texture view in a FrameLayout together with a cover image, a buffering spinner,
 * a media controller, a not-Wi-Fi prompt and an error text, and drives playback and which of those
 * overlays is visible. Callers first set options through the chained setters, then call
 * onViewCreated, which reads those options once, wires the player and controller, and may swap in
 * an external video view through onPortraitChanged. After that the start, restart, pause and stop
 * methods, and the lifecycle callbacks that call them, act on whichever view mPLVideoTextureView
 * holds at that moment. In short-video mode a tap shows a thicker seek bar that a 3-second timer
 * fades back to the thin bottom bar; in other modes two taps less than 500 ms apart are reported
 * as a double click.
 */
package com.dalrovex.pldroidplayer.shortvideo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.FileUtils;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.dalrovex.pldroidplayer.PlayerHelper;
import com.dalrovex.pldroidplayer.PlayerHelper.PlayerOptions;
import com.dalrovex.pldroidplayer.R;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.file.DirOptions;
import com.sylarix.androidframe.common.file.StorageUtils;
import com.sylarix.androidframe.common.handler.MessageHandler;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.log.LogUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class VideoLayout extends FrameLayout implements LifecycleCallbacks {
    /**
     * The player every playback method acts on; it starts as the inflated view and is replaced
     * when onPortraitChanged receives another view.
     */
    private PLVideoTextureView mPLVideoTextureView;
    private FrameLayout mVideoTextureGroup;
    private ProgressBar mLoadingView;
    private MediaController mPortraitMC;
    private LayoutInflater inflater;
    private View mVideoLayout;
    private String mVideoPath;
    private String mCoverViewUrl;
    private ImageView mCoverImage;
    private ImageButton mFullBtn;
    private ImageButton mVoiceImage;
    private SeekBar mControllerProgressBarBottom;
    private LinearLayout mControllerLlTime;
    private Context mContext;
    private OnCoverImageClickListener mOnCoverImageClickListener;
    /**
     * This and the other option fields below are read only in onViewCreated (and
     * onPortraitChanged), so they must be set before that call to take effect.
     */
    private boolean mSetLooping = false;
    private boolean mShowCoverStopPlay = false;
    private boolean mChangeLayoutParams = false;
    /**
     * Also drives which controller widgets are shown and how a tap on the controller is handled.
     */
    private boolean mShortVideo;//是否是短视频播放判定，如果是短视频播放不需要显示进度条
    private FullScreenListener mFullScreenListener;
    private OnDoubleClickListener mOnDoubleClickListener;
    /**
     * Time of the last counted tap or controller show while playing; a tap within 500 ms of it is
     * a double click, and it is set to 0 after firing so a third tap does not fire again.
     */
    private long firstVideoClickTime;//记录双击时间
    private int mVideoWidth;
    private int mVideoHeight;
    private PLVideoTextureView mCurVideoView;//当前的VideoView
    private ImageButton mCoverStopPlay;//放置于coverImage之上的停止播放按钮
    private TextView mIoErrorTv;
    private LinearLayout mContinueLlyt;//继续播放
    private RelativeLayout mNotWifiRlyt;//非wifi网络下播放提示view
    /**
     * Together with timerTask, non-null only while a delayed fade-back of the thick seek bar is
     * pending; both are cleared by the task that was scheduled last.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * True while the thick seek bar (the time row) is shown in short-video mode instead of the
     * thin bottom bar.
     */
    private boolean showThickSeekBar = false;
    private OnSeekbarShowListener onSeekbarShowListener;
    private PLOnCompletionListener mPLOnCompletionListener;
    private View.OnClickListener mCoverStopPlayClickListener;
    private MessageHandler mHandler = new MessageHandler();
    /**
     * Cleared when the first frame is rendered, and nothing in this class sets it back, so later
     * calls to startCurVideoView do not show the spinner again.
     */
    private boolean showLoading = true;//显示loadingView

    /**
     * Each constructor calls initView, so child views exist however the layout is created.
     */
    public VideoLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VideoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every setter returns this so options can be chained before onViewCreated.
     */
    public VideoLayout setFullScreenListener(FullScreenListener fullScreenListener) {
        this.mFullScreenListener = fullScreenListener;
        return this;
    }

    public VideoLayout setOnSeekbarShowListener(OnSeekbarShowListener onSeekbarShowListener) {
        this.onSeekbarShowListener = onSeekbarShowListener;
        return this;
    }

    public VideoLayout setCoverStopPlayOnClickListener(View.OnClickListener listener) {
        this.mCoverStopPlayClickListener = listener;
        return this;
    }

    public VideoLayout setPLOnCompletionListener(PLOnCompletionListener listener) {
        this.mPLOnCompletionListener = listener;
        return this;
    }

    public VideoLayout setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        this.mOnDoubleClickListener = onDoubleClickListener;
        return this;
    }

    public VideoLayout setOnCoverImageClickListener(OnCoverImageClickListener onCoverImageClickListener) {
        this.mOnCoverImageClickListener = onCoverImageClickListener;
        return this;
    }

    /**
     * The flag and size are used only in onViewCreated, and only when an external view is set
     * through setCurVideoView, to size the texture group with reSize.
     */
    public VideoLayout setChangeLayoutParams(boolean change, int width, int height) {
        this.mChangeLayoutParams = change;
        this.mVideoWidth = width;
        this.mVideoHeight = height;
        return this;
    }

    public VideoLayout setVideoPath(String videoPath) {
        this.mVideoPath = videoPath;
        return this;
    }

    public VideoLayout setCoverViewUrl(String coverViewUrl) {
        this.mCoverViewUrl = coverViewUrl;
        return this;
    }

    public VideoLayout showCoverStopPlay(boolean show) {
        this.mShowCoverStopPlay = show;
        return this;
    }

    public VideoLayout setSetLooping(boolean setLooping) {
        this.mSetLooping = setLooping;
        return this;
    }

    public boolean ismShortVideo() {
        return mShortVideo;
    }

    public VideoLayout setmShortVideo(boolean mShortVideo) {
        this.mShortVideo = mShortVideo;
        return this;
    }

    public VideoLayout setCurVideoView(PLVideoTextureView plVideoTextureView) {
        this.mCurVideoView = plVideoTextureView;
        return this;
    }

    /**
     * Asks whichever view is current, so after onPortraitChanged it reports the state of the
     * swapped-in view.
     */
    public PlayerState getPlayerState() {
        return mPLVideoTextureView.getPlayerState();
    }

    public ImageView getCoverImage() {
        return mCoverImage;
    }

    private void initView(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's children directly to this FrameLayout,
        // so the lookups below search that tree.
        mVideoLayout = inflater.inflate(R.layout.video_layout, this);
        mVideoTextureGroup = mVideoLayout.findViewById(R.id.video_texture_group);
        mPLVideoTextureView = mVideoTextureGroup.findViewById(R.id.video_texture_view);
        mCoverImage = mVideoLayout.findViewById(R.id.cover_image);
        mLoadingView = mVideoLayout.findViewById(R.id.loading_view);
        mPortraitMC = mVideoLayout.findViewById(R.id.media_controller);
        mControllerLlTime = mVideoLayout.findViewById(R.id.controller_ll_time);
        mControllerProgressBarBottom = mVideoLayout.findViewById(R.id.controller_progress_bar_bottom);
        // The volume and full-screen buttons live inside the controller, so they are looked up
        // from it, not from the root layout.
        mVoiceImage = mPortraitMC.findViewById(R.id.voice_image);
        mFullBtn = mPortraitMC.findViewById(R.id.full_screen_image);
        mNotWifiRlyt = mVideoLayout.findViewById(R.id.rlyt_not_wifi);
        mContinueLlyt = mVideoLayout.findViewById(R.id.llyt_continue);
        mIoErrorTv = mVideoLayout.findViewById(R.id.tv_io_error);
        mCoverStopPlay = mVideoLayout.findViewById(R.id.cover_stop_play);
    }

    /**
     * Call once after the setters: loads the cover, builds player options with a cache folder,
     * binds cover, spinner and controller to the inflated player, and registers every click, info,
     * error, size and completion listener.
     */
    public void onViewCreated() {
        showThickSeekBar = false;
        //封面图
        ImageLoader2.getInstance().loadImage(mCoverViewUrl, R.drawable.list_loading_goods2, mCoverImage);
        mCoverStopPlay.setVisibility(mShowCoverStopPlay ? VISIBLE : GONE);
        PlayerOptions options = new PlayerOptions();
        DirOptions appDir = new DirOptions();
        appDir.setType(DirOptions.TYPE_CACHE);
        File file = StorageUtils.getDir(mContext, appDir);
        // Player cache files go into a "video" subfolder of the directory StorageUtils returns.
        String cacheDir = file.getAbsoluteFile() + File.separator + "video";
        FileUtils.createOrExistsDir(cacheDir);
        options.setMediaCodec(-1).setLogLevel(5).setCacheDir(cacheDir);
        // The cache folder and the codec and log settings are applied to the player through
        // PlayerHelper.
        PlayerHelper.setOptions(mPLVideoTextureView, options);
        // 设置在视频源准备好以后显示的背景图片
        mPLVideoTextureView.setCoverView(mCoverImage);
        mPLVideoTextureView.setBufferingIndicator(mLoadingView);
        mPLVideoTextureView.setMediaController(mPortraitMC);
        //设置铺满整个PlayView的播放模式
        setPlayDisplayMode(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        mPLVideoTextureView.setLooping(mSetLooping);
        mPortraitMC.setmShortVideo(mShortVideo);
        // In short-video mode the time row starts invisible and the thin bottom bar visible; the
        // thick bar appears only after a tap.
        mControllerLlTime.setAlpha(mShortVideo ? 0f : 1f);
        mControllerProgressBarBottom.setAlpha(1f);
        mVoiceImage.setVisibility(mShortVideo ? GONE : VISIBLE);
        mFullBtn.setVisibility(mShortVideo ? GONE : VISIBLE);
        mPLVideoTextureView.setOnInfoListener(mOnInfoListener);
        mPLVideoTextureView.setOnErrorListener(mOnErrorListener);
        mFullBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFullScreenListener != null) {
                    mFullScreenListener.onFullScreen(mPLVideoTextureView, mPortraitMC);
                }
            }
        });
        // The continue button on the not-Wi-Fi prompt starts playback directly, skipping the
        // network checks of startCurVideoView, and then records the user's confirmation through
        // WifiPlayHelper.
        mContinueLlyt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPLVideo();
                //移动网络下提示当前为流量播放
                if (NetworkUtils.is4G()) {
                    ToastUtil.show(mContext, "当前为4G流量播放");
                }
                //继续播放
                WifiPlayHelper.setPlayConfirmed(mContext);
            }
        });
        mCoverImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCoverImageClickListener != null) {
                    mOnCoverImageClickListener.onCoverImageClick();
                }
            }
        });

        // When an external view was given, the inflated player is removed and the given view takes
        // its place, along with its listeners and controller binding.
        if (mCurVideoView != null) {
            removeVideoView();
            onPortraitChanged(mCurVideoView);
            mPortraitMC.setVisibility(GONE);
            //改变videoTextrueGroup的大小，这边根据全屏和非全屏手动计算
            if (mChangeLayoutParams) {
                // For example a 1920x1080 video on a 1080x1920 screen gives a group of 1080x607,
                // as traced in reSize.
                reSize(mVideoWidth, mVideoHeight);
            }
        } else {
            mPortraitMC.setVisibility(GONE);
        }

        // Short videos keep the controller visible since their tap handling runs through it.
        if (mShortVideo) {
            mPortraitMC.setVisibility(VISIBLE);
        }

        // Showing the controller while playing counts as a first tap, so a tap within 500 ms after
        // that is reported as a double click.
        mPortraitMC.setOnShownListener(new MediaController.OnShownListener() {
            @Override
            public void onShown() {
                if (getPlayerState() == PlayerState.PLAYING) {
                    firstVideoClickTime = System.currentTimeMillis();
                }
            }
        });
        mPortraitMC.setOnClickSpeedAdjustListener(new MediaController.OnClickSpeedAdjustListener() {
            @Override
            public void onClick() {
                // Short-video taps: with the thick bar shown, or when paused, the tap toggles
                // pause and resume; when playing with only the thin bar, it swaps to the thick bar
                // instead of pausing.
                if (mShortVideo) {
                    if (showThickSeekBar) {
                        mPortraitMC.doPauseResume();
                        mPortraitMC.show(MediaController.sDefaultTimeout);
                    } else {
                        if (!mPLVideoTextureView.isPlaying()) {
                            mPortraitMC.doPauseResume();
                            mPortraitMC.show(MediaController.sDefaultTimeout);
                        } else {
                            setBottomSeekBarAnim(false);
                            setThickSeekBarAnim(true);
                            showThickSeekBar = true;
                        }
                    }
                    //播放图标不显示时，延迟更新底部细的seekBar
                    if (showThickSeekBar) {
                        delayToUpdateSeekbar();
                    }
                    if (onSeekbarShowListener != null) {
                        onSeekbarShowListener.onSeekbarShow(showThickSeekBar);
                    }
                } else {
                    // Other modes: a tap within 500 ms of the previous one fires the double-click
                    // listener only if one is set; otherwise the tap time becomes the new
                    // reference.
                    long cur = System.currentTimeMillis();
                    if (cur - firstVideoClickTime < 500) {
                        if (mOnDoubleClickListener != null) {
                            mOnDoubleClickListener.onDoubleClick();
                            firstVideoClickTime = 0;
                        }
                    } else {
                        firstVideoClickTime = System.currentTimeMillis();
                    }
                }
            }

            @Override
            public void onLongPress() {
            }

            @Override
            public void onRelease() {
            }
        });
        //当seekbar滚动为0的时候，即拖动停止了，取消timer；否则重新开始延迟更新seekbar
        mPortraitMC.setmOnSeekBarChangeListener(new MediaController.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Cancelling here leaves the timer and task fields set, so the next nonzero
                // progress still meets the check below and schedules a new fade-back.
                if (progress == 0) {
                    if (timer != null) {
                        timer.cancel();
                    }
                } else {
                    //如果开始滚动了，并且计时任务timer已经开始，停止timer_1 timerTask，timer_2 timerTask_2再开始
                    if (timer != null && timerTask != null) {
                        delayToUpdateSeekbar();
                    }
                }
            }
        });

        mPLVideoTextureView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);//很关键，设置监听
        //设置PlayDrawable按钮监听
        if (mCoverStopPlayClickListener != null) {
            mCoverStopPlay.setOnClickListener(mCoverStopPlayClickListener);
        }
        //设置播放完成监听
        if (mPLOnCompletionListener != null) {
            mPLVideoTextureView.setOnCompletionListener(mPLOnCompletionListener);
        }
        // In non-short mode a tap on the video area shows the controller; in short mode the tap
        // handling goes through the controller's own listener above.
        mVideoTextureGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mShortVideo) {
                    mPortraitMC.show();//显示控制器
                }
            }
        });
    }

    /**
     * 延迟3秒更新 handler post 更新seekbar
     */
    private void delayToUpdateSeekbar() {
        // Cancelling the old timer keeps only one pending fade-back; a task whose post already ran
        // still runs its Runnable.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer thread only posts the work, so the views are changed in the Runnable
                // handed to mHandler.
                final TimerTask self = this;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showThickSeekBar = false;
                        setBottomSeekBarAnim(true);
                        setThickSeekBarAnim(false);
                        if (onSeekbarShowListener != null) {
                            onSeekbarShowListener.onSeekbarShow(showThickSeekBar);
                        }
                        // Only the task scheduled last may clear the fields; an earlier task's
                        // already-posted Runnable would otherwise null out a newer pending timer.
                        if (timerTask == self) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            timerTask.cancel();
                            timer = null;
                            timerTask = null;
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 3000);
    }

    /**
     * The time row serves as the thick seek bar; both animations fade alpha over 300 ms and leave
     * visibility unchanged.
     */
    private void setThickSeekBarAnim(boolean show) {
        mControllerLlTime.animate().alpha(show ? 1.0f : 0.0f).setDuration(300);
    }

    private void setBottomSeekBarAnim(boolean show) {
        mControllerProgressBarBottom.animate().alpha(show ? 1.0f : 0.0f).setDuration(300);
    }

    /**
     * Fits the texture group to the screen keeping the video's aspect ratio by comparing cross
     * products. For a 1920x1080 video on a 1080x1920 screen, 1080*1080 is less than 1920*1920, so
     * width is 1080 and height 1166400/1920 = 607. A 720x1280 video gives equal products, so
     * height is 1920 and width 1382400/1280 = 1080.
     */
    public void reSize(int videoWidth, int videoHeight) {
        int deviceWidth = DensityUtils.getScreenWidth(mContext);
        int deviceHeight = DensityUtils.getScreenHeight(mContext);
        FrameLayout.LayoutParams textureGroupLayoutParam = (FrameLayout.LayoutParams) mVideoTextureGroup.getLayoutParams();
        int widthRatio = deviceWidth * videoHeight;
        int heightRatio = deviceHeight * videoWidth;
        if (widthRatio < heightRatio) {
            //横着放
            textureGroupLayoutParam.width = deviceWidth;
            // A zero dimension leaves the other side at its previous value instead of dividing by
            // zero.
            if (videoWidth != 0) {
                textureGroupLayoutParam.height = widthRatio / videoWidth;
            }
        } else {
            //竖着放
            textureGroupLayoutParam.height = deviceHeight;
            if (videoHeight != 0) {
                textureGroupLayoutParam.width = heightRatio / videoHeight;
            }
        }
        textureGroupLayoutParam.gravity = Gravity.CENTER;
        mVideoTextureGroup.setLayoutParams(textureGroupLayoutParam);
    }

    /**
     * Rotation and mirroring are reset before stopping, then the cover, and the stop-play button
     * if enabled, return as for a fresh view.
     */
    public void stopCurVideoView() {
        if (mPLVideoTextureView == null) {
            return;
        }
        resetConfig();
        mPLVideoTextureView.stopPlayback();
        mLoadingView.setVisibility(GONE);
        mCoverImage.setVisibility(VISIBLE);
        mCoverStopPlay.setVisibility(mShowCoverStopPlay ? VISIBLE : GONE);
        mNotWifiRlyt.setVisibility(GONE);
    }

    private void resetConfig() {
        if (mPLVideoTextureView == null) {
            return;
        }
        mPLVideoTextureView.setRotation(0f);
        mPLVideoTextureView.setMirror(false);
    }

    /**
     * An empty or null path returns silently; with no connection, only the error text is shown;
     * otherwise WifiPlayHelper decides between playing now and showing the not-Wi-Fi prompt.
     */
    public void startCurVideoView() {
        if (mVideoPath == null || "".equals(mVideoPath)) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            mIoErrorTv.setVisibility(VISIBLE);
            mIoErrorTv.setText(R.string.net_inavailable_tip);
            return;
        }
        if (WifiPlayHelper.canPlay(mContext)) {//判断是否为wifi环境以及自动播放
            startPLVideo();
            if (showLoading) {
                mLoadingView.setVisibility(VISIBLE);
            }
        } else {
            mNotWifiRlyt.setVisibility(VISIBLE);
            // Making the prompt clickable keeps taps on it from reaching the views beneath.
            mNotWifiRlyt.setClickable(true);
            mIoErrorTv.setVisibility(GONE);
        }
    }

    /**
     * Sets the path each time, so playback begins from the current mVideoPath and the cover,
     * prompt, error and stop-play overlays are hidden at once rather than waiting for the first
     * frame.
     */
    public void startPLVideo() {
        if (mPLVideoTextureView == null) {
            return;
        }
        mPLVideoTextureView.setVideoPath(mVideoPath);
        mPLVideoTextureView.start();
        mCoverImage.setVisibility(GONE);
        mNotWifiRlyt.setVisibility(GONE);
        mIoErrorTv.setVisibility(GONE);
        mCoverStopPlay.setVisibility(GONE);
    }

    /**
     * Resumes the current source without setting the path again, using the same network and Wi-Fi
     * checks as startCurVideoView; non-short mode resets the controller, short mode shows it.
     */
    public void restartCurVideoView() {
        if (mPLVideoTextureView == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            mIoErrorTv.setVisibility(VISIBLE);
            mIoErrorTv.setText(R.string.net_inavailable_tip);
            return;
        }
        if (WifiPlayHelper.canPlay(mContext)) {//判断是否为wifi环境以及自动播放
            mPLVideoTextureView.pause();
            if (!mShortVideo) {
                mPortraitMC.resetMC();
            } else {
                mPortraitMC.show();
            }
            mPLVideoTextureView.start();
            mCoverStopPlay.setVisibility(GONE);
        } else {
            mNotWifiRlyt.setVisibility(VISIBLE);
            mNotWifiRlyt.setClickable(true);
            mIoErrorTv.setVisibility(GONE);
        }
    }

    /**
     * Shows the stop-play button unconditionally, unlike stopCurVideoView, which honours
     * mShowCoverStopPlay.
     */
    public void pauseCurVideoView() {
        if (mPLVideoTextureView == null) {
            return;
        }
        mPLVideoTextureView.pause();
        mLoadingView.setVisibility(GONE);
        mCoverStopPlay.setVisibility(VISIBLE);
        mNotWifiRlyt.setVisibility(GONE);
    }

    /**
     * 设置显示长宽比
     */
    private void setPlayDisplayMode(int mode) {
        if (mPLVideoTextureView == null) {
            return;
        }
        mPLVideoTextureView.setDisplayAspectRatio(mode);
    }

    @Override
    public void onActivityPause() {
        pauseCurVideoView();
    }

    @Override
    public void onActivityResume() {
        restartCurVideoView();
    }

    /**
     * Back presses and fragment pause or resume are ignored; only activity events affect playback.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public void onFragmentPause() {
        return;
    }

    @Override
    public void onFragmentResume() {
        return;
    }

    /**
     * Stops playback and cancels any pending fade-back so no Runnable is posted after the activity
     * ends.
     */
    @Override
    public void onActivityDestroy() {
        stopCurVideoView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                case 701:
                    LogUtils.log("what = 开始缓冲");
                    break;
                case 702:
                    LogUtils.log("what = 停止缓冲");
                    break;
                // Code 3, logged as the first rendered frame, hides every overlay and turns off
                // the spinner for later starts.
                case 3:
                    LogUtils.log("what = 第一帧视频已成功渲染");
                    showLoading = false;
                    mCoverImage.setVisibility(GONE);
                    mCoverStopPlay.setVisibility(GONE);
                    mLoadingView.setVisibility(GONE);
                    mIoErrorTv.setVisibility(GONE);
                    break;
                case 802:
                    LogUtils.log("what = 硬解失败，自动切换软解");
                    break;
                case 340:
                    LogUtils.log("what = 读取到 metadata 信息");
                    break;
                // Code 200, logged as a successful connection, clears any network error text left
                // by an earlier failure.
                case 200:
                    LogUtils.log("what = 连接成功");
                    mIoErrorTv.setVisibility(GONE);
                    break;
                case 565:
                    LogUtils.log("what = 上一次 seekTo 操作尚未完成");
                    break;
                case 8088:
                    LogUtils.log("what = loop 中的一次播放完成");
                    break;
                case 1345:
                    LogUtils.log("what = 离线缓存的部分播放完成");
                    break;
                case 1:
                    LogUtils.log("what = 未知消息");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Adopts the given view as the current player: adds it to the texture group filling it, binds
     * the controller and anchors it to it, and registers this layout's listeners, including the
     * internal completion listener that stops playback.
     */
    public void onPortraitChanged(PLVideoTextureView pliVideoTextureView) {
        mLoadingView.setVisibility(GONE);
        mCoverImage.setVisibility(GONE);
        mCoverStopPlay.setVisibility(GONE);
        mPLVideoTextureView = pliVideoTextureView;
        //设置铺满整个PlayView的播放模式
        setPlayDisplayMode(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        // 绑定 MovieController
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameParams.gravity = Gravity.CENTER;
        mVideoTextureGroup.addView(mPLVideoTextureView, frameParams);
        mPLVideoTextureView.setMediaController(mPortraitMC);
        mPortraitMC.setAnchorView(mPLVideoTextureView);
        mPLVideoTextureView.setLooping(mSetLooping);
        // 设置播放的回调
        mPLVideoTextureView.setOnInfoListener(mOnInfoListener);
        mPLVideoTextureView.setOnCompletionListener(mOnCompletionListener);
        mPLVideoTextureView.setOnErrorListener(mOnErrorListener);
        mPLVideoTextureView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        // A view that is idle or destroyed gets the stopped look, which brings back the cover
        // hidden at the start of this method.
        if ((getPlayerState() == PlayerState.IDLE) || (getPlayerState() == PlayerState.DESTROYED)) {
            stopCurVideoView();
        }
    }

    public PLVideoTextureView getPLVideoTextureView() {
        return this.mPLVideoTextureView;
    }

    public FrameLayout getVideoTextureGroup() {
        return mVideoTextureGroup;
    }

    /**
     * Removes every child of the group, including the current player, while mPLVideoTextureView
     * keeps referring to it.
     */
    public void removeVideoView() {
        mVideoTextureGroup.removeAllViews();
    }

    public void changeVoice() {
        mPortraitMC.changeVoice();
    }

    /**
     * Registered only through onPortraitChanged; on completion it resets the view to the stopped
     * state with the cover shown.
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            LogUtils.log("播放结束，继续播放");
            stopCurVideoView();
        }
    };


    /**
     * Most fatal codes show the cover, make it unclickable so its click listener cannot fire, and
     * toast a message. Code -3, logged as a network error, alone returns false after showing the
     * error text; every other code returns true.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            switch (errorCode) {
                case -9527:
                    LogUtils.log("errorCode = 需要升级");
                    mCoverImage.setVisibility(VISIBLE);
                    mCoverImage.setClickable(false);
                    ToastUtil.show(mContext, "需要升级，无法播放视频");
                    break;
                case -3:
                    LogUtils.log("errorCode = 网络异常");
                    mIoErrorTv.setVisibility(VISIBLE);
                    mIoErrorTv.setText(R.string.net_inavailable_tip);
                    return false;
                case -2003:
                    mCoverImage.setVisibility(VISIBLE);
                    mCoverImage.setClickable(false);
                    ToastUtil.show(mContext, "播放视频失败，请尝试重新进入页面");
                    break;
                case -1:
                    LogUtils.log("errorCode = 未知错误");
                    mCoverImage.setVisibility(VISIBLE);
                    mCoverImage.setClickable(false);
                    ToastUtil.show(mContext, "播放视频失败，请尝试重新进入页面");
                    break;
                // Code -2 and unlisted codes are only logged or ignored, leaving the overlays
                // unchanged.
                case -2:
                    LogUtils.log("errorCode = 播放器打开失败");
                    break;
                case -2008:
                    LogUtils.log("errorCode = 播放器已被销毁");
                    mCoverImage.setVisibility(VISIBLE);
                    mCoverImage.setClickable(false);
                    ToastUtil.show(mContext, "播放视频失败，请尝试重新进入页面");
                    break;
                case -4410:
                    LogUtils.log("errorCode = AudioTrack 初始化失败");
                    mCoverImage.setVisibility(VISIBLE);
                    mCoverImage.setClickable(false);
                    ToastUtil.show(mContext, "初始化失败，无法播放视频");
                    break;
                default:
                    break;
            }
            return true;
        }
    };
    /**
     * Fits the player inside its parent keeping the video's aspect ratio. For a 1080x608 parent
     * and a 1280x720 video, 1080*720 = 777600 is less than 608*1280 = 778240, so width is 1080 and
     * height 1080*720/1280 = 607.
     */
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            // Reads the parent's current size, so the result depends on the parent having been
            // laid out already.
            FrameLayout frameLayout = (FrameLayout) mPLVideoTextureView.getParent();
            int videoHeight = height;
            int videoWidth = width;
            int frameLayoutWidth = frameLayout.getWidth();
            int frameLayoutHeight = frameLayout.getHeight();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPLVideoTextureView.getLayoutParams();
            if (frameLayoutWidth * videoHeight < frameLayoutHeight * videoWidth) {
                //横向填充
                layoutParams.width = frameLayoutWidth;
                layoutParams.height = frameLayoutWidth * videoHeight / videoWidth;
            } else {
                //竖向填充
                layoutParams.height = frameLayoutHeight;
                if (videoHeight != 0) {
                    layoutParams.width = frameLayoutHeight * videoWidth / videoHeight;
                }
            }
            layoutParams.gravity = Gravity.CENTER;
            mPLVideoTextureView.setLayoutParams(layoutParams);
        }
    };
}
