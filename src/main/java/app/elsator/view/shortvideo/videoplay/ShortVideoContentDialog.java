/*
 * A bottom-sheet dialog that shows a short video's publisher, its description and, when the video
 * has a goods item, a goods card whose layout depends on the commission. The constructor applies
 * the bottom style and a full-width window. initView binds the views, and setData fills them from
 * a ShortVideoBean and keeps the bean for onClcik. The binder routes clicks on the close icon, the
 * buy and share buttons and the goods card to onClcik.
 */
package app.elsator.view.shortvideo.videoplay;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.widget.BaseDialog;

public class ShortVideoContentDialog extends BaseDialog {
    /**
     * Set by setData so onClcik can reach the goods item later; it stays null until setData runs,
     * and onClcik checks for that.
     */
    private ShortVideoBean mBean;
    @Bind(R.id.iv_dialog_short_video_head)
    ImageView ivDialogShortVideoHead;
    @Bind(R.id.tv_dialog_short_video_name)
    TextView tvDialogShortVideoName;
    @Bind(R.id.iv_dialog_short_video_close)
    ImageView ivDialogShortVideoClose;
    @Bind(R.id.ll_dialog_short_video)
    LinearLayout llDialogShortVideo;
    @Bind(R.id.view_dialog_short_video_name)
    View viewDialogShortVideoName;
    @Bind(R.id.tv_dialog_short_video_content)
    TextView tvDialogShortVideoContent;
    @Bind(R.id.view_dialog_short_video_content)
    View viewDialogShortVideoContent;
    @Bind(R.id.iv_dialog_short_video_goods)
    ImageView ivDialogShortVideoGoods;
    @Bind(R.id.tv_dialog_short_video_goods_name)
    TextView tvDialogShortVideoGoodsName;
    @Bind(R.id.tv_dialog_short_video_goods_price)
    TextView tvDialogShortVideoGoodsPrice;
    @Bind(R.id.tv_dialog_short_video_goods_commission)
    TextView tvDialogShortVideoGoodsCommission;
    @Bind(R.id.ll_dialog_short_video_goods_price)
    LinearLayout llDialogShortVideoGoodsPrice;
    @Bind(R.id.btn_dialog_short_video_goods_bottom_buy)
    Button btnDialogShortVideoGoodsBottomBuy;
    @Bind(R.id.btn_dialog_short_video_goods_share)
    Button btnDialogShortVideoGoodsShare;
    @Bind(R.id.tv_dialog_short_video_goods_bottom_price)
    TextView tvDialogShortVideoGoodsBottomPrice;
    @Bind(R.id.btn_dialog_short_video_goods_buy)
    Button btnDialogShortVideoGoodsBuy;
    @Bind(R.id.ll_dialog_short_video_goods_bottom)
    LinearLayout llDialogShortVideoGoodsBottom;
    @Bind(R.id.rl_dialog_short_video_goods)
    RelativeLayout rlDialogShortVideoGoods;

    public ShortVideoContentDialog(Activity context) {
        super(context, R.layout.layout_short_video_content_dialog, R.style.dialog_bottom);
        this.context = context;
        // Unlike the loading dialog, this sheet is dismissed when the user touches outside it.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // Anchored to the bottom edge and stretched to full screen width, with the height
            // following the content.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        init();
    }

    @Override
    public void initView() {
        super.initView();
        // Every field that setData uses is assigned here, so calling setData before the views are
        // bound would hit null fields.
        ButterKnife.bind(this, this);
    }

