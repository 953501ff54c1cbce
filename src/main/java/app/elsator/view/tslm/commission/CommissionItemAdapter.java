/*
 * Fills one row of the item_commission_detail layout from a TslmCommissionBean. It shows an icon,
 * the title, the pay time and a signed commission amount in a colour. The icon, the sign and the
 * colour all depend on whether the record's operator type, converted with NumberUtils.toInt,
 * equals 0.
 */
package app.elsator.view.tslm.commission;

import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TslmCommissionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

public class CommissionItemAdapter extends BaseQuickAdapter<TslmCommissionBean,BaseViewHolder> {


    public CommissionItemAdapter() {
        super(R.layout.item_commission_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TslmCommissionBean item) {
        ImageView ivCommission = helper.getView(R.id.iv_item_commission);
        TextView tvTitle = helper.getView(R.id.tv_item_commission_title);
        TextView tvTime = helper.getView(R.id.tv_item_commission_time);
        TextView tvCommissionValue = helper.getView(R.id.tv_item_commission);

        // Operator type 0 gets the expenditure icon, a "-" prefix and color_36AB20; any other
        // value gets the gain icon, a "+" prefix and main_color. For example, commission "5.00"
        // with type "0" shows "-5.00", and with type "1" shows "+5.00".
        ivCommission.setImageResource(NumberUtils.toInt(item.getOperatorType())==0?R.drawable.expenditure_commission_icon:R.drawable.get_commission_icon);
        CommonUtils.setText(tvTitle,item.getTitle());
        CommonUtils.setText(tvTime,item.getPayTime());
        CommonUtils.setText(tvCommissionValue,NumberUtils.toInt(item.getOperatorType())==0?"-"+item.getCommission():"+"+item.getCommission());
        tvCommissionValue.setTextColor(NumberUtils.toInt(item.getOperatorType())==0?mContext.getResources().getColor(R.color.color_36AB20):mContext.getResources().getColor(R.color.main_color));
    }
}
