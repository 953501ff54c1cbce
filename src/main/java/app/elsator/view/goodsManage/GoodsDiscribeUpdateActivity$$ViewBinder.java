/*
 * Wires the description screen's layout views into the activity's fields and sends taps on the
 * back and confirm views to the activity's onClick. bind finds each view by id with
 * findRequiredView, whose description string names the field for the error raised when the view is
 * absent, then casts it to the field's type with castView. unbind clears the same six fields that
 * bind set.
 */
package app.elsator.view.goodsManage;

import android.view.View;

import app.elsator.R;

public class GoodsDiscribeUpdateActivity$$ViewBinder<T extends app.elsator.view.goodsManage.GoodsDiscribeUpdateActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so an error for this missing view
    // points at both uses of it.
    view = finder.findRequiredView(source, R.id.tv_goods_discribe_update_back, "field 'tvGoodsDiscribeUpdateBack' and method 'onClick'");
    target.tvGoodsDiscribeUpdateBack = finder.castView(view, R.id.tv_goods_discribe_update_back, "field 'tvGoodsDiscribeUpdateBack'");
    // The debouncing listener drops a repeated tap that arrives before the previous one is
    // handled, so onClick does not run twice for one double tap.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // The title gets no listener; it is only looked up and cast.
    target.tvGoodsDiscribeUpdateTitle = finder.castView(finder.findRequiredView(source, R.id.tv_goods_discribe_update_title, "field 'tvGoodsDiscribeUpdateTitle'"), R.id.tv_goods_discribe_update_title, "field 'tvGoodsDiscribeUpdateTitle'");
    view = finder.findRequiredView(source, R.id.tv_goods_discribe_update_confirm, "field 'tvGoodsDiscribeUpdateConfirm' and method 'onClick'");
    target.tvGoodsDiscribeUpdateConfirm = finder.castView(view, R.id.tv_goods_discribe_update_confirm, "field 'tvGoodsDiscribeUpdateConfirm'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    target.toolbarGoodsDiscribeUpdate = finder.castView(finder.findRequiredView(source, R.id.toolbar_goods_discribe_update, "field 'toolbarGoodsDiscribeUpdate'"), R.id.toolbar_goods_discribe_update, "field 'toolbarGoodsDiscribeUpdate'");
    target.etGoodsDiscribeUpdate = finder.castView(finder.findRequiredView(source, R.id.et_goods_discribe_update, "field 'etGoodsDiscribeUpdate'"), R.id.et_goods_discribe_update, "field 'etGoodsDiscribeUpdate'");
    target.tvGoodsDiscribeUpdateCount = finder.castView(finder.findRequiredView(source, R.id.tv_goods_discribe_update_count, "field 'tvGoodsDiscribeUpdateCount'"), R.id.tv_goods_discribe_update_count, "field 'tvGoodsDiscribeUpdateCount'");
  }

  /**
   * Nulls each bound field so the activity stops holding views after unbinding; the list must stay
   * in step with bind.
   */
  @Override public void unbind(T target) {
    target.tvGoodsDiscribeUpdateBack = null;
    target.tvGoodsDiscribeUpdateTitle = null;
    target.tvGoodsDiscribeUpdateConfirm = null;
    target.toolbarGoodsDiscribeUpdate = null;
    target.etGoodsDiscribeUpdate = null;
    target.tvGoodsDiscribeUpdateCount = null;
  }
}
