/*
 * Binds one donation-record row: the formatted time, plus an amount label that is coloured in two
 * parts when it is long enough.
 */
package app.elsator.view.commission.donate;

import app.elsator.R;
import app.elsator.model.javabean.commission.donate.DonateRecordItemBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.utils.ResourceUtils;

public class DonateRecordAdapter extends BaseQuickAdapter<DonateRecordItemBean, BaseViewHolder> {
    public DonateRecordAdapter() {
        super(R.layout.item_donate_record);

    }

    @Override
    protected void convert(BaseViewHolder helper, DonateRecordItemBean item) {
        helper.setText(R.id.tv_day, item.getDonateTimeString());
        String desc = item.getDonateAmountLabel();
        // Labels longer than three characters show the first three in color_333333 and the rest in
        // color_FF5252; a seven-character label, for example, is split three plus four. Shorter
        // labels are set as plain text.
        if (desc.length() > 3) {
            helper.setText(R.id.tv_msg, new SpanUtils()
                    .append(desc.substring(0, 3))
                    .setForegroundColor(ResourceUtils.getColor(R.color.color_333333))
                    .append(desc.substring(3))
                    .setForegroundColor(ResourceUtils.getColor(R.color.color_FF5252)).create());
        } else {
            helper.setText(R.id.tv_msg, desc);
        }

    }
}
