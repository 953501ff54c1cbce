/*
 * Attaches the refund application screen to its layout. bind finds eight views by id and writes
 * them into the target's fields. It then sets click handlers on the apply button and the reason
 * row, which have no fields of their own. Both handlers go to the target's single onViewClick,
 * which branches on view id, and unbind clears the eight fields that bind set.
 */
package app.elsator.view.order.catering;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SubmitApplyReturnCateringActivity$$ViewBinder<T extends SubmitApplyReturnCateringActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail at bind time, and the quoted field or method name
    // appears in the error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.refund_reason_des_tv, "field 'mRefundReasonDesTv'");
    target.mRefundReasonDesTv = finder.castView(view, R.id.refund_reason_des_tv, "field 'mRefundReasonDesTv'");
    view = finder.findRequiredView(source, R.id.refund_reason_tv, "field 'mRefundReasonTv'");
    target.mRefundReasonTv = finder.castView(view, R.id.refund_reason_tv, "field 'mRefundReasonTv'");
    view = finder.findRequiredView(source, R.id.refund_money_des_tv, "field 'mRefundMoneyDesTv'");
    target.mRefundMoneyDesTv = finder.castView(view, R.id.refund_money_des_tv, "field 'mRefundMoneyDesTv'");
    view = finder.findRequiredView(source, R.id.refund_money_tv, "field 'mRefundMoneyTv'");
    target.mRefundMoneyTv = finder.castView(view, R.id.refund_money_tv, "field 'mRefundMoneyTv'");
    view = finder.findRequiredView(source, R.id.refund_apply_backtrack_wallet_tv, "field 'mRefundApplyBacktrackWalletTv'");
    target.mRefundApplyBacktrackWalletTv = finder.castView(view, R.id.refund_apply_backtrack_wallet_tv, "field 'mRefundApplyBacktrackWalletTv'");
    view = finder.findRequiredView(source, R.id.refund_apply_backtrack_wallet_payment_tv, "field 'mRefundApplyBacktrackWalletPaymentTv'");
    target.mRefundApplyBacktrackWalletPaymentTv = finder.castView(view, R.id.refund_apply_backtrack_wallet_payment_tv, "field 'mRefundApplyBacktrackWalletPaymentTv'");
    view = finder.findRequiredView(source, R.id.refund_remark_et, "field 'mRefundRemarkEt'");
    target.mRefundRemarkEt = finder.castView(view, R.id.refund_remark_et, "field 'mRefundRemarkEt'");
    // Clickable views that have no field are looked up only to attach a listener. The debouncing
    // wrapper ignores further taps until a message it posts to the main thread turns clicks back
    // on, so a quick double tap calls onViewClick once.
    view = finder.findRequiredView(source, R.id.tv_apply_btn, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_reason_ll, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The apply button and the reason row were never stored in fields, so unbind has nothing to
    // clear for them, and their listeners stay on the views.
    target.mToolbar = null;
    target.mRefundReasonDesTv = null;
    target.mRefundReasonTv = null;
    target.mRefundMoneyDesTv = null;
    target.mRefundMoneyTv = null;
    target.mRefundApplyBacktrackWalletTv = null;
    target.mRefundApplyBacktrackWalletPaymentTv = null;
    target.mRefundRemarkEt = null;
  }
}
