/*
 * Fetches the business account for MyAccountContract's view and hands the parsed MyAccountBean to
 * it. loadAccount wraps the callback-style SjSupportApi request in an Rx Observable and ties it to
 * the hosting activity's lifecycle through a compose step. It then subscribes with a
 * RequestSubscriber that calls back into the view. start is empty, so nothing loads until
 * loadAccount is called.
 */
package app.elsator.view.account;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.account.MyAccountBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class MyAccountPresenter extends BasePresenter<MyAccountContract.MyAccountView> {

    public MyAccountPresenter(Context context) {
        super(context);
    }

    @Override
    public void start() {

    }

    public void loadAccount() {
        // The callback request is bridged into an Observable: on success the result JSON is
        // parsed, one bean is emitted and the stream completes. The compose step casts context to
        // RxAppCompatActivity, so a presenter built with any other Context throws
        // ClassCastException here.
        Observable.create(new Observable.OnSubscribe<MyAccountBean>() {
                    @Override
                    public void call(final Subscriber<? super MyAccountBean> subscriber) {
                        SjSupportApi.getInstance().getBusinessAccount(new HttpCallback(context) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                MyAccountBean myAccountBean = GsonHelper.getInstance().fromJson(response.getResult(), MyAccountBean.class);
                                subscriber.onNext(myAccountBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int reasonCode) {
                                // The reason code is dropped and a bare Throwable is passed on, so
                                // a failure reaches only onFailure below.
                                subscriber.onError(new Throwable());
                            }
                        });
                    }
                })
                .compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<MyAccountBean>(getView()) {

                    @Override
                    public void onSuccess(MyAccountBean myAccountBean) {
                        getView().showAccountInfo(myAccountBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the view is only told that loading ended, and no account data
                        // is shown.
                        getView().onDataLoaded();
                    }
                });
    }
}
