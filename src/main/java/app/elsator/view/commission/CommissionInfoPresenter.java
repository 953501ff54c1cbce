/*
 * Fetches one StoreCommissionBean from SjSupportApi and passes it to the bound view's
 * getChannelCommissionInfo. The HTTP callback is wrapped in an Observable, so the request starts
 * only when the chain is subscribed. The result passes through the RxTransformers binding before
 * RequestSubscriber delivers it on success.
 */
package app.elsator.view.commission;

import android.content.Context;

import app.elsator.api.SjSupportApi;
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

public class CommissionInfoPresenter extends BasePresenter<ChannelCommissionContract.View2> {

    public CommissionInfoPresenter(Context context) {
        super(context);
    }

    /**
     * The context given to the constructor must be an RxAppCompatActivity, because it is cast to
     * one for the lifecycle binding; any other Context throws ClassCastException at the compose
     * step.
     */
    void loadCommissionInfo() {
        Observable
                .create(new Observable.OnSubscribe<StoreCommissionBean>() {
                    @Override
                    public void call(final Subscriber<? super StoreCommissionBean> subscriber) {

                        SjSupportApi.getInstance().fetchCommissionInfo(new HttpCallback(context) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {

                                // The result is parsed with Gson into StoreCommissionBean; if
                                // parsing throws, onNext and onCompleted are never reached.
                                StoreCommissionBean storeCommissionBean = GsonHelper.getInstance().fromJson(response.getResult(), StoreCommissionBean.class);
                                subscriber.onNext(storeCommissionBean);
                                subscriber.onCompleted();

                            }

                            @Override
                            public void onError(int stateCode) {
                                // The state code is dropped, so subscribers only see a bare
                                // Throwable with no message.
                                subscriber.onError(new Throwable());
                            }
                        });
                    }
                })
                .compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<StoreCommissionBean>(getView()) {

                    @Override
                    public void onSuccess(StoreCommissionBean info) {
                        CommissionInfoPresenter.this.getView().getChannelCommissionInfo(info);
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
