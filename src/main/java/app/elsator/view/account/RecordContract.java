/*
 * Declares the callbacks RecordPresenter uses to hand its view a page of recharge records, tagged
 * with whether it came from a pull-to-refresh, or to report a failed load.
 */
package app.elsator.view.account;

import app.elsator.model.javabean.account.AccountRechargeRecordListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface RecordContract {
    interface RecordView extends MvpView {
        void getBusinessAccountRechargeList(boolean pullToRefresh, AccountRechargeRecordListBean record);

        void onError();

    }
}
