/*
 * Binds the dialog's title, content, cancel, confirm and divider views by id into the target's
 * fields, and gives cancel and confirm debounced click listeners that both call target.onClick.
 * unbind clears the same five fields.
 */
package app.elsator.view.customView;

import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderModifyConfirmDialog$$ViewBinder<T extends OrderModifyConfirmDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks the id, rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_order_modify_dialog_title, "field 'tvOrderModifyDialogTitle'");
    target.tvOrderModifyDialogTitle = finder.castView(view, R.id.tv_order_modify_dialog_title, "field 'tvOrderModifyDialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_modify_dialog_content, "field 'tvOrderModifyDialogContent'");
    target.tvOrderModifyDialogContent = finder.castView(view, R.id.tv_order_modify_dialog_content, "field 'tvOrderModifyDialogContent'");
    view = finder.findRequiredView(source, R.id.tv_order_modify_cancel, "field 'tvOrderModifyCancel' and method 'onClick'");
    target.tvOrderModifyCancel = finder.castView(view, R.id.tv_order_modify_cancel, "field 'tvOrderModifyCancel'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_modify_confirm, "field 'tvOrderModifyConfirm' and method 'onClick'");
    target.tvOrderModifyConfirm = finder.castView(view, R.id.tv_order_modify_confirm, "field 'tvOrderModifyConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_order_modify_confirm, "field 'viewOrderModifyConfirm'");
    target.viewOrderModifyConfirm = view;
  }

  @Override
  public void unbind(T target) {
    // After this the setters would hit null fields.
    target.tvOrderModifyDialogTitle = null;
    target.tvOrderModifyDialogContent = null;
    target.tvOrderModifyCancel = null;
    target.tvOrderModifyConfirm = null;
    target.viewOrderModifyConfirm = null;
  }
}
