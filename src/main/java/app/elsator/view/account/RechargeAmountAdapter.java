/*
 * Renders each recharge amount choice as a tile whose background and text color show whether its
 * isSelected flag parses to 1.
 */
package app.elsator.view.account;

import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.ViewStyler;
import app.elsator.model.javabean.account.AccountRechargeBean;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.number.NumberUtils;

public class RechargeAmountAdapter extends BaseQuickAdapter<AccountRechargeBean.AccountRechargeAmountBean, BaseViewHolder> {
    public RechargeAmountAdapter() {
        super(R.layout.item_account_recharge);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountRechargeBean.AccountRechargeAmountBean item) {
        TextView tvItem = helper.getView(R.id.tv_item_account_recharge);

        tvItem.setText(item.getAmountTitle());
        // Selected tiles get the color_23B4F3 background and color_FFFFFE text, all others
        // color_F7F6F9 and color_949396, applied through ViewStyler with a 5dp size; since every
        // bind sets both, a recycled tile never keeps the previous item's look.
        ViewStyler.getInstance().applyColorPair(tvItem, SizeUtils.dp2px(5)
                , NumberUtils.toInt(item.getIsSelected()) == 1 ? R.color.color_23B4F3 : R.color.color_F7F6F9);
        tvItem.setTextColor(NumberUtils.toInt(item.getIsSelected()) == 1 ? mContext.getResources().getColor(R.color.color_FFFFFE)
                : mContext.getResources().getColor(R.color.color_949396));
    }
}
