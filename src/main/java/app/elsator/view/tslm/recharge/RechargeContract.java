/*
 * Declares the view callbacks for recharging: one receives the parsed recharge info, the other the
 * third-party pay data returned after a submit.
 */
package app.elsator.view.tslm.recharge;

import app.elsator.model.javabean.pay.ThirdPartyPayBean;
import app.elsator.model.javabean.tslm.OnlineRechargeBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class RechargeContract {

    interface RechargeView extends MvpView {

        void getRechargeInfoSuccess(OnlineRechargeBean bean);

        void submitRechargeSuccess(ThirdPartyPayBean data);
    }
}
