/*
 * Binds each guide's commission entry to a ranked row of item_tslm_guider_commission. The row
 * shows the nickname, avatar, a rank badge or number, a guide type label, yesterday's commission
 * with a plus sign, and the total. Which rank display is used depends on the holder's adapter
 * position; the bean's ranking is used only for the numeric text.
 */
package app.elsator.view.tslm.commission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TslmGuiderCommissionListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;

public class TslmGuiderCommissionAdapter extends BaseQuickAdapter<TslmGuiderCommissionListBean.TslmGuiderCommissionBean, BaseViewHolder> {

    /**
     * convert compares against GUIDE_TYPE_PROFESSIONAL only, and any other guideType gets the
     * second label.
     */
    private static final String GUIDE_TYPE_PROFESSIONAL = "1";//专职导购
    private static final String GUIDE_TYPE_TALENT = "2";//达人导购

    public TslmGuiderCommissionAdapter() {
        super(R.layout.item_tslm_guider_commission);
    }

    @Override
    protected void convert(BaseViewHolder helper, TslmGuiderCommissionListBean.TslmGuiderCommissionBean bean) {
        helper.setText(R.id.tv_item_commission_title, bean.getGuideNick());
        ImageView ivHead = helper.getView(R.id.iv_item_commission);
        ImageLoader2.getInstance().display(bean.getAvatarUrl(), R.drawable.img_default_customer, ivHead);
        TextView tvRank = helper.getView(R.id.tv_item_rank);
        ImageView ivRank = helper.getView(R.id.iv_item_team_ranking);
        // Adapter positions 1, 2 and 3 get image badges and hide the text, while position 0 and
        // anything above 3 show the bean's ranking as text. Both views are set in every branch
        // because holders are recycled.
        if (helper.getAdapterPosition() == 1) {
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivRank.setImageResource(R.drawable.ic_jinpai);
        } else if (helper.getAdapterPosition() == 2) {
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivRank.setImageResource(R.drawable.ic_yinpai);
        } else if (helper.getAdapterPosition() == 3) {
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivRank.setImageResource(R.drawable.ic_tongpai);
        } else {
            ivRank.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
            String rankText = bean.getRanking() + "";
            // Single-digit ranks are zero-padded: ranking 7 shows "07", and ranking 12 shows "12".
            if (rankText != null && rankText.length() == 1) {
                rankText = "0" + rankText;
            }
            CommonUtils.setText(tvRank, rankText);
        }


        // Calling equals on the constant means a null guideType does not throw; it gets the second
        // label.
        helper.setText(R.id.tv_guider_type, GUIDE_TYPE_PROFESSIONAL.equals(bean.getGuideType()) ? "专职导购" : "达人导购");
        helper.setText(R.id.tv_yesterday_commission, "+" + bean.getYesterdayCommission());
        helper.setText(R.id.tv_total_commission, bean.getTotalCommission());

    }
}
