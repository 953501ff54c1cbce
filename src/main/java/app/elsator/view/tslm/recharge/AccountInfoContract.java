/*
 * Declares the single callback through which a presenter hands a view the raw account-info
 * response.
 */
package app.elsator.view.tslm.recharge;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.http.ApiResponse;

public interface AccountInfoContract {

    interface AccountInfoView extends MvpView {
        void getTslmAccountInfoFinish(ApiResponse response);
    }
}
