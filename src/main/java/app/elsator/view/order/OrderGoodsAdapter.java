/*
 * Lists the goods of a single order from a list passed to the constructor, showing each item's
 * picture, title, SKU, and either a points amount or prices with a quantity. Three setters tune
 * the rendering before the list draws: a positive integralOrderNum switches every row to the
 * points display, isBackOrder picks return quantities, and backgroundColor tints each row. The
 * adapter keeps its own list and context and overrides getCount and getItem, so it does not use
 * the base class's model list.
 */
package app.elsator.view.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.App;
import app.elsator.model.javabean.GoodsInfoBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.image.ImageUrlUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.base.U1CityAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class OrderGoodsAdapter extends U1CityAdapter {
    private Context context;
    /**
     * May be null, in which case getCount reports 0 and getItem is never asked for a row.
     */
    private List<GoodsInfoBean> orderGoodsModels;
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Points shown on every row when positive; all items of the order display the same number.
     */
    private int integralOrderNum;
    /**
     * Parsed with Color.parseColor on every getView, so the value must be a format that method
     * accepts, such as #RRGGBB; otherwise it throws IllegalArgumentException.
     */
    private String backgroundColor = "#fafafa";
    private boolean isBackOrder = false;

    public OrderGoodsAdapter(Context context, List<GoodsInfoBean> orderGoodsModels) {
        this.context = context;
        this.orderGoodsModels = orderGoodsModels;
    }

    public void setIntegralOrderNum(int integralOrderNum) {
        this.integralOrderNum = integralOrderNum;
    }

    public void setIsBackOrder(boolean isBackOrder) {
        this.isBackOrder = isBackOrder;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int getCount() {
        return orderGoodsModels == null ? 0 : orderGoodsModels.size();
    }

    @Override
    public GoodsInfoBean getItem(int position) {
        return orderGoodsModels.get(position);
    }

    @Override
    public View getView(int position, View reuseView, ViewGroup parent) {
        View layout;
        if(reuseView==null){
            layout = LayoutInflater.from(context).inflate(R.layout.item_order_goodsinfo, null);
        }else{
            layout = reuseView;
        }
        layout.setBackgroundColor(Color.parseColor(backgroundColor));
        final GoodsInfoBean orderGoodsModel = getItem(position);
        ImageView imageView = (ImageView) ViewFinder.find(layout, R.id.order_goods_info_iv);
        String imgUrl = orderGoodsModel.getPicPath();
        // Rewrites the picture URL through ImageUrlUtils with size 300 before loading it.
        imgUrl = ImageUrlUtils.getResizedUrl(App.getContext(), imgUrl, 300);
        ImageLoader2.getInstance().displayImage(imgUrl, R.drawable.list_loading_goods, imageView);

        TextView title = (TextView) ViewFinder.find(layout, R.id.order_goods_info_title_tv);
        CommonUtils.setText(title, orderGoodsModel.getTitle());

        TextView sku = (TextView) ViewFinder.find(layout, R.id.order_goods_info_sku_tv);
        CommonUtils.setText(sku, orderGoodsModel.getProductSKU());

        double price = orderGoodsModel.getProductPrice();
        // The original price arrives as a string and is converted here; it only matters when it
        // exceeds the selling price.
        double originalPrice = NumberUtils.toDouble(orderGoodsModel.getOriginalPrice());

        TextView priceTv = (TextView) ViewFinder.find(layout, R.id.order_goods_info_price_tv);
        TextView originalTv = (TextView) ViewFinder.find(layout, R.id.order_goods_info_original_tv);
        TextView integrateTv = (TextView) ViewFinder.find(layout, R.id.order_goods_info_integrate_tv);
        TextView numTv = (TextView) ViewFinder.find(layout, R.id.order_goods_info_num_tv);
        TextView memberNotice = (TextView) ViewFinder.find(layout, R.id.item_order_detail_goods_member_notice_tv);

        if (integralOrderNum > 0) {
            priceTv.setVisibility(View.GONE);
            originalTv.setVisibility(View.GONE);
            integrateTv.setVisibility(View.VISIBLE);

            integrateTv.setText(integralOrderNum + "积分");
            numTv.setVisibility(View.GONE);
            memberNotice.setVisibility(View.GONE);
        } else {
            priceTv.setVisibility(View.VISIBLE);
            originalTv.setVisibility(View.VISIBLE);
            integrateTv.setVisibility(View.GONE);
            numTv.setVisibility(View.VISIBLE);
            // For example, a price of 80 with an original of 100 shows ¥80.00 beside a
            // struck-through ¥100.00. An original equal to or below the price is blanked.
            if (originalPrice > price) {
                priceTv.setText("¥" + df.format(price));
                originalTv.setText("¥" + df.format(originalPrice));
                originalTv.getPaint().setFlags(originalTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                priceTv.setText("¥" + df.format(price));
                originalTv.setText("");
            }
            // The discount tag appears only for a real markdown that also has a non-empty tag.
            if (originalPrice > price && !CommonUtils.isEmpty(orderGoodsModel.getDiscountTag())) {
                memberNotice.setVisibility(View.VISIBLE);
                memberNotice.setText(orderGoodsModel.getDiscountTag());
            } else {
                memberNotice.setVisibility(View.GONE);
            }
            // Return rows prefer itemNum and fall back to returnNum; normal rows prefer itemNum
            // and fall back to num.
            if (isBackOrder) {//退款
                if (!CommonUtils.isEmpty(orderGoodsModel.getItemNum())) {
                    numTv.setText("×" + orderGoodsModel.getItemNum());//退货件数
                } else {
                    numTv.setText("×" + orderGoodsModel.getReturnNum());//退货件数
                }
            } else {//正常的订单数据
                if (CommonUtils.isEmpty(orderGoodsModel.getItemNum())) {
                    numTv.setText("×" + orderGoodsModel.getNum());//购买件数
                } else {
                    numTv.setText("×" + orderGoodsModel.getItemNum());//购买件数
                }
            }
        }
        return layout;
    }
}
