/*
 * Full-screen video container that adopts an existing PLVideoTextureView and drives its overlays.
 * It inflates its own layout with a cover image, a loading bar, a replay button, error text, a
 * back button and a media controller. onLandscapeChanged must run before any playback method,
 * since that is where the player field is set. Playback methods and several player callbacks end
 * in changeUiStatus, which switches overlay visibility among loading, playing, stopped and error,
 * while host lifecycle calls pause or stop the player.
 */
package app.elsator.view.commission.donate;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.elsator.R;

import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.dalrovex.pldroidplayer.shortvideo.LifecycleCallbacks;
import com.dalrovex.pldroidplayer.shortvideo.MediaController;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;

public class VideoMaxLayout extends FrameLayout implements LifecycleCallbacks {

    /**
     * Root returned by inflate with this as parent, which is this layout itself; child views are
     * found through it.
     */
    private View mVideoMaxLayout;

    private FrameLayout mFullScreenGroup;

    private ImageButton mCoverStopPlay, mBackBtn, mFullBtn;

    private TextView mIoErrorTv;

    private ImageView mCoverImage;

    private ProgressBar mLoadingView;

    private MediaController mLandscapeMC;

    private PLVideoTextureView mPLVideoTextureView;

    /**
     * Path that startCurVideoView loads to play from the beginning; the cover URL is shown in
     * mCoverImage.
     */
    private String mVideoPath, mCoverViewUrl;
    private Context mContext;

    private LayoutInflater inflater;

    public VideoMaxLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VideoMaxLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoMaxLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        inflater = LayoutInflater.from(mContext);
        // Inflating with this as parent attaches the layout's views as children of this
        // FrameLayout.
        mVideoMaxLayout = inflater.inflate(R.layout.video_max_layout, this);

        mFullScreenGroup = mVideoMaxLayout.findViewById(R.id.full_screen_group);
        mLandscapeMC = mVideoMaxLayout.findViewById(R.id.media_controller);
        // The full-screen button is looked up inside the media controller, not in the root layout.
        mFullBtn = mLandscapeMC.findViewById(R.id.full_screen_image);
        mCoverImage = mVideoMaxLayout.findViewById(R.id.cover_image);
        mCoverStopPlay = mVideoMaxLayout.findViewById(R.id.cover_stop_play);
        mLoadingView = mVideoMaxLayout.findViewById(R.id.loading_view);
        mBackBtn = mVideoMaxLayout.findViewById(R.id.back_image_btn);
        mIoErrorTv = mVideoMaxLayout.findViewById(R.id.tv_io_error);

        // Overlays start hidden until changeUiStatus shows them.
        mLoadingView.setVisibility(View.GONE);
        mCoverImage.setVisibility(View.GONE);
        mCoverStopPlay.setVisibility(View.GONE);

