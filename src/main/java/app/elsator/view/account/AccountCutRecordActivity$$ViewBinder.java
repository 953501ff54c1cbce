/*
 * Wires the deduction-record activity to its layout through ButterKnife. bind looks up each view
 * id in the source, casts the view to the field's declared type and stores it on the target, and
 * also routes the two filter rows to the activity's onClick. unbind clears the same ten fields.
 * The expected order is bind once after the layout is set, then unbind when the activity is
 * destroyed, which the activity's onDestroy does.
 */
package app.elsator.view.account;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T extends the activity and the binder sits in the same package, so it can assign the activity's
 * package-private view fields directly.
 */
public class AccountCutRecordActivity$$ViewBinder<T extends AccountCutRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is not in source. A layout
        // that lacks any of these views therefore stops binding at that field rather than leaving
        // a null for later code.
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvAccountRechargeRecord = finder.castView(finder.findRequiredView(source, R.id.tv_account_recharge_record, "field 'tvAccountRechargeRecord'"), R.id.tv_account_recharge_record, "field 'tvAccountRechargeRecord'");
        target.ivAccountRechargeRecord = finder.castView(finder.findRequiredView(source, R.id.iv_account_recharge_record, "field 'ivAccountRechargeRecord'"), R.id.iv_account_recharge_record, "field 'ivAccountRechargeRecord'");
        View view;
        // The record row needs both a field and a click handler. The view found here is kept in a
        // local so it serves both the cast and the listener.
        view = finder.findRequiredView(source, R.id.ll_account_recharge_record, "field 'llAccountRechargeRecord' and method 'onClick'");
        target.llAccountRechargeRecord = finder.castView(view, R.id.ll_account_recharge_record, "field 'llAccountRechargeRecord'");
        // DebouncingOnClickListener drops repeat taps that arrive before the previous click has
        // finished, so a quick double tap opens the picker only once. doClick forwards to onClick,
        // which tells the rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAccountRechargeTime = finder.castView(finder.findRequiredView(source, R.id.tv_account_recharge_time, "field 'tvAccountRechargeTime'"), R.id.tv_account_recharge_time, "field 'tvAccountRechargeTime'");
        target.ivAccountRechargeTime = finder.castView(finder.findRequiredView(source, R.id.iv_account_recharge_time, "field 'ivAccountRechargeTime'"), R.id.iv_account_recharge_time, "field 'ivAccountRechargeTime'");
        // The time row reuses the same local and the same onClick target. onClick sends this id to
        // the time menu.
        view = finder.findRequiredView(source, R.id.ll_account_recharge_time, "field 'llAccountRechargeTime' and method 'onClick'");
        target.llAccountRechargeTime = finder.castView(view, R.id.ll_account_recharge_time, "field 'llAccountRechargeTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rcvAccountRecharge = finder.castView(finder.findRequiredView(source, R.id.rcv_account_recharge, "field 'rcvAccountRecharge'"), R.id.rcv_account_recharge, "field 'rcvAccountRecharge'");
        target.srlAccountRechargeRecord = finder.castView(finder.findRequiredView(source, R.id.srl_account_recharge_record, "field 'srlAccountRechargeRecord'"), R.id.srl_account_recharge_record, "field 'srlAccountRechargeRecord'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, so the destroyed activity holds no view
        // references. The click listeners stay on the views themselves.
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
