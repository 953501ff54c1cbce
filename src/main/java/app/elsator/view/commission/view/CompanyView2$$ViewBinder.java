/*
 * Assigns CompanyView2's six view fields from its inflated layout and nulls them on unbind. Each
 * lookup fails with the quoted field description if the id is absent, then casts to the field's
 * declared type. The ids must match the @Bind annotations in CompanyView2. Both this and
 * CompanyView1 bind tv_cert_type, each within its own inflated layout.
 */
package app.elsator.view.commission.view;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class CompanyView2$$ViewBinder<T extends CompanyView2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_legal_person_name, "field 'mLegalPersonNameEt'");
        target.mLegalPersonNameEt = finder.castView(view, R.id.et_legal_person_name, "field 'mLegalPersonNameEt'");
        view = finder.findRequiredView(source, R.id.tv_cert_type, "field 'mCertTypeTv'");
        target.mCertTypeTv = finder.castView(view, R.id.tv_cert_type, "field 'mCertTypeTv'");
        view = finder.findRequiredView(source, R.id.et_legal_cert_no, "field 'mLegalCertNoEt'");
        target.mLegalCertNoEt = finder.castView(view, R.id.et_legal_cert_no, "field 'mLegalCertNoEt'");
        view = finder.findRequiredView(source, R.id.et_legal_mobile, "field 'mMobileEt'");
        target.mMobileEt = finder.castView(view, R.id.et_legal_mobile, "field 'mMobileEt'");
        view = finder.findRequiredView(source, R.id.iv_id_card_front, "field 'mIdCardFrontIv'");
        target.mIdCardFrontIv = finder.castView(view, R.id.iv_id_card_front, "field 'mIdCardFrontIv'");
        view = finder.findRequiredView(source, R.id.iv_id_card_back, "field 'mIdCardBackIv'");
        target.mIdCardBackIv = finder.castView(view, R.id.iv_id_card_back, "field 'mIdCardBackIv'");
    }

    @Override
    public void unbind(T target) {
        // After this, any getter or click handler on the target would dereference null.
        target.mLegalPersonNameEt = null;
        target.mCertTypeTv = null;
        target.mLegalCertNoEt = null;
        target.mMobileEt = null;
        target.mIdCardFrontIv = null;
        target.mIdCardBackIv = null;
    }
}
