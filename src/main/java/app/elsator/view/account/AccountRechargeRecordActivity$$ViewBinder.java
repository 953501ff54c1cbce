/*
 * Connects the recharge record screen's fields to the views of its layout by resource id. It also
 * routes clicks on the two filter boxes to the activity's onClick. bind looks up each view as
 * required and casts it to the field's declared type. unbind clears the same ten fields, and the
 * activity calls it through ButterKnife.unbind in onDestroy.
 */
package app.elsator.view.account;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AccountRechargeRecordActivity$$ViewBinder<T extends app.elsator.view.account.AccountRechargeRecordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception that quotes the description string when the id is
        // not in the layout, so each of these views must exist for the screen to open.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_account_recharge_record, "field 'tvAccountRechargeRecord'");
        target.tvAccountRechargeRecord = finder.castView(view, R.id.tv_account_recharge_record, "field 'tvAccountRechargeRecord'");
        view = finder.findRequiredView(source, R.id.iv_account_recharge_record, "field 'ivAccountRechargeRecord'");
        target.ivAccountRechargeRecord = finder.castView(view, R.id.iv_account_recharge_record, "field 'ivAccountRechargeRecord'");
        // The description names both the field and the onClick method because this view supplies
        // both. The same view reference then gets a click listener.
        view = finder.findRequiredView(source, R.id.ll_account_recharge_record, "field 'llAccountRechargeRecord' and method 'onClick'");
        target.llAccountRechargeRecord = finder.castView(view, R.id.ll_account_recharge_record, "field 'llAccountRechargeRecord'");
        // DebouncingOnClickListener ignores another click until the current one has been handled,
        // so a fast double tap calls onClick only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_account_recharge_time, "field 'tvAccountRechargeTime'");
        target.tvAccountRechargeTime = finder.castView(view, R.id.tv_account_recharge_time, "field 'tvAccountRechargeTime'");
        view = finder.findRequiredView(source, R.id.iv_account_recharge_time, "field 'ivAccountRechargeTime'");
        target.ivAccountRechargeTime = finder.castView(view, R.id.iv_account_recharge_time, "field 'ivAccountRechargeTime'");
        // Same pattern as the record box: this view gives both a field and a click, and onClick
        // tells the two boxes apart by view id.
        view = finder.findRequiredView(source, R.id.ll_account_recharge_time, "field 'llAccountRechargeTime' and method 'onClick'");
        target.llAccountRechargeTime = finder.castView(view, R.id.ll_account_recharge_time, "field 'llAccountRechargeTime'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rcv_account_recharge, "field 'rcvAccountRecharge'");
        target.rcvAccountRecharge = finder.castView(view, R.id.rcv_account_recharge, "field 'rcvAccountRecharge'");
        view = finder.findRequiredView(source, R.id.srl_account_recharge_record, "field 'srlAccountRechargeRecord'");
        target.srlAccountRechargeRecord = finder.castView(view, R.id.srl_account_recharge_record, "field 'srlAccountRechargeRecord'");
    }

    @Override
    public void unbind(T target) {
        // Every bound field is cleared so the activity no longer holds its views, and from here on
        // the fields are null and must not be touched.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvAccountRechargeRecord = null;
        target.ivAccountRechargeRecord = null;
        target.llAccountRechargeRecord = null;
        target.tvAccountRechargeTime = null;
        target.ivAccountRechargeTime = null;
        target.llAccountRechargeTime = null;
        target.rcvAccountRecharge = null;
        target.srlAccountRechargeRecord = null;
    }
}
