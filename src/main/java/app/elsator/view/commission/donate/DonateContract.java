/*
 * Declares the callbacks a donate screen's view implements: one receiving a DonateBean, one
 * receiving a submit result, and one for a failed submit.
 */
package app.elsator.view.commission.donate;

import app.elsator.model.javabean.commission.donate.DonateBean;
import app.elsator.model.javabean.commission.donate.DonateResultBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface DonateContract {
    interface DonateView extends MvpView {
        void getDonateInfo(DonateBean donateBean);

        void submitDonate(DonateResultBean donateResultBean);

        void submitDonateError();//提交异常
    }
}
