/*
 * Binds the logo, title, arrow, right-text and grid views of a TslmHomeDataView by id, casting
 * each view to its field's type. unbind nulls the same five fields. TslmHomeDataView calls
 * ButterKnife.bind right after inflating its layout, which brings lookup here. Each of these ids
 * must therefore exist in that layout, or bind fails.
 */
package app.elsator.view.tslm;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class TslmHomeDataView$$ViewBinder<T extends TslmHomeDataView> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.logo_iv, "field 'mLogoIv'");
		target.mLogoIv = finder.castView(view, R.id.logo_iv, "field 'mLogoIv'");
		view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
		target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
		view = finder.findRequiredView(source, R.id.arrow_iv, "field 'mArrowIv'");
		target.mArrowIv = finder.castView(view, R.id.arrow_iv, "field 'mArrowIv'");
		view = finder.findRequiredView(source, R.id.right_text_tv, "field 'mRightTextTv'");
		target.mRightTextTv = finder.castView(view, R.id.right_text_tv, "field 'mRightTextTv'");
		view = finder.findRequiredView(source, R.id.data_rv, "field 'mDataRv'");
		target.mDataRv = finder.castView(view, R.id.data_rv, "field 'mDataRv'");
	}

	@Override
	public void unbind(T target) {
		target.mLogoIv = null;
		target.mTitleTv = null;
		target.mArrowIv = null;
		target.mRightTextTv = null;
		target.mDataRv = null;
	}
}
