/*
 * Binds each ShortVideoBean to one item_short_video row, showing cover picture, play count,
 * publisher avatar and nickname, title and like count. The base adapter inflates the layout passed
 * to its constructor and calls convert for each bound row, so a row is filled only from its own
 * item.
 */
package app.elsator.view.shortvideo.videoplay;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.shortvideo.ShortVideoBean;
import app.elsator.view.customView.HeightWrapImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;

public class ShortVideoAdapter extends BaseQuickAdapter<ShortVideoBean, BaseViewHolder> {

    public ShortVideoAdapter() {
        super(R.layout.item_short_video);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShortVideoBean item) {

        HeightWrapImageView coverImage = helper.getView(R.id.iv_item_short_video);
        TextView shortVideoNumText = helper.getView(R.id.tv_item_short_video_num);

        ImageView shortVideoHead = helper.getView(R.id.item_iv_short_video_head);
        TextView shortVideoHeadName = helper.getView(R.id.item_tv_short_video_name);

        ImageView praiseImage = helper.getView(R.id.iv_item_short_video_praise);
        TextView shortVideoTitle = helper.getView(R.id.tv_item_short_video_title);
        TextView likeNum = helper.getView(R.id.item_tv_short_video_praise_num);
        LinearLayout linearLayout = helper.getView(R.id.ll_item_short_video);


        // centerCrop scales the cover to fill the view and trims the overflow, so covers of any
        // shape fill the view. The avatar below goes through ImageLoader2 rather than Glide.
        Glide.with(mContext).load(item.getCoverPicUrl()).centerCrop().into(coverImage);
        // When CommonUtils.isEmpty reports the play count empty the row shows "0" instead of a
        // blank; a count of "12" is shown as it is.
        CommonUtils.setText(shortVideoNumText, CommonUtils.isEmpty(item.getPlayNum()) ? "0" : item.getPlayNum());

        ImageLoader2.getInstance().loadImage(item.getPublisherAvatar(), shortVideoHead);
        CommonUtils.setText(shortVideoTitle, item.getVideoTitle());
        CommonUtils.setText(shortVideoHeadName, item.getPublisherNick());
        // The like count gets the same fallback as the play count, so an empty value shows "0".
        CommonUtils.setText(likeNum, CommonUtils.isEmpty(item.getLikeNum()) ? "0" : item.getLikeNum());

    }
}
