package app.elsator.view.tslm.cashier;

import app.elsator.model.javabean.tslm.StoreCashierRefundInfoBean;

import com.sylarix.androidframe.framework.v1.support.BaseView;

/**
 * These are the callbacks for the single-refund detail screen: one bean on success, or a message.
 */
public class StoreCashierRefundInfoContract {
    interface RefundInfoView extends BaseView {
        void getStoreCashierRefundInfoSuccess(StoreCashierRefundInfoBean refundInfoBean);
        void getStoreCashierRefundInfoFail(String msg);
    }
}
