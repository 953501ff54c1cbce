/*
 * Fetches one refund's details by its id and hands them to the StoreCashierRefundInfoContract
 * view. loadRefundInfo wraps the callback-based API call in an Observable and parses the JSON
 * result with Gson. A RequestSubscriber then routes the bean or a failure to the view. Unlike the
 * list presenters, it keeps no paging or other state between calls.
 */
package app.elsator.view.tslm.cashier;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.StoreCashierRefundInfoBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class StoreCashierRefundInfoPresenter extends BasePresenter<StoreCashierRefundInfoContract.RefundInfoView> {

    public StoreCashierRefundInfoPresenter(Context context) {
        super(context);
    }

    /**
     * Left empty, because the presenter holds no fields of its own to clear.
     */
    @Override
    public void onDestroy() {

    }


    public void loadRefundInfo(String moneyId) {

        // The cast in the compose step below requires the context given to the constructor to be
        // an RxAppCompatActivity; any other Context throws ClassCastException here.
        Observable.create(new Observable.OnSubscribe<StoreCashierRefundInfoBean>() {
            @Override
            public void call(final Subscriber<? super StoreCashierRefundInfoBean> subscriber) {
                SjSupportApi.getInstance().getStoreCashierRefundInfo(moneyId, new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        StoreCashierRefundInfoBean bean = GsonHelper.getInstance().fromJson(response.getResult(), StoreCashierRefundInfoBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The error code is not carried forward, and a Throwable built without a
                        // message makes the view's fail callback receive null.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<StoreCashierRefundInfoBean>(getView()) {
                    @Override
                    public void onSuccess(StoreCashierRefundInfoBean bean) {
                        getView().getStoreCashierRefundInfoSuccess(bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        getView().getStoreCashierRefundInfoFail(throwable.getMessage());
                    }
                });
    }
}
