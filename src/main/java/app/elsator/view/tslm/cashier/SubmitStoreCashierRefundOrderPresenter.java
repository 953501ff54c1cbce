/*
 * Submits a refund for an order with an amount and a remark, then hands the new refund id from the
 * JSON result to the SubmitRefundOrderView. The callback-based API call is wrapped in an
 * Observable, so each call sends one request when the chain is subscribed. No state is kept
 * between calls.
 */
package app.elsator.view.tslm.cashier;

import android.content.Context;

import app.elsator.api.SjSupportApi;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class SubmitStoreCashierRefundOrderPresenter extends BasePresenter<SubmitStoreCashierRefundOrderContract.SubmitRefundOrderView> {

    public SubmitStoreCashierRefundOrderPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    public void submitStoreCashierRefundOrder(String orderId, String money, String remark) {

        // The cast in compose below requires the constructor's context to be an
        // RxAppCompatActivity.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                SjSupportApi.getInstance().submitStoreCashierRefundOrder(orderId, money, remark, new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // getString throws JSONException when the result lacks a refundId key, and
                        // this id is what the view receives as moneyId.
                        String refundId = new JSONObject(response.getResult()).getString("refundId");
                        subscriber.onNext(refundId);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Errors reported only by code carry no message, so the view's fail
                        // callback gets null.
                        subscriber.onError(new Throwable());
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // Unlike the other cashier presenters here, this one overrides onFailure
                        // so the server's message reaches the view.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String moneyId) {
                        getView().getSubmitStoreCashierRefundOrderSuccess(moneyId);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        getView().getSubmitStoreCashierRefundOrderFail(throwable.getMessage());
                    }
                });
    }
}
