/*
 * Declares the submit-refund callbacks: success receives the new refund's id, failure receives a
 * message.
 */
package app.elsator.view.tslm.cashier;

public class SubmitStoreCashierRefundOrderContract {
    interface SubmitRefundOrderView extends com.sylarix.androidframe.framework.v1.support.MvpView {
        void getSubmitStoreCashierRefundOrderSuccess(String moneyId);
        void getSubmitStoreCashierRefundOrderFail(String msg);
    }
}
