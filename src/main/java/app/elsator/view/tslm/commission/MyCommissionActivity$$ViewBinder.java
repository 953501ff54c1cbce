/*
 * Binds the commission screen's views to the activity's fields and sends taps on six of them to
 * the activity's single onViewClicked handler, which tells them apart by view id. bind needs the
 * layout to be in place so that every id can be found. unbind later drops the stored view
 * references.
 */
package app.elsator.view.tslm.commission;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The binder is typed on T, so it serves MyCommissionActivity and its subclasses. It writes the
 * activity's package-private fields directly, which means it has to live in the same package.
 */
public class MyCommissionActivity$$ViewBinder<T extends MyCommissionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view found is not the field's type. The quoted description names the field in that
        // error.
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mCanWithdrawCommission = finder.castView(finder.findRequiredView(source, R.id.can_withdraw_commission, "field 'mCanWithdrawCommission'"), R.id.can_withdraw_commission, "field 'mCanWithdrawCommission'");
        target.mTotalWithDraw = finder.castView(finder.findRequiredView(source, R.id.total_withdraw, "field 'mTotalWithDraw'"), R.id.total_withdraw, "field 'mTotalWithDraw'");
        target.mWaitSettleCommission = finder.castView(finder.findRequiredView(source, R.id.wait_settle_commission, "field 'mWaitSettleCommission'"), R.id.wait_settle_commission, "field 'mWaitSettleCommission'");
        target.mTotalTransfer = finder.castView(finder.findRequiredView(source, R.id.total_transfer, "field 'mTotalTransfer'"), R.id.total_transfer, "field 'mTotalTransfer'");
        // mCLayout and mTopLayout are declared as plain View, so no cast is needed.
        target.mCLayout = finder.findRequiredView(source, R.id.cLayout, "field 'mCLayout'");
        target.mTopLayout = finder.findRequiredView(source, R.id.llTop, "field 'mTopLayout'");
        // One lookup both fills mTotalTransferLayout and receives the click listener. The
        // description mentions both uses, so an error for a missing id covers either purpose.
        View view = finder.findRequiredView(source, R.id.total_transfer_ll, "field 'mTotalTransferLayout' and method 'onViewClicked'");
        target.mTotalTransferLayout = view;
        // Each DebouncingOnClickListener forwards to onViewClicked. After a tap it ignores further
        // taps until the main thread has run the task that re-enables it, so a quick double tap
        // starts only one navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view is reused for each clickable lookup. withdraw_tv is the only one of these
        // that also needs a cast, because its field is a TextView.
        view = finder.findRequiredView(source, R.id.withdraw_tv, "field 'mWithDrawTv' and method 'onViewClicked'");
        target.mWithDrawTv = finder.castView(view, R.id.withdraw_tv, "field 'mWithDrawTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.transfer_ll, "field 'mTransferLayout' and method 'onViewClicked'");
        target.mTransferLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup is independent of the others, so binding mTotalCommission between listener
        // setups has no effect on them.
        target.mTotalCommission = finder.castView(finder.findRequiredView(source, R.id.total_commission, "field 'mTotalCommission'"), R.id.total_commission, "field 'mTotalCommission'");
        view = finder.findRequiredView(source, R.id.total_commission_ll, "field 'mTotalCommissionLayout' and method 'onViewClicked'");
        target.mTotalCommissionLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.total_withdraw_ll, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // total_withdraw_ll and wait_settle_commission_ll only get a click route and no field,
            // so unbind has nothing to clear for them.
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.wait_settle_commission_ll, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the twelve fields that bind assigned. Click listeners stay on the views, and code
     * that runs after this must not use these fields.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mCanWithdrawCommission = null;
        target.mTotalWithDraw = null;
        target.mWaitSettleCommission = null;
        target.mTotalTransfer = null;
        target.mCLayout = null;
        target.mTopLayout = null;
        target.mTotalTransferLayout = null;
        target.mWithDrawTv = null;
        target.mTransferLayout = null;
        target.mTotalCommission = null;
        target.mTotalCommissionLayout = null;
    }
}
