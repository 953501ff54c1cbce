/*
 * Connects CompanyView1's eight view fields to views in its inflated layout and clears them again.
 * bind looks up each id in the source and fails with the quoted field description if a view is
 * missing. It then casts the view to the field's declared type and assigns it. unbind sets the
 * same eight fields back to null. The ids and field names must stay in step with the @Bind
 * annotations in CompanyView1, and the fields must stay non-private for these direct assignments
 * to compile.
 */
package app.elsator.view.commission.view;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class CompanyView1$$ViewBinder<T extends CompanyView1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; only the cast result assigned to the target is kept.
        View view;
        view = finder.findRequiredView(source, R.id.et_company_name, "field 'mCompanyNameEt'");
        target.mCompanyNameEt = finder.castView(view, R.id.et_company_name, "field 'mCompanyNameEt'");
        view = finder.findRequiredView(source, R.id.tv_cert_type, "field 'mCertTypeTv'");
        target.mCertTypeTv = finder.castView(view, R.id.tv_cert_type, "field 'mCertTypeTv'");
        view = finder.findRequiredView(source, R.id.et_business_license, "field 'mBusinessLicenseEt'");
        target.mBusinessLicenseEt = finder.castView(view, R.id.et_business_license, "field 'mBusinessLicenseEt'");
        view = finder.findRequiredView(source, R.id.tv_license_expiry_date, "field 'mLicenseExpiryDateTv'");
        target.mLicenseExpiryDateTv = finder.castView(view, R.id.tv_license_expiry_date, "field 'mLicenseExpiryDateTv'");
        view = finder.findRequiredView(source, R.id.et_organization_code, "field 'mOrganizationCodeEt'");
        target.mOrganizationCodeEt = finder.castView(view, R.id.et_organization_code, "field 'mOrganizationCodeEt'");
        view = finder.findRequiredView(source, R.id.et_tax_cert, "field 'mTaxCertEt'");
        target.mTaxCertEt = finder.castView(view, R.id.et_tax_cert, "field 'mTaxCertEt'");
        view = finder.findRequiredView(source, R.id.iv_business_license, "field 'mBusinessLicenseIv'");
        target.mBusinessLicenseIv = finder.castView(view, R.id.iv_business_license, "field 'mBusinessLicenseIv'");
        view = finder.findRequiredView(source, R.id.btn_license_expiry_date, "field 'mBtnLicenseExpiry'");
        target.mBtnLicenseExpiry = finder.castView(view, R.id.btn_license_expiry_date, "field 'mBtnLicenseExpiry'");
    }

    @Override
    public void unbind(T target) {
        // Once these are null, the target's getters and click handlers would dereference null, so
        // the view should not be used after unbinding.
        target.mCompanyNameEt = null;
        target.mCertTypeTv = null;
        target.mBusinessLicenseEt = null;
        target.mLicenseExpiryDateTv = null;
        target.mOrganizationCodeEt = null;
        target.mTaxCertEt = null;
        target.mBusinessLicenseIv = null;
        target.mBtnLicenseExpiry = null;
    }
}
