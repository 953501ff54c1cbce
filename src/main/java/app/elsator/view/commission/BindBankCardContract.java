/*
 * Callbacks the bank-card binding screen implements for its presenter. Most receive the raw server
 * response of one step, and the verify-code step also has an error path that carries a message
 * string.
 */
package app.elsator.view.commission;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.http.ApiResponse;

/**
 * 通联绑定银行卡
 */
public interface BindBankCardContract {

    interface View2 extends MvpView {

        void getSignContractFinish(ApiResponse apiResponse);

        void getAllInPayBankInfo(ApiResponse apiResponse);

        void getBankVerifyCodeFinish(ApiResponse apiResponse);

        void getBankVerifyCodeError(String error);

        void submitBindBankFinish(ApiResponse apiResponse);
    }
}
