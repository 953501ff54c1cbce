/*
 * Declares the package-private view callbacks that StoreCommissionPresenter uses for the store
 * commission summary and the AllInPay open result.
 */
package app.elsator.view.tslm.commission;

import app.elsator.model.javabean.commission.AllInPayAuthenticBean;
import app.elsator.model.javabean.tslm.TslmStoreCommissionBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class StoreCommissionContract {
    interface View2 extends MvpView {
        void getDataSuccess(TslmStoreCommissionBean bean);
        void getStoreAllInPayAuthenticFinish(AllInPayAuthenticBean bean);
    }
}
