/*
 * Binds invite items into item_platform_member rows: the avatar through ImageLoader2 with a
 * default drawable, the name, and a follow-date label. It also sets row separators by adapter
 * position: the top divider shows on the first row only, and the last row's bottom divider loses
 * its side insets so the list ends on a full-width line.
 */
package app.elsator.view.tslm.member;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TslmInviteListBean;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;

import java.util.List;

public class PlatformMemberAdapter extends BaseQuickAdapter<TslmInviteListBean.TslmInviteItemBean,BaseViewHolder> {
    public PlatformMemberAdapter(@Nullable List<TslmInviteListBean.TslmInviteItemBean> data) {
        super(R.layout.item_platform_member, data);
    }

    //分割线margin
    private final int dividerMargin = SizeUtils.dp2px(15.0F);

    @Override
    protected void convert(BaseViewHolder helper, TslmInviteListBean.TslmInviteItemBean item) {
        ImageView photoIv = helper.getView(R.id.avatar_iv);
        ImageLoader2.getInstance().displayImage(item.getAvatarUrl(), R.drawable.ic_default, photoIv);
        helper.setText(R.id.name_tv, item.getCustomerName());
        //关注日期
        helper.setText(R.id.date_tv,"关注时间：" + item.getReturnDate());

        //顶部分割线  仅第一条显示
        helper.setGone(R.id.top_divide_view,helper.getAdapterPosition() == 0);

        // The cast requires divide_view's parent to be a RelativeLayout. The params object is
        // changed in place, and both branches set both margins, so a recycled holder never keeps
        // the previous row's insets.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) helper.getView(R.id.divide_view).getLayoutParams();
        //最后一条数据取消底部分割线边距
        if (helper.getAdapterPosition() == mData.size() - 1) {
            // With three items, the row at adapter position 2 equals mData.size() - 1 and gets a
            // full-width divider.
            params.leftMargin = 0;
            params.rightMargin = 0;
        } else {
            // Inner rows get the inset from SizeUtils.dp2px(15.0F) on both sides.
            params.leftMargin = dividerMargin;
            params.rightMargin = dividerMargin;
        }
    }
}
