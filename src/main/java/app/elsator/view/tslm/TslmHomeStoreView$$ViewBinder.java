/*
 * Fills the logo, title, two nested data panels and divider fields of a TslmHomeStoreView from its
 * inflated layout, and nulls the same five fields in unbind. Each lookup fails if its id is
 * absent, so the layout must contain all five.
 */
package app.elsator.view.tslm;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class TslmHomeStoreView$$ViewBinder<T extends TslmHomeStoreView> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.logo_iv, "field 'mLogoIv'");
		target.mLogoIv = finder.castView(view, R.id.logo_iv, "field 'mLogoIv'");
		view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
		target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
		view = finder.findRequiredView(source, R.id.online_data_view, "field 'mOnlineDataView'");
		target.mOnlineDataView = finder.castView(view, R.id.online_data_view, "field 'mOnlineDataView'");
		view = finder.findRequiredView(source, R.id.cashier_data_view, "field 'mCashierDataView'");
		target.mCashierDataView = finder.castView(view, R.id.cashier_data_view, "field 'mCashierDataView'");
		view = finder.findRequiredView(source, R.id.line_mid, "field 'mLineMidView'");
		// The divider field is a plain View, so it is stored without a cast.
		target.mLineMidView = view;
	}

	@Override
	public void unbind(T target) {
		target.mLogoIv = null;
		target.mTitleTv = null;
		target.mOnlineDataView = null;
		target.mCashierDataView = null;
		target.mLineMidView = null;
	}
}
