/*
 * Declares the callbacks the catering order screen gets from CateringOrderPresenter. Each request
 * has one success method and one failure method: order detail, table head count, item deletion and
 * order cancellation.
 */
package app.elsator.view.order.catering;

import app.elsator.model.javabean.GuiderOrderBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class CateringOrderContract {

    interface CateringOrderView extends MvpView {

        /**
         * 订单详情
         */
        void getStoreOrderDetailByOrderIdSuccess(GuiderOrderBean bean);

        /**
         * Receives the server's failure message, or the HTTP status code as text when the request
         * itself failed.
         */
        void getStoreOrderDetailByOrderIdFail(String msg);

        /**
         * 设置人数
         */
        void submitStoreTablePeopleNumSuccess(String msg);

        void submitStoreTablePeopleNumFail(String msg);

        /**
         * 删除订单项
         */
        void submitDelCateringOrderItemSuccess(String msg);

        void submitDelCateringOrderItemFail(String msg);

        /**
         * 取消订单
         */
        void submitCancelCateringOrderSuccess(String msg);

        void submitCancelCateringOrderFail(String msg);
    }
}
