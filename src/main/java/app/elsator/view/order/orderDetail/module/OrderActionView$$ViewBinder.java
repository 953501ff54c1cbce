/*
 * Binds the buttons_ll layout to OrderActionView.mButtonsLl; findRequiredView fails with an
 * exception when the id is absent from the inflated layout, and unbind clears the field again.
 */
package app.elsator.view.order.orderDetail.module;

import android.view.View;
import android.widget.LinearLayout;

import app.elsator.R;

import butterknife.ButterKnife;

public class OrderActionView$$ViewBinder<T extends OrderActionView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mButtonsLl = finder.castView(finder.findRequiredView(source, R.id.buttons_ll, "field 'mButtonsLl'"), R.id.buttons_ll, "field 'mButtonsLl'");
  }

  @Override
  public void unbind(T target) {
    target.mButtonsLl = null;
  }
}
