/*
 * Shows the details of one offline order. The order type from the launching intent picks one of
 * two layouts before the base class builds the screen. The record is then requested from one of
 * three endpoints, chosen by the logged-in role. On success the JSON becomes an OrderOffLineBean,
 * which the nested OrderDetail.fromBean flattens into grouped fields and stores in orderBean. Then
 * either the manual-entry views are filled, or the POS sections are filled in turn: logistics,
 * header, return entry, goods and totals, store. The click and long-click handlers read orderBean,
 * so they rely on a response having arrived.
 */
package app.elsator.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.GoodsInfoBean;
import app.elsator.model.javabean.order.OrderOffLineBean;
import app.elsator.view.RealBaseActivity;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.text.SpanUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 线下订单详情界面
 */
public class OffLineOrderDetailActivity extends RealBaseActivity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Values of the KEY_ODER_TYPE extra; TYPE_MANUAL selects the consumer-detail layout and the
     * manual fill path, and any other value selects the POS layout and the POS path.
     */
    public static final int TYPE_MANUAL = 1;
    public static final int TYPE_POS = 2;

    /**
     * Extra keys a caller puts on the launching Intent; the record id is passed straight into the
     * detail request.
     */
    public static final String KEY_RECORD_ID = "key_record_id";
    public static final String KEY_ODER_TYPE = "key_order_type";

    private String recordId;
    private int orderType;
    /**
     * Assigned only in the success callback, so it stays null until the detail response has been
     * parsed.
     */
    private OrderDetail orderBean;

    // PRE INITIALIZED VIEW
    private TextView tvMonetary;
    /**
     * Looked up once in initView and written only by the manual fill path.
     */
    private TextView tvVoucherUseMsg;
    private TextView tvTime;
    private TextView tvIntegral;
    private TextView tvSmallTicket;
    private TextView tvStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate because orderType chooses the layout passed to it;
        // without it orderType would still be 0, which is not TYPE_MANUAL, so the POS layout would
        // be used.
        collectIntentData();
        super.onCreate(savedInstanceState, orderType == TYPE_MANUAL ? R.layout.activity_offline_consumer_detail : R.layout.activity_offline_pos_order_detail,
                R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // The title bar is wired before the content views are looked up.
        iniTitle();
        tvMonetary = ((TextView) findViewById(R.id.tv_monetary));
        tvVoucherUseMsg = ((TextView) findViewById(R.id.tv_voucher_use_msg));
        tvTime = ((TextView) findViewById(R.id.tv_time));
        tvIntegral = ((TextView) findViewById(R.id.tv_Integral));
        tvSmallTicket = ((TextView) findViewById(R.id.tv_small_ticket));
        tvStore = ((TextView) findViewById(R.id.tv_store));
    }

    /**
     * Wires the back arrow to finishAnimation and sets the fixed page title.
     */
    private void iniTitle() {
        findViewById(R.id.back_iv).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finishAnimation();
                    }
                });
        ((TextView) findViewById(R.id.title_tv)).setText("消费详情");
    }

    @Override
    public void initData() {
        super.initData();

        // Only starts the request; the views are filled later from the callback.
        requestStoreDetailInfo();
    }

    /**
     * Picks the endpoint by login role: role 2 sends the channel id, role 1 the business id, and
     * any other role the store id. All three share one callback and the same recordId.
     */
    private void requestStoreDetailInfo() {
        boolean isChannel = SellerConfig.customer.getLoginRole() == 2;
        boolean isBusiness = SellerConfig.customer.getLoginRole() == 1;

        HttpCallback callBack = new HttpCallback(this) {

            @Override
            public void onSuccess(ApiResponse apiResponse) {
                OrderOffLineBean bean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), OrderOffLineBean.class);
                // orderBean is set before either fill method runs because the POS methods read the
                // field rather than the bean argument.
                orderBean = OrderDetail.fromBean(bean);
                if (orderType == TYPE_MANUAL) {
                    onFreshManualOrderInfo(bean);
                }else {
                    onFreshPosOrderInfo();
                }
            }

            // A failed request leaves orderBean null and the views as the layout inflated them.
            @Override
            public void onError(int statusCode) {

            }
        };
        if (isChannel) {
            // 渠道商
            SjSupportApi.getInstance().getChannelOutlineOrderDetail(String.valueOf(SellerConfig.customer.getChannelId()), recordId, callBack);
        } else if (isBusiness) {
            // 商家
            SjSupportApi.getInstance().getBusinessOutlineOrderDetail(SellerConfig.customer.getBusinessId(), recordId, callBack);
        } else {
            SjSupportApi.getInstance().fetchStoreOutlineOrderDetail(SellerConfig.customer.getStoreId(), recordId, callBack);
        }
    }


    // ---------------------------------------------------INTENT---------------------------------------------------------------


    private void collectIntentData() {
        recordId = getIntent().getStringExtra(KEY_RECORD_ID);
        // A missing type extra falls back to TYPE_MANUAL, while a missing record id gives null.
        orderType = getIntent().getIntExtra(KEY_ODER_TYPE, TYPE_MANUAL);
    }

    // -------------------------------------------------TYPE MANUAL-----------------------------------------

    private void onFreshManualOrderInfo(OrderOffLineBean bean) {
        // The "0.00" pattern always gives two decimals and at least one integer digit, e.g. 12.5
        // becomes "12.50".
        DecimalFormat df = new DecimalFormat("0.00");
        OrderDetail detail = OrderDetail.fromBean(bean);

        String moneyDesc = String.format("¥%s", df.format(detail.priceInfo.payment));
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(moneyDesc);
        // The 20 dip size applies to index 0 to 1 only, the currency sign, so in "¥12.50" just "¥"
        // changes size and the amount keeps the TextView's own size.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
        priceBuilder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMonetary.setText(priceBuilder);

        // Coupon text is hidden when it is empty; otherwise it is shown as the server sent it.
        if (CommonUtils.isEmpty(detail.priceInfo.couponInfo)) {
            tvVoucherUseMsg.setVisibility(View.GONE);
        } else {
            tvVoucherUseMsg.setText(detail.priceInfo.couponInfo);
        }
        // The small-ticket line is made visible again explicitly when a number exists, e.g.
        // "小票号：A123".
        if (CommonUtils.isEmpty(detail.orderInfo.smallTicketNo)) {
            tvSmallTicket.setVisibility(View.GONE);
        } else {
            tvSmallTicket.setVisibility(View.VISIBLE);
            tvSmallTicket.setText(String.format("小票号：%s", detail.orderInfo.smallTicketNo));
        }

        tvTime.setText(String.format("消费时间：%s", detail.orderInfo.time));

        // Zero or negative points hide the line; 30 points gives "获得积分：30积分".
        if (detail.priceInfo.integralNum <= 0) {
            tvIntegral.setVisibility(View.GONE);
        } else {
            tvIntegral.setText(String.format("获得积分：%s%s", detail.priceInfo.integralNum, "积分"));
        }

        tvStore.setText(detail.storeName);
    }

    // --------------------------------------------------TYPE POS-----------------------------------------

    private void onFreshPosOrderInfo() {
        // Runs only from the success callback, after orderBean has been assigned; the sections are
        // independent and each fills its own views.
        initExpress();
        initOrderHead();
        initReturnOrderEntry();
        initOrderGoodsMessage();
        initOrderStore();
    }

    private void initExpress() {
        RelativeLayout mRLlogistics = findViewById(R.id.activity_order_detail_logistics_rl);//物流layout
        TextView mTvExpressNum = findViewById(R.id.customer_express_num_tv);//物流编号
        TextView mTvExpressType = findViewById(R.id.customer_express_type_tv);//物流方式

        //显示物流单号回显
        mTvExpressNum.setText("物流单号：" + CommonUtils.nullToEmpty(orderBean.expressInfo.expressNo));
        mTvExpressType.setText("物流方式：" + CommonUtils.nullToEmpty(orderBean.expressInfo.expressName));
        // A tap on the logistics block is handled by onClick, which opens the logistics detail
        // page.
        mRLlogistics.setOnClickListener(this);
        // 如果没有数据隐藏这个物流信息
        if (!CommonUtils.isEmpty(orderBean.expressInfo.expressNo)) {
            mRLlogistics.setVisibility(View.VISIBLE);
            // The spacer view above the block is shown and hidden together with it, so no gap
            // remains when there is no tracking number.
            findViewById(R.id.order_top_margin_view).setVisibility(View.VISIBLE);
        } else {
            mRLlogistics.setVisibility(View.GONE);
            findViewById(R.id.order_top_margin_view).setVisibility(View.GONE);
        }

        // onLongClick has no case for this view's id, so a long press here is only consumed.
        mTvExpressNum.setOnLongClickListener(this);
    }

    private void initOrderHead() {
        // The status prefix "订单状态：" is five characters, which matches the 5 passed with the colour
        // to SpanUtils.colorText.
        if (orderBean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_oderstatus_customerorder)).setText(SpanUtils.colorText("订单状态：" + orderBean.orderInfo.status,
                "#f25d56", 5));
        ((TextView) findViewById(R.id.tv_odertime_customerorder)).setText(String.format("下单时间：%s", orderBean.orderInfo.time));
        TextView tvOrderNumbers = ((TextView) findViewById(R.id.tv_ordernumbers_customerorder));
        tvOrderNumbers.setText(String.format("订单编号：%s", CommonUtils.nullToEmpty(orderBean.orderInfo.taobaoTradeId)));

        // A long press on the order number copies it in onLongClick.
        tvOrderNumbers.setOnLongClickListener(this);
    }

    /**
     * 退货或退款入口
     */
    private void initReturnOrderEntry() {
        if (orderBean == null) {
            return;
        }
        LinearLayout llReturnOrderContainer = findViewById(R.id.ll_return_order_container);
        TextView tvReturnOrderType = llReturnOrderContainer.findViewById(R.id.tv_return_order_type);
        // fromBean makes these two flags exclusive, so at most one is true; they are final because
        // the click listener below captures them.
        final boolean isRefund = orderBean.returnInfo.isRefund;
        final boolean isReturnGoods = orderBean.returnInfo.isReturnGoods;
        boolean shouldVisible = isReturnGoods || isRefund;
        if (!shouldVisible) {
            llReturnOrderContainer.setVisibility(View.GONE);
        } else {
            llReturnOrderContainer.setVisibility(View.VISIBLE);
            // The label and the target screen follow the same flag, so the text always matches the
            // page opened.
            if (isReturnGoods) {
                tvReturnOrderType.setText("查看退货详情");
            } else {
                tvReturnOrderType.setText("查看退款详情");
            }
            llReturnOrderContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A goods return opens its detail by goodsId; otherwise a refund opens by
                    // moneyId.
                    if (isReturnGoods) {
                        ActivityNavigator.openRefundGoodsDetailById(OffLineOrderDetailActivity.this, orderBean.returnInfo.goodsId);
                    } else {
                        ActivityNavigator.openRefundOrderDetailById(OffLineOrderDetailActivity.this, orderBean.returnInfo.moneyId);
                    }
                }
            });
        }
    }

    private void initOrderGoodsMessage() {
        if (orderBean == null) {
            return;
        }
        DecimalFormat df = new DecimalFormat("0.00");
        TextView tvGoodinfonumsCustomerorder = findViewById(R.id.tv_goodinfonums_customerorder);// 共多少种商品
        tvGoodinfonumsCustomerorder.setText("共" //
                + (orderBean.goodsList == null ? 0 : orderBean.goodsList.size()) + "种商品");
        // Starts invisible, but the branch below always sets the final visibility; INVISIBLE keeps
        // the view's space in the layout.
        tvGoodinfonumsCustomerorder.setVisibility(View.INVISIBLE);
        TextView tvGoodInfo = findViewById(R.id.tv_goodinfo_customerorder);
        // 积分商品
        if (orderBean.priceInfo.isIntegralOrder) {
            tvGoodinfonumsCustomerorder.setVisibility(View.INVISIBLE);
            tvGoodInfo.setText("积分商品");
        } else {
            tvGoodinfonumsCustomerorder.setVisibility(View.VISIBLE);
            tvGoodInfo.setText("商品信息");
        }
        ListView lvGoods = findViewById(R.id.lv_goods_customerorder);
        // The adapter receives the same list reference; a null list gives zero rows.
        OffLineOrderGoodsAdapter mAdapter = new OffLineOrderGoodsAdapter(OffLineOrderDetailActivity.this, orderBean.goodsList);
        mAdapter.setIntegralOrderNum(orderBean.priceInfo.integralNum);
        // false makes each row show the bought quantity rather than the returned quantity.
        mAdapter.setIsReturnGoodsOrder(false);
        lvGoods.setAdapter(mAdapter);

        TextView customerOrderTotalPriceTV = findViewById(R.id.customer_order_total_price_tv);
        TextView customerOrderTotalPriceDesTV = findViewById(R.id.customer_order_total_price_des_tv);

        if (orderBean.priceInfo.isIntegralOrder) {
            customerOrderTotalPriceTV.setVisibility(View.GONE);
            customerOrderTotalPriceDesTV.setVisibility(View.GONE);
        } else {
            customerOrderTotalPriceTV.setVisibility(View.VISIBLE);
            customerOrderTotalPriceDesTV.setVisibility(View.VISIBLE);
        }
        // goodsTotal is the sum of price times quantity from fromBean, e.g. 2 × 9.90 + 1 × 5 gives
        // "¥24.80". The text is set even when the row is hidden.
        customerOrderTotalPriceTV.setText(String.format("¥%s", df.format(orderBean.priceInfo.goodsTotal)));

        // 店铺优惠
        TextView tvFavorable = findViewById(R.id.tv_favorable);

        // A discount is shown, with its label, only when it is positive.
        if (orderBean.priceInfo.discount > 0.0) {
            tvFavorable.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_favorable_desc).setVisibility(View.VISIBLE);
            tvFavorable.setText(String.format("¥%s", df.format(orderBean.priceInfo.discount)));
        } else {
            tvFavorable.setVisibility(View.GONE);
            findViewById(R.id.tv_favorable_desc).setVisibility(View.GONE);
        }

        // 快递费用
        double fCusOrderExpressCost = orderBean.priceInfo.expressCost;
        TextView mTVExpressCost = findViewById(R.id.customer_order_express_cost_tv);
        // The express cost and its label are shown only for a positive cost.
        if (fCusOrderExpressCost > 0.0f) {
            mTVExpressCost.setText("¥" + df.format(fCusOrderExpressCost));
            mTVExpressCost.setVisibility(View.VISIBLE);
            findViewById(R.id.express_cost_des_tv).setVisibility(View.VISIBLE);
        } else {
            mTVExpressCost.setVisibility(View.GONE);
            findViewById(R.id.express_cost_des_tv).setVisibility(View.GONE);
        }

        // 实际支付
        TextView tvPayment = findViewById(R.id.customer_order_payment_tv);
        // The prefix "实付款：" is four characters, so index 4 is the "¥". For payment 30 the text is
        // "实付款：¥30.00", and both colour and style cover "¥30.00" through the end.
        String payment = "实付款：¥" + df.format(orderBean.priceInfo.payment);
        tvPayment.setText(SpanUtils.styleRange(SpanUtils.colorText(payment, "#f25d56", 4), 4, payment.length()));

        // 余额支付
        TextView componentPaymentTV = findViewById(R.id.customer_order_wallet_payment_tv);
        // hasWalletPay is true only when walletAmount is above zero; see fromBean.
        if (orderBean.priceInfo.hasWalletPay) { // 如果使用余额支付了
            componentPaymentTV.setVisibility(View.VISIBLE);
            componentPaymentTV.setText("（含余额支付：¥" + df.format(orderBean.priceInfo.walletAmount) + ")");
        } else {
            componentPaymentTV.setVisibility(View.GONE);
        }

        //tariff 显示关税；tariffLimit 免征额
        ErrorLogger.debug(TAG, "tariff:" + orderBean.priceInfo.tariff + " -- " + orderBean.priceInfo.tariffLimit);
        TextView tariffDescriptionTV = findViewById(R.id.customer_order_detail_tariff_description_tv);
        TextView tariffPriceTV = findViewById(R.id.customer_order_detail_tariff_tv);

        // The tariff row is shown only for a positive tariff; its text is still set below in both
        // cases.
        if (orderBean.priceInfo.tariff > 0) {//关税大于0的时候显示
            tariffDescriptionTV.setVisibility(View.VISIBLE);
            tariffPriceTV.setVisibility(View.VISIBLE);
        } else {//关税等于0的时候隐藏
            tariffDescriptionTV.setVisibility(View.GONE);
            tariffPriceTV.setVisibility(View.GONE);
        }

        String tariffPrice = "¥" + df.format(orderBean.priceInfo.tariff);
        String tariffLimitPrice = " (≤" + df.format(orderBean.priceInfo.tariffLimit) + "元，免征）";

        // A tariff above the limit is shown plainly. Otherwise, including when the two are equal,
        // the limit note is appended.
        if (orderBean.priceInfo.tariff > orderBean.priceInfo.tariffLimit) {
            //false, 不显示删除线
            tariffPriceTV.setText(tariffPrice);
        } else {
            //true,显示删除线
            SpannableStringBuilder builder = new SpannableStringBuilder(tariffPrice + tariffLimitPrice);
            StrikethroughSpan striketroughSpan = new StrikethroughSpan();
            // The strike and the colour cover only the tariffPrice part, e.g. the six characters
            // of "¥20.00", and leave the note as it is.
            builder.setSpan(striketroughSpan, 0, tariffPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //字体颜色
            SpanUtils.colorSpan(builder, "#f25d56", tariffPrice.length());
            tariffPriceTV.setText(builder);
        }

    }

    /**
     * 店铺名称
     */
    private void initOrderStore() {
        if (orderBean == null) {
            return;
        }
        View llStoreContainer = findViewById(R.id.ll_store_container);
        // fromBean always sets showStore to true, so with a stored response the store block is
        // shown.
        if (!orderBean.showStore) {
            llStoreContainer.setVisibility(View.GONE);
        } else {
            llStoreContainer.setVisibility(View.VISIBLE);
            TextView tvStore = ((TextView) llStoreContainer.findViewById(R.id.tv_store));
            tvStore.setText(orderBean.storeName);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the logistics block has a case; taps on other views that use this listener do
        // nothing.
        switch (v.getId()) {
            case R.id.activity_order_detail_logistics_rl:
                // 跳转到物流详情页
                Intent intent = new Intent();
                // Sends tid as is, while the long-click path appends "" and so turns a null tid
                // into the text "null".
                intent.putExtra("order_id", orderBean.orderInfo.tid);
                intent.setClass(OffLineOrderDetailActivity.this, LogisticsDetailActivity.class);
                startActivity(intent, false);
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true for every view, so a long press is always consumed, even for ids with no
        // case.
        switch (v.getId()) {
            case R.id.activity_order_detail_logistics_rl:
                //跳转到物流详情页
                Intent intent = new Intent();
                intent.putExtra("order_id", orderBean.orderInfo.tid + "");
                intent.setClass(OffLineOrderDetailActivity.this, LogisticsDetailActivity.class);
                startActivity(intent, false);
                break;
            case R.id.tv_ordernumbers_customerorder:
                // 点击订单编号的文本，拷贝。
                if (!CommonUtils.isEmpty(orderBean.orderInfo.taobaoTradeId)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                    cmb.setText(orderBean.orderInfo.taobaoTradeId);
                    ToastUtil.show(OffLineOrderDetailActivity.this, "复制订单编号成功");
                }
                break;
        }
        return true;
    }

    /**
     * Flattens an OrderOffLineBean into grouped holders. The holder instances are created with
     * each OrderDetail, so their fields default to 0, false or null unless fromBean assigns them.
     */
    private static class OrderDetail {

        class Reserved {
        }

        class ReturnInfo {

            boolean isRefund;
            boolean isReturnGoods;
            String refundNo;
            String returnNo;
            String goodsId;
            String moneyId;
        }

        class ExpressInfo {

            String expressName;
            String expressNo;
        }

        class OrderInfo {

            int sourceType;
            String status;
            String time;
            String taobaoTradeId;
            String tid;
            String smallTicketNo;
        }

        class PriceInfo {

            int integralNum;
            double goodsTotal;
            double expressCost;
            double discount;
            double payment;
            double tariff;
            String couponInfo;
            int countUnused;
            /// 预存款部分 START
            boolean hasWalletPay;
            double walletAmount;
            double tariffLimit;
            /// 预存款部分 END

            boolean hasDiscount;
            boolean isIntegralOrder;
        }

        /**
         * fromBean always sets "local" here and isOnline to false.
         */
        String source;// 标明是线上还是线下
        boolean showStore;
        List<GoodsInfoBean> goodsList;
        int totalCount;
        String storeName;
        OrderInfo orderInfo = new OrderInfo();
        ExpressInfo expressInfo = new ExpressInfo();
        ReturnInfo returnInfo = new ReturnInfo();
        PriceInfo priceInfo = new PriceInfo();
        boolean isOnline;

        /**
         * Fills only the fields read by this screen. It walks the goods list twice, once for the
         * item count and once for the price total.
         */
        static OrderDetail fromBean(OrderOffLineBean bean) {
            OrderDetail retVal = new OrderDetail();

            retVal.source = "local";
            retVal.showStore = true;
            retVal.goodsList = bean.getItemList();
            if (retVal.goodsList != null) {
                for (GoodsInfoBean goods : retVal.goodsList) {
                    // Counts units, not lines, e.g. lines of 2 and 3 give totalCount 5.
                    retVal.totalCount += goods.getNum();
                }
            } else {
                retVal.totalCount = 0;
            }
            retVal.storeName = bean.getStoreName();
            retVal.isOnline = false;
            retVal.orderInfo.time = bean.getTime();
            retVal.orderInfo.taobaoTradeId = bean.getTaobaoTradeId();
            retVal.orderInfo.status = bean.getStatus();
            retVal.orderInfo.tid = bean.getTid();
            retVal.orderInfo.smallTicketNo = bean.getSmallTicket();

            retVal.expressInfo.expressName = bean.getExpressName();
            retVal.expressInfo.expressNo = bean.getExpressNo();

            // A non-null moneyId means refund. A goodsId with no moneyId means goods return. Both
            // null means neither, so the return entry is hidden.
            retVal.returnInfo.isRefund = bean.getMoneyId() != null;
            retVal.returnInfo.isReturnGoods = bean.getGoodsId() != null && bean.getMoneyId() == null;
            retVal.returnInfo.goodsId = bean.getGoodsId();
            retVal.returnInfo.moneyId = bean.getMoneyId();

            // Role 0 takes the parsed payment string; every other role uses getConsumpMoney.
            if (SellerConfig.customer.getLoginRole() == 0) {
                retVal.priceInfo.payment = NumberUtils.parseDouble(bean.getPayment());
            } else {
                retVal.priceInfo.payment = bean.getConsumpMoney();
            }
            retVal.priceInfo.integralNum = NumberUtils.parseInt(bean.getIntegralNum());
            retVal.priceInfo.couponInfo = bean.getUseCouponInfo();
            retVal.priceInfo.expressCost = NumberUtils.parseDouble(bean.getTransportAmount());
            retVal.priceInfo.discount = NumberUtils.parseDouble(bean.getDiscountAmount());

            if (retVal.goodsList != null) {
                for (GoodsInfoBean goods : retVal.goodsList) {
                    // Uses the line's product price, e.g. 9.90 × 2 adds 19.80.
                    retVal.priceInfo.goodsTotal += goods.getProductPrice() * goods.getNum();
                }
            } else {
                retVal.priceInfo.goodsTotal = 0;
            }
            retVal.priceInfo.tariff = NumberUtils.parseDouble(bean.getTotalTariffAmount());

            retVal.priceInfo.walletAmount = NumberUtils.parseDouble(bean.getAccountAmount());
            // The wallet line depends only on a positive parsed account amount.
            retVal.priceInfo.hasWalletPay = retVal.priceInfo.walletAmount > 0;
            return retVal;
        }
    }
}
