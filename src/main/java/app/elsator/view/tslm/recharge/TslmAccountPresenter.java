/*
 * Fetches account info and submits commission withdrawals, passing each raw ApiResponse to the
 * view unchanged. Both methods wrap an SjSupportApi callback in an Observable bound to the
 * activity lifecycle. On success the Observable emits the response, while a business failure or a
 * transport error ends the stream with onError. Only the account-info subscriber calls a view
 * error callback.
 */
package app.elsator.view.tslm.recharge;

import android.content.Context;

import app.elsator.api.SjSupportApi;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class TslmAccountPresenter extends BasePresenter<TslmAccountContract.TslmAccountView> {

    public TslmAccountPresenter(Context context) {
        super(context);
    }

    /**
     * The id goes straight to SjSupportApi, and the response reaches the view through
     * getTslmAccountInfoFinish.
     */
    public void getTslmAccountInfo(final String id) {
        Observable.create(new Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(final Subscriber<? super ApiResponse> subscriber) {   //相当于onSubscribe
                // This request builds HttpCallback with an extra true argument that the withdraw
                // call below does not pass.
                SjSupportApi.getInstance().getTslmAccountInfo(id, new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // The default failure handling runs first, and the server message then
                        // becomes the Throwable's message.
                        super.onFailure(response);
                        Throwable t = new Throwable(response.getMessage());
                        subscriber.onError(t);
                    }

                    @Override
                    public void onError(int i) {
                        // The status code is discarded, leaving a Throwable with no message.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) context))
                .subscribe(new RequestSubscriber<ApiResponse>(getView()) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        getView().getTslmAccountInfoFinish(response);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Every failure that reaches this subscriber is reported to the view,
                        // without its Throwable.
                        getView().getTslmAccountInfoError();
                    }
                });
    }

    /**
     * 佣金提现
     * @param storeId 店铺Id
     * @param amount 金额
     */
    public void submitTslmWithdrawCommission(final String storeId, final String amount) {
        // Withdraws the given amount for storeId; the result arrives later through
        // submitTslmWithdrawCommissionFinish.
        Observable.create(new Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(final Subscriber<? super ApiResponse> subscriber) {   //相当于onSubscribe
                // The third argument is always the literal "2", so callers cannot choose it.
                SjSupportApi.getInstance().submitTslmWithdrawCommission(storeId, amount, "2", new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        super.onFailure(response);
                        Throwable t = new Throwable(response.getMessage());
                        subscriber.onError(t);
                    }

                    @Override
                    public void onError(int i) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) context))
                .subscribe(new RequestSubscriber<ApiResponse>(getView()) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        getView().submitTslmWithdrawCommissionFinish(response);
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
