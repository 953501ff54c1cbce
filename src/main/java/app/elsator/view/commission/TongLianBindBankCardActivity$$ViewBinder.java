/*
 * Connects the bank-card binding screen's fields to the views of its layout through ButterKnife's
 * Finder. bind looks up each view by resource id in the given source and assigns it to the
 * matching field on the target. unbind clears those same fields. bind must therefore run before
 * any field is used, and unbind drops the view references afterwards.
 */
package app.elsator.view.commission;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class TongLianBindBankCardActivity$$ViewBinder<T extends TongLianBindBankCardActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView insists the view exists, and its string argument names the field for the
     * failure message; castView then converts the found view to the field's declared type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mBankCardNoEt = finder.castView(finder.findRequiredView(source, R.id.bank_card_no_et, "field 'mBankCardNoEt'"), R.id.bank_card_no_et, "field 'mBankCardNoEt'");
        target.mBankCardUsernameTv = finder.castView(finder.findRequiredView(source, R.id.bank_card_username_et, "field 'mBankCardUsernameTv'"), R.id.bank_card_username_et, "field 'mBankCardUsernameTv'");
        target.mBankMobileEt = finder.castView(finder.findRequiredView(source, R.id.bank_mobile_et, "field 'mBankMobileEt'"), R.id.bank_mobile_et, "field 'mBankMobileEt'");
        target.mBankVerifyCodeEt = finder.castView(finder.findRequiredView(source, R.id.bank_verify_code_et, "field 'mBankVerifyCodeEt'"), R.id.bank_verify_code_et, "field 'mBankVerifyCodeEt'");
        target.mSubmitBindTv = finder.castView(finder.findRequiredView(source, R.id.submit_bind_tv, "field 'mSubmitBindTv'"), R.id.submit_bind_tv, "field 'mSubmitBindTv'");
        target.mBankGetVerifyCodeTv = finder.castView(finder.findRequiredView(source, R.id.bank_get_verify_code_tv, "field 'mBankGetVerifyCodeTv'"), R.id.bank_get_verify_code_tv, "field 'mBankGetVerifyCodeTv'");
        target.mBankProtocolStatusTv = finder.castView(finder.findRequiredView(source, R.id.bank_protocol_status_tv, "field 'mBankProtocolStatusTv'"), R.id.bank_protocol_status_tv, "field 'mBankProtocolStatusTv'");
        target.mBankOpenTv = finder.castView(finder.findRequiredView(source, R.id.bank_open_tv, "field 'mBankOpenTv'"), R.id.bank_open_tv, "field 'mBankOpenTv'");
        // The protocol row is kept as a plain View, so it is assigned without a cast.
        target.mProtocolLayout = finder.findRequiredView(source, R.id.protocol_ll, "field 'mProtocolLayout'");
    }

    /**
     * Nulls every field that bind set, so the target no longer holds views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mBankCardNoEt = null;
        target.mBankCardUsernameTv = null;
        target.mBankMobileEt = null;
        target.mBankVerifyCodeEt = null;
        target.mSubmitBindTv = null;
        target.mBankGetVerifyCodeTv = null;
        target.mBankProtocolStatusTv = null;
        target.mBankOpenTv = null;
        target.mProtocolLayout = null;
    }
}
