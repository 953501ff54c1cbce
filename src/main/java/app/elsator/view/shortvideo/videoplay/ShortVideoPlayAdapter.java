/*
 * Binds each ShortVideoBean to an item_short_video_play row: like and share counters, the like
 * icon state, a detail overlay, a goods overlay and a looping VideoLayout player. The goods view's
 * hide callback drives the detail view's visibility, and the player's seek-bar callback fades the
 * two overlays. Taps on the like and share icons are registered as child clicks, so the host
 * handles them through the adapter's child-click listener rather than here.
 */
package app.elsator.view.shortvideo.videoplay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.shortvideo.ShortVideoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.dalrovex.pldroidplayer.shortvideo.FullScreenListener;
import com.dalrovex.pldroidplayer.shortvideo.MediaController;
import com.dalrovex.pldroidplayer.shortvideo.OnCoverImageClickListener;
import com.dalrovex.pldroidplayer.shortvideo.OnSeekbarShowListener;
import com.dalrovex.pldroidplayer.shortvideo.VideoLayout;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

public class ShortVideoPlayAdapter extends BaseQuickAdapter<ShortVideoBean, BaseViewHolder> {
    public ShortVideoPlayAdapter() {
        super(R.layout.item_short_video_play);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoBean item) {
        final VideoLayout vlItemShortVideo = helper.getView(R.id.vl_item_short_video);
        final ImageView likeImage = helper.getView(R.id.iv_item_short_video_like);
        TextView likeNum = helper.getView(R.id.tv_item_short_video_like_num);
        TextView shareNum = helper.getView(R.id.tv_item_short_video_share_num);
        // Empty like and share counts fall back to "0" so the counters are never blank.
        CommonUtils.setText(likeNum, CommonUtils.isEmpty(item.getLikeNum())?"0":item.getLikeNum());
        CommonUtils.setText(shareNum, CommonUtils.isEmpty(item.getShareNum()) ? "0" : item.getShareNum());
        // isLike is turned into a number with NumberUtils.toInt. Only the value 1 selects
        // ic_zan01, and any other result selects ic_zan02.
        likeImage.setImageResource(NumberUtils.toInt(item.getIsLike()) == 1? R.drawable.ic_zan01 :R.drawable.ic_zan02);
        final ShortVideoDetailView shortVideoDetailView = helper.getView(R.id.view_detail_short_video);
        final ShortVideoGoodsView shortVideoGoodsView = helper.getView(R.id.view_goods_short_video);
        shortVideoDetailView.setData(item);
        shortVideoGoodsView.setData(item.getShortVideoGoodBean());
        // Whenever the goods overlay hides or shows, the detail overlay receives the same
        // visibility value through showView.
        shortVideoGoodsView.setOnViewHideListener(new ShortVideoGoodsView.OnViewHideListener() {
            @Override
            public void onViewHide(int visibility) {
                shortVideoDetailView.showView(visibility);
            }
        });
        // The player setters chain on the VideoLayout, and onViewCreated is called last, after
        // every setting and listener has been given.
        vlItemShortVideo.setVideoPath(item.getShortVideoUrl());
        vlItemShortVideo.setFullScreenListener(new FullScreenListener() {
                @Override
                public void onFullScreen(PLVideoTextureView view, MediaController controller) {

                }
            }).showCoverStopPlay(false)
            .setCoverViewUrl(item.getCoverPicUrl())
            .setSetLooping(true)
            .setmShortVideo(true)
            .setPLOnCompletionListener(new PLOnCompletionListener() {
                @Override
                public void onCompletion() {
                    // When a video finishes, the current video view is restarted.
                    vlItemShortVideo.restartCurVideoView();
                }
            })
            .setOnCoverImageClickListener(new OnCoverImageClickListener() {
                @Override
                public void onCoverImageClick() {
                    // A cover tap stops the current video first and then starts it.
                    vlItemShortVideo.stopCurVideoView();
                    vlItemShortVideo.startCurVideoView();
                }
            })
            .setOnSeekbarShowListener(new OnSeekbarShowListener() {

                    @Override
                    public void onSeekbarShow(boolean isShow) {
                        // The detail overlay fades to alpha 0 when the seek bar shows and back to
                        // 1 when it hides, over 300 ms. It is skipped only when the goods view is
                        // not GONE and its timer has ended. For example, goods GONE fades it,
                        // goods visible with the timer running fades it, and goods visible with
                        // the timer ended leaves it alone.
                        if (shortVideoGoodsView.getVisibility() == View.GONE
                                || !shortVideoGoodsView.isEndTimer()) {
                            shortVideoDetailView
                                    .animate()
                                    .alpha(isShow ? 0 : 1)
                                    .setDuration(300);
                        }

                    // Once its timer has ended, the goods overlay fades the same way. Before that
                    // its alpha is left as it is.
                    if (shortVideoGoodsView.isEndTimer()) {
                        shortVideoGoodsView
                                .animate()
                                .alpha(isShow ? 0 : 1)
                                .setDuration(300);
                    }

                }
            })
            .onViewCreated();
        // These ids are registered so that taps on the like and share icons reach the host with
        // this row's position.
        helper.addOnClickListener(R.id.iv_item_short_video_like);
        helper.addOnClickListener(R.id.iv_item_short_video_share);
    }
}
