/*
 * Declares the view callbacks that GuiderCommissionPresenter drives for the paged guide commission
 * list.
 */
package app.elsator.view.tslm.commission;

import app.elsator.model.javabean.tslm.TslmGuiderCommissionListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface GuiderCommissionContract {
    interface View2 extends MvpView {
        /**
         * isRefresh is echoed unchanged from the loadGuiderCommissionList call that produced this
         * page.
         */
        void getTslmGuiderCommissionListSuccess(boolean isRefresh, TslmGuiderCommissionListBean bean);

        void getTslmGuiderCommissionListFail(String error);
    }
}
