/*
 * Binds the views of a CommissionInfoActivity layout to its fields. These are a toolbar, text
 * views for the trade number, member, store and time, an admin-name row with its text view, and
 * three amount rows each paired with a text view. bind resolves every id as required against the
 * source through the finder and casts the result to the field's type, so a layout that lacks any
 * of these ids fails at bind time. unbind clears the same thirteen fields, and no click listeners
 * are set.
 */
package app.elsator.view.tslm.commission;

import app.elsator.R;

import butterknife.ButterKnife;

public class CommissionInfoActivity$$ViewBinder<T extends CommissionInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each statement gives the finder the id twice, once to find the view and once to cast it,
     * along with a description of the field for its error messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tradeNoTv = finder.castView(finder.findRequiredView(source, R.id.trade_no_tv, "field 'tradeNoTv'"), R.id.trade_no_tv, "field 'tradeNoTv'");
        target.circleAdminNameTv = finder.castView(finder.findRequiredView(source, R.id.circle_admin_name_tv, "field 'circleAdminNameTv'"), R.id.circle_admin_name_tv, "field 'circleAdminNameTv'");
        // The *Rl fields are the row containers whose visibility the activity toggles. The *Tv
        // fields inside them receive the text.
        target.circleAdminNameRl = finder.castView(finder.findRequiredView(source, R.id.circle_admin_name_rl, "field 'circleAdminNameRl'"), R.id.circle_admin_name_rl, "field 'circleAdminNameRl'");
        target.memberNameTv = finder.castView(finder.findRequiredView(source, R.id.member_name_tv, "field 'memberNameTv'"), R.id.member_name_tv, "field 'memberNameTv'");
        target.storeNameTv = finder.castView(finder.findRequiredView(source, R.id.store_name_tv, "field 'storeNameTv'"), R.id.store_name_tv, "field 'storeNameTv'");
        target.commissionSpreadTv = finder.castView(finder.findRequiredView(source, R.id.commission_spread_tv, "field 'commissionSpreadTv'"), R.id.commission_spread_tv, "field 'commissionSpreadTv'");
        target.commissionSpreadRl = finder.castView(finder.findRequiredView(source, R.id.commission_spread_rl, "field 'commissionSpreadRl'"), R.id.commission_spread_rl, "field 'commissionSpreadRl'");
        target.commissionAdminTv = finder.castView(finder.findRequiredView(source, R.id.commission_admin_tv, "field 'commissionAdminTv'"), R.id.commission_admin_tv, "field 'commissionAdminTv'");
        target.commissionAdminRl = finder.castView(finder.findRequiredView(source, R.id.commission_admin_rl, "field 'commissionAdminRl'"), R.id.commission_admin_rl, "field 'commissionAdminRl'");
        target.commissionRecruiterTv = finder.castView(finder.findRequiredView(source, R.id.commission_recruiter_tv, "field 'commissionRecruiterTv'"), R.id.commission_recruiter_tv, "field 'commissionRecruiterTv'");
        target.commissionRecruiterRl = finder.castView(finder.findRequiredView(source, R.id.commission_recruiter_rl, "field 'commissionRecruiterRl'"), R.id.commission_recruiter_rl, "field 'commissionRecruiterRl'");
        target.timeTv = finder.castView(finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'"), R.id.time_tv, "field 'timeTv'");
    }

    /**
     * Clears exactly the fields that bind assigned, in the same order, so the activity holds no
     * view reference after unbind.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tradeNoTv = null;
        target.circleAdminNameTv = null;
        target.circleAdminNameRl = null;
        target.memberNameTv = null;
        target.storeNameTv = null;
        target.commissionSpreadTv = null;
        target.commissionSpreadRl = null;
        target.commissionAdminTv = null;
        target.commissionAdminRl = null;
        target.commissionRecruiterTv = null;
        target.commissionRecruiterRl = null;
        target.timeTv = null;
    }
}
