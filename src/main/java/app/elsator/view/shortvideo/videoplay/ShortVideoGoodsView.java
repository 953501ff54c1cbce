/*
 * Shows a floating goods card over a short video. setData fills the card and leaves it visible but
 * fully transparent, setVisibilityAnim later fades it in, and the close icon fades it out and
 * hides it. The card has two layouts, chosen by commission. Without one it shows a two-line title,
 * a bottom price and a buy icon. With one it shows a one-line title, a price and commission row,
 * and buy and share buttons. A registered OnViewHideListener hears VISIBLE when the fade-in starts
 * and GONE after the fade-out ends.
 */
package app.elsator.view.shortvideo.videoplay;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.shortvideo.ShortVideoGoodBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

public class ShortVideoGoodsView extends FrameLayout {

    @Bind(R.id.iv_item_short_video_goods_float)
    ImageView ivItemShortVideoGoodsFloat;
    @Bind(R.id.tv_item_short_video_goods_float_name)
    TextView tvItemShortVideoGoodsFloatName;
    @Bind(R.id.iv_item_short_video_goods_float_close)
    ImageView ivItemShortVideoGoodsFloatClose;

    @Bind(R.id.ll_short_video_goods_title)
    LinearLayout llShortVideoGoodsTitle;
    @Bind(R.id.tv_item_short_video_goods_float_price)
    TextView tvItemShortVideoGoodsFloatPrice;
    @Bind(R.id.tv_item_short_video_goods_float_commission)
    TextView tvItemShortVideoGoodsFloatCommission;
    @Bind(R.id.ll_short_video_goods_price)
    LinearLayout llShortVideoGoodsPrice;
    @Bind(R.id.btn_item_short_video_goods_float_buy)
    Button btnItemShortVideoGoodsFloatBuy;
    @Bind(R.id.btn_item_short_video_goods_float_share)
    Button btnItemShortVideoGoodsFloatShare;

    @Bind(R.id.tv_item_short_video_goods_float_bottom_price)
    TextView tvItemShortVideoGoodsFloatBottomPrice;
    @Bind(R.id.iv_item_short_video_goods_float_buy)
    ImageView ivItemShortVideoGoodsFloatBuy;

    @Bind(R.id.ll_item_short_video_goods_float_bottom)
    LinearLayout llItemShortVideoGoodsFloatBottom;
    @Bind(R.id.rl_item_short_video_goods_float)
    RelativeLayout rlItemShortVideoGoodsFloat;

    private Context mContext;

    /**
     * Goods bean of the card currently shown. It is null after setData got null or an item without
     * a local item id, which makes setVisibilityAnim keep the card hidden.
     */
    private ShortVideoGoodBean mBean;

    private Animation showAnim;
    private Animation hideAnim;

    private boolean startAnim;

    private OnViewHideListener onViewHideListener;

    private boolean endTimer;

    public ShortVideoGoodsView(@NonNull Context context) {
        this(context, null);
    }

