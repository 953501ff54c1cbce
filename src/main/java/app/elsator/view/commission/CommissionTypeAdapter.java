/*
 * Lists commission types by name and colours the title of the row at selectedPosition with
 * color_2CB0F4, and every other row with dark_text_color.
 */
package app.elsator.view.commission;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.commission.CommissionTypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 渠道商的佣金明细类型adapter
 */
public class CommissionTypeAdapter extends BaseQuickAdapter<CommissionTypeBean.CommissionType, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition;

    CommissionTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, @NonNull CommissionTypeBean.CommissionType item) {

        TextView titleTv = helper.getView(R.id.item_my_commission_type_title_tv);
        titleTv.setText(item.getTypeName());

        if (helper.getLayoutPosition() == selectedPosition) {
            titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2CB0F4));
        } else {
            titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
        }
    }

    /**
     * Rebinds only the old and new rows: moving from 0 to 2 calls notifyItemChanged(0) and then
     * notifyItemChanged(2), and convert recolours both; choosing the current row returns early
     * without a rebind.
     */
    void setSelectedPosition(@IntRange(from = 0) int position) {
        if (position == selectedPosition) {
            return;
        }
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }
}
