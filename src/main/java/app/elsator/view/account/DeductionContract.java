/*
 * Declares the callbacks DeductionPresenter uses to hand its view a page of deduction records, or
 * to report a failed load.
 */
package app.elsator.view.account;

import app.elsator.model.javabean.account.AccountRechargeRecordListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface DeductionContract {
    interface DeductionView extends MvpView {
        void getBusinessAccountDeductionList(boolean pullToRefresh, AccountRechargeRecordListBean record);

        void onError();
    }
}
