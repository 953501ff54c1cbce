/*
 * Binds the two TextView fields of GoodInfoUpdateDiscribeView. bind finds each id under source,
 * fails with the quoted field name if a view is missing, and casts it to the field's type. unbind
 * sets both fields to null so the target stops holding the views.
 */
package app.elsator.view.goodsManage;

import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

public class GoodInfoUpdateDiscribeView$$ViewBinder<T extends GoodInfoUpdateDiscribeView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvGoodsInfoDiscribeTitle = finder.castView(finder.findRequiredView(source, R.id.tv_goods_info_discribe_title, "field 'tvGoodsInfoDiscribeTitle'"), R.id.tv_goods_info_discribe_title, "field 'tvGoodsInfoDiscribeTitle'");
    target.tvGoodsInfoDiscribeHint = finder.castView(finder.findRequiredView(source, R.id.tv_goods_info_discribe_hint, "field 'tvGoodsInfoDiscribeHint'"), R.id.tv_goods_info_discribe_hint, "field 'tvGoodsInfoDiscribeHint'");
  }

  @Override
  public void unbind(T target) {
    target.tvGoodsInfoDiscribeTitle = null;
    target.tvGoodsInfoDiscribeHint = null;
  }
}
