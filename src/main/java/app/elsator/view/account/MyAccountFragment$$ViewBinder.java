/*
 * Connects MyAccountFragment's annotated fields and click handler to views in a layout: bind finds
 * each required view by id in source, casts it to the field's type and stores it on the target,
 * and attaches debounced click listeners that all call target.onClick. unbind clears the nine
 * stored view fields and is reached through ButterKnife.unbind in the fragment's onDestroyView.
 */
package app.elsator.view.account;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyAccountFragment$$ViewBinder<T extends MyAccountFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvMyAccountHistoryCut = finder.castView(finder.findRequiredView(source,
                R.id.tv_my_account_history_cut, "field 'tvMyAccountHistoryCut'"), R.id.tv_my_account_history_cut,
                "field 'tvMyAccountHistoryCut'");
        target.tvMyAccountRefund = finder.castView(finder.findRequiredView(source,
                R.id.tv_my_account_refund, "field 'tvMyAccountRefund'"), R.id.tv_my_account_refund,
                "field 'tvMyAccountRefund'");
        target.tvMyAccountHistoryCharge = finder.castView(finder.findRequiredView(source,
                R.id.tv_my_account_history_charge, "field 'tvMyAccountHistoryCharge'"),
                R.id.tv_my_account_history_charge, "field 'tvMyAccountHistoryCharge'");
        target.tvMyAccountBalanceTip = finder.castView(finder.findRequiredView(source,
                R.id.tv_my_account_balance_tip, "field 'tvMyAccountBalanceTip'"), R.id.tv_my_account_balance_tip,
                "field 'tvMyAccountBalanceTip'");
        target.tvMyAccountBalance = finder.castView(finder.findRequiredView(source,
                R.id.tv_my_account_balance, "field 'tvMyAccountBalance'"), R.id.tv_my_account_balance,
                "field 'tvMyAccountBalance'");
        // The charge button is both a field and a click target, so a single lookup feeds both the
        // cast and the listener.
        View chargeView = finder.findRequiredView(source, R.id.btn_my_account_charge,
                "field 'btnMyAccountCharge' and method 'onClick'");
        target.btnMyAccountCharge = finder.castView(chargeView, R.id.btn_my_account_charge,
                "field 'btnMyAccountCharge'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, then passes the view to
        // target.onClick, whose switch on the view id picks the action.
        chargeView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.llMyAccountTop = finder.castView(finder.findRequiredView(source,
                R.id.ll_my_account_top, "field 'llMyAccountTop'"), R.id.ll_my_account_top, "field 'llMyAccountTop'");
        View historyCutView = finder.findRequiredView(source, R.id.ll_my_account_history_cut,
                "field 'llMyAccountHistoryCut' and method 'onClick'");
        target.llMyAccountHistoryCut = finder.castView(historyCutView, R.id.ll_my_account_history_cut,
                "field 'llMyAccountHistoryCut'");
        historyCutView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // After this field, the history-charge and history-refund rows are looked up only to
        // attach listeners; they have no field, so unbind does not touch them.
        target.llMyAccountTip = finder.castView(finder.findRequiredView(source,
                R.id.ll_my_account_tip, "field 'llMyAccountTip'"), R.id.ll_my_account_tip, "field 'llMyAccountTip'");
        ((View) finder.findRequiredView(source, R.id.ll_my_account_history_charge, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.ll_my_account_history_refund, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.tvMyAccountHistoryCut = null;
        target.tvMyAccountRefund = null;
        target.tvMyAccountHistoryCharge = null;
        target.tvMyAccountBalanceTip = null;
        target.tvMyAccountBalance = null;
        target.btnMyAccountCharge = null;
        target.llMyAccountTop = null;
        target.llMyAccountHistoryCut = null;
        target.llMyAccountTip = null;
    }
}
