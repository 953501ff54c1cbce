/*
 * Order detail screen shell that supplies its layout and an OrderDetailPresenter built from
 * mContext, with onCreateMvp adding no further setup.
 */
package app.elsator.view.order.orderDetail;

import android.support.annotation.NonNull;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;

public class OrderDetailActivity extends LdySBaseMvpActivity<OrderDetailContract.OrderDetailView, OrderDetailPresenter> {
    @NonNull
    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(mContext);
    }

    @Override
    protected void onCreateMvp() {

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_order_detail;
    }
}
