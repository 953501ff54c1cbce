/*
 * Binds followers into rounded card rows: the avatar with a default image, the name and the
 * creation time. The data index, which is layout position minus header count, picks the
 * background: top corners for the first row, bottom corners with no divider line for the last, and
 * plain white in between.
 */
package app.elsator.view.tslm.member;

import android.graphics.Color;
import android.widget.ImageView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TslmFollowMemberBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;

/**
 * 关注我的用户列表
 */
public class TslmFollowMemberAdapter extends BaseQuickAdapter<TslmFollowMemberBean,BaseViewHolder> {

    public TslmFollowMemberAdapter() {
        super(R.layout.item_tslm_follow_member_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TslmFollowMemberBean item) {
        ImageView photoIv = helper.getView(R.id.iv_item_invite);
        ImageLoader2.getInstance().displayImage(item.getAvatarUrl(), R.drawable.img_default_customer, photoIv);
        // view_line is made visible on every bind because holders are recycled; only the last-row
        // branch hides it again.
        helper.setText(R.id.tv_customer_name,item.getCustomerName())
                .setText(R.id.tv_created_time,item.getCreateTime())
                .setGone(R.id.view_line,true);

        // With one header, layout position 1 is data index 0. A one-item list matches this first
        // branch, so its row gets top corners and keeps its line.
        if(helper.getLayoutPosition() - getHeaderLayoutCount() == 0){
            helper.itemView.setBackgroundResource(R.drawable.bg_top_corner_5_solid_fff);
        }else if(helper.getLayoutPosition() - getHeaderLayoutCount() == getData().size() - 1){
            helper.itemView.setBackgroundResource(R.drawable.bg_bottom_coner_5_solid_fff);
            helper.setGone(R.id.view_line,false);
        }else {
            helper.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
