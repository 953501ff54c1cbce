/*
 * Adapter that inflates one item_platform_fans row per invite item in a BaseQuickAdapter list; its
 * convert override writes no item fields into the row, so each row shows only what its layout
 * defines.
 */
package app.elsator.view.tslm.member;

import android.support.annotation.Nullable;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TslmInviteListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 平台粉丝列表
 */
public class PlatformFansAdapter extends BaseQuickAdapter<TslmInviteListBean.TslmInviteItemBean, BaseViewHolder> {
    public PlatformFansAdapter(@Nullable List<TslmInviteListBean.TslmInviteItemBean> list) {
        super(R.layout.item_platform_fans, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TslmInviteListBean.TslmInviteItemBean item) {

    }
}
