/*
 * Adapter for the ListView of goods on an order page. Each row shows the product picture, title,
 * SKU, an optional discount tag, the current price, a struck-through original price when it is
 * higher, and a quantity. The list comes from the constructor or from setOrderGoodsBeen.
 * setIsReturnGoodsOrder switches the quantity between bought and returned counts, and
 * setBackgroundColor sets the colour painted on every row.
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
import app.elsator.model.javabean.GoodsInfoBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.image.ImageUrlUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.base.U1CityAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class OffLineOrderGoodsAdapter extends U1CityAdapter {
    private Context context;
    private List<GoodsInfoBean> orderGoodsBeen;
    private int integralOrderNum;
    private boolean isReturnGoodsOrder = false;
    /**
     * Parsed with Color.parseColor for every row, so it must be in a form that method accepts,
     * such as "#fafafa".
     */
    private String backgroundColor = "#fafafa";             // 背景颜色

    /**
     * Shared by all rows; "0.00" always gives two decimals, e.g. 8 becomes "8.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public OffLineOrderGoodsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public OffLineOrderGoodsAdapter(Context context, List<GoodsInfoBean> orderGoodsBeen) {
        super(context);
        this.context = context;
        this.orderGoodsBeen = orderGoodsBeen;
    }

    public void setIntegralOrderNum(int integralOrderNum) {
        this.integralOrderNum = integralOrderNum;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setOrderGoodsBeen(List<GoodsInfoBean> orderGoodsBeen) {
        this.orderGoodsBeen = orderGoodsBeen;
    }

    public void setIsReturnGoodsOrder(boolean isReturnGoodsOrder) {
        this.isReturnGoodsOrder = isReturnGoodsOrder;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView and getItem are then not called.
        return orderGoodsBeen == null ? 0 : orderGoodsBeen.size();
    }

    @Override
    public GoodsInfoBean getItem(int position) {
        // Has no bounds or null check of its own, so it relies on getCount for valid positions.
        return orderGoodsBeen.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsInfoBean goodsInfoBean = getItem(position);
        // Recycled rows keep the previous item's state, which is why every shown field is reset
        // below for each position.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_goodsinfo, null);
        }
        convertView.setBackgroundColor(Color.parseColor(backgroundColor));
        ImageView orderGoodsInfoIv = (ImageView) ViewFinder.find(convertView, R.id.order_goods_info_iv);

        String mGoodsPicUrl = goodsInfoBean.getPicPath();
        mGoodsPicUrl = ImageUrlUtils.getImageUrl(getContext(), mGoodsPicUrl, 300);
        // 加载商品图片
        ImageLoader2.getInstance().displayImage(mGoodsPicUrl, R.drawable.list_loading_goods, orderGoodsInfoIv);
        CommonUtils.setText(((TextView) ViewFinder.find(convertView, R.id.order_goods_info_title_tv)), goodsInfoBean.getTitle());
        CommonUtils.setText(((TextView) ViewFinder.find(convertView, R.id.order_goods_info_sku_tv)), goodsInfoBean.getProductSKU());
        TextView price = (TextView) ViewFinder.find(convertView, R.id.order_goods_info_price_tv);
        TextView originalTV = (TextView) ViewFinder.find(convertView, R.id.order_goods_info_original_tv);
        TextView integrateTV = (TextView) ViewFinder.find(convertView, R.id.order_goods_info_integrate_tv);
        TextView numsTV = (TextView) ViewFinder.find(convertView, R.id.order_goods_info_num_tv);
        TextView memberNotice = (TextView) ViewFinder.find(convertView, R.id.item_order_detail_goods_member_notice_tv);

        if (CommonUtils.isEmpty(goodsInfoBean.getDiscountTag())) {
            memberNotice.setVisibility(View.GONE);
        } else {
            memberNotice.setVisibility(View.VISIBLE);
            memberNotice.setText(goodsInfoBean.getDiscountTag());
        }

        double priceD;
        double originalPriceD;

        // Resets visibility on every call so a recycled row does not keep states from the item it
        // showed before.
        price.setVisibility(View.VISIBLE);
        originalTV.setVisibility(View.VISIBLE);
        integrateTV.setVisibility(View.GONE);
        numsTV.setVisibility(View.VISIBLE);
        priceD = goodsInfoBean.getProductPrice();
        originalPriceD = NumberUtils.parseDouble(goodsInfoBean.getOriginalPrice());
        // 原价>现价: 显示现价和划线原价；原价<=现价: 只显示现价
        String pricestr = "¥" + df.format(priceD);
        String originstr = "¥" + df.format(originalPriceD);
        // Original 10 and price 8 show "¥8.00" with a struck "¥10.00". An equal or lower original
        // is hidden, so the strike flag that stays on the paint never shows.
        if (originalPriceD > priceD) {
            price.setText(pricestr);
            originalTV.setText(originstr);
            originalTV.getPaint().setFlags(originalTV.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalTV.setVisibility(View.VISIBLE);
        } else {
            price.setText(pricestr);
            originalTV.setText("");
            originalTV.setVisibility(View.GONE);
        }
        // The bought quantity comes from getItemNum and the returned quantity from getReturnNum,
        // e.g. "×2".
        if (!isReturnGoodsOrder) {
            //				显示购买数量
            numsTV.setText("×" + goodsInfoBean.getItemNum());
        } else {
            //显示退货数量
            numsTV.setText("×" + goodsInfoBean.getReturnNum());
        }
        return convertView;
    }
}
