/*
 * Fetches a store's invite-circle info and delivers either the parsed bean or an error message to
 * an InviteCircleView. It uses the same pattern as the admin-list presenter: a callback-style API
 * call wrapped in an Observable, bound to the hosting activity and subscribed with a
 * RequestSubscriber. It keeps no state of its own, so each call issues one independent request
 * with the given flag. The share activity calls it each time its invite-main-account toggle
 * changes.
 */
package app.elsator.view.tslm.invitecircle;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.TslmStoreInviteCircleInfoBean;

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
 * Describe：店铺邀请群信息Presenter
 */

public class StoreInviteCircleInfoPresenter extends BasePresenter<StoreInviteCircleContract.InviteCircleView> {

    public StoreInviteCircleInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 获取邀请群信息
     */
    public void loadStoreInviteCircleInfo(final String isCheckVerifyToken) {
        // Nothing is sent until the subscribe call below.
        Observable<TslmStoreInviteCircleInfoBean> observable = Observable.create(new Observable.OnSubscribe<TslmStoreInviteCircleInfoBean>() {
            @Override
            public void call(Subscriber<? super TslmStoreInviteCircleInfoBean> subscriber) {
                doSubscribe(subscriber);
            }

            public void doSubscribe(final Subscriber<? super TslmStoreInviteCircleInfoBean> subscriber) {
                // The flag is passed through unchanged; the share activity sends either "1" or
                // "0".
                SjSupportApi.getInstance().getStoreInviteCircleAdminInfo(isCheckVerifyToken, new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The bean is parsed from the result string; the activity's success
                        // handler checks for a null bean before using it.
                        TslmStoreInviteCircleInfoBean bean = GsonHelper.getInstance().fromJson(response.getResult(), TslmStoreInviteCircleInfoBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int statusCode) {
                        // A transport error produces a Throwable with a null message, which
                        // reaches getStoreInviteCircleInfoFail as null.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        });
        // The context must be an RxAppCompatActivity, or this cast fails.
        observable.compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false)).subscribe(new RequestSubscriber<TslmStoreInviteCircleInfoBean>(getView()) {
            @Override
            public void onSuccess(TslmStoreInviteCircleInfoBean bean) {
                getView().getStoreInviteCircleInfoSuccess(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().getStoreInviteCircleInfoFail(e.getMessage());
            }
        });
    }

}
