/*
 * Loads the store commission summary and toggles AllInPay opening for a store screen. Each method
 * turns one callback-based SjSupportApi call into a single-item Observable. The HTTP callback
 * either parses the result with GsonHelper, emits it and completes, or emits onError. The stream
 * is bound to the hosting activity, which must be an RxAppCompatActivity, and the subscriber
 * forwards success to a View2 method while failures stop there.
 */
package app.elsator.view.tslm.commission;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.commission.AllInPayAuthenticBean;
import app.elsator.model.javabean.tslm.TslmStoreCommissionBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class StoreCommissionPresenter extends BasePresenter<StoreCommissionContract.View2> {

    public StoreCommissionPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Loads the store commission summary. An HTTP failure ends the stream with onError, but the
     * view gets neither data nor an error.
     */
    public void loadStoreCommission() {
        // Nothing is requested until the subscribe call below runs, and each subscription sends
        // one request.
        final Observable<TslmStoreCommissionBean> observable = Observable.create(new Observable.OnSubscribe<TslmStoreCommissionBean>() {
            public void call(final Subscriber<? super TslmStoreCommissionBean> subscriber) {
                SjSupportApi.getInstance().getTslmStoreCommission(new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        TslmStoreCommissionBean tslmStoreCommissionBean = GsonHelper.getInstance()
                                .fromJson(apiResponse.getResult(), TslmStoreCommissionBean.class);
                        // One bean followed by onCompleted means the subscriber sees at most one
                        // success per request.
                        subscriber.onNext(tslmStoreCommissionBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        });
        // context must be both an RxAppCompatActivity and a MvpView. The view used here comes
        // from that cast, not from getView().
        observable.compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) context, (MvpView) context))
                .subscribe(new RequestSubscriber<TslmStoreCommissionBean>((MvpView) context) {
                    @Override
                    public void onSuccess(TslmStoreCommissionBean bean) {
                        getView().getDataSuccess(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * Sends open to setAllInPayOpen and hands the parsed AllInPayAuthenticBean to
     * getStoreAllInPayAuthenticFinish. Failures reach an empty onFailure, so the view is called
     * only on success. WithdrawCommissionPresenter has the same method for its own view.
     */
    public void loadAllInPayAuthentic(final boolean open) {
        Observable<AllInPayAuthenticBean> observable = Observable.create(new Observable.OnSubscribe<AllInPayAuthenticBean>() {

            @Override
            public void call(final Subscriber<? super AllInPayAuthenticBean> subscriber) {
                SjSupportApi.getInstance().setAllInPayOpen(open, new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        AllInPayAuthenticBean allInPayAuthenticBean = GsonHelper.getInstance()
                                .fromJson(apiResponse.getResult(), AllInPayAuthenticBean.class);
                        subscriber.onNext(allInPayAuthenticBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        });
        // Unlike loadStoreCommission, this view comes from getView(), and the flag variant of the
        // loading transformer is used with false.
        observable.compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<AllInPayAuthenticBean>(getView()) {
                    @Override
                    public void onSuccess(AllInPayAuthenticBean bean) {
                        getView().getStoreAllInPayAuthenticFinish(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }
}
