/*
 * Declares the view callbacks for account info, covering both its success and its failure, and for
 * the result of a commission withdrawal.
 */
package app.elsator.view.tslm.recharge;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.http.ApiResponse;

public interface TslmAccountContract {

    interface TslmAccountView extends MvpView {
        void getTslmAccountInfoFinish(ApiResponse response);
        void getTslmAccountInfoError();

        void submitTslmWithdrawCommissionFinish(ApiResponse response);
    }
}
