/*
 * Declares the view callbacks for commission details: one takes a TslmCommissionDetails bean on
 * success, the other a failure message.
 */
package app.elsator.view.tslm.commission;

import app.elsator.model.javabean.tslm.TslmCommissionDetails;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface CommissionDetailsContract {
    interface View2 extends MvpView {
        void getCommissionDetailsSuccess(TslmCommissionDetails bean);

        void getCommissionDetailsFail(String message);
    }
}
