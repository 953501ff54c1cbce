/*
 * Fills rows of the shared record layout from AccountRechargeRecordBean items, matching
 * AccountOrderRecordAdapter except that the third text slot shows the payer instead of an order
 * number.
 */
package app.elsator.view.account;

import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.account.AccountRechargeRecordListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.CommonUtils;

public class AccountPayerRecordAdapter extends BaseQuickAdapter<AccountRechargeRecordListBean.AccountRechargeRecordBean, BaseViewHolder> {

    public AccountPayerRecordAdapter() {
        super(R.layout.item_account_charge_record);
    }

    /**
     * Runs for every row BaseQuickAdapter binds, recycled rows included, so all four views are
     * fetched and overwritten each time instead of keeping the previous item's text.
     */
    @Override
    protected void convert(BaseViewHolder helper, AccountRechargeRecordListBean.AccountRechargeRecordBean item) {

        TextView tvItemMoney = helper.getView(R.id.tv_item_account_recharge_record_money);
        TextView tvItemType = helper.getView(R.id.tv_item_account_recharge_record_type);
        TextView tvItemFrom = helper.getView(R.id.tv_item_account_recharge_record_from);
        TextView tvItemTime = helper.getView(R.id.tv_item_account_recharge_record_time);

        CommonUtils.setText(tvItemMoney,item.getAmountTitle());
        CommonUtils.setText(tvItemType,item.getTypeName());
        // The payer string is written as it comes, with no label or formatting.
        CommonUtils.setText(tvItemFrom,item.getPayer());
        CommonUtils.setText(tvItemTime,item.getCreateTime());
    }
}
