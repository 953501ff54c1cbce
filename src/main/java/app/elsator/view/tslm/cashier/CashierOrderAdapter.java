/*
 * Binds each cashier order into an item_tslm_store_cashier_list row. A row shows the member name
 * or a guest label, the pay time, the avatar, the paid amount with a leading plus sign, a refund
 * note, and a refund button whose style depends on the order's refund state. BaseQuickAdapter
 * calls convert once per bound row. Taps on the button go to the adapter's child-click listener
 * for the hosting screen to handle.
 */
package app.elsator.view.tslm.cashier;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.StoreCashierOrderBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.text.DecimalFormat;

public class CashierOrderAdapter extends BaseQuickAdapter<StoreCashierOrderBean, BaseViewHolder> {

    /**
     * Compared with getIsCanRefund(); only this exact string can give the button its active style.
     */
    public static final String CAN_REFUND_FLAG = "1";
    public static final String STATUS_FULL_REFUND = "3";
    private static final String STATUS_PARTIAL_REFUND = "2";

    private Context context;

    private DecimalFormat moneyFormat = new DecimalFormat("0.00");

    public CashierOrderAdapter(Context context) {
        super(R.layout.item_tslm_store_cashier_list);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCashierOrderBean item) {

        // Rows are recycled, so both branches set tv_nick; without the else a guest order would
        // keep the previous row's name.
        if (CommonUtils.isNotEmpty(item.getMemberName())) {
            helper.setText(R.id.tv_nick, item.getMemberName());
        } else {
            helper.setText(R.id.tv_nick, "游客");
        }
        // The input pattern includes seconds and the output pattern stops at minutes.
        helper.setText(R.id.tv_time, CommonUtils.formatDate(item.getPayTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        ImageView headImg = helper.getView(R.id.iv_avatarUrl);
        ImageLoader2.getInstance().displayImage(item.getAvatarUrl(), headImg);
        helper.setText(R.id.tv_pay_money, "+" + item.getPayMoney());

        //退款文本
        if (STATUS_FULL_REFUND.equals(item.getStatus())) {
            helper.setText(R.id.tv_back_money, "(已全额退款)");
        } else if (STATUS_PARTIAL_REFUND.equals(item.getStatus())) {
            helper.setText(R.id.tv_back_money, "(已退款¥" + item.getBackMoney() + ")");
        } else {
            // The note must be cleared here, or a recycled row that showed a refund note would
            // keep it.
            helper.setText(R.id.tv_back_money,"");
        }

        //退款按钮背景
        TextView tvRefundButton = helper.getView(R.id.tv_back);
        // The active style needs both the refundable flag and a status other than full refund. For
        // example, flag "1" with status "2" stays active, while flag "1" with status "3" falls to
        // the other style.
        if (CAN_REFUND_FLAG.equals(item.getIsCanRefund())&&!STATUS_FULL_REFUND.equals(item.getStatus())){
            tvRefundButton.setBackgroundResource(R.drawable.bg_border_23b4f3_corners_5);
            tvRefundButton.setTextColor(Color.parseColor("#23b4f3"));
        }else{
            tvRefundButton.setBackgroundResource(R.drawable.bg_border_cdcdcd_corners_4);
            tvRefundButton.setTextColor(Color.parseColor("#999999"));
        }

        // The click is registered on every row whatever the button's style, so taps on the muted
        // button still reach the child-click listener.
        helper.addOnClickListener(R.id.tv_back);
    }
}
