/*
 * ButterKnife-style binder that wires the cancel-order screen's views into the activity's
 * package-visible fields. bind looks up each required view by id in the source, casts it and
 * stores it on the target, then attaches a debouncing click listener that forwards reason-row taps
 * to onViewClick. unbind clears the same seven fields, so the target holds no view references
 * afterwards. bind must run before the activity touches any bound field.
 */
package app.elsator.view.order.dada;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DdCancelOrderActivity$$ViewBinder<T extends DdCancelOrderActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
		target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
		// This lookup serves both the field and the click handler, so the listener is attached to
		// the same view that was just assigned.
		view = finder.findRequiredView(source, R.id.tvReason, "field 'mTvReason' and method 'onViewClick'");
		target.mTvReason = finder.castView(view, R.id.tvReason, "field 'mTvReason'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel'");
		target.mTvCancel = finder.castView(view, R.id.tvCancel, "field 'mTvCancel'");
		view = finder.findRequiredView(source, R.id.etInput, "field 'mEtInput'");
		target.mEtInput = finder.castView(view, R.id.etInput, "field 'mEtInput'");
		view = finder.findRequiredView(source, R.id.llOther, "field 'llOther'");
		// The other-reason container is used only for visibility, so it is stored as a plain View
		// without a cast.
		target.llOther = view;
		view = finder.findRequiredView(source, R.id.tvTitleTip, "field 'mTvTitleTip'");
		target.mTvTitleTip = finder.castView(view, R.id.tvTitleTip, "field 'mTvTitleTip'");
		view = finder.findRequiredView(source, R.id.tvReasonTitle, "field 'tvReasonTitle'");
		target.tvReasonTitle = finder.castView(view, R.id.tvReasonTitle, "field 'tvReasonTitle'");
	}
	
	@Override
	public void unbind(T target) {
		target.mToolBar = null;
		target.mTvReason = null;
		target.mTvCancel = null;
		target.mEtInput = null;
		target.llOther = null;
		target.mTvTitleTip = null;
		target.tvReasonTitle = null;
	}
}
