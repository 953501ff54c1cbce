/*
 * Presenter for the order detail view that only passes its context to BasePresenter and releases
 * nothing in onDestroy.
 */
package app.elsator.view.order.orderDetail;

import android.content.Context;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.OrderDetailView> {
    public OrderDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }
}
