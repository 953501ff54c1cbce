/*
 * Binds the bank-form views of CompanyView3 by id into its four fields and clears them again on
 * unbind. Each view is looked up as required, so binding fails if the layout lacks any of the four
 * ids. Each cast takes the type of the target field it is stored into.
 */
package app.elsator.view.commission.view;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class CompanyView3$$ViewBinder<T extends CompanyView3> implements ButterKnife.ViewBinder<T> {
	
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mBankNameTv'");
		target.mBankNameTv = finder.castView(view, R.id.tv_bank_name, "field 'mBankNameTv'");
		view = finder.findRequiredView(source, R.id.et_account_no, "field 'mAccountEt'");
		target.mAccountEt = finder.castView(view, R.id.et_account_no, "field 'mAccountEt'");
		view = finder.findRequiredView(source, R.id.et_open_bank_name, "field 'mOpenBankNameEt'");
		target.mOpenBankNameEt = finder.castView(view, R.id.et_open_bank_name, "field 'mOpenBankNameEt'");
		view = finder.findRequiredView(source, R.id.et_brunch_bank_no, "field 'mBrunchBankNoEt'");
		target.mBrunchBankNoEt = finder.castView(view, R.id.et_brunch_bank_no, "field 'mBrunchBankNoEt'");
	}

	/**
	 * Nulls the four fields so the target no longer holds the views; CompanyView3's getters would
	 * throw if called after this.
	 */
	@Override
	public void unbind(T target) {
		target.mBankNameTv = null;
		target.mAccountEt = null;
		target.mOpenBankNameEt = null;
		target.mBrunchBankNoEt = null;
	}
}
