/*
 * Connects GoodInfoUpdateDistributeView's annotated fields and its click handler to the views
 * inside the layout passed as source, and later drops those field references. bind looks up each
 * id through the ButterKnife Finder, casts the view to the field's declared type and assigns it on
 * the target, then installs one listener on the container that forwards taps to target.onClick.
 * unbind nulls the same fifteen fields so the target no longer holds those views. bind has to run
 * after the layout has been inflated into source, or the lookups find nothing.
 */
package app.elsator.view.goodsManage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets one binder serve GoodInfoUpdateDistributeView or any subclass, since
 * every assignment goes through the fields declared on that class.
 */
public class GoodInfoUpdateDistributeView$$ViewBinder<T extends GoodInfoUpdateDistributeView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair of calls below first finds the view by
        // id and then casts it into the field.
        View view;
        // findRequiredView fails when the id is absent from source instead of handing back null,
        // and the quoted description names the field in that error, so a layout missing any of
        // these ids stops binding at that point.
        view = finder.findRequiredView(source, R.id.tv_goods_info_distribute_title, "field 'tvGoodsInfoDistributeTitle'");
        // castView reports a view whose class does not match the field, using the same id and
        // description, for example an id that points at a TextView while the field is an EditText.
        target.tvGoodsInfoDistributeTitle = finder.castView(view, R.id.tv_goods_info_distribute_title, "field 'tvGoodsInfoDistributeTitle'");

        view = finder.findRequiredView(source, R.id.tv_goods_info_distribute_hint, "field 'tvGoodsInfoDistributeHint'");
        target.tvGoodsInfoDistributeHint = finder.castView(view, R.id.tv_goods_info_distribute_hint, "field 'tvGoodsInfoDistributeHint'");

        view = finder.findRequiredView(source, R.id.iv_goods_info_distribute_right, "field 'ivGoodsInfoDistributeRight'");
        target.ivGoodsInfoDistributeRight = finder.castView(view, R.id.iv_goods_info_distribute_right, "field 'ivGoodsInfoDistributeRight'");

        view = finder.findRequiredView(source, R.id.tv_goods_info_distribute_size, "field 'tvGoodsInfoDistributeSize'");
        target.tvGoodsInfoDistributeSize = finder.castView(view, R.id.tv_goods_info_distribute_size, "field 'tvGoodsInfoDistributeSize'");

        view = finder.findRequiredView(source, R.id.et_goods_info_distribute_market, "field 'etGoodsInfoDistributeMarket'");
        target.etGoodsInfoDistributeMarket = finder.castView(view, R.id.et_goods_info_distribute_market, "field 'etGoodsInfoDistributeMarket'");

        view = finder.findRequiredView(source, R.id.et_goods_info_distribute_price, "field 'etGoodsInfoDistributePrice'");
        target.etGoodsInfoDistributePrice = finder.castView(view, R.id.et_goods_info_distribute_price, "field 'etGoodsInfoDistributePrice'");

        view = finder.findRequiredView(source, R.id.et_goods_info_distribute_stock, "field 'etGoodsInfoDistributeStock'");
        target.etGoodsInfoDistributeStock = finder.castView(view, R.id.et_goods_info_distribute_stock, "field 'etGoodsInfoDistributeStock'");

        view = finder.findRequiredView(source, R.id.ll_goods_info_distribute_market, "field 'llGoodsInfoDistributeMarket'");
        target.llGoodsInfoDistributeMarket = finder.castView(view, R.id.ll_goods_info_distribute_market, "field 'llGoodsInfoDistributeMarket'");

        view = finder.findRequiredView(source, R.id.ll_goods_info_distribute_price, "field 'llGoodsInfoDistributePrice'");
        target.llGoodsInfoDistributePrice = finder.castView(view, R.id.ll_goods_info_distribute_price, "field 'llGoodsInfoDistributePrice'");

        view = finder.findRequiredView(source, R.id.ll_goods_info_distribute_stock, "field 'llGoodsInfoDistributeStock'");
        target.llGoodsInfoDistributeStock = finder.castView(view, R.id.ll_goods_info_distribute_stock, "field 'llGoodsInfoDistributeStock'");

        view = finder.findRequiredView(source, R.id.ll_goods_info_distribute_size, "field 'llGoodsInfoDistributeSize'");
        target.llGoodsInfoDistributeSize = finder.castView(view, R.id.ll_goods_info_distribute_size, "field 'llGoodsInfoDistributeSize'");

        view = finder.findRequiredView(source, R.id.tv_goods_info_distribute_price_tips, "field 'tvGoodsInfoDistributePriceTips'");
        target.tvGoodsInfoDistributePriceTips = finder.castView(view, R.id.tv_goods_info_distribute_price_tips, "field 'tvGoodsInfoDistributePriceTips'");

        view = finder.findRequiredView(source, R.id.tv_market_price_title, "field 'tvMarketPriceTitle'");
        target.tvMarketPriceTitle = finder.castView(view, R.id.tv_market_price_title, "field 'tvMarketPriceTitle'");

        view = finder.findRequiredView(source, R.id.tv_item_price_title, "field 'tvItemPriceTitle'");
        target.tvItemPriceTitle = finder.castView(view, R.id.tv_item_price_title, "field 'tvItemPriceTitle'");

        view = finder.findRequiredView(source, R.id.tv_stock_title, "field 'tvStockTitle'");
        target.tvStockTitle = finder.castView(view, R.id.tv_stock_title, "field 'tvStockTitle'");

        // This lookup feeds no field; the container is only needed to attach the click listener,
        // which is why the description names the method instead of a field.
        view = finder.findRequiredView(source, R.id.ll_goods_info_distribute, "method 'onClick'");

        // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double
        // tap on the container reaches onClick once and does not open the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onClick can switch on its id.
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses bind for the fields: every bound reference is set to null so the target stops
     * keeping the inflated views reachable through them.
     */
    @Override
    public void unbind(T target) {
        target.tvGoodsInfoDistributeTitle = null;
        target.tvGoodsInfoDistributeHint = null;
        target.ivGoodsInfoDistributeRight = null;
        target.tvGoodsInfoDistributeSize = null;
        target.etGoodsInfoDistributeMarket = null;
        target.etGoodsInfoDistributePrice = null;
        target.etGoodsInfoDistributeStock = null;
        target.llGoodsInfoDistributeMarket = null;
        target.llGoodsInfoDistributePrice = null;
        target.llGoodsInfoDistributeStock = null;
        target.llGoodsInfoDistributeSize = null;
        target.tvGoodsInfoDistributePriceTips = null;
        target.tvMarketPriceTitle = null;
        target.tvItemPriceTitle = null;
        target.tvStockTitle = null;

    }
}
