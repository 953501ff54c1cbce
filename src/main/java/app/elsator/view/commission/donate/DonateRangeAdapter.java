/*
 * Binds one donation-ranking row. The first three adapter positions get a medal badge and a rank
 * background image, and every later row shows its rank number as text. All rows show the donor's
 * name, amount and picture.
 */
package app.elsator.view.commission.donate;

import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.commission.donate.DonateRangeItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.utils.ResourceUtils;

public class DonateRangeAdapter extends BaseQuickAdapter<DonateRangeItemBean, BaseViewHolder> {
    public DonateRangeAdapter() {
        super(R.layout.item_donate_range);
    }


    @Override
    protected void convert(BaseViewHolder helper, DonateRangeItemBean item) {
        ImageView iconIv = helper.getView(R.id.icon_iv);
        TextView sortTv = helper.getView(R.id.sort_tv);
        // Background and text are cleared first because row views are reused; without this, a
        // lower row could keep a medal or a stale rank number from an earlier binding.
        sortTv.setBackground(null);
        sortTv.setText("");
        switch (helper.getAdapterPosition()) {
            case 0:
                sortTv.setBackground(ResourceUtils.getDrawable(R.drawable.ic_gold));
                helper.setImageDrawable(R.id.bg_icon_iv, ResourceUtils.getDrawable(R.drawable.bg_donate_1st));
                break;
            case 1:
                sortTv.setBackground(ResourceUtils.getDrawable(R.drawable.ic_silver));
                helper.setImageDrawable(R.id.bg_icon_iv, ResourceUtils.getDrawable(R.drawable.bg_donate_2nd));
                break;
            case 2:
                sortTv.setBackground(ResourceUtils.getDrawable(R.drawable.ic_copper));
                helper.setImageDrawable(R.id.bg_icon_iv, ResourceUtils.getDrawable(R.drawable.bg_donate_3rd));
                break;
            // From position 3 on, the rank text comes from the item rather than from the position,
            // and the background image is removed.
            default:
                sortTv.setText(item.getRangeNum());
                helper.setImageDrawable(R.id.bg_icon_iv, null);
                break;
        }
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.amount_tv, item.getAmount());
        ImageLoader2.getInstance().displayImage(item.getPicUrl(), iconIv);
    }


}
