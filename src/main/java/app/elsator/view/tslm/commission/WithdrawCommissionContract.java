/*
 * Declares the package-private view callbacks that WithdrawCommissionPresenter uses for withdrawal
 * info, the two withdrawal submissions and the AllInPay open result.
 */
package app.elsator.view.tslm.commission;

import app.elsator.model.javabean.commission.AllInPayAuthenticBean;
import app.elsator.model.javabean.tslm.WithdrawCommissionInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class WithdrawCommissionContract {
    interface View2 extends MvpView {
        void getWithdrawCommissionInfoSuccess(WithdrawCommissionInfoBean bean);

        /**
         * status is true, with server or default tips, on success, and false, with empty strings,
         * on failure.
         */
        void submitTslmWithdrawCommissionFinish(String submitTips, String commissionEnterTips, boolean status);

        void getTslmWithdrawInfoFinish(WithdrawCommissionInfoBean bean);

        void submitTslmStoreWithdrawFinish();

        void getStoreAllInPayAuthenticFinish(AllInPayAuthenticBean bean);

    }
}
