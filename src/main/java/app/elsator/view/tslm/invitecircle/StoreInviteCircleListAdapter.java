/*
 * Binds each invite-circle item to a row of item_tslm_store_invite_circle_list. The row shows the
 * avatar (with a default image), the customer name, the created time and an optional tag. The
 * remove button is registered as a child click, so handling removal is left to whoever sets the
 * adapter's item-child click listener.
 */
package app.elsator.view.tslm.invitecircle;

import android.widget.ImageView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TslmStoreInviteCircleListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;

/**
 * 邀请群列表适配器
 */

public class StoreInviteCircleListAdapter extends BaseQuickAdapter<TslmStoreInviteCircleListBean.TslmStoreInviteCircleItemBean, BaseViewHolder> {

    public StoreInviteCircleListAdapter() {
        super(R.layout.item_tslm_store_invite_circle_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, TslmStoreInviteCircleListBean.TslmStoreInviteCircleItemBean bean) {

        ImageView headView = helper.getView(R.id.iv_head);
        ImageLoader2.getInstance().displayImage(bean.getAvatarUrl(), R.drawable.img_default_customer, headView);
        helper.setText(R.id.tv_customer_name, bean.getCustomerName())
                .setText(R.id.tv_created_time, bean.getCreated())
                .setGone(R.id.view_line, true);
        // The tag is shown only when isMyDevelop is exactly "1"; any other value, including null,
        // hides it, because equals is called on the literal.
        helper.setGone(R.id.tv_tag, "1".equals(bean.getIsMyDevelop()));
        // A tap on the remove button reaches the adapter's child-click listener together with the
        // row position, not a listener set here.
        helper.addOnClickListener(R.id.tv_remove);//移除


    }

}
