/*
 * Renders the goods section of an order detail: the item list, product total, coupon discount,
 * shipping, tariff, amount paid, wallet portion and buyer message. The constructor inflates
 * view_order_goods into this LinearLayout and binds the view fields, setData fills them from one
 * GuiderOrderBean, and destroy unbinds them. Every optional row is explicitly shown or hidden on
 * each call, so the view can be refilled with another order without leftover state. Points orders
 * hide the item count and the product total.
 */
package app.elsator.view.order.orderDetail.module;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.delivery.OrderDeliveryHelper;
import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.view.order.orderDetail.OrderDetailGoodsAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.utils.ResourceUtils;

/**
 * 商品信息
 */
public class OrderGoodsView extends LinearLayout {
    @Bind(R.id.goods_title_tv)
    TextView mGoodsTitleTv;
    @Bind(R.id.total_goods_num_tv)
    TextView mTotalGoodsNumTv;
    @Bind(R.id.goods_rv)
    RecyclerView mGoodsRv;
    @Bind(R.id.total_price_des_tv)
    TextView mTotalPriceDesTv;
    @Bind(R.id.total_price_tv)
    TextView mTotalPriceTv;
    @Bind(R.id.coupon_name_tv)
    TextView mCouponNameTv;
    @Bind(R.id.coupon_value_tv)
    TextView mCouponValueTv;
    @Bind(R.id.coupon_rl)
    RelativeLayout mCouponRl;
    @Bind(R.id.transport_amount_des_tv)
    TextView mTransportAmountDesTv;
    @Bind(R.id.transport_amount_tv)
    TextView mTransportAmountTv;
    @Bind(R.id.tariff_des_tv)
    TextView mTariffDesTv;
    @Bind(R.id.tariff_tv)
    TextView mTariffTv;
    @Bind(R.id.payment_tv)
    TextView mPaymentTv;
    @Bind(R.id.payment_wallet_tv)
    TextView mPaymentWalletTv;
    @Bind(R.id.comments_tv)
    TextView mCommentsTv;
    @Bind(R.id.comments_rl)
    RelativeLayout mCommentsRl;
    /**
     * Kept so that setData can build the RecyclerView's layout manager.
     */
    private Context mContext;

    public OrderGoodsView(Context context) {
        this(context, null);
    }

    public OrderGoodsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderGoodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflation has to come before ButterKnife.bind, because the binder looks up each id among
        // the children just attached to this view.
        inflate(context, R.layout.view_order_goods, this);
        ButterKnife.bind(this);
    }

    /**
     * Clears the bound view fields; setData must not run after this, since it dereferences them.
     */
    public void destroy() {
        ButterKnife.unbind(this);
    }

    /**
     * A null order hides the whole section and leaves the child views as they were.
     */
    public void setData(GuiderOrderBean order) {
        if (order == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // isIntegralOrder chooses between the points-goods title and the general goods title, and
        // on the next line it hides the item count for points orders.
        mGoodsTitleTv.setText(order.isIntegralOrder() ? "积分商品" : "商品信息");
        mTotalGoodsNumTv.setText("共" + order.getTotalItemNum() + "件商品");
        mTotalGoodsNumTv.setVisibility(order.isIntegralOrder() ? GONE : VISIBLE);
        // Each call sets a new layout manager and a new adapter built from the whole order,
        // passing false as the adapter's second argument, which replaces any list shown before.
        mGoodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        OrderDetailGoodsAdapter goodsAdapter = new OrderDetailGoodsAdapter(order, false);
        mGoodsRv.setAdapter(goodsAdapter);

        mTotalPriceDesTv.setVisibility(order.isIntegralOrder() ? GONE : VISIBLE);
        mTotalPriceTv.setVisibility(order.isIntegralOrder() ? GONE : VISIBLE);
        mTotalPriceTv.setText("¥" + order.getProductAmount());

        // The coupon row appears only when the order reports a used coupon and its converted value
        // is above zero, so a used coupon worth 0 still hides the row. For example, a value of 5
        // shows a minus sign and ¥ before the formatPrice result.
        double couponValue = NumberUtils.toDouble(order.getCouponValue());
        if (order.hasUseCoupon() && couponValue > 0) {
            mCouponRl.setVisibility(VISIBLE);
            mCouponNameTv.setText(order.getCouponName());
            mCouponValueTv.setText("-¥" + NumberUtils.formatPrice(couponValue));
        } else {
            mCouponRl.setVisibility(GONE);
        }

        // Zero or negative freight shows the free-shipping text instead of an amount. The
        // transport label itself stays visible in both cases.
        if (order.getTransportAmount() > 0) {
            mTransportAmountTv.setText("¥" + NumberUtils.formatPrice(order.getTransportAmount()));
        } else {
            mTransportAmountTv.setText("免运费");
        }

        // Unlike freight, the tariff label and its amount are both hidden when the tariff is not
        // positive.
        if (order.getTotalTariffAmount() > 0) {
            mTariffDesTv.setVisibility(VISIBLE);
            mTariffTv.setVisibility(VISIBLE);
            mTariffTv.setText("¥" + NumberUtils.formatPrice(order.getTotalTariffAmount()));
        } else {
            mTariffDesTv.setVisibility(GONE);
            mTariffTv.setVisibility(GONE);
        }

        // In SpanUtils, setForegroundColor applies to the most recently appended part, so only the
        // amount is colored and the prefix keeps the default color. This row uses
        // formatFixedPrice, where the other amounts use formatPrice.
        mPaymentTv.setText(new SpanUtils().append("实付款：").append("¥" + NumberUtils.formatFixedPrice(order.getPayment())).setForegroundColor(ResourceUtils.getColor(R.color.color_F25D56)).create());

        // The wallet line appears only when OrderDeliveryHelper reports a positive account amount
        // for the order.
        if (OrderDeliveryHelper.hasPositiveAccountAmount(order)) {
            mPaymentWalletTv.setVisibility(VISIBLE);
            mPaymentWalletTv.setText("（含余额支付：¥" + NumberUtils.formatPrice(order.getAccountAmount()) + "）");
        } else {
            mPaymentWalletTv.setVisibility(GONE);
        }

        // StringUtils.isEmpty treats both null and "" as empty, so either case hides the message
        // row.
        if (StringUtils.isEmpty(order.getBuyerMessage())) {
            mCommentsRl.setVisibility(GONE);
        } else {
            mCommentsRl.setVisibility(VISIBLE);
            mCommentsTv.setText("买家留言：" + order.getBuyerMessage());
        }
    }

}
