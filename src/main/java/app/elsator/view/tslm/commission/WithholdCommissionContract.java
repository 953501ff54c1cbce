/*
 * Declares the callbacks that WithholdCommissionActivity implements to receive the platform list,
 * one page of commission records together with the refresh flag, and a failure signal.
 */
package app.elsator.view.tslm.commission;

import app.elsator.model.javabean.tslm.TslmCommissionListBean;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface WithholdCommissionContract {

    interface WithholdCommissionView extends MvpView {
        void getTslmPlatformListSuccess(TslmPlatformListBean mTslmPlatformListBean);

        void getTslmCommissionListSuccess(boolean isRefresh, TslmCommissionListBean mTslmCommissionListBean);

        void onError();
    }
}