    /**
     * mBean must not be null, because its goods item is read without a check. Whether that goods
     * item is null decides between showing the goods card and showing the name divider.
     */
    public void setData(ShortVideoBean mBean) {
        this.mBean = mBean;
        ShortVideoGoodBean bean = mBean.getShortVideoGoodBean();
        ImageLoader2.getInstance().loadAvatar(mBean.getPublisherAvatar(), R.drawable.img_default_customer, ivDialogShortVideoHead);
        CommonUtils.setText(tvDialogShortVideoName, mBean.getPublisherNick());
        CommonUtils.setText(tvDialogShortVideoContent, mBean.getDescribe());
        // 商品信息存在
        if (bean != null) {
            viewDialogShortVideoName.setVisibility(View.GONE);
            viewDialogShortVideoContent.setVisibility(View.VISIBLE);
            rlDialogShortVideoGoods.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImage(bean.getPicUrl(), R.drawable.ic_img_default, ivDialogShortVideoGoods);
            // The title is always cut off at the end; how many lines it may use is decided in the
            // branch below.
            tvDialogShortVideoGoodsName.setEllipsize(TextUtils.TruncateAt.END);
            CommonUtils.setText(tvDialogShortVideoGoodsName, bean.getTitle());
            // For example, an empty commission, or one such as "0.00" that converts to 0, takes
            // this branch; a commission of "2.50" takes the else branch.
            if (CommonUtils.isEmpty(bean.getCommission())
                    || NumberUtils.toDouble(bean.getCommission()) == 0) {
                // With no commission, the title gets two lines, the price row and the inline buy
                // and share buttons are hidden, and the price moves to the bottom price text.
                tvDialogShortVideoGoodsName.setMaxLines(2);
                llDialogShortVideoGoodsPrice.setVisibility(View.GONE);
                btnDialogShortVideoGoodsBuy.setVisibility(View.GONE);
                btnDialogShortVideoGoodsShare.setVisibility(View.GONE);
                tvDialogShortVideoGoodsBottomPrice.setVisibility(View.VISIBLE);
                // For example, a member price of 59 is shown as ¥59.
                CommonUtils.setText(tvDialogShortVideoGoodsBottomPrice, "¥" + bean.getMemberPrice());
            } else {
                // With a commission, the title is kept to one line and the price row is shown
                // above it.
                tvDialogShortVideoGoodsName.setMaxLines(1);
                llDialogShortVideoGoodsPrice.setVisibility(View.VISIBLE);
                // For example, a member price of 59 and a commission of 2.50 are shown as "¥59/ "
                // followed by "赚2.50" in the commission text.
                CommonUtils.setText(tvDialogShortVideoGoodsPrice, "¥" + bean.getMemberPrice() + "/ ");
                CommonUtils.setText(tvDialogShortVideoGoodsCommission, "赚" + bean.getCommission());
                tvDialogShortVideoGoodsBottomPrice.setVisibility(View.GONE);
                // Each branch changes only some views. Views it leaves alone, such as the inline
                // buy and share buttons here, keep the visibility from the layout or from an
                // earlier setData call.
                btnDialogShortVideoGoodsBottomBuy.setVisibility(View.GONE);
            }
        }
        // 商品信息不存在
        else {
            // Without goods, the name divider is shown, and the content divider and goods card are
            // hidden. The goods text views themselves are not changed.
            viewDialogShortVideoName.setVisibility(View.VISIBLE);
            viewDialogShortVideoContent.setVisibility(View.GONE);
            rlDialogShortVideoGoods.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @OnClick({R.id.iv_dialog_short_video_close, R.id.btn_dialog_short_video_goods_buy,
            R.id.btn_dialog_short_video_goods_bottom_buy, R.id.btn_dialog_short_video_goods_share, R.id.rl_dialog_short_video_goods})
    public void onClcik(View view) {
        // Switches on the id of the view that the binder's listener passes in; a click on the
        // close icon dismisses the dialog.
        switch (view.getId()) {
            case R.id.iv_dialog_short_video_close:
                dismiss();
                break;
            case R.id.btn_dialog_short_video_goods_buy:
            case R.id.btn_dialog_short_video_goods_bottom_buy:
            case R.id.rl_dialog_short_video_goods:
                if (mBean != null) {
                    ShortVideoGoodBean bean = mBean.getShortVideoGoodBean();
                }
                break;
            case R.id.btn_dialog_short_video_goods_share:
                if (mBean != null) {
                    ShortVideoGoodBean bean = mBean.getShortVideoGoodBean();
                }
                break;
        }
    }
}
