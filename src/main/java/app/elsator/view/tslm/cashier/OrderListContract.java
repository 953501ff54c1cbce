/*
 * Declares the list screen's callbacks: success with a flag saying whether the page came from a
 * refresh, and failure with a message.
 */
package app.elsator.view.tslm.cashier;

import app.elsator.model.javabean.tslm.StoreCashierOrderListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface OrderListContract {

    interface OrderListView extends MvpView {
        void onOrderListSuccess(boolean firstRequest, StoreCashierOrderListBean orderListBean);

        void onOrderListFail(String msg);

    }
}
