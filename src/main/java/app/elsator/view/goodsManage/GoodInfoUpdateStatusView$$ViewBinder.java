/*
 * Looks up the title label, status label and switch of a GoodInfoUpdateStatusView by id, casts
 * each to its field type and stores it in the target. unbind sets the three fields back to null.
 * No listener is attached here; the view adds its own toggle listener after binding.
 */
package app.elsator.view.goodsManage;

import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.view.switchview.WeChatSwitchBtn;

public class GoodInfoUpdateStatusView$$ViewBinder<T extends GoodInfoUpdateStatusView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvGoodsInfoStatusTitle = finder.castView(finder.findRequiredView(source, R.id.tv_goods_info_status_title, "field 'tvGoodsInfoStatusTitle'"), R.id.tv_goods_info_status_title, "field 'tvGoodsInfoStatusTitle'");
        target.tvGoodsInfoStatus = finder.castView(finder.findRequiredView(source, R.id.tv_goods_info_status, "field 'tvGoodsInfoStatus'"), R.id.tv_goods_info_status, "field 'tvGoodsInfoStatus'");
        target.btnGoodsInfoStatus = finder.castView(finder.findRequiredView(source, R.id.btn_goods_info_status, "field 'btnGoodsInfoStatus'"), R.id.btn_goods_info_status, "field 'btnGoodsInfoStatus'");
    }

    @Override
    public void unbind(T target) {
        target.tvGoodsInfoStatusTitle = null;
        target.tvGoodsInfoStatus = null;
        target.btnGoodsInfoStatus = null;
    }
}
