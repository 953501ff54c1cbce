/*
 * Connects StoreCashierOrderDetailActivity's annotated fields to their views in the source layout,
 * and sends clicks on the status text and the phone row to its onViewClick, which branches on view
 * id. Each lookup is required, so a layout missing any of these ids makes bind fail. unbind clears
 * the stored references.
 */
package app.elsator.view.tslm.cashier;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StoreCashierOrderDetailActivity$$ViewBinder<T extends StoreCashierOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        // tv_status is both stored as mTvStatus and made clickable, so the found view is kept in a
        // local for both steps.
        View status = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus' and method 'onViewClick'");
        target.mTvStatus = finder.castView(status, R.id.tv_status, "field 'mTvStatus'");
        // Debounced: a tap that follows the previous one too closely is ignored, so a double tap
        // opens the refund list only once.
        status.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mTvOrderNo = finder.castView(finder.findRequiredView(source, R.id.tv_order_no, "field 'mTvOrderNo'"), R.id.tv_order_no, "field 'mTvOrderNo'");
        target.mIvAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
        target.mTvNick = finder.castView(finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'"), R.id.tv_nick, "field 'mTvNick'");
        target.mTvPayMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'mTvPayMoney'"), R.id.tv_money, "field 'mTvPayMoney'");
        target.mIvStatusArrow = finder.castView(finder.findRequiredView(source, R.id.iv_status_arrow, "field 'mIvStatusArrow'"), R.id.iv_status_arrow, "field 'mIvStatusArrow'");
        // rlyt_phone only gets a listener and is never stored on the target, which is why unbind
        // does not list it.
        View phone = finder.findRequiredView(source, R.id.rlyt_phone, "method 'onViewClick'");
        phone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears all nine bound fields; the activity's view references end here.
        target.mToolbar = null;
        target.mTvName = null;
        target.mTvStatus = null;
        target.mTvTime = null;
        target.mTvOrderNo = null;
        target.mIvAvatar = null;
        target.mTvNick = null;
        target.mTvPayMoney = null;
        target.mIvStatusArrow = null;
    }
}
