/*
 * Declares the callbacks the refund screen gets from RefundPresenter. There are success and
 * failure pairs for loading refund reasons, loading the refund account and submitting the refund.
 */
package app.elsator.view.order.catering;

import app.elsator.model.javabean.tslm.CateringRefundAccountBean;
import app.elsator.model.javabean.tslm.CateringRefundCauseListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class RefundContract {

    interface RefundView extends MvpView {

        /**
         * 退款原因
         */
        void getCateringBackReasonListSuccess(CateringRefundCauseListBean bean);

        /**
         * For transport errors the presenter passes a null message here, because it raises a
         * Throwable without one.
         */
        void getCateringBackReasonListFail(String msg);

        /**
         * 退款到的账户
         */
        void getCateringRefundAccountSuccess(CateringRefundAccountBean bean);

        void getCateringRefundAccountFail(String msg);

        /**
         * 提交退款
         */
        void submitApplyReturnCateringMoneySuccess(String msg);

        void submitApplyReturnCateringMoneyFail(String msg);
    }
}
