/*
 * Binds InviteMemberContactDialog's three text views by id and clears them on unbind; the dialog
 * registers their click listeners itself.
 */
package app.elsator.view.tslm.invite;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class InviteMemberContactDialog$$ViewBinder<T extends InviteMemberContactDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is missing, so the dialog layout
    // must hold all three views.
    view = finder.findRequiredView(source, R.id.tv_invite_member_contact, "field 'tvInviteMemberContact'");
    target.tvInviteMemberContact = finder.castView(view, R.id.tv_invite_member_contact, "field 'tvInviteMemberContact'");
    view = finder.findRequiredView(source, R.id.tv_invite_member_copy, "field 'tvInviteMemberCopy'");
    target.tvInviteMemberCopy = finder.castView(view, R.id.tv_invite_member_copy, "field 'tvInviteMemberCopy'");
    view = finder.findRequiredView(source, R.id.tv_invite_member_confirm, "field 'tvInviteMemberConfirm'");
    target.tvInviteMemberConfirm = finder.castView(view, R.id.tv_invite_member_confirm, "field 'tvInviteMemberConfirm'");
  }

  @Override
  public void unbind(T target) {
    // The dialog reaches this unbind from onDismiss, after which these fields are null.
    target.tvInviteMemberContact = null;
    target.tvInviteMemberCopy = null;
    target.tvInviteMemberConfirm = null;
  }
}
