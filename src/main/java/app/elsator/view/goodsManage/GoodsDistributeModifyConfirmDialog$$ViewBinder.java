/*
 * Wires the price dialog's three input fields, confirm divider view, and cancel and confirm
 * buttons from the dialog's view hierarchy. Taps on both buttons go to the dialog's onClick
 * through debouncing listeners, and onClick tells them apart by view id. unbind clears all six
 * fields again.
 */
package app.elsator.view.goodsManage;

import android.view.View;

import app.elsator.R;

public class GoodsDistributeModifyConfirmDialog$$ViewBinder<T extends app.elsator.view.goodsManage.GoodsDistributeModifyConfirmDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.etGoodsDistributeMarket = finder.castView(finder.findRequiredView(source, R.id.et_goods_distribute_market, "field 'etGoodsDistributeMarket'"), R.id.et_goods_distribute_market, "field 'etGoodsDistributeMarket'");
    target.etGoodsDistributePrice = finder.castView(finder.findRequiredView(source, R.id.et_goods_distribute_price, "field 'etGoodsDistributePrice'"), R.id.et_goods_distribute_price, "field 'etGoodsDistributePrice'");
    target.etGoodsDistributeStock = finder.castView(finder.findRequiredView(source, R.id.et_goods_distribute_stock, "field 'etGoodsDistributeStock'"), R.id.et_goods_distribute_stock, "field 'etGoodsDistributeStock'");
    // The description names field and method together, so a missing cancel view is reported
    // against both.
    view = finder.findRequiredView(source, R.id.tv_order_modify_cancel, "field 'tvOrderModifyCancel' and method 'onClick'");
    target.tvOrderModifyCancel = finder.castView(view, R.id.tv_order_modify_cancel, "field 'tvOrderModifyCancel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // The divider is stored as a plain View, so it needs no castView step.
    target.viewOrderModifyConfirm = finder.findRequiredView(source, R.id.view_order_modify_confirm, "field 'viewOrderModifyConfirm'");
    view = finder.findRequiredView(source, R.id.tv_order_modify_confirm, "field 'tvOrderModifyConfirm' and method 'onClick'");
    target.tvOrderModifyConfirm = finder.castView(view, R.id.tv_order_modify_confirm, "field 'tvOrderModifyConfirm'");
    // Same debouncing as for cancel, so one double tap cannot submit the values twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every field set in bind so the dialog no longer references its views.
   */
  @Override public void unbind(T target) {
    target.etGoodsDistributeMarket = null;
    target.etGoodsDistributePrice = null;
    target.etGoodsDistributeStock = null;
    target.tvOrderModifyCancel = null;
    target.viewOrderModifyConfirm = null;
    target.tvOrderModifyConfirm = null;
  }
}
