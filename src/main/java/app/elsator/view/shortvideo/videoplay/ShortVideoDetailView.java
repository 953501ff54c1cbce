/*
 * Shows a short video's publisher avatar, nick and description, plus a goods row with image, title
 * and price when the video's goods item has a local item id. The constructor inflates the layout
 * into this FrameLayout and binds the fields, so all bound fields are usable once construction
 * returns. setData fills the views and starts a fade. Tapping the description opens a reused
 * content dialog for the bean last passed to setData.
 */
package app.elsator.view.shortvideo.videoplay;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.shortvideo.ShortVideoBean;
import app.elsator.model.javabean.shortvideo.ShortVideoGoodBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

public class ShortVideoDetailView extends FrameLayout {

    @Bind(R.id.iv_item_short_video_head)
    ImageView ivItemShortVideoHead;
    @Bind(R.id.tv_item_short_video_name)
    TextView tvItemShortVideoName;
    @Bind(R.id.tv_item_short_video_content)
    TextView tvItemShortVideoContent;

    @Bind(R.id.iv_item_short_video_goods)
    ImageView ivItemShortVideoGoods;
    @Bind(R.id.tv_item_short_video_goods_name)
    TextView tvItemShortVideoGoodsName;
    @Bind(R.id.tv_item_short_video_goods_price)
    TextView tvItemShortVideoGoodsPrice;
    @Bind(R.id.rl_item_short_video_goods)
    RelativeLayout rlItemShortVideoGoods;

    @Bind(R.id.ll_item_short_video_info)
    LinearLayout llItemShortVideoInfo;
    
    /**
     * Bean from the last setData call. It is null until then, which makes both click cases return
     * early.
     */
    private ShortVideoBean mBean;
    private Context mContext;

    /**
     * Created on the first description tap and reused after that, refilled with the current bean
     * each time.
     */
    private ShortVideoContentDialog mDialog;

    private Animation showAnim;

    public ShortVideoDetailView(@NonNull Context context) {
        this(context, null);
    }

    public ShortVideoDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ShortVideoDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflating with this as the root adds the layout's views as children, so the bind on the
        // next line can find them. Binding first would make the required-view lookups fail.
        inflate(context, R.layout.layout_short_video_detail, this);
        ButterKnife.bind(this, this);
    }

    /**
     * data must be non-null, since its goods bean is read without a check. The goods row is hidden
     * when the goods bean is null or its local item id is empty. Its image and texts are still
     * filled whenever the goods bean exists.
     */
    public void setData(ShortVideoBean data) {
        this.setVisibility(VISIBLE);
        // Passing GONE makes showView animate alpha toward 1.
        showView(GONE);

        mBean = data;
        ShortVideoGoodBean goodBean = data.getShortVideoGoodBean();

        ImageLoader2.getInstance().displayAvatar(data.getPublisherAvatar(), R.drawable.img_default_customer, ivItemShortVideoHead);

        CommonUtils.setText(tvItemShortVideoName, data.getPublisherNick());
        CommonUtils.setText(tvItemShortVideoContent, data.getDescribe());

        rlItemShortVideoGoods.setVisibility(goodBean == null || CommonUtils.isEmpty(goodBean.getLocalItemId()) ? GONE : VISIBLE);
        if (goodBean != null) {
            ImageLoader2.getInstance().displayImage(goodBean.getPicUrl(), R.drawable.ic_img_default, ivItemShortVideoGoods, DensityUtils.dpToPx(mContext, 1.0f));
            CommonUtils.setText(tvItemShortVideoGoodsName, goodBean.getTitle());
            // The price text is the yuan sign followed by the member price, so a price of 19.9
            // shows as ¥19.9.
            CommonUtils.setText(tvItemShortVideoGoodsPrice, "¥" + goodBean.getMemberPrice());
        }
    }

    /**
     * Fades the whole view over 300 ms: VISIBLE animates alpha to 0, and any other value animates
     * it to 1. setListener(null) clears a listener left on the view's shared animator by an
     * earlier animate() call.
     */
    public void showView(final int visibility) {
        this.animate().alpha(visibility == VISIBLE ? 0.0f : 1.0f).setDuration(300).setListener(null);
    }

    @OnClick({R.id.rl_item_short_video_goods, R.id.tv_item_short_video_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_item_short_video_content:
                if (mBean == null)
                    return;

                if (mDialog == null) {
                    // The cast requires the view to have been created with an Activity context;
                    // any other context throws ClassCastException here.
                    mDialog = new ShortVideoContentDialog((Activity) mContext);
                }

                mDialog.setData(mBean);
                mDialog.show();
                break;
            case R.id.rl_item_short_video_goods:
                if (mBean == null)
                    return;

                mBean.getShortVideoGoodBean();
                break;
        }
    }
}