    public ShortVideoGoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoGoodsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate(context, R.layout.layout_short_video_goods, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Clearing endTimer and mBean first means a rejected item leaves no state from the previous
     * call behind.
     */
    public void setData(ShortVideoGoodBean data) {
        endTimer = false;

        mBean = null;

        if (data == null || CommonUtils.isEmpty(data.getLocalItemId())) {
            this.setVisibility(GONE);
            return;
        }

        // Setting alpha 0 before VISIBLE keeps the card laid out but unseen until
        // setVisibilityAnim fades it in.
        this.setAlpha(0.0f);
        this.setVisibility(VISIBLE);
        mBean = data;
        ImageLoader2.getInstance().displayImage(data.getPicUrl(), R.drawable.ic_img_default, ivItemShortVideoGoodsFloat);
        tvItemShortVideoGoodsFloatName.setEllipsize(TextUtils.TruncateAt.END);
        CommonUtils.setText(tvItemShortVideoGoodsFloatName, data.getTitle());
        // An empty commission, or one whose numeric value is 0.0, selects the layout without a
        // commission.
        if (CommonUtils.isEmpty(data.getCommission()) || NumberUtils.toDouble(data.getCommission()) == 0.0) {
            tvItemShortVideoGoodsFloatName.setMaxLines(2);
            llShortVideoGoodsPrice.setVisibility(GONE);
            btnItemShortVideoGoodsFloatBuy.setVisibility(GONE);
            btnItemShortVideoGoodsFloatShare.setVisibility(GONE);

            tvItemShortVideoGoodsFloatBottomPrice.setVisibility(VISIBLE);
            ivItemShortVideoGoodsFloatBuy.setVisibility(VISIBLE);
            CommonUtils.setText(tvItemShortVideoGoodsFloatBottomPrice, "¥" + data.getMemberPrice());
        } else {
            tvItemShortVideoGoodsFloatName.setMaxLines(1);
            llShortVideoGoodsPrice.setVisibility(VISIBLE);
            btnItemShortVideoGoodsFloatBuy.setVisibility(VISIBLE);
            btnItemShortVideoGoodsFloatShare.setVisibility(VISIBLE);

            // With a member price of 19.9 and a commission of 3, the row reads ¥19.9/ followed by
            // 赚3.
            CommonUtils.setText(tvItemShortVideoGoodsFloatPrice, "¥" + data.getMemberPrice() + "/ ");
            CommonUtils.setText(tvItemShortVideoGoodsFloatCommission, "赚" + data.getCommission());

            tvItemShortVideoGoodsFloatBottomPrice.setVisibility(GONE);
            ivItemShortVideoGoodsFloatBuy.setVisibility(GONE);
        }
    }

    /**
     * Returns null after a rejected setData, so callers must check the result before using it.
     */
    public ShortVideoGoodBean getmBean() {
        return mBean;
    }

    public void setEndTimer(boolean endTimer) {
        this.endTimer = endTimer;
    }

    public boolean isEndTimer() {
        return endTimer;
    }

    /**
     * Re-checks the bean because setData may have rejected the item. Hiding the card here does not
     * call the listener.
     */
    public void setVisibilityAnim() {
        if (mBean == null || CommonUtils.isEmpty(mBean.getLocalItemId())) {
            this.setVisibility(GONE);
            return;
        }

        // setListener(null) removes the hide listener that a close tap may have left on the view's
        // shared animator. Without it, this fade-in would end by setting the card GONE.
        this.animate().alpha(1.0f).setDuration(300).setListener(null);
        // The listener is told right away, not at the end of the animation, unlike the GONE call
        // after closing.
        if (onViewHideListener != null) {
            onViewHideListener.onViewHide(VISIBLE);
        }
    }

    @OnClick({R.id.rl_item_short_video_goods_float, R.id.iv_item_short_video_goods_float_close,
            R.id.btn_item_short_video_goods_float_buy, R.id.btn_item_short_video_goods_float_share,
            R.id.iv_item_short_video_goods_float_buy})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_item_short_video_goods_float_close://关闭
                // Fades to transparent over 300 ms. The card is set GONE, and the listener told
                // GONE, only from onAnimationEnd.
                this.animate().alpha(0.0f).setDuration(300).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        setVisibility(GONE);
                        if (onViewHideListener != null) {
                            onViewHideListener.onViewHide(GONE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                break;
            case R.id.rl_item_short_video_goods_float:
            case R.id.btn_item_short_video_goods_float_buy://购买
            case R.id.iv_item_short_video_goods_float_buy://购买
                if (mBean == null)
                    return;

                break;
            default:
                break;
        }
    }

    public void setOnViewHideListener(OnViewHideListener onViewHideListener) {
        this.onViewHideListener = onViewHideListener;
    }

    /**
     * Callback for card visibility changes. It receives VISIBLE from setVisibilityAnim and GONE
     * after the close fade ends. It is not called when setData or setVisibilityAnim hides an item
     * that has no local item id.
     */
    public interface OnViewHideListener {
        void onViewHide(int visibility);
    }
}
