/*
 * Binds each goods item of one order into a list row: image, title, SKU, price and quantity.
 * Prices come from the item, except in points orders, where the order-level points value replaces
 * every row's price. The original price is struck through and the discount tag shown only when the
 * original exceeds the current price, and the quantity label comes from ItemNum with a fallback
 * that depends on return mode.
 */
package app.elsator.view.order.orderDetail;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.App;
import app.elsator.model.javabean.GoodsInfoBean;
import app.elsator.model.javabean.GuiderOrderBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.image.ImageUrlUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

/**
 * 详情页商品列表Adapter
 */

public class OrderDetailGoodsAdapter extends BaseQuickAdapter<GoodsInfoBean, BaseViewHolder> {
    private boolean isReturnMode;
    private GuiderOrderBean orderBean;

    public OrderDetailGoodsAdapter(@NonNull GuiderOrderBean orderBean, boolean isReturnMode) {
        // Rows are the order's own item list, so orderBean must be non-null and the adapter shows
        // whatever getItemList returns.
        super(R.layout.item_order_detail_goods, orderBean.getItemList());
        this.orderBean = orderBean;
        this.isReturnMode = isReturnMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean goodsInfoBean) {
        // Set on every bind so recycled rows always get the same background.
        helper.setBackgroundColor(R.id.content_cl, Color.parseColor("#FAFAFA"));
        ImageView icon = helper.getView(R.id.goods_iv);

        // Requests the picture URL with 300 passed as the size argument, showing the loading
        // drawable until the image arrives.
        String url = ImageUrlUtils.getImageUrl(App.getContext(), goodsInfoBean.getPicPath(), 300);
        ImageLoader2.getInstance().displayImage(url, R.drawable.list_loading_goods, icon);

        helper.setText(R.id.title_tv, goodsInfoBean.getTitle());
        helper.setText(R.id.sku_tv, goodsInfoBean.getProductSKU());

        TextView priceTv = helper.getView(R.id.price_tv);
        TextView originalTv = helper.getView(R.id.original_tv);
        TextView discountLabelTv = helper.getView(R.id.discount_label_tv);
        TextView goodsNumTv = helper.getView(R.id.goods_num_tv);

        // Any positive points total makes the row show that order-level total followed by 积分 and
        // hides the discount tag and quantity; the same total therefore appears on every row of
        // the order.
        if (orderBean.getIntegralOrderNum() > 0) {
            priceTv.setText(orderBean.getIntegralOrderNum() + "积分");
            originalTv.setText("");
            discountLabelTv.setVisibility(View.GONE);
            goodsNumTv.setVisibility(View.GONE);
        } else {
            double price = goodsInfoBean.getProductPrice();
            double originalPrice = NumberUtils.toDouble(goodsInfoBean.getOriginalPrice());

            priceTv.setText("¥" + NumberUtils.format(price));
            // 原价
            if (originalPrice > price) {
                originalTv.setText("¥" + NumberUtils.format(originalPrice));
                originalTv.getPaint().setFlags(originalTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                originalTv.setText("");
            }

            // 折扣标签
            if (originalPrice > price && !CommonUtils.isEmpty(goodsInfoBean.getDiscountTag())) {
                discountLabelTv.setVisibility(View.VISIBLE);
                discountLabelTv.setText(goodsInfoBean.getDiscountTag());
            } else {
                discountLabelTv.setVisibility(View.GONE);
            }

            // 数量 优先使用GoodsInfoBean的ItemNum
            if (isReturnMode) {
                if (!CommonUtils.isEmpty(goodsInfoBean.getItemNum())) {
                    goodsNumTv.setText("×" + goodsInfoBean.getItemNum());
                } else {
                    goodsNumTv.setText("×" + goodsInfoBean.getReturnNum());
                }
            } else {
                if (CommonUtils.isEmpty(goodsInfoBean.getItemNum())) {
                    goodsNumTv.setText("×" + goodsInfoBean.getNum());
                } else {
                    goodsNumTv.setText("×" + goodsInfoBean.getItemNum());
                }
            }
        }
    }
}
