/*
 * Declares the callbacks RechargePresenter uses to deliver recharge options, the WeChat payment
 * data returned by a submit, or a load failure to its view.
 */
package app.elsator.view.account;

import app.elsator.model.javabean.account.AccountRechargeBean;
import app.elsator.model.javabean.pay.WechatInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface RechargeContract {
    interface RechargeView extends MvpView {

        void getBusinessRechargeInfo(AccountRechargeBean data);

        void onError();

        void submitBusinessRecharge(WechatInfoBean data);
    }
}
