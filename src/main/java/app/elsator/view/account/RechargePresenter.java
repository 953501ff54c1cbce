/*
 * Runs the two requests of the recharge screen, each an RxJava Observable wrapped around one
 * SjSupportApi callback and bound to the hosting activity's lifecycle: loadRechargeInfo fetches
 * the recharge options, and submitWechatRecharge posts a chosen amount and returns WechatInfoBean
 * payment data. Both parse the response result with GsonHelper and emit one item before
 * completing. The context passed in must be an RxAppCompatActivity, since both calls cast it for
 * the lifecycle binding.
 */
package app.elsator.view.account;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.account.AccountRechargeBean;
import app.elsator.model.javabean.pay.WechatInfoBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RechargePresenter extends BasePresenter<RechargeContract.RechargeView> {
    public RechargePresenter(Context context) {
        super(context);
    }

    /**
     * Unlike the record presenters, this keeps no paging state; each call fetches the whole option
     * set once and passes it to getBusinessRechargeInfo.
     */
    public void loadRechargeInfo() {
        // An error code ends this stream with onError, like the record presenters.
        Observable.unsafeCreate(new Observable.OnSubscribe<AccountRechargeBean>() {
            @Override
            public void call(final Subscriber<? super AccountRechargeBean> subscriber) {
                SjSupportApi.getInstance().getBusinessRechargeInfo(new HttpCallback(RechargePresenter.this.context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {

                        AccountRechargeBean record = GsonHelper.getInstance().fromJson(response.getResult(), AccountRechargeBean.class);

                        subscriber.onNext(record);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Signals an error, so the view gets onError through onFailure.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<AccountRechargeBean>(getView()) {
                    @Override
                    public void onSuccess(AccountRechargeBean data) {
                        RechargePresenter.this.getView().getBusinessRechargeInfo(data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        RechargePresenter.this.getView().onError();
                    }
                });
    }

    /**
     * The amount goes to the server as the given string; this callback is built with two extra
     * true flags, unlike loadRechargeInfo, and the parsed WechatInfoBean reaches the view's
     * submitBusinessRecharge unchanged.
     */
    public void submitWechatRecharge(final String amount) {
        Observable.unsafeCreate(new Observable.OnSubscribe<WechatInfoBean>() {
            @Override
            public void call(final Subscriber<? super WechatInfoBean> subscriber) {
                SjSupportApi.getInstance().submitBusinessRecharge(amount, new HttpCallback(RechargePresenter.this.context, true, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {

                        WechatInfoBean record = GsonHelper.getInstance().fromJson(response.getResult(), WechatInfoBean.class);

                        subscriber.onNext(record);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // An error code ends the stream with onError.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<WechatInfoBean>(getView()) {
                    @Override
                    public void onSuccess(WechatInfoBean data) {
                        RechargePresenter.this.getView().submitBusinessRecharge(data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Builds a fixed sample with eight amounts, i from 1 to 8 giving 100 to 800, each titled with
     * the amount plus a yuan suffix; only i equal to 5, the 500 entry, is marked "1" and the rest
     * "0", the flag RechargeAmountAdapter reads to highlight a tile.
     */
    private AccountRechargeBean buildMockRecharge() {
        AccountRechargeBean bean = new AccountRechargeBean();
        bean.setCompany("示例公司");
        bean.setTitle("付款给示例公司");
        bean.setLogo("http://photo.example/logo.jpg");

        List<AccountRechargeBean.AccountRechargeAmountBean> list = new ArrayList<>();
        for (int i = 1; i < 9; i++) {
            AccountRechargeBean.AccountRechargeAmountBean data = new AccountRechargeBean.AccountRechargeAmountBean();
            data.setAmount((i * 100) + "");
            data.setAmountTitle((i * 100) + "元");
            if (i == 5) {
                data.setIsSelected("1");
            } else {
                data.setIsSelected("0");
            }
            list.add(data);
        }
        bean.setRechargeAmountList(list);
        return bean;
    }
}
