/*
 * Connects the invite-member activity's layout to its fields and click handler. bind looks up each
 * required view by id in source, casts it into the matching field, and adds debounced click
 * listeners that forward to target.onClick. unbind clears the same five fields. bind can run only
 * once the layout exists, because a required view that is missing makes the lookup fail.
 */
package app.elsator.view.tslm.invite;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InviteMemberListActivity$$ViewBinder<T extends app.elsator.view.tslm.invite.InviteMemberListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    View view;
    // The right toolbar text is both a stored field and a click source, so one lookup is kept in
    // view and used for both steps.
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onClick'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    // The debouncing listener ignores a second click that comes before the first one is handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tabInviteMember = finder.castView(finder.findRequiredView(source, R.id.tab_invite_member, "field 'tabInviteMember'"), R.id.tab_invite_member, "field 'tabInviteMember'");
    target.vpInviteMember = finder.castView(finder.findRequiredView(source, R.id.vp_invite_member, "field 'vpInviteMember'"), R.id.vp_invite_member, "field 'vpInviteMember'");
    // The tip icon only gets a listener and is stored in no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_invite_member_tip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Sets to null every field that bind set. The click listeners stay on the views themselves.
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.tabInviteMember = null;
    target.vpInviteMember = null;
  }
}
