/*
 * Each request wraps an HttpCallback-based SjSupportApi call in an RxJava 1 Observable. This lets
 * RxTransformers tie the call to the activity's lifecycle and the framework's loading handling. On
 * success, the result is parsed with Gson into a bean. The two requests are independent and report
 * to separate view methods. Failures end in empty handlers.
 */
package app.elsator.view.commission;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.commission.AllInPayAuthenticBean;
import app.elsator.model.javabean.commission.StoreCommissionBean;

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
 * Loads the store's commission summary and its AllInPay authentication state for the store
 * commission screen. The context must be an RxAppCompatActivity.
 */
public class StoreCommissionPresenter extends BasePresenter<StoreCommissionContract.StoreCommissionView> {

    public StoreCommissionPresenter(Context context) {
        super(context);
    }

    void requestStoreCommission() {
        // Observable.create defers the HTTP call until subscribe() runs at the end of this chain.
        // Each subscription makes one request.
        Observable
                .create(new Observable.OnSubscribe<StoreCommissionBean>() {
                    @Override
                    public void call(final Subscriber<? super StoreCommissionBean> subscriber) {
                        // Success becomes one onNext followed by onCompleted. A network error
                        // becomes onError.
                        SjSupportApi.getInstance().fetchCommissionInfo(new HttpCallback(context) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                // response.getResult() is parsed straight into
                                // StoreCommissionBean; its JSON field names must match the bean's.
                                subscriber.onNext(GsonHelper.getInstance().fromJson(response.getResult(), StoreCommissionBean.class));
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {
                                // The error code is not kept; a bare Throwable only marks the
                                // failure for RequestSubscriber.
                                subscriber.onError(new Throwable());
                            }
                        });
                    }
                })
                .compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<StoreCommissionBean>(getView()) {
                    // The parsed bean goes to the view unchanged.
                    @Override
                    public void onSuccess(StoreCommissionBean bean) {
                        getView().getStoreCommssionfo(bean);
                    }

                    // Nothing is done on failure, so the screen keeps whatever it last showed.
                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * This follows the same pattern as requestStoreCommission, for the AllInPay authentication
     * state. The activity cast and the false loading flag are repeated.
     */
    void requestAllInPayAuthentic() {
        Observable
                .create(new Observable.OnSubscribe<AllInPayAuthenticBean>() {
                    @Override
                    public void call(final Subscriber<? super AllInPayAuthenticBean> subscriber) {
                        SjSupportApi.getInstance().getStoreAllInPayAuthentic(new HttpCallback(context) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                // The result is parsed into AllInPayAuthenticBean, so the server's
                                // field names must match that bean.
                                subscriber.onNext(GsonHelper.getInstance().fromJson(response.getResult(), AllInPayAuthenticBean.class));
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {
                                subscriber.onError(new Throwable());
                            }
                        });
                    }
                })
                .compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<AllInPayAuthenticBean>(getView()) {
                    @Override
                    public void onSuccess(AllInPayAuthenticBean bean) {
                        // The view receives the bean only after the lifecycle binding has let the
                        // emission through.
                        getView().getStoreAllInPayAuthentic(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }
}
