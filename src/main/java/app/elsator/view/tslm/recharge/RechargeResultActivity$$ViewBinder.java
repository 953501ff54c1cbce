/*
 * Attaches a RechargeResultActivity's annotated fields to views found by id in its layout, and
 * clears them again. bind looks up each view and casts it to the field's type. For the two buttons
 * it also installs a click listener that calls onViewClicked. unbind nulls every field that bind
 * set.
 */
package app.elsator.view.tslm.recharge;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RechargeResultActivity$$ViewBinder<T extends app.elsator.view.tslm.recharge.RechargeResultActivity> implements ButterKnife.ViewBinder<T> {

	/**
	 * findRequiredView fails with an error naming the field when an id is absent from the layout,
	 * so every id here must exist in activity_recharge_result.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
		view = finder.findRequiredView(source, R.id.recharge_again_btn, "field 'mRechargeAgainBtn' and method 'onViewClicked'");
		target.mRechargeAgainBtn = finder.castView(view, R.id.recharge_again_btn, "field 'mRechargeAgainBtn'");
		// DebouncingOnClickListener ignores a click that arrives while an earlier one is still
		// being handled, so a double tap does not run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.failure_ll, "field 'mFailureLl'");
		target.mFailureLl = finder.castView(view, R.id.failure_ll, "field 'mFailureLl'");
		view = finder.findRequiredView(source, R.id.money_tv, "field 'mMoneyTv'");
		target.mMoneyTv = finder.castView(view, R.id.money_tv, "field 'mMoneyTv'");
		view = finder.findRequiredView(source, R.id.account_money_tv, "field 'mAccountMoneyTv'");
		target.mAccountMoneyTv = finder.castView(view, R.id.account_money_tv, "field 'mAccountMoneyTv'");
		view = finder.findRequiredView(source, R.id.pay_method_tv, "field 'mPayMethodTv'");
		target.mPayMethodTv = finder.castView(view, R.id.pay_method_tv, "field 'mPayMethodTv'");
		view = finder.findRequiredView(source, R.id.order_number_tv, "field 'mOrderNumberTv'");
		target.mOrderNumberTv = finder.castView(view, R.id.order_number_tv, "field 'mOrderNumberTv'");
		view = finder.findRequiredView(source, R.id.go_manager_btn, "field 'mGoManagerBtn' and method 'onViewClicked'");
		target.mGoManagerBtn = finder.castView(view, R.id.go_manager_btn, "field 'mGoManagerBtn'");
		// Both buttons share onViewClicked, which tells them apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.success_ll, "field 'mSuccessLl'");
		target.mSuccessLl = finder.castView(view, R.id.success_ll, "field 'mSuccessLl'");
	}

	/**
	 * Only the fields are cleared; the click listeners stay on the views.
	 */
	@Override public void unbind(T target) {
		target.mToolbar = null;
		target.mRechargeAgainBtn = null;
		target.mFailureLl = null;
		target.mMoneyTv = null;
		target.mAccountMoneyTv = null;
		target.mPayMethodTv = null;
		target.mOrderNumberTv = null;
		target.mGoManagerBtn = null;
		target.mSuccessLl = null;
	}
}
