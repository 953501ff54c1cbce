/*
 * Connects the return-goods selection screen to its layout. bind finds five views by id, stores
 * them in the target's fields, and sends clicks on the select-all checkbox and the next-step
 * button to the target's onViewClick. unbind clears those same five fields.
 */
package app.elsator.view.order.catering;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CateringReturnGoodsSelectActivity$$ViewBinder<T extends CateringReturnGoodsSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the layout lacks the id, and puts the quoted field
    // description in its error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.return_goods_rv, "field 'returnGoodsRv'");
    target.returnGoodsRv = finder.castView(view, R.id.return_goods_rv, "field 'returnGoodsRv'");
    view = finder.findRequiredView(source, R.id.select_all_cb, "field 'mSelectAllCb' and method 'onViewClick'");
    target.mSelectAllCb = finder.castView(view, R.id.select_all_cb, "field 'mSelectAllCb'");
    // Both clickable views share one onViewClick, which tells them apart by view id. The
    // debouncing listener ignores further taps until a message it posts to the main thread turns
    // clicks back on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_return_goods_footer_rl, "field 'footerRl'");
    target.footerRl = finder.castView(view, R.id.select_return_goods_footer_rl, "field 'footerRl'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'mBtnNextStep' and method 'onViewClick'");
    target.mBtnNextStep = finder.castView(view, R.id.btn_next_step, "field 'mBtnNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay attached to the views.
    target.mToolbar = null;
    target.returnGoodsRv = null;
    target.mSelectAllCb = null;
    target.footerRl = null;
    target.mBtnNextStep = null;
  }
}
