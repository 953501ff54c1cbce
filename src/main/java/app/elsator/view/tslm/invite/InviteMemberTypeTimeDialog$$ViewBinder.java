/*
 * Connects the time-filter dialog's five text views to its fields by resource ID, and clears those
 * fields again. bind must run before any code touches the fields, and after unbind they are null.
 */
package app.elsator.view.tslm.invite;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class InviteMemberTypeTimeDialog$$ViewBinder<T extends InviteMemberTypeTimeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the ID.
    // castView then converts the found View to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_dialog_invite_member_custom, "field 'tvDialogInviteMemberCustom'");
    target.tvDialogInviteMemberCustom = finder.castView(view, R.id.tv_dialog_invite_member_custom, "field 'tvDialogInviteMemberCustom'");
    view = finder.findRequiredView(source, R.id.tv_dialog_invite_member_month, "field 'tvDialogInviteMemberMonth'");
    target.tvDialogInviteMemberMonth = finder.castView(view, R.id.tv_dialog_invite_member_month, "field 'tvDialogInviteMemberMonth'");
    view = finder.findRequiredView(source, R.id.tv_dialog_invite_member_week, "field 'tvDialogInviteMemberWeek'");
    target.tvDialogInviteMemberWeek = finder.castView(view, R.id.tv_dialog_invite_member_week, "field 'tvDialogInviteMemberWeek'");
    view = finder.findRequiredView(source, R.id.tv_dialog_invite_member_day, "field 'tvDialogInviteMemberDay'");
    target.tvDialogInviteMemberDay = finder.castView(view, R.id.tv_dialog_invite_member_day, "field 'tvDialogInviteMemberDay'");
    view = finder.findRequiredView(source, R.id.tv_dialog_invite_member_cancel, "field 'tvDialogInviteMemberCancel'");
    target.tvDialogInviteMemberCancel = finder.castView(view, R.id.tv_dialog_invite_member_cancel, "field 'tvDialogInviteMemberCancel'");
  }

  @Override public void unbind(T target) {
    // Only the field references are dropped here; click listeners already set on the views stay in
    // place.
    target.tvDialogInviteMemberCustom = null;
    target.tvDialogInviteMemberMonth = null;
    target.tvDialogInviteMemberWeek = null;
    target.tvDialogInviteMemberDay = null;
    target.tvDialogInviteMemberCancel = null;
  }
}
