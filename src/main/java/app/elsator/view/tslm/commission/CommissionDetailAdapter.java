/*
 * Binds each TslmCommissionBean to one row of item_commission_detail in a RecyclerView list. On
 * every bind, convert() resets the avatar, hides the label and shows the order line. It then fills
 * the title, the order number, the pay time and a signed commission amount whose sign and colour
 * come from operatorType.
 */
package app.elsator.view.tslm.commission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TslmCommissionBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.ResourceUtils;

public class CommissionDetailAdapter extends BaseQuickAdapter<TslmCommissionBean, BaseViewHolder> {
    public CommissionDetailAdapter() {
        super(R.layout.item_commission_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TslmCommissionBean bean) {
        ImageView ivHead = helper.getView(R.id.iv_item_commission);
        TextView tvTitle = helper.getView(R.id.tv_item_commission_title);
        TextView tvOrder = helper.getView(R.id.tv_item_commission_order);
        TextView tvLabel = helper.getView(R.id.tv_item_commission_label);
        TextView tvTime = helper.getView(R.id.tv_item_commission_time);
        TextView tvCommissionIncome = helper.getView(R.id.tv_item_commission);

        // Holders are reused, so the image and both visibilities are set on every bind rather than
        // kept from a previous row.
        ivHead.setImageResource(R.drawable.img_default_customer);
        tvLabel.setVisibility(View.GONE);
        tvOrder.setVisibility(View.VISIBLE);

        CommonUtils.setText(tvTitle, bean.getTitle());

        // The order line is a literal prefix plus the order number, sized 12 with SpanUtils' dp
        // flag set to true.
        SpanUtils orderNumber = new SpanUtils().append("订单编号：" + bean.getOrderNo()).setFontSize(12, true);
        tvOrder.setText(orderNumber.create());

        CommonUtils.setText(tvTime, bean.getPayTime());

        // An operatorType of 0 shows a plus sign in main_color, and any other parsed value shows a
        // minus sign in color_36AB20. For example, commission 12.50 shows +¥12.50 when
        // operatorType is "0" and -¥12.50 when it is "1".
        if (NumberUtils.parseInt(bean.getOperatorType()) == 0) {
            CommonUtils.setText(tvCommissionIncome, "+¥" + bean.getCommission());
            tvCommissionIncome.setTextColor(ResourceUtils.getColor(R.color.main_color));
        } else {
            CommonUtils.setText(tvCommissionIncome, "-¥" + bean.getCommission());
            tvCommissionIncome.setTextColor(ResourceUtils.getColor(R.color.color_36AB20));
        }
    }
}
