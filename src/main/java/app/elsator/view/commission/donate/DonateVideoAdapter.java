/*
 * Renders a video module, registered under view type 2000, that plays the first entry of its data
 * list inline in a VideoLayout sized from the screen width. Tapping the cover or the stop/play
 * button toggles playback, and starting playback broadcasts a ModuleStopEvent over EventBus. Going
 * full screen posts a FullScreenEvent carrying a callback and a sticky VideoPlayEvent with the
 * URLs and current view size. It then starts VideoMaxActivity and detaches the inline video view.
 * The callback can later hand a texture view back, which is reattached in portrait.
 */
package app.elsator.view.commission.donate;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.elsator.R;
import app.elsator.model.event.FullScreenEvent;
import app.elsator.model.event.ModuleStopEvent;
import app.elsator.model.event.VideoPlayEvent;
import app.elsator.model.javabean.commission.donate.BaseDataBean;
import app.elsator.model.javabean.commission.donate.DonateHomeVideoBean;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.dalrovex.pldroidplayer.shortvideo.FullScreenListener;
import com.dalrovex.pldroidplayer.shortvideo.MediaController;
import com.dalrovex.pldroidplayer.shortvideo.OnCoverImageClickListener;
import com.dalrovex.pldroidplayer.shortvideo.VideoLayout;
import com.sylarix.androidframe.common.display.DensityUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DonateVideoAdapter extends BaseItemProvider<BaseDataBean<DonateHomeVideoBean>, BaseViewHolder> {
    @LayoutRes
    private static final int layoutId = R.layout.item_donate_module_video;
    //是否显示封面图控制播放暂停的按钮
    private static final boolean showCoverStopPlay = true;
    // 是否循环播放
    private static final boolean looping = true;


    // 条目类型
    @Override
    public int viewType() {
        return 2000;
    }

    // 条目布局
    @Override
    public int layout() {
        return layoutId;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseDataBean<DonateHomeVideoBean> item, int position) {
        // Holders for this module are kept out of the recycle pool, so the VideoLayout and its
        // player are not rebound to another row.
        helper.setIsRecyclable(false);
        final DonateHomeVideoBean videoBean = item.getData();
        // The header is shown only when the module has a name; the second argument of setGone is
        // the visible flag.
        if (TextUtils.isEmpty(videoBean.getModuleName())) {
            helper.setGone(R.id.module_head_rl, false);
        } else {
            helper.setGone(R.id.module_head_rl, true)
                    .setText(R.id.module_title_tv, videoBean.getModuleName())
            ;
        }
        helper.setImageDrawable(R.id.module_icon_iv, ContextCompat.getDrawable(mContext, R.drawable.ic_video_title));
        // 图片裁剪
        ImageView coverImage = helper.getView(R.id.cover_image);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);


        FrameLayout frameLayout = helper.getView(R.id.item__donate_module_video_video_container_fl);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
        // Only the height is derived from the 16:9 ratio; the width always spans the full screen,
        // so the box is not exactly 16:9.
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Worked example: with 1080 from ScreenUtils.getScreenWidth(), calcVideoHeight(16, 9) gives 1080*9/16 = 607
        // (integer division). At density 3 the 16dp is 48px, so the height is 559.
        layoutParams.height = calcVideoHeight(16, 9) - DensityUtils.dpToPx(mContext, 16.0F);
        frameLayout.setLayoutParams(layoutParams);
        final VideoLayout videoLayout = helper.getView(R.id.item_donate_module_video_vl);
        FullScreenListener fullScreenListener = new FullScreenListener() {
            @Override
            public void onFullScreen(PLVideoTextureView plVideoTextureView, MediaController mediaController) {
                openFullScreen(videoBean, videoLayout, true);
            }
        };
        List<DonateHomeVideoBean.DonateHomeVideoModularBean> dataList = videoBean.getModuleDataList();
        // With no entries, the header and sizing above still apply, but no cover, path or
        // listeners are set on the layout.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // Only the first entry is used; any further entries are ignored here and in
        // openFullScreen.
        videoLayout.setCoverViewUrl(dataList.get(0).getPicUrl());
        videoLayout.setVideoPath(dataList.get(0).getVideoUrl());
        videoLayout.setFullScreenListener(fullScreenListener)
                .showCoverStopPlay(showCoverStopPlay)
                .setSetLooping(looping)
                .setPLOnCompletionListener(new PLOnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        // 循环播放
                        videoLayout.restartCurVideoView();
                    }
                })
                .setOnCoverImageClickListener(new OnCoverImageClickListener() {
                    @Override
                    public void onCoverImageClick() {
                        togglePlay(videoLayout);
                    }
                })
                .onViewCreated();
        // The dedicated button and the cover image both go through togglePlay, so they behave the
        // same.
        helper.getView(R.id.cover_stop_play).setOnClickListener(view -> togglePlay(videoLayout));
        // A player that is found running when the row is bound is stopped, so the video waits for
        // a tap.
        if (videoLayout.getPlayerState() == PlayerState.PLAYING) {
            videoLayout.stopCurVideoView();
        }

    }

    /**
     * Passed inside FullScreenEvent so the receiver can hand a texture view back, which
     * handleLayoutChange reattaches in portrait.
     */
    public interface VideoLayoutListener {
        /**
         * 视频布局变化回调
         */
        void onLayoutChanged(VideoLayout videoLayout, PLVideoTextureView pl);
    }

    /**
     * 打开视频全屏页面
     */
    private void openFullScreen(DonateHomeVideoBean item, VideoLayout videoLayout, boolean showCover) {
        // The listener routes a returned texture view to handleLayoutChange for this same
        // VideoLayout.
        VideoLayoutListener listener = new VideoLayoutListener() {
            @Override
            public void onLayoutChanged(VideoLayout videoLayout, PLVideoTextureView pl) {
                handleLayoutChange(videoLayout, pl);
            }
        };
        EventBus.getDefault().post(new FullScreenEvent(listener, videoLayout));

        // Width and height are read from the texture view while it is still attached, before
        // removeVideoView below.
        VideoPlayEvent event = new VideoPlayEvent(videoLayout.getPLVideoTextureView(),
                item.getModuleDataList().get(0).getVideoUrl(),
                item.getModuleDataList().get(0).getPicUrl(),
                videoLayout.getPLVideoTextureView().getWidth(),
                videoLayout.getPLVideoTextureView().getHeight(),
                showCover);
        // The event is posted sticky and before startActivity, so the activity can receive it even
        // though it subscribes only after starting.
        EventBus.getDefault().postSticky(event);
        Intent intent = new Intent(mContext, VideoMaxActivity.class);
        mContext.startActivity(intent);
        videoLayout.removeVideoView();
    }

    /**
     * 将视频切回竖屏播放
     */
    private void handleLayoutChange(VideoLayout videoLayout, PLVideoTextureView pl) {
        // A missing layout or texture view turns the callback into a no-op.
        if (videoLayout == null || pl == null) {
            return;
        }
        // The layout's current video view is removed before pl is attached, so the layout does not
        // hold both.
        videoLayout.removeVideoView();
        videoLayout.onPortraitChanged(pl);
    }

    /**
     * 视频播放/暂停
     */
    private void togglePlay(VideoLayout view) {
        // A paused player resumes. Any other state, including playing, is stopped and started
        // again, and only this branch posts a ModuleStopEvent.
        if (view.getPlayerState() == PlayerState.PAUSED) {
            view.restartCurVideoView();
        } else {
            view.stopCurVideoView();
            view.startCurVideoView();
            postVideoEvent(view);
        }
    }

    /**
     * 通过 EventBus 发送 ModuleStopEvent
     */
    private void postVideoEvent(VideoLayout view) {
        // Carries this VideoLayout, with flags false and true, to every EventBus subscriber of
        // ModuleStopEvent.
        ModuleStopEvent event = new ModuleStopEvent(view, false, true);
        EventBus.getDefault().post(event);
    }

    /**
     * 根据视频宽高比得到视频的高度
     */
    private int calcVideoHeight(int factorW, int factorH) {
        int h = 0;
        // A zero width factor returns 0 instead of dividing by zero.
        if (factorW == 0) {
            return h;
        }
        // Multiplying before dividing keeps integer precision: 720 * 9 / 16 gives 405, whereas
        // computing 9 / 16 first would give 0.
        h = ScreenUtils.getScreenWidth() * factorH / factorW;
        return h;
    }
}
