/*
 * Presenter for the withdrawal screen that sends each request through the SjSupportApi singleton
 * and forwards results to the attached WithdrawalView. Three methods pass an HttpCallback directly
 * and call the view only when the response reports success. The authentication lookup instead
 * wraps its callback in an Rx Observable so the result goes through RxTransformers and a
 * RequestSubscriber before reaching the view. Every callback calls getView(), so the view should
 * stay attached until the responses arrive.
 */
package app.elsator.view.commission;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.commission.AllInPayAuthenticBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * 提现presenter
 *
 */

public class WithdrawalPresenter extends BasePresenter<WithdrawalContract.WithdrawalView> {
    public WithdrawalPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }


    /**
     * 获取银行卡信息
     */
    public void loadBankCardInfo() {
        // A response that is not successful is dropped without notifying the view, and onError is
        // empty, so the screen gets no callback in either case.
        SjSupportApi.getInstance().fetchBankInfo(new HttpCallback(this.context) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                if (response.isSuccess()) {
                    getView().getBankCardInfoFinish(response);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                super.onFailure(response);
            }

            @Override
            public void onError(int statusCode) {

            }
        });
    }


    public void loadStoreCommission() {
        SjSupportApi.getInstance().fetchCommissionInfo(new HttpCallback(this.context) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.isSuccess()) {
                    getView().getStoreCommssionfoFinish(response);
                }
            }

            @Override
            public void onError(int statusCode) {

            }
        });
    }

    public void submitWithdraw(String money) {
        // The store id comes from the shared SellerConfig.customer, which must already be set, and
        // the money string is sent exactly as the caller passes it.
        SjSupportApi.getInstance().submitWithdrawCommission(SellerConfig.customer.getStoreId(), money, new HttpCallback(this.context) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                if (response.isSuccess()) {
                    getView().submitStoreWithdrawCommissionFinish(response);
                } else {
                    // A failed response is not forwarded as a result; its server message is shown
                    // as a toast instead.
                    getView().showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                super.onFailure(response);
                getView().showToast(response.getMessage());
            }

            @Override
            public void onError(int statusCode) {

            }
        });
    }

    /**
     * The type argument is not sent with the request; it is handed back unchanged in
     * getStoreAllInPayAuthenticFinish so the view can tell which action started the lookup.
     */
    public void loadAllInPayAuthentic(final int type) {
        Observable.unsafeCreate(new Observable.OnSubscribe<AllInPayAuthenticBean>() {

            @Override
            public void call(Subscriber subscriber) {
                // Each subscription issues a new network request, because the HTTP call is made
                // inside call.
                requestAllInPayAuthentic(subscriber);
            }

            public void requestAllInPayAuthentic(final Subscriber<? super AllInPayAuthenticBean> subscriber) {
                SjSupportApi.getInstance().getStoreAllInPayAuthentic(new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The result is parsed into the bean without checking isSuccess, then
                        // emitted once and the stream completes.
                        AllInPayAuthenticBean allInPayAuthenticBean = GsonHelper.getInstance().fromJson(response.getResult(),
                                AllInPayAuthenticBean.class);
                        subscriber.onNext(allInPayAuthenticBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // Any HTTP error becomes a plain Throwable with no status code, which
                        // reaches the RequestSubscriber's empty onFailure.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        })
                .compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(),
                        false)).subscribe(new RequestSubscriber<AllInPayAuthenticBean>(getView()) {

            @Override
            public void onSuccess(AllInPayAuthenticBean allInPayAuthenticBean) {
                getView().getStoreAllInPayAuthenticFinish(type, allInPayAuthenticBean);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
}
