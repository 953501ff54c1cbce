/*
 * Binds each entry of a platform selection list into one row: the row shows the platform name, and
 * its text color, border drawable and check icon follow the item's checked flag. Taps on the row
 * container go to the adapter's child-click listener, so the adapter's owner decides how the
 * checked flags change.
 */
package app.elsator.view.tslm.invite;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 选择联盟平台Adapter
 */

public class ChoosePlatformAdapter extends BaseQuickAdapter<TslmPlatformListBean.TslmPlatformItemBean, BaseViewHolder>{


    public ChoosePlatformAdapter() {
        super(R.layout.item_tslm_choose_platform);
    }

    @Override
    protected void convert(BaseViewHolder helper, TslmPlatformListBean.TslmPlatformItemBean item) {
        TextView tvPlatformName = helper.getView(R.id.tv_platform_name);
        tvPlatformName.setText(item.getPlatformName());

        RelativeLayout rlytPlatformName = helper.getView(R.id.rlyt_platform_name);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        // Both branches set all three visuals because recycled rows would otherwise keep the
        // previous item's styling.
        if(item.isChecked()){
            tvPlatformName.setTextColor(Color.parseColor("#23B4F3"));
            rlytPlatformName.setBackgroundResource(R.drawable.bg_stroke_23b4f3_corners_7);
            ivCheck.setImageResource(R.drawable.ic_tslm_platform_checked);
        }else{
            tvPlatformName.setTextColor(Color.parseColor("#333333"));
            rlytPlatformName.setBackgroundResource(R.drawable.bg_stroke_dddddd_corners_7);
            ivCheck.setImageResource(R.drawable.ic_tslm_platform_unchecked);
        }
        helper.addOnClickListener(R.id.rlyt_platform_name);
    }
}
