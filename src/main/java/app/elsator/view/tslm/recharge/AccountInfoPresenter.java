/*
 * Fetches account info for an id and passes the response to the attached view unchanged. An RxJava
 * Observable wraps the SjSupportApi callback. On success it emits the response and completes,
 * while a business failure or a transport error ends the stream with onError. The stream is bound
 * to the activity's lifecycle, so the context given to the constructor must be an
 * RxAppCompatActivity.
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

public class AccountInfoPresenter extends BasePresenter<AccountInfoContract.AccountInfoView> {

    public AccountInfoPresenter(Context context) {
        super(context);
    }

    /**
     * Nothing is returned. The result arrives later through getTslmAccountInfoFinish, and the
     * empty onFailure below forwards nothing to the view.
     */
    public void getTslmAccountInfo(final String id) {
        Observable.create(new Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(final Subscriber<? super ApiResponse> subscriber) {   //相当于onSubscribe
                SjSupportApi.getInstance().getTslmAccountInfo(id, new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // Runs HttpCallback's own failure handling first, then turns the server
                        // message into the Throwable that ends the stream.
                        super.onFailure(response);
                        Throwable t = new Throwable(response.getMessage());
                        subscriber.onError(t);
                    }

                    @Override
                    public void onError(int i) {
                        // The numeric status code is dropped, so downstream only sees a Throwable
                        // with no message.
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

                    }
                });
    }

    @Override
    public void onDestroy() {

    }
}
