/*
 * Binds refund order beans to rows of the refund list layout, filling the name, time, avatar,
 * amount and status views for each item the list adapter asks for.
 */
package app.elsator.view.tslm.cashier;

import android.content.Context;
import android.widget.ImageView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.StoreCashierRefundOrderBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.text.DecimalFormat;

public class StoreCashierRefundOrderAdapter extends BaseQuickAdapter<StoreCashierRefundOrderBean, BaseViewHolder> {

    private Context context;

    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public StoreCashierRefundOrderAdapter(Context context) {
        super(R.layout.item_tslm_store_cashier_refund_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCashierRefundOrderBean bean) {
        // An empty member name falls back to a fixed guest label, and both branches set the text,
        // so a recycled row never keeps an old name.
        if (CommonUtils.isNotEmpty(bean.getMemberName())) {
            helper.setText(R.id.tv_nick, bean.getMemberName());
        } else {
            helper.setText(R.id.tv_nick, "游客");
        }

        // Reformats the refund time to a pattern without seconds, so a time of 10:05:30 is shown
        // as 10:05.
        helper.setText(R.id.tv_time, CommonUtils.convertDateFormat(bean.getRefundTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

        ImageView imageView = helper.getView(R.id.iv_avatarUrl);
        ImageLoader2.getInstance().loadImage(bean.getAvatarUrl(), imageView);

        // The refund amount string is shown unchanged after a leading minus sign, so 12.50 becomes
        // -12.50.
        helper.setText(R.id.tv_pay_money, "-" + bean.getBackMoney());

        // Only status "0" shows a status text here; other rows clear it.
        if ("0".equals(bean.getStatus())) {
            helper.setText(R.id.tv_status, "退款中");
        } else {
            helper.setText(R.id.tv_status, "");
        }
    }
}