        // Both the back and full-screen buttons call the host's onBackPressed, so the context must
        // be an Activity; in VideoMaxActivity, that hands the player back.
        mBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).onBackPressed();
            }
        });
        mFullBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).onBackPressed();
            }
        });
        // The replay button and the error text both restart from the beginning through playVideo.
        mCoverStopPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo();
            }
        });
        mIoErrorTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo();
            }
        });
    }

    /**
     * 停止视频
     */
    private void stopCurVideoView() {
        //重置视图配置，用于还原
        resetConfig();
        mPLVideoTextureView.stopPlayback();
        // The stopped state shows the cover and the replay button.
        changeUiStatus(3);
    }

    /**
     * 重置布局的配置
     */
    private void resetConfig() {
        mPLVideoTextureView.setRotation(0);
        mPLVideoTextureView.setMirror(false);
    }

    /**
     * 从传进来的view开始播放
     */
    private void startCurVideoView() {
        mPLVideoTextureView.setVideoPath(mVideoPath);
        // Setting the path again makes playback begin anew, with the loading overlay shown until
        // the info listener reports rendering.
        mPLVideoTextureView.start();
        changeUiStatus(0);
    }

    /**
     * 从之前的进度开始播放
     */
    public void restartCurVideoView() {
        // No path is set, so playback continues from the current position, and all overlays are
        // hidden.
        mPLVideoTextureView.start();
        changeUiStatus(1);
    }

    private void pauseCurVideoView() {
        mPLVideoTextureView.pause();
        // Paused uses the same overlay state as playing: all overlays hidden.
        changeUiStatus(1);
    }

    private void setPlayDisplayMode(int aspectRatio) {
        mPLVideoTextureView.setDisplayAspectRatio(aspectRatio);
    }


    @Override
    public void onActivityPause() {
        // Only pause and destroy act among the lifecycle callbacks; the others are empty.
        pauseCurVideoView();
    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityDestroy() {
        stopCurVideoView();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onFragmentPause() {
    }

    @Override
    public void onFragmentResume() {

    }

    /**
     * 更改ui状态
     *
     * @param whichView 需要展示的view
     */
    public void changeUiStatus(int whichView) {
        // States 2 and any unlisted value leave visibility as it is; each other state sets all
        // four overlays.
        switch (whichView) {
            case 0:
                //show loading
                mCoverImage.setVisibility(View.VISIBLE);
                mLoadingView.setVisibility(View.VISIBLE);
                mCoverStopPlay.setVisibility(View.GONE);
                mIoErrorTv.setVisibility(View.GONE);
                break;
            case 1:
                //playing or buffering
                mCoverImage.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.GONE);
                mCoverStopPlay.setVisibility(View.GONE);
                mIoErrorTv.setVisibility(View.GONE);
                break;
            case 2:
                break;
            case 3:
                //stop
                mLoadingView.setVisibility(View.GONE);
                mCoverImage.setVisibility(View.VISIBLE);
                mCoverStopPlay.setVisibility(View.VISIBLE);
                mIoErrorTv.setVisibility(View.GONE);
                break;
            case 4:
                //error
                mLoadingView.setVisibility(View.GONE);
                mCoverImage.setVisibility(View.VISIBLE);
                mCoverStopPlay.setVisibility(View.GONE);
                mIoErrorTv.setVisibility(View.VISIBLE);
                break;
        }
    }


    public void onLandscapeChanged(final PLVideoTextureView textureView,
                                   final String videoPath, String coverViewUrl, boolean isLoopping) {
        // Takes over the player view passed in; every later playback call uses this field.
        mPLVideoTextureView = textureView;
        mVideoPath = videoPath;
        mCoverViewUrl = coverViewUrl;

        //获取图片
        ImageLoader2.getInstance().displayImage(mCoverViewUrl, R.drawable.list_loading_goods2, mCoverImage);
        setPlayDisplayMode(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);

        // The container is cleared first so only this player is shown; the player must have no
        // parent of its own, or addView throws.
        mFullScreenGroup.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        mFullScreenGroup.addView(mPLVideoTextureView, params);


        //绑定MC控制器，走回调
        mPLVideoTextureView.setMediaController(mLandscapeMC);
        mLandscapeMC.setAnchorView(mPLVideoTextureView);
        //设置播放类型
        mPLVideoTextureView.setLooping(isLoopping);
        //设置绑定图层
        mPLVideoTextureView.setCoverView(mCoverImage);
        //设置进度条
        mPLVideoTextureView.setBufferingIndicator(mLoadingView);
        //info callback
        mPLVideoTextureView.setOnInfoListener(mOnInfoListener);
        // These listeners route player events into the UI states, stop on completion and handle
        // errors as below.
        mPLVideoTextureView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mPLVideoTextureView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mPLVideoTextureView.setOnCompletionListener(mOnCompletionListener);
        mPLVideoTextureView.setOnErrorListener(mOnErrorListener);

        // A player that arrives paused resumes right away.
        if (mPLVideoTextureView.getPlayerState() == PlayerState.PAUSED) {
            restartCurVideoView();
        }
    }

    public void removeVideoView() {
        // Detaches the player so another layout can take it; VideoMaxActivity calls this before
        // handing the view back.
        mFullScreenGroup.removeAllViews();
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                // 8088 resumes from the current position; every info code other than 3 and 8088 is
                // ignored.
                case 3:
                    //视频开始渲染
                    changeUiStatus(1);
                    break;
                case 8088:
                    restartCurVideoView();
                    break;
                default:
                    break;
            }
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            // Completion resets and stops the player, leaving the cover and the replay button
            // visible.
            stopCurVideoView();
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errcode) {
            // Returns true for every error code except -3, which shows the error text instead.
            boolean isNeedReconnect = true;
            switch (errcode) {
                case -3:
                    //播放失败
                    changeUiStatus(4);
                    isNeedReconnect = false;
                    break;
                default:
                    break;
            }
            return isNeedReconnect;
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {


        }
    };

    public void changeVoice() {
        // Volume keys in VideoMaxActivity reach the controller through here.
        mLandscapeMC.changeVoice();
    }

    void playVideo() {
        // Stops and resets first, then reloads the path, so playback always restarts from the
        // beginning.
        stopCurVideoView();
        startCurVideoView();
    }
}
