/*
 * Declares the package-private view callbacks OrderDetailPresenter uses to deliver a cashier
 * order's detail, or a failure message, to its screen.
 */
package app.elsator.view.tslm.cashier;

import app.elsator.model.javabean.tslm.StoreCashierOrderDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class OrderDetailContract {
    interface OrderDetailView extends MvpView {
        void getStoreCashierOrderDetailSuccess(StoreCashierOrderDetailBean detailBean);

        void getStoreCashierOrderDetailFail(String msg);
    }
}
