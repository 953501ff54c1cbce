/*
 * Binds the nine views of the recharge management screen to fields of RechargeManagrActivity. Four
 * of them are clickable: the two commission layouts and the two recharge text views. All four call
 * the same onViewClicked(View) and pass in the tapped view, and the activity switches on that
 * view's id. unbind clears all nine fields. findRequiredView throws if any id is missing from the
 * layout.
 */
package app.elsator.view.tslm.recharge;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RechargeManagrActivity$$ViewBinder<T extends RechargeManagrActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mAccountBalanceTv = finder.castView(finder.findRequiredView(source, R.id.account_balance_tv, "field 'mAccountBalanceTv'"), R.id.account_balance_tv, "field 'mAccountBalanceTv'");
        target.mWithholdingCommissionTv = finder.castView(finder.findRequiredView(source, R.id.withholding_commission_tv, "field 'mWithholdingCommissionTv'"), R.id.withholding_commission_tv, "field 'mWithholdingCommissionTv'");
        target.mDeductedCommissionTv = finder.castView(finder.findRequiredView(source, R.id.deducted_commission_tv, "field 'mDeductedCommissionTv'"), R.id.deducted_commission_tv, "field 'mDeductedCommissionTv'");
        // The layout view is looked up once and used twice: first cast into the LinearLayout
        // field, then given the click listener.
        View view = finder.findRequiredView(source, R.id.withholding_commission_layout, "field 'mWithholdingCommissionLayout' and method 'onViewClicked'");
        target.mWithholdingCommissionLayout = finder.castView(view, R.id.withholding_commission_layout, "field 'mWithholdingCommissionLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // Passing the tapped view lets the single onViewClicked tell the four targets
                // apart by id.
                target.onViewClicked(p0);
            }
        });
        // Deducted commission follows the same pattern. Its tap reaches the same handler, which
        // opens the deduction detail screen.
        View view2 = finder.findRequiredView(source, R.id.deducted_commission_layout, "field 'mDeductedCommissionLayout' and method 'onViewClicked'");
        target.mDeductedCommissionLayout = finder.castView(view2, R.id.deducted_commission_layout, "field 'mDeductedCommissionLayout'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The recharge text uses the same handler. The case for recharge_tv in the activity opens
        // the recharge screen.
        View view3 = finder.findRequiredView(source, R.id.recharge_tv, "field 'mRechargeTv' and method 'onViewClicked'");
        target.mRechargeTv = finder.castView(view3, R.id.recharge_tv, "field 'mRechargeTv'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The transfer-from-commission text uses the same handler. It leads to
        // RechargeFromCommissionActivity.
        View view4 = finder.findRequiredView(source, R.id.recharge_from_commission_tv, "field 'mRechargeFromCommissionTv' and method 'onViewClicked'");
        target.mRechargeFromCommissionTv = finder.castView(view4, R.id.recharge_from_commission_tv, "field 'mRechargeFromCommissionTv'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The income difference view is for display only and gets no listener.
        target.mIncomeDifferenceTv = finder.castView(finder.findRequiredView(source, R.id.income_difference_tv, "field 'mIncomeDifferenceTv'"), R.id.income_difference_tv, "field 'mIncomeDifferenceTv'");
    }

    /**
     * The field list here must stay in step with bind. A field left out would keep its view
     * reference after unbind.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mAccountBalanceTv = null;
        target.mWithholdingCommissionTv = null;
        target.mDeductedCommissionTv = null;
        target.mWithholdingCommissionLayout = null;
        target.mDeductedCommissionLayout = null;
        target.mRechargeTv = null;
        target.mRechargeFromCommissionTv = null;
        target.mIncomeDifferenceTv = null;
    }
}
