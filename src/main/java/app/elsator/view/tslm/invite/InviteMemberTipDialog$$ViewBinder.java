/*
 * Connects the tip dialog's title, content and confirm views to its fields. The confirm view also
 * gets a debounced listener that forwards to target.onClick. unbind sets all three fields to null.
 */
package app.elsator.view.tslm.invite;

import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InviteMemberTipDialog$$ViewBinder<T extends app.elsator.view.tslm.invite.InviteMemberTipDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The title and content views are stored only and have no listeners.
    target.tvInviteMemberDialogTitle = finder.castView(finder.findRequiredView(source, R.id.tv_invite_member_dialog_title, "field 'tvInviteMemberDialogTitle'"), R.id.tv_invite_member_dialog_title, "field 'tvInviteMemberDialogTitle'");
    target.tvInviteMemberDialogContent = finder.castView(finder.findRequiredView(source, R.id.tv_invite_member_dialog_content, "field 'tvInviteMemberDialogContent'"), R.id.tv_invite_member_dialog_content, "field 'tvInviteMemberDialogContent'");
    View view;
    // One lookup of the confirm view feeds both its field and its click listener.
    view = finder.findRequiredView(source, R.id.tv_invite_member_confirm, "field 'tvInviteMemberConfirm' and method 'onClick'");
    target.tvInviteMemberConfirm = finder.castView(view, R.id.tv_invite_member_confirm, "field 'tvInviteMemberConfirm'");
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
    // Clears each field set by bind, including the confirm view that carries the listener.
    target.tvInviteMemberDialogTitle = null;
    target.tvInviteMemberDialogContent = null;
    target.tvInviteMemberConfirm = null;
  }
}
