/*
 * Binds the fragment's recycler_view and refresh_layout views to its two fields through the
 * ButterKnife finder. Each lookup is required, so a layout without either id fails at bind. unbind
 * clears both fields again.
 */
package app.elsator.view.tslm.cashier;

import app.elsator.R;

import butterknife.ButterKnife;

public class StoreCashierOrderFragment$$ViewBinder<T extends StoreCashierOrderFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
		target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared; the views themselves are left untouched.
		target.mRecyclerView = null;
		target.mRefreshLayout = null;
	}
}
