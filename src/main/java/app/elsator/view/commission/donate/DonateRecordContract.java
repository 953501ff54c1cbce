/*
 * Declares the callbacks a donation-record screen implements: one for a loaded page with its
 * refresh flag, and one for an error message.
 */
package app.elsator.view.commission.donate;

import app.elsator.model.javabean.commission.donate.DonateRecordBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class DonateRecordContract {

    interface DonateRecordView extends MvpView {

        void getRecordListFinish(boolean isRefresh, DonateRecordBean data);

        void getRecordListFail(String errorMsg);
    }
}
