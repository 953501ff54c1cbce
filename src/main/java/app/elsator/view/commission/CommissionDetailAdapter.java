/*
 * Binds one commission record to each row of item_commission_detail_record: the store icon, the
 * bracketed store name, the time, the summary and the commission amount, with the amount tinted by
 * a colour string carried in the record.
 */
package app.elsator.view.commission;

import android.graphics.Color;
import android.widget.ImageView;

import app.elsator.R;
import app.elsator.model.javabean.commission.CommissionDetailRecordListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;

public class CommissionDetailAdapter extends BaseQuickAdapter<CommissionDetailRecordListBean.CommissionDetailRecordBean, BaseViewHolder> {

    public CommissionDetailAdapter() {
        super(R.layout.item_commission_detail_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionDetailRecordListBean.CommissionDetailRecordBean item) {
        ImageView iconIv = helper.getView(R.id.item_commission_icon_iv);
        // Shows img_default_customer as the placeholder while the record's picture loads through
        // ImageLoader2.
        ImageLoader2.getInstance().displayImage(item.getPicUrl(), R.drawable.img_default_customer, iconIv);
        helper.setText(R.id.item_commission_type_tv, String.format("[%s]", item.getStoreName()))
                .setText(R.id.item_commission_time_tv, item.getCreateDate())
                .setText(R.id.item_commission_introduction, item.getSummary())
                .setText(R.id.item_commission_income_tv, item.getCommission())
                .setTextColor(R.id.item_commission_income_tv, Color.parseColor(item.getCommissionColor()));
    }
}
