/*
 * Binds RechargeActivity's five annotated views by id and wires the pay button to onViewClicked
 * through a debouncing listener. unbind clears the same fields.
 */
package app.elsator.view.tslm.recharge;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RechargeActivity$$ViewBinder<T extends app.elsator.view.tslm.recharge.RechargeActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description when the id is missing from the
		// inflated layout, so every id used here must exist in the activity's layout.
		view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
		view = finder.findRequiredView(source, R.id.recharge_account_tv, "field 'mRechargeAccountTv'");
		target.mRechargeAccountTv = finder.castView(view, R.id.recharge_account_tv, "field 'mRechargeAccountTv'");
		view = finder.findRequiredView(source, R.id.recharge_amount_et, "field 'mRechargeAmountEt'");
		target.mRechargeAmountEt = finder.castView(view, R.id.recharge_amount_et, "field 'mRechargeAmountEt'");
		view = finder.findRequiredView(source, R.id.third_party_pay_rv, "field 'mThirdPartyPayRv'");
		target.mThirdPartyPayRv = finder.castView(view, R.id.third_party_pay_rv, "field 'mThirdPartyPayRv'");
		// The pay button's description names both the field and the click method because the same
		// view serves both bindings.
		view = finder.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn' and method 'onViewClicked'");
		target.mPayBtn = finder.castView(view, R.id.pay_btn, "field 'mPayBtn'");
		// The debouncing listener drops clicks that arrive before the previous click has finished
		// dispatching, so one quick double tap runs onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared; the click listener set in bind stays on the view.
		target.mToolbar = null;
		target.mRechargeAccountTv = null;
		target.mRechargeAmountEt = null;
		target.mThirdPartyPayRv = null;
		target.mPayBtn = null;
	}
}
