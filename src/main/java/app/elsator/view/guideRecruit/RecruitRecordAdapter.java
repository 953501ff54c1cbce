/*
 * Binds each recruit record to a row of the gift purchase record layout, filling in the
 * recruiter's avatar, name, a purchase line with the amount, the gift title and the time.
 */
package app.elsator.view.guideRecruit;

import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.customerUpgrade.RecruitRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;

/**
 * description: 招募记录Apapter
 */
public class RecruitRecordAdapter extends BaseQuickAdapter<RecruitRecordBean, BaseViewHolder> {



    /**
     * The row layout is the gift purchase record item, so every view id read in convert must exist
     * there.
     */
    public RecruitRecordAdapter() {
        super(R.layout.item_gift_buy_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitRecordBean item) {
        ImageView giftIconIV = helper.getView(R.id.iv_gift_icon);
        TextView giftTitleTV = helper.getView(R.id.tv_gift_title);
        TextView giftPriceTV = helper.getView(R.id.tv_gift_price);
        TextView giftNameTV = helper.getView(R.id.tv_gift_name);
        TextView giftTimeTV = helper.getView(R.id.tv_gift_time);

        // The default customer avatar resource is passed alongside the logo for the image loader
        // to use.
        ImageLoader2.getInstance().display(item.getGuiderLogo(), R.drawable.ic_default_avatar_customer,
                giftIconIV);
        CommonUtils.setText(giftTitleTV, item.getGuiderName());
        // The amount string is inserted as is, so an amount of "100.00" renders as
        // 购买了礼包（¥100.00）：.
        CommonUtils.setText(giftPriceTV, String.format("购买了礼包（¥%s）：", item.getAmount()));
        CommonUtils.setText(giftNameTV, item.getTitle());
        CommonUtils.setText(giftTimeTV, item.getDatetime());
    }
}
