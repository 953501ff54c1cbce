/*
 * Wires the refund detail screen's views into the activity's fields and routes taps on the
 * order-number view to its click handler. bind looks up each view by id in the given source, fails
 * if any view is absent, and casts it to the field's type. unbind nulls those same fields so the
 * activity no longer holds the views. bind must run before the activity reads any of these fields.
 */
package app.elsator.view.tslm.cashier;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StoreCashierRefundInfoActivity$$ViewBinder<T extends StoreCashierRefundInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'");
    target.mTvNick = finder.castView(view, R.id.tv_nick, "field 'mTvNick'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvBackMoney'");
    target.mTvBackMoney = finder.castView(view, R.id.tv_money, "field 'mTvBackMoney'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_time_title, "field 'mTvTimeTitle'");
    target.mTvTimeTitle = finder.castView(view, R.id.tv_time_title, "field 'mTvTimeTitle'");
    view = finder.findRequiredView(source, R.id.tv_refund_no, "field 'mTvRefundNo'");
    target.mTvRefundNo = finder.castView(view, R.id.tv_refund_no, "field 'mTvRefundNo'");
    // The order-number view is not kept in a field. It only gets a debouncing listener, which
    // ignores repeat taps that come in quick succession and passes the tapped view on to
    // onViewClick.
    view = finder.findRequiredView(source, R.id.tv_order_no, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eight bound fields are cleared here; the click listener set in bind stays on the
    // order-number view.
    target.mToolbar = null;
    target.mIvAvatar = null;
    target.mTvNick = null;
    target.mTvBackMoney = null;
    target.mTvTips = null;
    target.mTvTime = null;
    target.mTvTimeTitle = null;
    target.mTvRefundNo = null;
  }
}
