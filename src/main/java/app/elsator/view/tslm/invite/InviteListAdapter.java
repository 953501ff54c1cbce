/*
 * Binds invite records into item_tslm_invite_list rows: avatar, customer name, registration time
 * and a money-formatted consumption amount. The type passed to the constructor decides whether a
 * row shows the name from getTwitterName. Only TYPE_GUIDE shows it; any other value, null
 * included, hides it. Every row except the last shows a divider line.
 */
package app.elsator.view.tslm.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TslmInviteListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

public class InviteListAdapter extends BaseQuickAdapter<TslmInviteListBean.TslmInviteItemBean,BaseViewHolder> {

    public  static final String TYPE_STORE  ="INVITE_TYPE_STORE";
    public  static final String TYPE_GUIDE  ="INVITE_TYPE_GUIDE";

    private String inviteType = TYPE_STORE;

    public InviteListAdapter(String type) {
        super(R.layout.item_tslm_invite_list);
        this.inviteType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TslmInviteListBean.TslmInviteItemBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_item_invite);
        TextView tvName = helper.getView(R.id.tv_customer_name);
        TextView tvGuide = helper.getView(R.id.tv_guide_name);
        TextView tvTime = helper.getView(R.id.tv_created_time);
        TextView tvAmount = helper.getView(R.id.tv_consum_amount);

        // The icon is reset to the default drawable before loading, so a reused holder starts from
        // the placeholder and not from the previous item's picture.
        ivIcon.setImageResource(R.drawable.img_default_customer);
        ImageLoader2.getInstance().loadImage(item.getAvatarUrl(),R.drawable.img_default_customer,ivIcon);
        CommonUtils.setText(tvName,item.getCustomerName());
        CommonUtils.setText(tvTime,"注册时间："+item.getCreated());
        CommonUtils.setText(tvAmount,"¥"+ NumberUtils.formatMoney(item.getConsumAmount()));

        // Both branches set the visibility because holders are reused. A field hidden for one row
        // must be made visible again for the next guide row.
        if(TYPE_GUIDE.equals(inviteType)){
            tvGuide.setVisibility(View.VISIBLE);
            CommonUtils.setText(tvGuide,"所属推客："+item.getTwitterName());
        }else{
            tvGuide.setVisibility(View.GONE);
        }

        // The line is hidden only at the last position. With 4 items, positions 0 to 2 show it and
        // position 3 hides it.
        helper.setVisible(R.id.view_line,helper.getAdapterPosition()!=getItemCount()-1);
    }
}
