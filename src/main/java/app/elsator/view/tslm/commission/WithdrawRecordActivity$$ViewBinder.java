/*
 * Looks up the toolbar, recycler view and refresh layout of a WithdrawRecordActivity by resource
 * id, casts each one to its field's type and assigns it, and unbind sets the same three fields
 * back to null. findRequiredView rejects a missing view and uses the quoted field description in
 * its error.
 */
package app.elsator.view.tslm.commission;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawRecordActivity$$ViewBinder<T extends WithdrawRecordActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
      target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
      target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
	}
	@Override
	public void unbind(T target) {
        // Clearing the fields releases the activity's references to these views once it is
        // unbound.
        target.mToolbar = null;
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
	}
}
