/*
 * Shows a single order's details and the actions allowed for it. onCreateMvp registers with
 * EventBus, sets up the toolbar and views, and reads the order id from the intent. getData asks
 * the presenter for the order. The result comes back through getOrderDetailByOrderId into
 * setOrder, which fills each section and decides which bottom buttons to show through the shared
 * isShowBottom flag. Ship and print clicks first ask the presenter for the delivery limit, and
 * operateType remembers which of the two to run once that check passes. Goods-sent, payment and
 * Dada events reload the order, and isUpdate makes the back paths repost the payment.
 */
package app.elsator.view.order;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.delivery.OrderDeliveryHelper;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.CallDialer;
import app.elsator.helper.ViewStyler;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.event.DadaOrderEvent;
import app.elsator.model.event.GoodsSentEvent;
import app.elsator.model.event.OrderPaymentEvent;
import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.view.customView.DialogHelper;
import app.elsator.view.order.dialog.DdConfirmDialog;
import app.elsator.view.printer.MyBlueToothDeviceBean;
import app.elsator.view.printer.OrderPrintHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.sylarix.androidframe.common.text.SpanUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.androidframe.customView.dialog.BaseConfirmDialog;
import com.sylarix.module.http.ApiResponse;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends LdySBaseMvpActivity<OrderContract.OrderView, OrderPresenter> implements View.OnLongClickListener, OrderContract.OrderView, OrderPrintHelper.PrintCallback {
    /**
     * Holds whatever the presenter last returned, including null, so click handlers and back
     * navigation check it before use.
     */
    private GuiderOrderBean orderModel;
    /**
     * Becomes true after a payment event with a non-empty payment. Both back paths then post the
     * loaded payment and order id.
     */
    private boolean isUpdate;
    /**
     * Set by GoodsSentEvent before a reload, so that setOrder can offer to print for
     * point-delivery orders of delivery type 1.
     */
    private boolean mIsSendGoodsSuccess;
    private String orderId;
    /**
     * Formats money with exactly two decimals; for example, 12.5 is shown as 12.50 and 3 as 3.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.order_detail_sv)
    ScrollView orderDetailSv;
    @Bind(R.id.bottom_btn_cl)
    ConstraintLayout mBottomBtnCl;
    @Bind(R.id.print_tv)
    TextView mPrintTv;
    @Bind(R.id.send_goods_tv)
    TextView mSendGoodsTv;
    @Bind(R.id.contact_send_tv)
    TextView mContactSendTv;
    @Bind(R.id.change_price_tv)
    TextView mChangePriceTv;
    @Bind(R.id.deliver_back_tv)
    TextView mDeliverBackTv;
    @Bind(R.id.deliver_again_tv)
    TextView mDeliverAgainTv;
    @Bind(R.id.deliver_detail_tv)
    TextView mDeliverDetailTv;
    @Bind(R.id.deliver_cancel_tv)
    TextView mDeliverCancelTv;
    /**
     * Built on first use in showConfirmDialog and then reused. mConfirmType tells its confirm
     * button whether to print (0) or ship (1).
     */
    private BaseConfirmDialog mConfirmDialog;
    private int mConfirmType;
    /**
     * Created in initView. Broadcasts, onStop and onDestroy check it for null before use.
     */
    private OrderPrintHelper mPrintHelper;
    @Bind(R.id.deliver_status_tv)
    TextView mDeliverStatusTv;
    /**
     * 0 for print and 1 for ship. It is set before the delivery-limit request so that
     * submitBusinessDeliveryLimit knows which action to run when the check passes.
     */
    private int operateType;
    /**
     * Accumulates across the set*Show calls in setOrder and is read once at the end to show or
     * hide the bottom bar.
     */
    private boolean isShowBottom;
    @Bind(R.id.order_detail_receiver_shade_tv)
    TextView orderDetailReceiverShadeTv;

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    public void setIntentFilter(IntentFilter filter) {

    }

    /**
     * Registration comes first so that events posted during loading are received. initView runs
     * before initData so that button styles and the print helper exist by the time order data
     * arrives.
     */
    @Override
    protected void onCreateMvp() {
        EventBus.getDefault().register(this);
        setImmersion();
        initToolbar();
        initView();
        initData();
    }

    private void initToolbar() {
        toolbarTitle.setText("订单详情");
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("联系顾客");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as onBackPressed: the payment is reposted only if a payment change was
                // seen and the order is loaded. Appending "" turns the payment into text for the
                // event.
                if (isUpdate && orderModel != null) {
                    EventBus.getDefault().post(new OrderPaymentEvent().setPayment(orderModel.getPayment() + "").setTid(orderModel.getTid()));
                }
                finishAnimation();
            }
        });
    }

    @NonNull
    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_customer_order_detail;
    }

    /**
     * Gives the action buttons a shared white-and-blue style with the value 3 and gives the
     * receiver overlay its colour. setSendGoodsShow later restyles the ship button depending on
     * the delivery type.
     */
    public void initView() {
        ViewStyler.getInstance().applyStyle(mSendGoodsTv, R.color.white, R.color.color_23B4F3, 3);
        ViewStyler.getInstance().applyStyle(mContactSendTv, R.color.white, R.color.color_23B4F3, 3);
        ViewStyler.getInstance().applyStyle(mChangePriceTv, R.color.white, R.color.color_23B4F3, 3);
        ViewStyler.getInstance().applyStyle(mDeliverBackTv, R.color.white, R.color.color_23B4F3, 3);
        ViewStyler.getInstance().applyStyle(mDeliverAgainTv, R.color.white, R.color.color_23B4F3, 3);
        ViewStyler.getInstance().applyStyle(mDeliverDetailTv, R.color.white, R.color.color_23B4F3, 3);
        ViewStyler.getInstance().applyStyle(mDeliverCancelTv, R.color.white, R.color.color_23B4F3, 3);
        ViewStyler.getInstance().applyColorPair(orderDetailReceiverShadeTv, 5, R.color.color_73000000);
        mPrintHelper = new OrderPrintHelper(this, this);

    }

    /**
     * Reads the order id again from the "detail_orderId" extra. Because GoodsSentEvent reloads
     * through here, the same order is fetched again.
     */
    public void initData() {
        orderId = getIntent().getStringExtra("detail_orderId");
        getData();
    }

    /**
     * A null order clears orderModel and leaves the views as they are, so the later click handlers
     * that check for null do nothing.
     */
    private void setOrder(GuiderOrderBean order) {
        orderModel = order;
        if (orderModel == null) return;
        findViewById(R.id.order_detail_ll).setVisibility(View.VISIBLE);
        // Must be reset before the set*Show calls, because they only ever set it to true. Without
        // the reset, a reload that hides every button would still show an empty bar.
        isShowBottom = false;
        setExpress();
        setOrderStatus();
        setOrderType();
        setOrderTime();
        setDeliverPerson();
        // The overlay shows only when the balance flag is 1 and the order is not store-picked. The
        // receiver block below is hidden in both of those cases, so the overlay and the receiver
        // details never appear together.
        findViewById(R.id.order_detail_receiver_shade_fl).setVisibility(NumberUtils.toInt(orderModel.getIsBalanceSufficient()) == 1 && !orderModel.isStorePicked() ? View.VISIBLE : View.GONE);
        // Role 2 gets text without the recharge hint, which matches onClick opening recharge only
        // for role 1.
        orderDetailReceiverShadeTv.setText(SellerConfig.getLoginRole() == 2 ? "品牌商未支付订单服务费暂无法发货" : "账户余额不足无法发货，请先充值 >");
        if (orderModel.isStorePicked() || NumberUtils.toInt(orderModel.getIsBalanceSufficient()) == 1) {
            findViewById(R.id.order_detail_receiver_rl).setVisibility(View.GONE);
        } else {
            findViewById(R.id.order_detail_receiver_rl).setVisibility(View.VISIBLE);
        }
        setReceiverName();
        setReceiverPhone();
        setReceiverAddress();
        setIdCardView();
        setGoodsTitle();
        setGoodsTotalNum();
        setGoodsList();
        setOrderReduce();
        setGoodsTotalPrice();
        setOrderTransportAmount();
        setTraffic();
        setRealPayment();
        setWalletPayment();
        setStoreName();
        setComments();
        setOrderFrom();
        setOrderNumber();
        setCommission();
        setPrintBtnShow();
        setSendGoodsShow();
        setContactSendShow();
        setChangePriceShow();
        setDeliverBackShow();
        setDeliverAgainShow();
        setDeliverCancelShow();
        setDeliverDetailShow();
        setDdDeliverStatus();
        mBottomBtnCl.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
        // Scrolls back to the top 100 ms later, after the newly filled sections and list have had
        // time to lay out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                orderDetailSv.scrollTo(0, 0);
            }
        }, 100);
        // After a ship event, an order with point delivery available and delivery type 1 gets the
        // type 0 prompt, which prints on confirm.
        if (mIsSendGoodsSuccess && OrderDeliveryHelper.isPointDeliveryAvailable(orderModel) && orderModel.getDeliveryType() == 1) {
            showConfirmDialog(0);
        }
    }

    private void setDeliverPerson() {
        TextView tv = findViewById(R.id.order_deliver_person_tv);
        // With no delivery name the line is hidden. Status codes "1", "2" and "3" add a suffix,
        // and any other status, including null, shows the name alone.
        if (CommonUtils.isEmpty(orderModel.getTslmDeliveryName())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append(" 配 送 员 ：");
            sb.append(orderModel.getTslmDeliveryName());
            String status = orderModel.getTslmDeliveryStatus();
            if ("1".equals(status)) {
                sb.append("(待取货)");
            } else if ("2".equals(status)) {
                sb.append("(已取货)");
            } else if ("3".equals(status)) {
                sb.append("(已送达)");
            }
            tv.setText(sb.toString());
        }
    }

    /**
     * 收货人信息中的身份证、名字
     */
    private void setIdCardView() {
        LinearLayout llCardInfo = findViewById(R.id.activity_order_detail_receiver_idcard_ll);
        TextView et_receiver_name = findViewById(R.id.activity_order_detail_receiver_idcard_name_tv);
        TextView et_receiver_idcard = findViewById(R.id.activity_order_detail_receiver_idcard_tv);
        // Only a non-empty card number shows the block; the real name is shown alongside it even
        // if it is empty.
        if (!CommonUtils.isEmpty(orderModel.getCardNo())) {
            llCardInfo.setVisibility(View.VISIBLE);
            CommonUtils.setTextWithPrefix(et_receiver_idcard, orderModel.getCardNo(), "身份证：");
            CommonUtils.setTextWithPrefix(et_receiver_name, orderModel.getRealName(), "姓名：");
        } else {
            llCardInfo.setVisibility(View.GONE);
        }
    }

    private void setStoreName() {
        LinearLayout storeNameLayout = findViewById(R.id.order_detail_store_name_ll);
        View storeBorderView = findViewById(R.id.order_detail_store_name_border_view);
        TextView storeNameTv = findViewById(R.id.order_detail_store_name_tv);

        if (SellerConfig.isStoreRole()) {
            // 门店账户不显示该布局
            storeBorderView.setVisibility(View.GONE);
            storeNameLayout.setVisibility(View.GONE);
        } else {
            // The border view and the layout switch together, so no stray divider remains when the
            // name row is hidden.
            storeBorderView.setVisibility(View.VISIBLE);
            storeNameLayout.setVisibility(View.VISIBLE);
            CommonUtils.setText(storeNameTv, orderModel.getStoreName());
        }
    }

    private void setCommission() {
        LinearLayout llCommission = findViewById(R.id.order_detail_commission_ll);
        View vCommissionBorder = findViewById(R.id.order_detail_commission_border_view);
        TextView tvCommissionMoney = findViewById(R.id.order_detail_commission_tv);
        TextView tvCommissionStatus = findViewById(R.id.order_detail_commission_status_tv);
        // Hidden when the commission is zero or below or when there is no status text. Status 0 is
        // shown as pending, and any other value as settled.
        if (orderModel.getExpendCommission() <= 0 || CommonUtils.isEmpty(orderModel.getExpendCommissionStatusStr())) {
            llCommission.setVisibility(View.GONE);
            vCommissionBorder.setVisibility(View.GONE);
        } else {
            llCommission.setVisibility(View.VISIBLE);
            vCommissionBorder.setVisibility(View.VISIBLE);
            tvCommissionMoney.setText("支出佣金：¥" + df.format(orderModel.getExpendCommission()));
            tvCommissionStatus.setText(orderModel.getExpendCommissionStatus() == 0 ? "待结算" : "已结算");
        }
    }

    private void setOrderStatus() {
        TextView tv = findViewById(R.id.order_status_tv);
        tv.setText(orderModel.getStatus());
    }

    private void setOrderType() {
        TextView tv = findViewById(R.id.order_type_tv);

        // A non-empty platform string takes priority; otherwise the integral flag picks between
        // two fixed labels.
        if (!CommonUtils.isEmpty(orderModel.getOrderPlatformStr())) {
            tv.setText("订单类型：" + orderModel.getOrderPlatformStr());
        } else {
            if (orderModel.isIntegralOrder())
                tv.setText("订单类型：积分订单");
            else
                tv.setText("订单类型：来店易订单");
        }
    }

    private void setOrderTime() {
        TextView tv = findViewById(R.id.order_time_tv);
        tv.setText(CommonUtils.nullToEmpty(orderModel.getCreateDate()));
    }

    private void setReceiverName() {
        TextView tv = findViewById(R.id.receiver_name_tv);
        tv.setText(CommonUtils.nullToEmpty(orderModel.getReceiverName()));
    }

    private void setReceiverPhone() {
        TextView tv = findViewById(R.id.receiver_phone_tv);
        tv.setText(CommonUtils.nullToEmpty(orderModel.getReceiverMobile()));
    }

    private void setReceiverAddress() {
        TextView tv = findViewById(R.id.receiver_address_tv);
        tv.setText("收货地址：" + CommonUtils.nullToEmpty(orderModel.getReceiverAddress()));
    }

    private void setGoodsTotalNum() {
        TextView tv = findViewById(R.id.total_goods_num_tv);
        String totalNum = "共" + orderModel.getTotalItemNum() + "件商品";
        tv.setText(totalNum);
        // Integral orders use INVISIBLE rather than GONE, so the count still keeps its space in
        // the layout.
        if (orderModel.isIntegralOrder())
            tv.setVisibility(View.INVISIBLE);
        else
            tv.setVisibility(View.VISIBLE);
    }

    private void setGoodsList() {
        ListView lv = findViewById(R.id.order_goods_lv);
        // A new adapter is built on every load and replaces the previous list; the integral order
        // number is passed on for the rows.
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(this, orderModel.getItemList());
        adapter.setIntegralOrderNum(orderModel.getIntegralOrderNum());
        lv.setAdapter(adapter);
    }

    private void setOrderReduce() {
        TextView tvDes = findViewById(R.id.order_reduce_des_tv);
        TextView tvReduceValue = findViewById(R.id.order_reduce_tv);
        LinearLayout llReduce = findViewById(R.id.order_reduce_ll);
        double couponValue = NumberUtils.toDouble(orderModel.getCouponValue());
        // The row shows only when a coupon was used and its value parses above 0. For example, "5"
        // is shown as -¥5.00, while "0" or a used coupon worth nothing hides the row.
        if (orderModel.hasUseCoupon() && couponValue > 0) {
            llReduce.setVisibility(View.VISIBLE);
            CommonUtils.setText(tvDes, orderModel.getCouponName());
            tvReduceValue.setText("-¥" + df.format(couponValue));
        } else {
            llReduce.setVisibility(View.GONE);
        }
        // The express-cost border follows the coupon row, so the divider appears only when the
        // coupon row is visible.
        View expressBorderView = findViewById(R.id.express_cost_border_view);
        if (llReduce.getVisibility() == View.GONE) {
            expressBorderView.setVisibility(View.GONE);
        } else {
            expressBorderView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 钱包支付金额显示
     */
    private void setWalletPayment() {
        TextView customerOrderWalletPaymentTv = findViewById(R.id.customer_order_wallet_payment_tv);
        if (hasWalletPay(orderModel)) {
            customerOrderWalletPaymentTv.setVisibility(View.VISIBLE);
            customerOrderWalletPaymentTv.setText("（含余额支付：¥" + df.format(orderModel.getAccountAmount()) + ")");
        } else {
            customerOrderWalletPaymentTv.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the balance part only after refunds. For example, 10 paid from balance with 10
     * refunded gives 0 and hides the note, while 10 with 4 refunded gives 6 and shows it. The note
     * itself shows the full account amount, 10.00.
     */
    public static boolean hasWalletPay(GuiderOrderBean order) {
        return order.getAccountAmount() - order.getRefundAccountAmount() > 0f;
    }

    private void setTraffic() {
        TextView customerOrderDetailTariffDescriptionTV = findViewById(R.id.customer_order_detail_tariff_description_tv);
        TextView customerOrderDetailTariffTV = findViewById(R.id.customer_order_detail_tariff_tv);
        if (orderModel.getTotalTariffAmount() > 0) {
            customerOrderDetailTariffDescriptionTV.setVisibility(View.VISIBLE);
            customerOrderDetailTariffTV.setVisibility(View.VISIBLE);
        } else {
            customerOrderDetailTariffDescriptionTV.setVisibility(View.GONE);
            customerOrderDetailTariffTV.setVisibility(View.GONE);
        }
        // The amount text is filled in even while both views are hidden.
        customerOrderDetailTariffTV.setText("¥" + df.format(orderModel.getTotalTariffAmount()));
    }

    private void setGoodsTotalPrice() {
        TextView tvPrice = findViewById(R.id.goods_total_price_tv);
        TextView tvDes = findViewById(R.id.goods_total_price_des_tv);
        // The product amount is concatenated as-is, without df, so its format is whatever the
        // model's value prints as.
        tvPrice.setText("¥" + orderModel.getProductAmount());
        if (orderModel.isIntegralOrder()) {
            tvPrice.setVisibility(View.GONE);
            tvDes.setVisibility(View.GONE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvDes.setVisibility(View.VISIBLE);
        }
    }

    private void setOrderTransportAmount() {
        TextView tvCost = findViewById(R.id.order_transport_amount_tv);
        // Zero or a negative transport amount is shown as the free-shipping text instead of a
        // price.
        if (orderModel.getTransportAmount() > 0)
            tvCost.setText("¥" + df.format(orderModel.getTransportAmount()));
        else
            tvCost.setText("免运费");
    }

    private void setRealPayment() {
        TextView tvRealPayment = findViewById(R.id.real_payment_tv);
        String str = "实付款：¥" + df.format(orderModel.getPayment());
        // The 4 matches the length of the four-character prefix before ¥, so the colour applies
        // from the currency sign onward.
        tvRealPayment.setText(SpanUtils.colorFrom(str, "#f25d56", 4));
    }

    private void setOrderFrom() {
        TextView tvOrderFrom = findViewById(R.id.order_from_tv);
        tvOrderFrom.setText("交易平台：" + CommonUtils.nullToEmpty(orderModel.getOrderFrom()));
    }

    private void setOrderNumber() {
        TextView tvOrderNo = findViewById(R.id.order_number_tv);
        tvOrderNo.setText("订单编号：" + orderModel.getTaobaoTradeId());
    }

    private void setExpress() {
        RelativeLayout logisticsRl = findViewById(R.id.activity_order_detail_logistics_rl);
        TextView tvExpressNum = findViewById(R.id.customer_express_num_tv);
        TextView tvExpressType = findViewById(R.id.customer_express_type_tv);
        // 快递号
        if (CommonUtils.isEmpty(orderModel.getExpressNo())) {
            tvExpressNum.setVisibility(View.GONE);
        } else {
            tvExpressNum.setVisibility(View.VISIBLE);
            tvExpressNum.setText("物流单号：" + CommonUtils.nullToEmpty(orderModel.getExpressNo()));
        }
        // 快递公司
        if (CommonUtils.isEmpty(orderModel.getExpressName())) {
            tvExpressType.setVisibility(View.GONE);
        } else {
            tvExpressType.setVisibility(View.VISIBLE);
            tvExpressType.setText("物流方式：" + CommonUtils.nullToEmpty(orderModel.getExpressName()));
            // 15 dp converted to pixels. Bottom padding is kept only when the number line is
            // hidden, because the company line is then the last line in the row.
            int padding15 = DensityUtils.dp2px(this, 15.0f);
            if (CommonUtils.isEmpty(orderModel.getExpressNo())) {
                tvExpressType.setPadding(padding15, padding15, 0, padding15);
            } else {
                tvExpressType.setPadding(padding15, padding15, 0, 0);
            }
        }
        // The top spacer is dropped only when both express lines are hidden.
        if (CommonUtils.isEmpty(orderModel.getExpressNo()) && CommonUtils.isEmpty(orderModel.getExpressName())) {
            findViewById(R.id.order_top_margin_view).setVisibility(View.GONE);
        } else {
            findViewById(R.id.order_top_margin_view).setVisibility(View.VISIBLE);
        }

        // Binding made the row clickable earlier. Turning that off here stops the bound onClick
        // from opening logistics details unless both company and number exist, and the arrow shows
        // under the same rule.
        if (!CommonUtils.isEmpty(orderModel.getExpressName()) && !CommonUtils.isEmpty(orderModel.getExpressNo())) {
            findViewById(R.id.express_arrow_iv).setVisibility(View.VISIBLE);
            logisticsRl.setClickable(true);
        } else {
            findViewById(R.id.express_arrow_iv).setVisibility(View.GONE);
            logisticsRl.setClickable(false);
        }
        // Long-pressing the number copies it in onLongClick.
        tvExpressNum.setOnLongClickListener(this);
    }

    private void setDdDeliverStatus() {
        // The status text from the model is shown exactly as it arrives; empty or missing text
        // hides the label.
        if (CommonUtils.isEmpty(orderModel.getDadaDeliveryStatus())) {
            mDeliverStatusTv.setVisibility(View.GONE);
        } else {
            mDeliverStatusTv.setVisibility(View.VISIBLE);
            mDeliverStatusTv.setText(orderModel.getDadaDeliveryStatus());
        }
    }

    private void setDeliverDetailShow() {
        // All four Dada buttons share one rule: a business-role account always qualifies, and a
        // store-role account qualifies only for delivery type 2. Only the Dada state check differs
        // between them.
        if (OrderDeliveryHelper.isDadaActive(orderModel) && (SellerConfig.isBusinessRole() || (SellerConfig.isStoreRole() && (orderModel.getDeliveryType() == 2)))) {
            isShowBottom = true;
            mDeliverDetailTv.setVisibility(View.VISIBLE);
        } else {
            mDeliverDetailTv.setVisibility(View.GONE);
        }
    }

    private void setDeliverCancelShow() {
        // Without inner parentheses, && binds tighter than ||, so this reads as business or (store
        // and type 2), the same as in setDeliverDetailShow.
        if (OrderDeliveryHelper.isDadaNotAssigned(orderModel) && (SellerConfig.isBusinessRole() || SellerConfig.isStoreRole() && (orderModel.getDeliveryType() == 2))) {
            isShowBottom = true;
            mDeliverCancelTv.setVisibility(View.VISIBLE);
        } else {
            mDeliverCancelTv.setVisibility(View.GONE);
        }
    }

    private void setDeliverAgainShow() {
        if (OrderDeliveryHelper.isDadaDelivering(orderModel) && (SellerConfig.isBusinessRole() || SellerConfig.isStoreRole() && (orderModel.getDeliveryType() == 2))) {
            isShowBottom = true;
            mDeliverAgainTv.setVisibility(View.VISIBLE);
        } else {
            mDeliverAgainTv.setVisibility(View.GONE);
        }
    }

    private void setDeliverBackShow() {
        if (OrderDeliveryHelper.isDadaCompleted(orderModel) && (SellerConfig.isBusinessRole() || SellerConfig.isStoreRole() && (orderModel.getDeliveryType() == 2))) {
            isShowBottom = true;
            mDeliverBackTv.setVisibility(View.VISIBLE);
        } else {
            mDeliverBackTv.setVisibility(View.GONE);
        }
    }

    private void setContactSendShow() {
        // Needs a Tslm trade source, a Tslm delivery status above 0 and a phone number; that phone
        // is what the contact click dials.
        if (OrderDeliveryHelper.isTslmTradeSource(orderModel.getTradeSource()) && NumberUtils.toInt(orderModel.getTslmDeliveryStatus()) > 0 && CommonUtils.isNotEmpty(orderModel.getTslmDeliveryPhone())) {
            isShowBottom = true;
            mContactSendTv.setVisibility(View.VISIBLE);
        } else {
            mContactSendTv.setVisibility(View.GONE);
        }
    }

    private void setSendGoodsShow() {
        // Delivery type 2 and the other types get different labels. Types that cannot be shipped
        // get grey styling but stay visible and clickable, so a click still runs the
        // delivery-limit check.
        if (OrderDeliveryHelper.isLdyDeliverable(orderModel)) {
            mSendGoodsTv.setVisibility(View.VISIBLE);
            mSendGoodsTv.setText(orderModel.getDeliveryType() == 2 ? "开始配送" : "发货");
            isShowBottom = true;
            if (OrderDeliveryHelper.isNotShippableDeliveryType(orderModel.getDeliveryType())) {
                mSendGoodsTv.setTextColor(ContextCompat.getColor(this, R.color.color_878787));
                ViewStyler.getInstance().applyColorPair(mSendGoodsTv, SizeUtils.dp2px(3.0F), R.color.color_CCCCCC);
            } else {
                ViewStyler.getInstance().applyStyle(mSendGoodsTv, R.color.white, R.color.color_23B4F3, 3);
                mSendGoodsTv.setTextColor(ContextCompat.getColor(this, R.color.color_23B4F3));
            }
        } else {
            mSendGoodsTv.setVisibility(View.GONE);
        }
    }

    private void setChangePriceShow() {
        if (orderModel.isEnableModifyPrice()) {
            isShowBottom = true;
            mChangePriceTv.setVisibility(View.VISIBLE);
        } else {
            mChangePriceTv.setVisibility(View.GONE);
        }
    }

    private void setPrintBtnShow() {
        // The same availability check gates the print prompt in setOrder; delivery type 1 gets the
        // delivery-note label.
        if (OrderDeliveryHelper.isPointDeliveryAvailable(orderModel)) {
            isShowBottom = true;
            mPrintTv.setText(orderModel.getDeliveryType() == 1 ? "打印配货单" : "打印");
            mPrintTv.setVisibility(View.VISIBLE);
        } else {
            mPrintTv.setVisibility(View.GONE);
        }
    }

    private void setComments() {
        // Empty buyer messages hide the whole comment row rather than showing only a prefix.
        if (orderModel == null || CommonUtils.isEmpty(orderModel.getBuyerMessage())) {
            findViewById(R.id.comments_rl).setVisibility(View.GONE);
        } else {
            findViewById(R.id.comments_rl).setVisibility(View.VISIBLE);
            TextView tvComments = findViewById(R.id.comments_tv);
            tvComments.setText("买家留言：" + orderModel.getBuyerMessage());
        }
    }

    private void setGoodsTitle() {
        TextView tvGoods = findViewById(R.id.goods_info_des_tv);
        if (orderModel.isIntegralOrder())
            tvGoods.setText("积分商品");
        else
            tvGoods.setText("商品信息");
    }

    /**
     * Single handler for every bound click, dispatched on view id. Most branches return when no
     * order is loaded. Ship and print only record operateType and leave the rest to the
     * presenter's limit check.
     */
    @OnClick({R.id.activity_order_detail_logistics_rl, R.id.copy_orderno_tv, R.id.toolbar_right_tv, R.id.print_tv, R.id.send_goods_tv, R.id.contact_send_tv, R.id.change_price_tv, R.id.deliver_back_tv, R.id.deliver_again_tv, R.id.deliver_detail_tv, R.id.deliver_cancel_tv, R.id.order_detail_receiver_shade_tv})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.activity_order_detail_logistics_rl:
                // 物流详情
                Intent intent = new Intent();
                intent.putExtra("order_id", orderModel.getTid());
                intent.setClass(this, LogisticsDetailActivity.class);
                startActivity(intent, false);
                break;
            case R.id.toolbar_right_tv:
                // 联系买家
                if (orderModel == null) {
                    return;
                }
                showCallDialog(orderModel.getReceiverMobile());
                break;
            case R.id.contact_send_tv:
                // 联系配送员
                if (orderModel == null) {
                    return;
                }
                showCallDialog(orderModel.getTslmDeliveryPhone());
                break;
            case R.id.copy_orderno_tv:
                // 复制订单号
                if (orderModel == null) return;
                // Prefixing with an empty string turns the trade id into text before the emptiness
                // check and the copy.
                String tradeId = "" + orderModel.getTaobaoTradeId();
                if (!CommonUtils.isEmpty(tradeId)) {
                    ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setText(tradeId);
                    ToastUtil.show(this, "复制订单编号成功");
                }
                break;
            case R.id.deliver_back_tv:
                // 确认物品送回
                showDeliverBackDialog();
                break;
            case R.id.deliver_again_tv:
                // 重新发单
                if (orderModel == null) {
                    return;
                }
                // The Dada screens and price change identify the order by the intent's orderId,
                // not by an id taken from the loaded order.
                ActivityNavigator.openDdPublishOrder(this, orderId, true, orderModel.getDeliveryType());
                break;
            case R.id.deliver_cancel_tv:
                // 取消订单
                if (orderModel == null) {
                    return;
                }
                ActivityNavigator.openDdCancelOrder(this, orderId, orderModel.getDadaOrderId());
                break;
            case R.id.deliver_detail_tv:
                // 配送详情
                if (orderModel == null) {
                    return;
                }
                ActivityNavigator.openDaDaDeliveryDetail(this, orderId, orderModel.getDadaOrderId());
                break;
            case R.id.change_price_tv:
                // 改价
                if (CommonUtils.isEmpty(orderId)) {
                    return;
                }
                ActivityNavigator.openOrderDataUpdate(this, orderId);
                break;
            case R.id.send_goods_tv:
                // 发货
                operateType = 1;
                getPresenter().requestBusinessDeliveryLimit(orderId);
                break;
            case R.id.print_tv:
                // 打印
                operateType = 0;
                getPresenter().requestBusinessDeliveryLimit(orderId);
                break;
            case R.id.order_detail_receiver_shade_tv:
                // 去充值
                if (SellerConfig.getLoginRole() == 1) {
                    ActivityNavigator.openAccountRecharge(this);
                }
                break;
        }
    }

    /**
     * Mirrors the toolbar's back handler and closes the screen through finishAnimation.
     */
    @Override
    public void onBackPressed() {
        if (isUpdate && orderModel != null) {
            EventBus.getDefault().post(new OrderPaymentEvent().setPayment(orderModel.getPayment() + "").setTid(orderModel.getTid()));
        }
        finishAnimation();
    }

    private void showCallDialog(String phoneNo) {
        // A new dialer is built for each call and is used for both the customer and the courier
        // number.
        CallDialer dialer = new CallDialer(this);
        dialer.setMode(2);
        dialer.call(phoneNo);
    }

    private void getData() {
        // Only store-role accounts pass on the IS_TAOBAO_ORDER extra. For example, an extra of 1
        // is sent as 1 for a store-role account and as 0 for any other role.
        int sourceIsTaoBao = getIntent().getIntExtra("IS_TAOBAO_ORDER", 0);
        int isTaobaoOder = SellerConfig.isStoreRole() ? sourceIsTaoBao : 0;
        getPresenter().loadGuiderOrder(orderId, isTaobaoOder);
    }

    /**
     * 账户余额不足，不能发货
     */
    private void showDeliveryLimitDialog(String text) {
        DialogHelper dialogHelper = new DialogHelper(this, 1);
        // A server message, when there is one, replaces the role-based default text.
        if (StringUtils.isEmpty(text)) {
            text = SellerConfig.getLoginRole() == 2 ? "当前账户余额不足，无法发货" : "当前账户余额不足，无法发货，请前往充值";
        }
        dialogHelper.setTitle(text);
        dialogHelper.setOkText(SellerConfig.getLoginRole() == 2 ? "我知道了" : "前往充值");
        dialogHelper.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
            @Override
            public void onOkClick(View v) {
                // Only role 1 is sent to recharge; for role 2, the button just closes the dialog.
                if (SellerConfig.getLoginRole() == 1) {
                    ActivityNavigator.openAccountRecharge(OrderDetailActivity.this);
                }
                dialogHelper.dismiss();
            }
        });
        dialogHelper.show();
    }

    @Override
    public void printSuccess() {
        // Order status 3 leads to the ship prompt (type 1) after a print, so printing can chain
        // straight into shipping.
        if (orderModel != null && orderModel.getOrderStatus() == 3) {
            showConfirmDialog(1);
        }
    }

    private void showConfirmDialog(int type) {
        // The dialog, its listeners and its text view are built once. Later calls only change
        // mConfirmType and the texts, so the confirm listener acts on the type in force at the
        // moment of the click.
        if (mConfirmDialog == null) {
            mConfirmDialog = new BaseConfirmDialog(this);
            mConfirmDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfirmDialog.dismiss();
                }
            });
            mConfirmDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfirmDialog.dismiss();
                    switch (mConfirmType) {
                        case 0:
                            // 打印出货单
                            mPrintHelper.fetchAndPrint(orderModel.getTid(), "", "");
                            break;
                        case 1:
                            // 处理发货
                            OrderDeliveryHelper.checkTslmDelivery(OrderDetailActivity.this, orderModel);
                            break;
                        default:
                            break;
                    }
                }
            });
            TextView tvMessageHint = new TextView(this);
            tvMessageHint.setTextSize(15);
            tvMessageHint.setGravity(Gravity.CENTER);
            tvMessageHint.setTextColor(ResourceUtils.getColor(R.color.dark_text_color));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(100.0F));
            tvMessageHint.setLayoutParams(params);
            mConfirmDialog.setBaseDialogContentView(tvMessageHint);
            mConfirmDialog.setConfirmTextColor(ResourceUtils.getColor(R.color.color_23B4F3));
            mConfirmDialog.setCancelTextColor(ResourceUtils.getColor(R.color.light_text_color));
        }
        // Types other than 0 and 1 update only mConfirmType and keep the previous texts.
        mConfirmType = type;
        if (type == 0) {
            // The question for type 0 depends on the delivery type, while the confirm label is the
            // same print text.
            if (orderModel.getDeliveryType() == 1) {
                ((TextView) mConfirmDialog.getContentView()).setText("打印快递单？");
            } else {
                ((TextView) mConfirmDialog.getContentView()).setText("打印订单小票？");
            }
            mConfirmDialog.setConfirmText("打印");
        } else if (type == 1) {
            ((TextView) mConfirmDialog.getContentView()).setText("处理该订单发货？");
            mConfirmDialog.setConfirmText("发货");
        }
        // A dialog that is already open keeps showing with its updated text instead of being shown
        // twice.
        if (!mConfirmDialog.isShowing()) {
            mConfirmDialog.show();
        }
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        // Bluetooth broadcasts are forwarded to the print helper, which may not exist before
        // initView has run.
        if (mPrintHelper != null) {
            mPrintHelper.handleBluetoothIntent(intent);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Copies the express number only when it is non-empty. Returning false leaves the long
        // click marked as not consumed.
        if (v.getId() == R.id.customer_express_num_tv) {
            if (!CommonUtils.isEmpty(orderModel.getExpressNo())) {
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(orderModel.getExpressNo());
                ToastUtil.show(this, "复制物流单号成功");
            }
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops device discovery once the screen is no longer visible.
        if (mPrintHelper != null) {
            mPrintHelper.stopDiscovery();
        }
    }

    private void showDeliverBackDialog() {
        // Confirming asks the presenter to record the return; success comes back through
        // submitConfirmReturnDaDaOrder, which reloads the order.
        new DdConfirmDialog(this)
                .setTitle("确认物品送回？")
                .setContent("请确认骑手送回商品的完整性，避免损失。")
                .setCancelBtnText("取消")
                .setConfirmBtnText("确认送回")
                .setConfirmListener(new DdConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(int what) {
                        getPresenter().confirmReturn(orderId);
                    }
                }).show();
    }

    @Override
    public void getOrderDetailByOrderId(GuiderOrderBean order) {
        setOrder(order);
    }

    @Override
    public void submitConfirmReturnDaDaOrder() {
        ToastUtil.show(this, "商品已确认送回！");
        // Reloads so that the buttons reflect the new Dada state after the return.
        getData();
    }

    @Override
    public void submitBusinessDeliveryLimit() {
        // Called when the limit check passes. operateType 0 prints, passing "3" as the third
        // argument for delivery type 1, and any other value runs the Tslm delivery check.
        if (operateType == 0) {
            mPrintHelper.fetchAndPrint(orderModel.getTid(), "", orderModel.getDeliveryType() == 1 ? "3" : "");
        } else {
            OrderDeliveryHelper.checkTslmDelivery(OrderDetailActivity.this, orderModel);
        }
    }

    @Override
    public void submitBusinessDeliveryLimitError(ApiResponse response) {
        // Only code "001" shows the limit dialog; other error codes get no handling here.
        if ("001".equals(response.getCode())) {
            showDeliveryLimitDialog(response.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder bean) {
        //缓存蓝牙设备
        PreferencesUtils.putString(this, "ConnectedDevice", new Gson().toJson(bean));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsSentEvent event) {
        // Sets the flag before reloading so that the following setOrder can offer the print
        // prompt.
        mIsSendGoodsSuccess = true;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPaymentEvent event) {
        // Events without a payment are ignored. Otherwise, isUpdate makes both back paths post the
        // payment.
        if (event != null && !CommonUtils.isEmpty(event.getPayment())) {
            isUpdate = true;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DadaOrderEvent event) {
        // Any Dada order event triggers a reload, whatever its content.
        getData();
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views, detaches the print helper's handler and closes the dialog so it is
        // not left attached to the finished screen. Last, it unregisters from EventBus, pairing
        // with the registration in onCreateMvp.
        super.onDestroy();
        ButterKnife.unbind(this);
        if (mPrintHelper != null) {
            mPrintHelper.detachHandler();
        }
        if (mConfirmDialog != null) {
            if (mConfirmDialog.isShowing()) {
                mConfirmDialog.dismiss();
            }
            mConfirmDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
