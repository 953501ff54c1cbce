/*
 * Binds one order row of the order list: customer, date, goods area, commission, delivery status
 * views, action buttons and the status and amount footer. What a row shows depends on the order
 * bean and on two adapter-wide inputs: the tab value passed to setOrderType and the store
 * commission switch in SellerConfig. Rows are recycled, so convert sets the visibility of each
 * section on every call, and the state of a previously bound order does not carry over. Taps on
 * the send and change-price buttons are registered as child clicks, so the hosting screen handles
 * them through the adapter's child-click listener.
 */
package app.elsator.view.order.orderList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.delivery.OrderDeliveryHelper;
import app.elsator.model.javabean.GoodsInfoBean;
import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.helper.ViewStyler;
import app.elsator.view.customView.order.DdDeliverView;
import app.elsator.view.customView.order.TslmDeliverView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.utils.ResourceUtils;

import java.text.DecimalFormat;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<GuiderOrderBean, BaseViewHolder> {
    public static final int TYPE_LIST = 1;

    /**
     * Tab value. The default -1 matches none of the values convert tests (1, 8 and 9), so until
     * setOrderType is called, rows show the creation date, plain item counts and the paid-amount
     * summary.
     */
    private int orderType = -1;
    private boolean showActions = false;
    /**
     * Every amount is shown with two fixed decimals, e.g. 12.5 formats as "12.50" and 3 as "3.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    public OrderListAdapter(List<GuiderOrderBean> data) {
        super(R.layout.item_orders, data);
    }

    /** 设置订单列表当前的tab状态 */
    public void setOrderType(int orderType) {
        // The value is only stored; rows already on screen pick it up when they are bound again.
        this.orderType = orderType;
    }

    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuiderOrderBean item) {
        helper.setText(R.id.order_customers_tv, CommonUtils.safeString(item.getCustomerName()));
        /*
         * 状态为8或9时显示申请时间，其余显示创建时间
         */
        helper.setText(R.id.order_date_tv, orderType == 8 || orderType == 9
                ? CommonUtils.safeString(item.getApplyTime()) : CommonUtils.safeString(item.getCreateDate()));

        /*
           订单商品信息展示：单款显示详情，多款显示前两件图片
         */
        if(CollectionUtils.isEmpty(item.getItemList())){
            // With no items, both goods sections are hidden and the row shows no goods at all.
            helper.setGone(R.id.single_goods_rl, false);
            helper.setGone(R.id.multi_goods_cl, false);
        }else if(item.getItemList().size() == 1) {
            // With exactly one item, the single-goods layout shows that item's picture, title and
            // price line.
            helper.setGone(R.id.single_goods_rl, true);
            helper.setGone(R.id.multi_goods_cl, false);
            GoodsInfoBean goodsBean = item.getItemList().get(0);
            ImageView goodsIconIv = helper.getView(R.id.single_goods_iv);
            ImageLoader2.getInstance()
                    .displayImage(goodsBean.getPicPath(),R.drawable.list_loading_goods,goodsIconIv);
            helper.setText(R.id.goods_title_tv, goodsBean.getTitle());
            // Integral orders hide the price and SKU and show only the integral view.
            if(item.isIntegralOrder()) {
                helper.setGone(R.id.goods_price_tv, false);
                helper.setGone(R.id.goods_sku_tv, false);
                helper.setGone(R.id.order_integral_tv, true);
            }else {
                helper.setGone(R.id.order_integral_tv, false);
                TextView priceTv = helper.getView(R.id.goods_price_tv);
                TextView skuTv = helper.getView(R.id.goods_sku_tv);
                // Price and SKU are made visible explicitly because a recycled view may have been
                // hidden by an integral order bound earlier.
                priceTv.setVisibility(View.VISIBLE);
                skuTv.setVisibility(View.VISIBLE);
                skuTv.setText(goodsBean.getProductSKU());

                StringBuilder priceBuilder = new StringBuilder();
                // Builds e.g. "¥9.90 × 2" from price 9.9 and count 2; on tab 8 the count is
                // getReturnNum instead of getNum.
                priceBuilder.append("¥").append(priceFormat.format(goodsBean.getProductPrice())).append(" × ");
                // 状态为8时取退货件数
                if (orderType == 8){
                    priceBuilder.append(goodsBean.getReturnNum());
                }else {
                    priceBuilder.append(goodsBean.getNum());
                }
                priceTv.setText(priceBuilder.toString());
            }
        }else {
            // Two or more items show only the first two pictures, and this branch is reached only
            // when index 1 exists.
            helper.setGone(R.id.single_goods_rl, false);
            helper.setGone(R.id.multi_goods_cl, true);
            // setVisible switches between visible and invisible, so the indicator keeps its space.
            // For example, 3 items show two pictures plus the indicator, while 2 items show just
            // the pictures.
            helper.setVisible(R.id.more_iv, item.getItemList().size() > 2);

            ImageView image1 = helper.getView(R.id.goods_first_pic_iv);
            ImageView image2 = helper.getView(R.id.goods_second_pic_iv);
            ImageLoader2.getInstance()
                    .displayImage(item.getItemList().get(0).getPicPath(),R.drawable.list_loading_goods,image1);
            ImageLoader2.getInstance()
                    .displayImage(item.getItemList().get(1).getPicPath(),R.drawable.list_loading_goods,image2);

        }

        /*
        佣金显示
         */
        boolean showCommision = (item.getStoreServerCommission() > 0 || item.getStoreSpreadCommission() > 0)
                && SellerConfig.isStoreCommissionOpen();
        // Shown only when the store commission switch is open and either commission is above zero.
        // The two are summed, e.g. 1.2 + 0.35 gives "佣金：¥1.55".
        helper.setGone(R.id.order_commission_ll, showCommision);

        if (showCommision){
            helper.setText(R.id.order_commission_tv, "佣金：¥" + priceFormat.format(item.getStoreServerCommission() + item.getStoreSpreadCommission()));
        }

        ((TslmDeliverView) helper.getView(R.id.tslm_deliver_view)).setTslmDeliverStatus(item);

        ((DdDeliverView) helper.getView(R.id.dada_deliver_view)).setDDStatus(item);

        TextView sendOrderTv = helper.getView(R.id.send_goods_tv);
        TextView changePriceTv = helper.getView(R.id.change_price_tv);
        // Both buttons are restyled and hidden on every bind. Otherwise the grey style applied
        // below for one order would remain on a recycled view that belongs to another order.
        ViewStyler.getInstance().applyStyle(sendOrderTv, R.color.white, R.color.color_23B4F3, 3);
        sendOrderTv.setTextColor(android.support.v4.content.ContextCompat.getColor(mContext, R.color.color_23B4F3));
        ViewStyler.getInstance().applyStyle(changePriceTv, R.color.white, R.color.color_23B4F3, 3);
        sendOrderTv.setVisibility(View.GONE);
        changePriceTv.setVisibility(View.GONE);

        boolean showButtons = false;

        if (OrderDeliveryHelper.isLdyDeliverable(item)) {
            // Delivery type 2 labels the button "开始配送"; any other type labels it "发货".
            sendOrderTv.setText(item.getDeliveryType() == 2 ? "开始配送" : "发货");
            sendOrderTv.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.send_goods_tv);
            // 该配送方式下发货按钮置灰
            if (OrderDeliveryHelper.isNotShippableDeliveryType(item.getDeliveryType())) {
                sendOrderTv.setTextColor(android.support.v4.content.ContextCompat.getColor(mContext, R.color.color_878787));
                ViewStyler.getInstance().applyColorPair(sendOrderTv, SizeUtils.dp2px(3.0F), R.color.color_CCCCCC);
            }
            showButtons = true;
        }

        // Price change is offered only on tab 1, and only when the order allows it.
        if (item.isEnableModifyPrice() && orderType == 1) {
            changePriceTv.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.change_price_tv);
            showButtons = true;
        }

        // The button bar is hidden when neither button was shown.
        helper.setGone(R.id.buttons_ll, showButtons);

        // Catering orders swap the status and price footer for the catering block with table,
        // diners and payment.
        if (1 == item.getIsTslmCateringOrder()) {
            helper.setGone(R.id.rlyt_catering, true);
            helper.setGone(R.id.llyt_status_price, false);
            // Area and number are joined directly, e.g. "A" and "12" give "餐桌：A12".
            helper.setText(R.id.tv_table_area_num, "餐桌：" + item.getTableArea() + item.getTableNumber());
            helper.setText(R.id.tv_status, item.getStatus());
            helper.setText(R.id.tv_people_num, "用餐人数：" + item.getPeopleNum());
            // Tab 1 labels the amount as still to be paid; every other tab labels it as paid.
            if (orderType == 1) {
                helper.setText(R.id.tv_payment, "待付款：¥" + priceFormat.format(item.getPayment()));
            } else {
                helper.setText(R.id.tv_payment, "实付款：¥" + priceFormat.format(item.getPayment()));
            }
        } else {
            helper.setGone(R.id.rlyt_catering, false);
            helper.setGone(R.id.llyt_status_price, true);
            helper.setText(R.id.order_statue_tv, item.getStatus());
            if (orderType == 8) {
                helper.setText(R.id.order_total_price_tv, "退款金额：¥" + priceFormat.format(NumberUtils.toDouble(item.getBackMoney())));
            } else if (orderType == 9) {
                helper.setText(R.id.order_total_price_tv, "退款金额：¥" + priceFormat.format(item.getRefundMoney()));
            } else {
                // SpanUtils applies setForegroundColor to the segment appended just before it, so
                // only the item count and the amount turn red, e.g. "共 3 件商品，实付款：¥45.00".
                helper.setText(R.id.order_total_price_tv, new SpanUtils()
                                                               .append("共 ")
                                                               .append(String.valueOf(item.getTotalItemNum()))
                                                               .setForegroundColor(ResourceUtils.getColor(R.color.color_FF5252))
                                                               .append(" 件商品，实付款：")
                                                               .append("¥" + priceFormat.format(item.getPayment()))
                                                               .setForegroundColor(ResourceUtils.getColor(R.color.color_FF5252))
                                                               .create()
                );
            }
        }
    }
}
