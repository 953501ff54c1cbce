/*
 * Assigns the refund list screen's toolbar, recycler_view and refresh_layout to the activity's
 * fields through ButterKnife. Each lookup is required to succeed. unbind nulls the three fields
 * again.
 */
package app.elsator.view.tslm.cashier;

import app.elsator.R;

import butterknife.ButterKnife;

public class StoreCashierOrderRefundListActivity$$ViewBinder<T extends StoreCashierOrderRefundListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
		target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
		target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
	}

	@Override
	public void unbind(T target) {
		// Only the references are cleared; the bound views keep their own state.
		target.mToolbar = null;
		target.mRecyclerView = null;
		target.mRefreshLayout = null;
	}
}
