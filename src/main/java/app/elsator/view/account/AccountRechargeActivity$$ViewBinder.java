/*
 * Connects the recharge activity to its layout with ButterKnife. bind finds each view id in the
 * source, casts it to the field type and assigns it. It also routes the recharge button's clicks
 * to the activity's onClick. unbind clears the same seven fields and is reached from the
 * activity's onDestroy.
 */
package app.elsator.view.account;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AccountRechargeActivity$$ViewBinder<T extends AccountRechargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvAccountRechargeTarget = finder.castView(finder.findRequiredView(source, R.id.tv_account_recharge_target, "field 'tvAccountRechargeTarget'"), R.id.tv_account_recharge_target, "field 'tvAccountRechargeTarget'");
        target.tvAccountRechargeCommany = finder.castView(finder.findRequiredView(source, R.id.tv_account_recharge_commany, "field 'tvAccountRechargeCommany'"), R.id.tv_account_recharge_commany, "field 'tvAccountRechargeCommany'");
        target.ivAccountRechargeCommany = finder.castView(finder.findRequiredView(source, R.id.iv_account_recharge_commany, "field 'ivAccountRechargeCommany'"), R.id.iv_account_recharge_commany, "field 'ivAccountRechargeCommany'");
        target.rcvAccountRecharge = finder.castView(finder.findRequiredView(source, R.id.rcv_account_recharge, "field 'rcvAccountRecharge'"), R.id.rcv_account_recharge, "field 'rcvAccountRecharge'");
        View view;
        // The button is the only bound view with a handler, so only its found view is kept in a
        // local for the listener below.
        view = finder.findRequiredView(source, R.id.btn_account_recharge, "field 'btnAccountRecharge' and method 'onClick'");
        target.btnAccountRecharge = finder.castView(view, R.id.btn_account_recharge, "field 'btnAccountRecharge'");
        // Debouncing drops extra taps that arrive before the first click finishes, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, in the same order.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvAccountRechargeTarget = null;
        target.tvAccountRechargeCommany = null;
        target.ivAccountRechargeCommany = null;
        target.rcvAccountRecharge = null;
        target.btnAccountRecharge = null;
    }
}
