/*
 * Declares the callbacks a ranking screen implements: one receives a loaded page with its refresh
 * flag, and one receives an error message.
 */
package app.elsator.view.commission.donate;

import app.elsator.model.javabean.commission.donate.DonateRangeBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class DonateRangeContract {

    interface DonateRangeView extends MvpView {

        void getRangeListFinish(boolean isRefresh, DonateRangeBean data);

        void getRangeListFail(String errorMsg);
    }
}
