/*
 * Fills one row of a catering order's goods list; the method to call depends on the row kind:
 * header text, goods details or a footer print button. Taps on the return and print views go to
 * the adapter's child-click listener.
 */
package app.elsator.view.order.catering;

import android.view.View;
import android.widget.ImageView;

import app.elsator.R;
import app.elsator.model.javabean.GoodsInfoBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;

public class CateringGoodsViewHolder extends BaseViewHolder {

    public CateringGoodsViewHolder(View view) {
        super(view);
    }

    public void setOrderType(String orderType) {
        setText(R.id.order_type_no_tv, orderType);
    }

    public void bindGoods(GoodsInfoBean goodsInfoBean) {
        ImageView goodsPicIv = getView(R.id.goods_pic_iv);
        ImageLoader2.getInstance().displayImage(goodsInfoBean.getPicPath(), R.drawable.list_loading_goods2, goodsPicIv);
        setText(R.id.goods_title_tv, goodsInfoBean.getTitle());
        setText(R.id.goods_sku_tv, goodsInfoBean.getProductSKU());
        // The prefixes show a count of 3 as "x3" and a price of 12.5 as "¥12.5".
        setText(R.id.num_tv, "x" + goodsInfoBean.getNum());
        setText(R.id.price_tv, "¥" + goodsInfoBean.getProductPrice());
        addOnClickListener(R.id.return_tv);
    }

    public void addPrintClickListener() {
        addOnClickListener(R.id.print_tv);
    }

}
