/*
 * Connects OrderGoodsView's sixteen view fields to the views with matching ids in its inflated
 * layout, and clears them again. bind looks up each id in the source, casts the view to the
 * field's declared type and stores it on the target. unbind nulls every one of those fields. bind
 * only works once the layout has been inflated into the source, which OrderGoodsView's constructor
 * ensures by inflating before it calls ButterKnife.bind.
 */
package app.elsator.view.order.orderDetail.module;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

/**
 * T is bounded by OrderGoodsView so that the package-private fields of that class can be assigned
 * directly.
 */
public class OrderGoodsView$$ViewBinder<T extends OrderGoodsView> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id goes through findRequiredView and then castView. The quoted text names the target
     * field and only surfaces in the exception thrown when a view is missing or has the wrong
     * type. So a layout change that drops or retypes any of these ids fails here, during
     * construction, rather than later in setData.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused to hold each found view between lookup and cast.
        View view;
        view = finder.findRequiredView(source, R.id.goods_title_tv, "field 'mGoodsTitleTv'");
        target.mGoodsTitleTv = finder.castView(view, R.id.goods_title_tv, "field 'mGoodsTitleTv'");
        view = finder.findRequiredView(source, R.id.total_goods_num_tv, "field 'mTotalGoodsNumTv'");
        target.mTotalGoodsNumTv = finder.castView(view, R.id.total_goods_num_tv, "field 'mTotalGoodsNumTv'");
        // The cast target comes from the field's type, so goods_rv must stay a RecyclerView in the
        // layout; setData later gives it a layout manager and an adapter.
        view = finder.findRequiredView(source, R.id.goods_rv, "field 'mGoodsRv'");
        target.mGoodsRv = finder.castView(view, R.id.goods_rv, "field 'mGoodsRv'");
        view = finder.findRequiredView(source, R.id.total_price_des_tv, "field 'mTotalPriceDesTv'");
        target.mTotalPriceDesTv = finder.castView(view, R.id.total_price_des_tv, "field 'mTotalPriceDesTv'");
        view = finder.findRequiredView(source, R.id.total_price_tv, "field 'mTotalPriceTv'");
        target.mTotalPriceTv = finder.castView(view, R.id.total_price_tv, "field 'mTotalPriceTv'");
        view = finder.findRequiredView(source, R.id.coupon_name_tv, "field 'mCouponNameTv'");
        target.mCouponNameTv = finder.castView(view, R.id.coupon_name_tv, "field 'mCouponNameTv'");
        view = finder.findRequiredView(source, R.id.coupon_value_tv, "field 'mCouponValueTv'");
        target.mCouponValueTv = finder.castView(view, R.id.coupon_value_tv, "field 'mCouponValueTv'");
        // coupon_rl is the RelativeLayout that setData shows or hides as a whole, together with
        // the coupon name and value inside it.
        view = finder.findRequiredView(source, R.id.coupon_rl, "field 'mCouponRl'");
        target.mCouponRl = finder.castView(view, R.id.coupon_rl, "field 'mCouponRl'");
        view = finder.findRequiredView(source, R.id.transport_amount_des_tv, "field 'mTransportAmountDesTv'");
        target.mTransportAmountDesTv = finder.castView(view, R.id.transport_amount_des_tv, "field 'mTransportAmountDesTv'");
        view = finder.findRequiredView(source, R.id.transport_amount_tv, "field 'mTransportAmountTv'");
        target.mTransportAmountTv = finder.castView(view, R.id.transport_amount_tv, "field 'mTransportAmountTv'");
        view = finder.findRequiredView(source, R.id.tariff_des_tv, "field 'mTariffDesTv'");
        target.mTariffDesTv = finder.castView(view, R.id.tariff_des_tv, "field 'mTariffDesTv'");
        view = finder.findRequiredView(source, R.id.tariff_tv, "field 'mTariffTv'");
        target.mTariffTv = finder.castView(view, R.id.tariff_tv, "field 'mTariffTv'");
        view = finder.findRequiredView(source, R.id.payment_tv, "field 'mPaymentTv'");
        target.mPaymentTv = finder.castView(view, R.id.payment_tv, "field 'mPaymentTv'");
        view = finder.findRequiredView(source, R.id.payment_wallet_tv, "field 'mPaymentWalletTv'");
        target.mPaymentWalletTv = finder.castView(view, R.id.payment_wallet_tv, "field 'mPaymentWalletTv'");
        view = finder.findRequiredView(source, R.id.comments_tv, "field 'mCommentsTv'");
        target.mCommentsTv = finder.castView(view, R.id.comments_tv, "field 'mCommentsTv'");
        // comments_rl is likewise the container toggled as one unit around the buyer message text.
        view = finder.findRequiredView(source, R.id.comments_rl, "field 'mCommentsRl'");
        target.mCommentsRl = finder.castView(view, R.id.comments_rl, "field 'mCommentsRl'");
    }

    /**
     * Nulls exactly the fields bind set. No listeners are attached for this class, so nothing else
     * needs detaching. After this runs, setData must not be called on the target, because every
     * view field it touches is null.
     */
    @Override
    public void unbind(T target) {
        target.mGoodsTitleTv = null;
        target.mTotalGoodsNumTv = null;
        target.mGoodsRv = null;
        target.mTotalPriceDesTv = null;
        target.mTotalPriceTv = null;
        target.mCouponNameTv = null;
        target.mCouponValueTv = null;
        target.mCouponRl = null;
        target.mTransportAmountDesTv = null;
        target.mTransportAmountTv = null;
        target.mTariffDesTv = null;
        target.mTariffTv = null;
        target.mPaymentTv = null;
        target.mPaymentWalletTv = null;
        target.mCommentsTv = null;
        target.mCommentsRl = null;
    }
}
