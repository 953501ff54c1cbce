/*
 * Groups the order-detail view and model interfaces, neither declaring methods.
 */
package app.elsator.view.order.orderDetail;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class OrderDetailContract {
    interface OrderDetailView extends MvpView {
    }

    interface OrderDetailModel {
    }
}
