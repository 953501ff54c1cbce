/*
 * Binds InviteMemberActivity's toolbar and three text fields by id. It routes clicks from four
 * views to the single onViewClicked handler, which tells them apart by view id: the toolbar's
 * right text, the share button and two summary rows. unbind drops the four field references.
 */
package app.elsator.view.tslm.invite;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InviteMemberActivity$$ViewBinder<T extends InviteMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field or method in its message, if an id is missing from
    // the layout, so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.invite_commission_tv, "field 'mInviteCommissionTv'");
    target.mInviteCommissionTv = finder.castView(view, R.id.invite_commission_tv, "field 'mInviteCommissionTv'");
    view = finder.findRequiredView(source, R.id.tv_invite_member_num, "field 'mTvInviteMemberNum'");
    target.mTvInviteMemberNum = finder.castView(view, R.id.tv_invite_member_num, "field 'mTvInviteMemberNum'");
    view = finder.findRequiredView(source, R.id.tv_total_commission, "field 'mTvTotalCommission'");
    target.mTvTotalCommission = finder.castView(view, R.id.tv_total_commission, "field 'mTvTotalCommission'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // so a rapid double tap opens one dialog or screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_invite, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_invite_num, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_total_commission, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the fields so the activity no longer references these views after unbinding.
    target.mToolbar = null;
    target.mInviteCommissionTv = null;
    target.mTvInviteMemberNum = null;
    target.mTvTotalCommission = null;
  }
}
