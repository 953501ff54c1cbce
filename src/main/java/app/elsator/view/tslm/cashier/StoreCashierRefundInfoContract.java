/*
 * Declares the callbacks a refund-detail screen implements: one receives the parsed refund info
 * bean, the other a failure message.
 */
package app.elsator.view.tslm.cashier;

import app.elsator.model.javabean.tslm.StoreCashierRefundInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class StoreCashierRefundInfoContract {
    interface RefundInfoView extends MvpView {
        void getStoreCashierRefundInfoSuccess(StoreCashierRefundInfoBean refundInfoBean);
        void getStoreCashierRefundInfoFail(String msg);
    }
}
