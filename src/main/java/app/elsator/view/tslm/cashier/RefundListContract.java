/*
 * Declares the refund list screen's callbacks: success with the parsed list and a first-request
 * flag for paging, and failure with a message.
 */
package app.elsator.view.tslm.cashier;

import app.elsator.model.javabean.tslm.StoreCashierOrderRefundListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class RefundListContract {
    interface RefundListView extends MvpView {
        void getStoreCashierOrderRefundListSuccess(boolean firstRequest, StoreCashierOrderRefundListBean refundListBean);

        void getStoreCashierOrderRefundListFail(String msg);
    }
}
