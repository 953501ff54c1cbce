/*
 * Looks up the caption label and name input of a GoodInfoUpdateTitleView by id, casts each to its
 * field type and stores it in the target. unbind sets both fields back to null. Because the fields
 * are assigned directly, they must stay non-private.
 */
package app.elsator.view.goodsManage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

public class GoodInfoUpdateTitleView$$ViewBinder<T extends GoodInfoUpdateTitleView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvGoodsInfoNameTilte = finder.castView(finder.findRequiredView(source, R.id.tv_goods_info_name_tilte, "field 'tvGoodsInfoNameTilte'"), R.id.tv_goods_info_name_tilte, "field 'tvGoodsInfoNameTilte'");
        target.etGoodsInfoName = finder.castView(finder.findRequiredView(source, R.id.et_goods_info_name, "field 'etGoodsInfoName'"), R.id.et_goods_info_name, "field 'etGoodsInfoName'");
    }

    @Override
    public void unbind(T target) {
        target.tvGoodsInfoNameTilte = null;
        target.etGoodsInfoName = null;
    }
}
