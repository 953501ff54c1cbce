/*
 * Binds achievement entries into item_invite_member rows: avatar, name, invite count, achievement
 * text and an optional owner-type label. The label is shown only when the constructor's labelMode
 * is 1.
 */
package app.elsator.view.tslm.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TwitterAchievementListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

public class InviteMemberAdapter extends BaseQuickAdapter<TwitterAchievementListBean.TwitterAchievementBean,BaseViewHolder> {

    private int labelMode;// 1：显示群类型标签，其他：隐藏

    public InviteMemberAdapter(int labelMode) {
        super(R.layout.item_invite_member);
        this.labelMode = labelMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, TwitterAchievementListBean.TwitterAchievementBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_item_invite_member);
        TextView tvMemberName = helper.getView(R.id.tv_item_invite_member_name);
        TextView tvMemberLabel = helper.getView(R.id.tv_item_invite_member_label);
        TextView tvNum = helper.getView(R.id.tv_item_invite_member_num);
        TextView tvPerfor = helper.getView(R.id.tv_item_invite_member_performance);

        ImageLoader2.getInstance().loadImage(item.getAvatarUrl(),R.drawable.img_default_customer,ivIcon);
        CommonUtils.setText(tvMemberName,item.getName());
        tvMemberLabel.setVisibility(labelMode==1?View.VISIBLE:View.GONE);
        // The label text is filled in even when the label is hidden. isStoreRecruit is converted
        // with NumberUtils.toInt, and only 1 selects the recruiting-owner label; "0" or any other
        // value selects the cooperating-owner label.
        CommonUtils.setText(tvMemberLabel,NumberUtils.toInt(item.getIsStoreRecruit())==1?"招募群主":"合作群主");
        // Invite count and achievement are shown as the raw strings from the bean, with no number
        // formatting.
        CommonUtils.setText(tvNum,item.getInviteNum());
        CommonUtils.setText(tvPerfor,item.getAchievement());
    }
}
