/*
 * Binds the commission activity's views by id and sends their clicks to one handler. bind looks up
 * each required view in source through the finder, casts it to the field's type and stores it on
 * target. For views that also take clicks, it attaches a DebouncingOnClickListener to the same
 * looked-up view, which forwards to target.onClick, so every tap ends in that activity's single
 * switch. Four clickable views are wired for clicks only and never stored. unbind nulls every
 * stored field and leaves the listeners on the views.
 */
package app.elsator.view.commission;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by the activity rather than fixed to it, so the same binder also serves subclasses
 * that inherit these fields and onClick.
 */
public class ChannelCommissionActivity$$ViewBinder<T extends ChannelCommissionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        // view is a reused local, so one lookup feeds both the field and the listener, and a later
        // lookup overwrites it.
        View view = finder.findRequiredView(source, R.id.toolbar_right_iv_inner, "field 'toolbarRightIvInner' and method 'onClick'");
        target.toolbarRightIvInner = finder.castView(view, R.id.toolbar_right_iv_inner, "field 'toolbarRightIvInner'");
        // Repeated taps that arrive before the first click is handled are dropped, so onClick does
        // not fire twice for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onClick'");
        target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvStoreCommission = finder.castView(finder.findRequiredView(source, R.id.tv_store_commission, "field 'tvStoreCommission'"), R.id.tv_store_commission, "field 'tvStoreCommission'");
        target.totalCommission = finder.castView(finder.findRequiredView(source, R.id.total_commission, "field 'totalCommission'"), R.id.total_commission, "field 'totalCommission'");
        target.waitSettleCommission = finder.castView(finder.findRequiredView(source, R.id.wait_settle_commission, "field 'waitSettleCommission'"), R.id.wait_settle_commission, "field 'waitSettleCommission'");
        target.withdrawCommissionTipsTv = finder.castView(finder.findRequiredView(source, R.id.withdrawCommissionTips_tv, "field 'withdrawCommissionTipsTv'"), R.id.withdrawCommissionTips_tv, "field 'withdrawCommissionTipsTv'");
        target.businessWithdrawCommissionTipsTv = finder.castView(finder.findRequiredView(source, R.id.businessWithdrawCommissionTips_tv, "field 'businessWithdrawCommissionTipsTv'"),
                R.id.businessWithdrawCommissionTips_tv, "field 'businessWithdrawCommissionTipsTv'");
        target.totalDonateTv = finder.castView(finder.findRequiredView(source, R.id.total_donate_tv, "field 'totalDonateTv'"), R.id.total_donate_tv, "field 'totalDonateTv'");
        view = finder.findRequiredView(source, R.id.total_donate_ll, "field 'totalDonateLl' and method 'onClick'");
        target.totalDonateLl = finder.castView(view, R.id.total_donate_ll, "field 'totalDonateLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // totalDonateView is declared as a plain View, so the found view is stored directly
        // without castView.
        target.totalDonateView = finder.findRequiredView(source, R.id.total_donate_view, "field 'totalDonateView'");
        target.tvCommissionDonateTip = finder.castView(finder.findRequiredView(source, R.id.tv_commission_donate_tip, "field 'tvCommissionDonateTip'"), R.id.tv_commission_donate_tip, "field 'tvCommissionDonateTip'");
        view = finder.findRequiredView(source, R.id.iv_commission_donate_close, "field 'ivCommissionDonateClose' and method 'onClick'");
        target.ivCommissionDonateClose = finder.castView(view, R.id.iv_commission_donate_close, "field 'ivCommissionDonateClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlCommissionDonateTip = finder.castView(finder.findRequiredView(source, R.id.rl_commission_donate_tip, "field 'rlCommissionDonateTip'"), R.id.rl_commission_donate_tip,
                "field 'rlCommissionDonateTip'");
        view = finder.findRequiredView(source, R.id.btn_commission_withdraw, "field 'btnCommissionWithdraw' and method 'onClick'");
        target.btnCommissionWithdraw = finder.castView(view, R.id.btn_commission_withdraw, "field 'btnCommissionWithdraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_commission_donate, "field 'llCommissionDonate' and method 'onClick'");
        target.llCommissionDonate = finder.castView(view, R.id.ll_commission_donate, "field 'llCommissionDonate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llCommissionDonateBottom = finder.castView(
                finder.findRequiredView(source, R.id.ll_commission_donate_bottom, "field 'llCommissionDonateBottom'"), R.id.ll_commission_donate_bottom, "field 'llCommissionDonateBottom'");
        view = finder.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'onClick'");
        target.withdrawBtn = finder.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.can_withdraw_commission_tips, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // can_withdraw_commission_tips, wait_settle_commission_tips, wait_settle_commission_ll
            // and total_withdraw_ll have no matching field; only their clicks are wired, and
            // onClick tells them apart by id.
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.wait_settle_commission_tips, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.wait_settle_commission_ll, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.total_withdraw_ll, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears each field that bind stored, so the activity stops holding its views after unbinding;
     * the four click-only views were never stored, so they have nothing to clear here.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbarRightIvInner = null;
        target.toolbarRightIv = null;
        target.toolbar = null;
        target.tvStoreCommission = null;
        target.totalCommission = null;
        target.waitSettleCommission = null;
        target.withdrawCommissionTipsTv = null;
        target.businessWithdrawCommissionTipsTv = null;
        target.totalDonateTv = null;
        target.totalDonateLl = null;
        target.totalDonateView = null;
        target.tvCommissionDonateTip = null;
        target.ivCommissionDonateClose = null;
        target.rlCommissionDonateTip = null;
        target.btnCommissionWithdraw = null;
        target.llCommissionDonate = null;
        target.llCommissionDonateBottom = null;
        target.withdrawBtn = null;
    }
}
