/*
 * Binds the six views of the commission-transfer screen to fields of
 * RechargeFromCommissionActivity and sends taps on the prompt text to its onViewClicked. unbind
 * clears the same six fields. findRequiredView throws when an id is missing from the inflated
 * layout, so bind can only succeed once the layout holding all six ids is in place. The ids here
 * must match the @Bind annotations in the activity.
 */
package app.elsator.view.tslm.recharge;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RechargeFromCommissionActivity$$ViewBinder<T extends RechargeFromCommissionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mAccountBalanceTv = finder.castView(finder.findRequiredView(source, R.id.account_balance_tv, "field 'mAccountBalanceTv'"), R.id.account_balance_tv, "field 'mAccountBalanceTv'");
        target.mRechargeEt = finder.castView(finder.findRequiredView(source, R.id.recharge_et, "field 'mRechargeEt'"), R.id.recharge_et, "field 'mRechargeEt'");
        // The prompt view is looked up once and used twice: first cast into the field, then given
        // the click listener.
        View view = finder.findRequiredView(source, R.id.recharge_prompt_tv, "field 'mRechargePromptTv' and method 'onViewClicked'");
        target.mRechargePromptTv = finder.castView(view, R.id.recharge_prompt_tv, "field 'mRechargePromptTv'");
        // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has
        // handled the first one, so a double tap fills the amount only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mSubmitBtn = finder.castView(finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'"), R.id.submit_btn, "field 'mSubmitBtn'");
        target.mTipsTv = finder.castView(finder.findRequiredView(source, R.id.tips_tv, "field 'mTipsTv'"), R.id.tips_tv, "field 'mTipsTv'");
    }

    /**
     * After unbind, the fields are null, so any view access in the activity after this point would
     * fail.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mAccountBalanceTv = null;
        target.mRechargeEt = null;
        target.mRechargePromptTv = null;
        target.mSubmitBtn = null;
        target.mTipsTv = null;
    }
}
