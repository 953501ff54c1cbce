/*
 * Full-screen landscape player screen that takes over a video view from the sender of a sticky
 * VideoPlayEvent. It registers with EventBus in onCreate, receives the event's player view, path,
 * cover URL, looping flag and video size, forces landscape, sizes the container to fit the screen
 * and hands the player to VideoMaxLayout. On back or finish, it detaches the player and posts it
 * in a VideoTextureEvent.
 */
package app.elsator.view.commission.donate;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;
import app.elsator.model.event.VideoPlayEvent;
import app.elsator.model.event.VideoTextureEvent;

import butterknife.Bind;

import com.blankj.utilcode.util.ScreenUtils;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.utils.log.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoMaxActivity extends LdySBaseActivity {
    @Bind(R.id.full_screen_group)
    FrameLayout mFlVideoContainer;
    @Bind(R.id.video_max_layout)
    VideoMaxLayout mVideoMaxLayout;
    @Bind(R.id.landscape_layout)
    FrameLayout mLandscapeLayout;

    private PLVideoTextureView mCurVideoView;
    private String mVideoPath, mCoverViewUrl;
    private boolean isLoopping;
    /**
     * Set once the player has been attached to mVideoMaxLayout; onPause checks it.
     */
    private boolean isVideoAttached;
    /**
     * Video size in pixels from the event; resize uses it to keep the aspect ratio.
     */
    private int mVideoWidth, mVideoHeight;

    /**
     * Sticky delivery lets an event posted before this activity registered still arrive, on the
     * main thread, once onCreate registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(VideoPlayEvent event) {
        //获取数据
        mCurVideoView = event.getVideoView();
        mVideoPath = event.getVideoPath();
        mCoverViewUrl = event.getCoverViewUrl();
        isLoopping = event.isLooping();
        if (mCurVideoView == null) {
            LogUtils.log("event mCurVideoView == null ");
        }
        mVideoWidth = event.getVideoWidth();
        mVideoHeight = event.getVideoHeight();
        initView();
        // Removing the sticky event stops it from being delivered again on later registrations.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * The view is taken out of this layout's container first, because a View can have only one
     * parent, so a VideoTextureEvent subscriber can add it to another layout.
     */
    private void postEvent() {
        mVideoMaxLayout.removeVideoView();
        VideoTextureEvent event = new VideoTextureEvent(mCurVideoView);
        //广播自己事件
        EventBus.getDefault().post(event);
    }

    @Override
    public void setImmersion() {
        getImmersion().transparentBar();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_video_max;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mLandscapeLayout.setVisibility(View.VISIBLE);
        changeOrientation(true);
        resize(mVideoWidth, mVideoHeight);
    }

    private void resize(int videoWidth, int videoHeight) {
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();

        ViewGroup.LayoutParams layoutParams = mFlVideoContainer.getLayoutParams();
        // Compares aspect ratios by cross-multiplying: a relatively wider video fills the screen
        // width, otherwise the screen height. For example, on a 1920x1080 screen a 1920x800 video
        // gets 1920x800, while a 640x480 video gets 1440x1080.
        if (width * videoHeight < height * videoWidth) {
            layoutParams.width = width;
            // A zero dimension leaves the other side unchanged instead of dividing by zero; with
            // both zero, only the height is set, to the screen height.
            if (videoWidth != 0) {
                layoutParams.height = width * videoHeight / videoWidth;
            }
        } else {
            layoutParams.height = height;
            if (videoHeight != 0) {
                layoutParams.width = height * videoWidth / videoHeight;
            }
        }
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        // The cast above needs the container's parent to be a FrameLayout; centring then leaves
        // equal bars on the unfilled sides.
        mFlVideoContainer.setLayoutParams(layoutParams);
    }

    /**
     * 设置屏幕方向状态
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void changeOrientation(boolean isLandSpace) {
        //横屏切换
        if (isLandSpace) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                onLandscapeChanged();
            }
        } else {
            onLandscapeChanged();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // VideoMaxLayout has no player until onLandscapeChanged has run, so pausing is skipped
        // before then.
        if (isVideoAttached) {
            mVideoMaxLayout.onActivityPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishAnimation so the player is handed back before the activity
        // finishes.
        finishAnimation();
    }

    @Override
    public void finishAnimation() {
        //移除View
        postEvent();
        super.finishAnimation();
    }

    /**
     * In this class, the video view reaches mVideoMaxLayout only through onLandscapeChanged.
     * changeOrientation is only called with true, so it gets there from this method unless the
     * screen is already landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The screen size changes with rotation, so the container is resized before the player is
        // reattached.
        resize(mVideoWidth, mVideoHeight);
        onLandscapeChanged();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                //增大音量
                mVideoMaxLayout.changeVoice();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                //减小音量
                mVideoMaxLayout.changeVoice();
                break;
            default:
                break;
        }
        // Both volume keys refresh the controller's volume, and the key still goes on to super.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 重置视频内容，计算视图
     */
    private void onLandscapeChanged() {
        // With no player view from the event there is nothing to attach, and isVideoAttached stays
        // false.
        if(mCurVideoView == null){
            return;
        }
        mVideoMaxLayout.onLandscapeChanged(mCurVideoView, mVideoPath, mCoverViewUrl, isLoopping);
        isVideoAttached = true;
        // Resumes playback from the current position once the layout has taken the view.
        mVideoMaxLayout.restartCurVideoView();
    }
}
