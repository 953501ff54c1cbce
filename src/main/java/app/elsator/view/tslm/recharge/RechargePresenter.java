/*
 * Loads recharge info and submits a recharge request, parsing each JSON result with GsonHelper
 * into a bean that goes to the view. Both calls wrap an SjSupportApi callback in an Observable and
 * bind it to the activity lifecycle with a loading indicator. Only successes are forwarded to the
 * view. The simulateData switch short-circuits both calls with local data.
 */
package app.elsator.view.tslm.recharge;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.pay.ThirdPartyPayBean;
import app.elsator.model.javabean.tslm.OnlineRechargeBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class RechargePresenter extends BasePresenter<RechargeContract.RechargeView> {

    /**
     * When true, loadRechargeInfo returns test data from createTest and submitRecharge opens the
     * result screen directly, with no network request in either case.
     */
    private boolean simulateData = false;

    public RechargePresenter(Context context) {
        super(context);
    }

    public void loadRechargeInfo() {
        if (simulateData) {
            getView().getRechargeInfoSuccess(new OnlineRechargeBean().createTest());
            return;
        }

        // unsafeCreate does not wrap the subscriber in SafeSubscriber, so the callback must emit
        // in order by itself: one onNext then onCompleted, or one onError. The later cast of
        // context to RxAppCompatActivity throws ClassCastException for any other Context.
        Observable.unsafeCreate(new Observable.OnSubscribe<OnlineRechargeBean>() {
            @Override
            public void call(final Subscriber<? super OnlineRechargeBean> subscriber) {
                SjSupportApi.getInstance().getTslmRechargeInfo(new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The result field is parsed into the bean here. Only onError(int) is
                        // overridden, so a non-success response takes HttpCallback's default
                        // failure handling rather than a branch written here.
                        OnlineRechargeBean bean = GsonHelper.getInstance().fromJson(response.getResult(), OnlineRechargeBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<OnlineRechargeBean>(getView()) {
                    @Override
                    public void onSuccess(OnlineRechargeBean bean) {
                        getView().getRechargeInfoSuccess(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }


    /**
     * 提交充值
     *
     * @param amount   充值金额
     * @param payType  支付方式
     */
    public void submitRecharge(final String amount, final String payType) {
        if (simulateData) {
            // Passes an empty string, 1 and true to ActivityNavigator.openRechargeResult instead
            // of calling the server.
            ActivityNavigator.openRechargeResult(context, "", 1, true);
            return;
        }

        Observable.unsafeCreate(new Observable.OnSubscribe<ThirdPartyPayBean>() {
            @Override
            public void call(final Subscriber<? super ThirdPartyPayBean> subscriber) {   //相当于onSubscribe
                SjSupportApi.getInstance().submitTslmPayRecharge(amount, payType, new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        ThirdPartyPayBean bean = GsonHelper.getInstance().fromJson(response.getResult(), ThirdPartyPayBean.class);
                        // The requested amount is copied onto the parsed bean so the view gets it
                        // with the pay data. A null bean skips this step and is still emitted
                        // through onNext.
                        if (bean != null) {
                            bean.setRechargeAmount(amount);
                        }
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<ThirdPartyPayBean>(getView()) {
                    @Override
                    public void onSuccess(ThirdPartyPayBean data) {
                        getView().submitRechargeSuccess(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    @Override
    public void onDestroy() {

    }
}
