/*
 * Declares the view callbacks for the paged refund order list: success gets the refresh flag and
 * the page bean, failure gets a message.
 */
package app.elsator.view.tslm.cashier;

import app.elsator.model.javabean.tslm.StoreCashierRefundOrderListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface StoreCashierRefundOrderListContract {
    interface RefundOrderListView extends MvpView {
        void onRefundOrderListSuccess(boolean isRefresh, StoreCashierRefundOrderListBean bean);
        void onRefundOrderListFail(String msg);
    }
}
