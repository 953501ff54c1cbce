/*
 * Connects StoreCommissionActivity to its inflated layout. bind looks up each view by resource id,
 * checks it against the field's declared type and stores it on the target. For clickable ids it
 * also attaches a listener that forwards to the target's single onClick method. unbind clears the
 * stored fields again. Every lookup is required, so bind must run once the layout is in place.
 * ButterKnife.unbind in the activity's onDestroy reaches the matching teardown here.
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
 * The binder is typed on T so it also serves subclasses of the activity. It assigns the activity's
 * fields directly, so each field it touches must stay non-private and in this package.
 */
public class StoreCommissionActivity$$ViewBinder<T extends StoreCommissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each block finds the view and stores it, then wires
    // the click when the id is also in onClick's id list.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout. The
    // quoted description only feeds that error message, naming the field or method that needed the
    // view.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    // castView checks the view against the field type, TextView here. A mismatch is reported with
    // the same description rather than surfacing later as a bare ClassCastException.
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv_inner, "field 'toolbarRightIvInner' and method 'onClick'");
    target.toolbarRightIvInner = finder.castView(view, R.id.toolbar_right_iv_inner, "field 'toolbarRightIvInner'");
    // DebouncingOnClickListener drops taps that arrive before an earlier one has been handled, so
    // a quick double tap makes one call. doClick hands the tapped view to onClick, which branches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onClick'");
    target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    // Same forwarding as above: every listener set in bind goes to the one target method, and the
    // view id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_store_commission, "field 'tvStoreCommission'");
    target.tvStoreCommission = finder.castView(view, R.id.tv_store_commission, "field 'tvStoreCommission'");
    view = finder.findRequiredView(source, R.id.total_commission, "field 'totalCommission'");
    target.totalCommission = finder.castView(view, R.id.total_commission, "field 'totalCommission'");
    view = finder.findRequiredView(source, R.id.wait_settle_commission, "field 'waitSettleCommission'");
    target.waitSettleCommission = finder.castView(view, R.id.wait_settle_commission, "field 'waitSettleCommission'");
    view = finder.findRequiredView(source, R.id.withdrawCommissionTips_tv, "field 'withdrawCommissionTipsTv'");
    target.withdrawCommissionTipsTv = finder.castView(view, R.id.withdrawCommissionTips_tv, "field 'withdrawCommissionTipsTv'");
    view = finder.findRequiredView(source, R.id.businessWithdrawCommissionTips_tv, "field 'businessWithdrawCommissionTipsTv'");
    target.businessWithdrawCommissionTipsTv = finder.castView(view, R.id.businessWithdrawCommissionTips_tv, "field 'businessWithdrawCommissionTipsTv'");
    view = finder.findRequiredView(source, R.id.total_donate_tv, "field 'totalDonateTv'");
    target.totalDonateTv = finder.castView(view, R.id.total_donate_tv, "field 'totalDonateTv'");
    view = finder.findRequiredView(source, R.id.total_donate_ll, "field 'totalDonateLl' and method 'onClick'");
    target.totalDonateLl = finder.castView(view, R.id.total_donate_ll, "field 'totalDonateLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.total_donate_view, "field 'totalDonateView'");
    // total_donate_view is held as a plain View, so it is assigned without a cast.
    target.totalDonateView = view;
    view = finder.findRequiredView(source, R.id.tv_commission_donate_tip, "field 'tvCommissionDonateTip'");
    target.tvCommissionDonateTip = finder.castView(view, R.id.tv_commission_donate_tip, "field 'tvCommissionDonateTip'");
    view = finder.findRequiredView(source, R.id.iv_commission_donate_close, "field 'ivCommissionDonateClose' and method 'onClick'");
    target.ivCommissionDonateClose = finder.castView(view, R.id.iv_commission_donate_close, "field 'ivCommissionDonateClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_commission_donate_tip, "field 'rlCommissionDonateTip'");
    target.rlCommissionDonateTip = finder.castView(view, R.id.rl_commission_donate_tip, "field 'rlCommissionDonateTip'");
    view = finder.findRequiredView(source, R.id.btn_commission_withdraw, "field 'btnCommissionWithdraw' and method 'onClick'");
    target.btnCommissionWithdraw = finder.castView(view, R.id.btn_commission_withdraw, "field 'btnCommissionWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_commission_donate, "field 'llCommissionDonate' and method 'onClick'");
    target.llCommissionDonate = finder.castView(view, R.id.ll_commission_donate, "field 'llCommissionDonate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_commission_donate_bottom, "field 'llCommissionDonateBottom'");
    target.llCommissionDonateBottom = finder.castView(view, R.id.ll_commission_donate_bottom, "field 'llCommissionDonateBottom'");
    view = finder.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'onClick'");
    target.withdrawBtn = finder.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This id and the next three have no field. The view is looked up only to attach a listener,
    // so nothing keeps a reference to it and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.can_withdraw_commission_tips, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_settle_commission_tips, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_settle_commission_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.total_withdraw_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity stops referencing its views once
   * destroyed. The click listeners stay attached to their views, and the four field-less click
   * views are not touched here.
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
