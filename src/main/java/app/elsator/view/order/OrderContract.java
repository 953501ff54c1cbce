/*
 * Declares the callbacks an order presenter uses to report to its view: delivery-limit submission
 * success or failure, a loaded order detail, and a confirmed return.
 */
package app.elsator.view.order;

import app.elsator.model.javabean.GuiderOrderBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.http.ApiResponse;

public interface OrderContract {
    interface OrderView extends MvpView {
        void submitBusinessDeliveryLimit();

        void submitBusinessDeliveryLimitError(ApiResponse response);

        void getOrderDetailByOrderId(GuiderOrderBean data);

        void submitConfirmReturnDaDaOrder();
    }
}
