/*
 * Wires StoreCashierOrderListActivity's views. bind looks up each of the ten fields with
 * findRequiredView, casts it to the field type and assigns it. Three views, toolbar_right_tv,
 * ll_time_menu and ll_cashier_menu, also get a DebouncingOnClickListener that forwards to
 * onViewClick, where the view id picks the action. unbind clears the fields but leaves the
 * listeners on the views.
 */
package app.elsator.view.tslm.cashier;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StoreCashierOrderListActivity$$ViewBinder<T extends StoreCashierOrderListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
		// The description names both the field and the method, so an error for a missing view
		// reports both bindings.
		View toolbarRightView = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClick'");
		target.mToolbarRightTv = finder.castView(toolbarRightView, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
		// ButterKnife's debouncing listener ignores rapid repeat clicks before calling doClick.
		toolbarRightView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClick(v);
			}
		});
		target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
		target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
		target.mTvSelectTime = finder.castView(finder.findRequiredView(source, R.id.tv_select_time, "field 'mTvSelectTime'"), R.id.tv_select_time, "field 'mTvSelectTime'");
		target.mTvSelectCashier = finder.castView(finder.findRequiredView(source, R.id.tv_select_cashier, "field 'mTvSelectCashier'"), R.id.tv_select_cashier, "field 'mTvSelectCashier'");
		// The time menu is bound the same way as the toolbar text: a field plus a forwarding click
		// listener.
		View timeMenuView = finder.findRequiredView(source, R.id.ll_time_menu, "field 'mLlTimeMenu' and method 'onViewClick'");
		target.mLlTimeMenu = finder.castView(timeMenuView, R.id.ll_time_menu, "field 'mLlTimeMenu'");
		timeMenuView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClick(v);
			}
		});
		// The cashier menu gets the same field-and-listener treatment; onViewClick tells the three
		// apart by view id.
		View cashierMenuView = finder.findRequiredView(source, R.id.ll_cashier_menu, "field 'mLlCashierMenu' and method 'onViewClick'");
		target.mLlCashierMenu = finder.castView(cashierMenuView, R.id.ll_cashier_menu, "field 'mLlCashierMenu'");
		cashierMenuView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClick(v);
			}
		});
		target.mIvTime = finder.castView(finder.findRequiredView(source, R.id.iv_time, "field 'mIvTime'"), R.id.iv_time, "field 'mIvTime'");
		target.mIvCashier = finder.castView(finder.findRequiredView(source, R.id.iv_cashier, "field 'mIvCashier'"), R.id.iv_cashier, "field 'mIvCashier'");
	}

	/**
	 * Clears all ten fields; the click listeners set in bind stay attached to the views.
	 */
	@Override
	public void unbind(T target) {
		target.mToolbar = null;
		target.mToolbarRightTv = null;
		target.mTabLayout = null;
		target.mViewPager = null;
		target.mTvSelectTime = null;
		target.mTvSelectCashier = null;
		target.mLlTimeMenu = null;
		target.mLlCashierMenu = null;
		target.mIvTime = null;
		target.mIvCashier = null;
	}
}
