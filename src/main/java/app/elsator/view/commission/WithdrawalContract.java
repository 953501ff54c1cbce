/*
 * Declares the callbacks a withdrawal screen implements so its presenter can hand back bank card,
 * commission, withdrawal submission and authentication results once each request finishes.
 */
package app.elsator.view.commission;

import app.elsator.model.javabean.commission.AllInPayAuthenticBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.http.ApiResponse;

public class WithdrawalContract {
    interface WithdrawalView extends MvpView {

        void getBankCardInfoFinish(ApiResponse response);

        void getStoreCommssionfoFinish(ApiResponse response);

        void submitStoreWithdrawCommissionFinish(ApiResponse response);

        void getStoreAllInPayAuthenticFinish(int actionType, AllInPayAuthenticBean allInPayAuthenticBean);
    }
}
