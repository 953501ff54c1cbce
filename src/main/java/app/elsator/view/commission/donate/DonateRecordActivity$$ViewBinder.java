/*
 * Looks up the donate record screen's views in the source, stores them in the activity's bound
 * fields, and sends taps on three of those views to the activity's single onViewClick handler.
 * unbind sets the stored fields back to null.
 */
package app.elsator.view.commission.donate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DonateRecordActivity$$ViewBinder<T extends app.elsator.view.commission.donate.DonateRecordActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the description string when the id is absent from the
		// layout, so each id listed here must exist in the activity's layout.
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
		target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
		view = finder.findRequiredView(source, R.id.total_donate_amount_tv, "field 'totalDonateAmountTv'");
		target.totalDonateAmountTv = finder.castView(view, R.id.total_donate_amount_tv, "field 'totalDonateAmountTv'");
		// The empty and main containers are stored as plain Views with no cast, matching the
		// View-typed fields they fill.
		view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
		target.mEmptyLayout = view;
		view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
		target.mainLayout = view;
		// This view is both stored and given a listener, which is why its description names a
		// field and a method.
		view = finder.findRequiredView(source, R.id.empty_view_tv, "field 'mEmptyViewTv' and method 'onViewClick'");
		target.mEmptyViewTv = finder.castView(view, R.id.empty_view_tv, "field 'mEmptyViewTv'");
		// The debouncing listener drops a repeated tap that lands before the first one has been
		// handled, so a double tap does not run the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.empty_content_layout, "field 'mEmptyContentLayout'");
		target.mEmptyContentLayout = view;
		// The two back icons get only a listener and no field; onViewClick separates them by view
		// id.
		view = finder.findRequiredView(source, R.id.main_left_iv, "method 'onViewClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.empty_iv_left, "method 'onViewClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared here; the click listeners set in bind stay attached to their
		// views.
		target.mRecyclerView = null;
		target.mRefreshLayout = null;
		target.totalDonateAmountTv = null;
		target.mEmptyLayout = null;
		target.mainLayout = null;
		target.mEmptyViewTv = null;
		target.mEmptyContentLayout = null;
	}
}
