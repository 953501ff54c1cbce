/*
 * Drives an InviteListView with two independent requests. One is a paged invite list filtered by
 * time type, time value and platform; the other is an unpaged platform list for the filter
 * options. Each wraps an SjSupportApi callback in an rx Observable that emits the Gson-parsed bean
 * on HTTP success and a Throwable without a message on HTTP error. Invite paging uses the
 * BasePresenter page counter: a refresh resets it, and each successful response advances it.
 * Platform loading reports only successes to the view.
 */
package app.elsator.view.tslm.invite;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.TslmInviteListBean;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;

public class InviteListPresenter extends BasePresenter<InviteListContract2.InviteListView> {

    public InviteListPresenter(Context context) {
        super(context);
    }


    public void loadInviteList(final boolean isRefresh, final String timeType, final String timeValue, final String platformId) {
        if(isRefresh){
            // The reset happens before subscribing because the page index is read inside
            // subscribe, when the request goes out.
            resetPageIndex();
        }
        Observable.unsafeCreate(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribe((rx.Subscriber) o);
            }

            public void subscribe(final rx.Subscriber<? super TslmInviteListBean> subscriber) {
                // Page index and size are passed as values, read at send time rather than when
                // loadInviteList was entered.
                SjSupportApi.getInstance().getTslmInviteList(timeType, timeValue,platformId, InviteListPresenter.this.getPageIndex(), InviteListPresenter.this.getPageSize(), new HttpCallback(InviteListPresenter.this.context) {
                    @Override
                    public void onSuccess(final ApiResponse response) throws Exception {
                        // Only a success advances the page, so after an error the next append call
                        // repeats the same page index.
                        InviteListPresenter.this.increasePageIndex();
                        TslmInviteListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), TslmInviteListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) this.context, getView(), false))
                .subscribe(new RequestSubscriber<TslmInviteListBean>(getView()) {
                    @Override
                    public void onSuccess(TslmInviteListBean bean) {
                        InviteListPresenter.this.getView().showInviteList(isRefresh, bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // When the failure comes from onError, the Throwable was built without a
                        // message, so showError receives null.
                        InviteListPresenter.this.getView().showError(throwable.getMessage());
                    }
                });

    }


    public void loadPlatformList() {
        Observable.unsafeCreate(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribe((rx.Subscriber) o);
            }

            public void subscribe(final rx.Subscriber<? super TslmPlatformListBean> subscriber) {
                SjSupportApi.getInstance().getTslmPlatformList(new HttpCallback(InviteListPresenter.this.context, true) {
                    @Override
                    public void onSuccess(final ApiResponse response) throws Exception {
                        TslmPlatformListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), TslmPlatformListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    // A failure emits only onError, so showPlatformList is simply not called.
                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) context))
                .subscribe(new RequestSubscriber<TslmPlatformListBean>((MvpView) context) {
                    @Override
                    public void onSuccess(TslmPlatformListBean bean) {
                        // A null bean is dropped here, so showPlatformList is never called with
                        // null.
                        if (bean == null) {
                            return;
                        }
                        InviteListPresenter.this.getView().showPlatformList(bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }



    @Override
    public void onDestroy() {

    }


}
