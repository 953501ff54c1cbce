/*
 * Wires the donate home layout's views into the fields of a DonateHomeActivity and releases them
 * again. bind looks up each required view by id in the source, casts it to the field's type and
 * assigns it. It also gives the rank row and the donate button a debouncing click listener that
 * forwards to target.onClick, where the activity's switch on the view id picks the action. bind
 * must run before the activity reads any of these fields, and unbind nulls every one of them.
 */
package app.elsator.view.commission.donate;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DonateHomeActivity$$ViewBinder<T extends DonateHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rcv_donate_home, "field 'rcvDonateHome'");
        target.rcvDonateHome = finder.castView(view, R.id.rcv_donate_home, "field 'rcvDonateHome'");
        view = finder.findRequiredView(source, R.id.srl_donate_home, "field 'srlDonateHome'");
        target.srlDonateHome = finder.castView(view, R.id.srl_donate_home, "field 'srlDonateHome'");
        view = finder.findRequiredView(source, R.id.tv_donate_home_amount, "field 'tvDonateHomeAmount'");
        target.tvDonateHomeAmount = finder.castView(view, R.id.tv_donate_home_amount, "field 'tvDonateHomeAmount'");
        // The description names both the field and the click method, so a missing view is reported
        // against both bindings.
        view = finder.findRequiredView(source, R.id.ll_donate_home_rank, "field 'llDonateHomeRank' and method 'onClick'");
        target.llDonateHomeRank = finder.castView(view, R.id.ll_donate_home_rank, "field 'llDonateHomeRank'");
        // Butter Knife's debouncing listener drops taps that arrive before the previous click's
        // handling is done, so a quick double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_donate_home, "field 'btnDonateHome' and method 'onClick'");
        target.btnDonateHome = finder.castView(view, R.id.btn_donate_home, "field 'btnDonateHome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the target's references are cleared. The click listeners stay attached to the views,
     * which the activity no longer holds.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.rcvDonateHome = null;
        target.srlDonateHome = null;
        target.tvDonateHomeAmount = null;
        target.llDonateHomeRank = null;
        target.btnDonateHome = null;
    }
}
