/*
 * Binds each refund record of a cashier order into an item_tslm_store_cashier_order_refund_list
 * row, showing the refund method, time, refund number and amount. For statuses "1" and "3", the
 * amount text is built with SpanUtils so a status suffix can be colored on its own. Any other
 * status shows the plain amount with a currency sign.
 */
package app.elsator.view.tslm.cashier;

import android.content.Context;
import android.graphics.Color;

import app.elsator.R;
import app.elsator.model.javabean.tslm.StoreCashierOrderRefundItemBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

public class RefundListAdapter extends BaseQuickAdapter<StoreCashierOrderRefundItemBean, BaseViewHolder> {

    private Context context;

    private DecimalFormat moneyFormat = new DecimalFormat("0.00");

    public RefundListAdapter(Context context) {
        super(R.layout.item_tslm_store_cashier_order_refund_list);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCashierOrderRefundItemBean item) {

        //退款方式
        helper.setText(R.id.tv_tips, item.getRefundMethodTips());
        //退款时间
        helper.setText(R.id.tv_time, item.getCreateTime());
        //退款单号
        helper.setText(R.id.tv_refund_no, item.getRefundNo());

        // Every row forwards taps on the amount view to the adapter's child-click listener,
        // whatever the status.
        helper.addOnClickListener(R.id.tv_back);

        //退款状态及金额 status 1：退款中 3：退款失败
        if ("1".equals(item.getStatus())) {
            // SpanUtils applies setForegroundColor to the last appended segment, so only the
            // status suffix is colored and the currency sign and amount keep the view's own color.
            helper.setText(R.id.tv_back, new SpanUtils().append("¥").append(item.getBackMoney())
                    .append("(退款中)").setForegroundColor(Color.parseColor("#FF2929")).create());
        } else if ("3".equals(item.getStatus())) {
            helper.setText(R.id.tv_back, new SpanUtils().append("¥").append(item.getBackMoney())
                    .append("(退款失败)").setForegroundColor(Color.parseColor("#FF2929")).create());
        } else {
            helper.setText(R.id.tv_back, "¥" + item.getBackMoney());
        }
    }
}
