/*
 * Binds the recharge result screen's four fields to their layout views by id and sends clicks on
 * the result button to the activity's onClick. unbind clears the same four fields when the
 * activity is destroyed.
 */
package app.elsator.view.account;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AccountRechargeResultActivity$$ViewBinder<T extends AccountRechargeResultActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw an exception that quotes the description
        // string.
        view = finder.findRequiredView(source, R.id.tv_recharge_account_result, "field 'tvRechargeAccountResult'");
        target.tvRechargeAccountResult = finder.castView(view, R.id.tv_recharge_account_result, "field 'tvRechargeAccountResult'");
        // This one view fills the button field and also gets a debouncing click listener, so a
        // quick second tap is ignored.
        view = finder.findRequiredView(source, R.id.btn_account_recharge_result, "field 'btnAccountRechargeResult' and method 'onClick'");
        target.btnAccountRechargeResult = finder.castView(view, R.id.btn_account_recharge_result, "field 'btnAccountRechargeResult'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_recharge_account_result, "field 'llRechargeAccountResult'");
        target.llRechargeAccountResult = finder.castView(view, R.id.ll_recharge_account_result, "field 'llRechargeAccountResult'");
        view = finder.findRequiredView(source, R.id.tv_recharge_account_money, "field 'tvRechargeAccountMoney'");
        target.tvRechargeAccountMoney = finder.castView(view, R.id.tv_recharge_account_money, "field 'tvRechargeAccountMoney'");
    }

    @Override
    public void unbind(T target) {
        target.tvRechargeAccountResult = null;
        target.btnAccountRechargeResult = null;
        target.llRechargeAccountResult = null;
        target.tvRechargeAccountMoney = null;
    }
}
