/*
 * Binds each catering table record to one row of the table list layout. The row label is the area
 * name followed by the table number, or by the table id when there is no number. The status code
 * then picks the badge background, the badge text and whether the right-hand arrow is shown.
 */
package app.elsator.view.tslm.catering;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.StoreCateringTableListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.CommonUtils;

/**
 * Item type is the nested table bean of the list response, and rows are inflated from a single
 * fixed layout.
 */
public class CateringTableAdapter extends BaseQuickAdapter<StoreCateringTableListBean.StoreCateringTableBean, BaseViewHolder> {
    /**
     * Status codes are compared as strings against the value the bean reports.
     */
    public static final String STATUS_FREE = "0";
    public static final String STATUS_BUSY = "1";

    public CateringTableAdapter(Context context) {
        super(R.layout.item_tslm_catering_table_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCateringTableListBean.StoreCateringTableBean item) {
        // A table without a number still gets a label, for example area "A" with id "12" becomes
        // "A12".
        if (CommonUtils.isNotEmpty(item.getTableNumber())) {
            helper.setText(R.id.tv_table_number,item.getAreaName()+item.getTableNumber());
        } else {
            helper.setText(R.id.tv_table_number,item.getAreaName()+item.getTableId());
        }
        TextView tvStatus = helper.getView(R.id.tv_status);
        ImageView ivRight = helper.getView(R.id.iv_right);
        // Only an exact "0" counts as free, so "1", an unknown code or a null status all take the
        // busy branch.
        if (STATUS_FREE.equals(item.getStatus())) {
            tvStatus.setBackgroundResource(R.drawable.bg_radius2_solid_2cb0f4);
            tvStatus.setText("空闲");
            // INVISIBLE rather than GONE keeps the arrow's space, so free and busy rows stay the
            // same width.
            ivRight.setVisibility(View.INVISIBLE);
        } else {
            tvStatus.setBackgroundResource(R.drawable.bg_solid_ff5252_corners_2);
            tvStatus.setText("有人");
            ivRight.setVisibility(View.VISIBLE);
        }
    }
}
