/*
 * Backs a screen implementing InviteListContract.InviteListView with three requests: platform
 * filter options, the getStoreTwitterList options, and a paged invite list filtered by twitterId.
 * Each request wraps an SjSupportApi callback in an rx Observable that emits the Gson-parsed bean
 * on success and a Throwable with no message on HTTP error. The two option loads report only
 * non-null successes and ignore failures. The invite load reports both outcomes and keeps its page
 * position in the BasePresenter counter, which a refresh resets and each successful response
 * advances. The option loads need the context to be both an RxAppCompatActivity and an MvpView.
 */
package app.elsator.view.tslm.invite;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.TslmInviteListBean;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;
import app.elsator.model.javabean.tslm.TslmTwitterListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;

public class InvitePresenter extends BasePresenter<InviteListContract.InviteListView> {

    public InvitePresenter(Context context) {
        super(context);
    }


    /**
     * This load neither reads nor changes the page counter, so it can run before, after or
     * alongside loadInviteList.
     */
    public void loadPlatformCondition() {
        Observable.unsafeCreate(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribe((rx.Subscriber) o);
            }

            public void subscribe(final rx.Subscriber<? super TslmPlatformListBean> subscriber) {
                // Only onSuccess emits. A failed request emits only onError, so
                // onPlatformListLoaded is not called.
                SjSupportApi.getInstance().getTslmPlatformList(new HttpCallback(InvitePresenter.this.context, true) {
                    @Override
                    public void onSuccess(final ApiResponse response) throws Exception {
                        TslmPlatformListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), TslmPlatformListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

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
                        // Null beans are dropped, so onPlatformListLoaded is never called with
                        // null.
                        if (bean == null) {
                            return;
                        }
                        InvitePresenter.this.getView().onPlatformListLoaded(bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    /**
     * 获取推客列表
     */
    public void loadTwitterList() {
        Observable.unsafeCreate(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribe((rx.Subscriber) o);
            }

            public void subscribe(final rx.Subscriber<? super TslmTwitterListBean> subscriber) {
                // Same shape as the platform load: a failure emits only onError and
                // onTwitterListLoaded is not called.
                SjSupportApi.getInstance().getStoreTwitterList(new HttpCallback(InvitePresenter.this.context, true) {
                    @Override
                    public void onSuccess(final ApiResponse response) throws Exception {
                        TslmTwitterListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), TslmTwitterListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) context))
                .subscribe(new RequestSubscriber<TslmTwitterListBean>((MvpView) context) {
                    @Override
                    public void onSuccess(TslmTwitterListBean bean) {
                        // As with platforms, a null bean stops here and the view callback is
                        // skipped.
                        if (bean == null) {
                            return;
                        }
                        InvitePresenter.this.getView().onTwitterListLoaded(bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    /**
     * Loads one page of invites filtered by time range, twitterId, date type and platform. isRefresh
     * resets the page index; otherwise paging continues from where the last success left it.
     */
    public void loadInviteList(final boolean isRefresh, final String beginTime, final String endTime, final String twitterId, final int dateType, final String platformId) {
        if(isRefresh){
            resetPageIndex();
        }
        Observable.unsafeCreate(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribe((rx.Subscriber) o);
            }

            public void subscribe(final rx.Subscriber<? super TslmInviteListBean> subscriber) {
                // Page index and size are read here at subscription, so a reset made earlier in
                // the same call is already in effect.
                SjSupportApi.getInstance().getTslmInviteListByTwitter(beginTime, endTime, twitterId, dateType, platformId, InvitePresenter.this.getPageIndex(), InvitePresenter.this.getPageSize(), new HttpCallback(InvitePresenter.this.context) {
                    @Override
                    public void onSuccess(final ApiResponse response) throws Exception {
                        // The counter advances before onNext, so by the time onInviteListLoaded
                        // runs it already points at the next page.
                        InvitePresenter.this.increasePageIndex();
                        TslmInviteListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), TslmInviteListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The errorCode is discarded, so onLoadError then receives this
                        // Throwable's message, which is null.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) this.context,getView(),false))
                .subscribe(new RequestSubscriber<TslmInviteListBean>(getView()) {
                    @Override
                    public void onSuccess(TslmInviteListBean bean) {
                        // isRefresh is the flag captured when loadInviteList was called, which
                        // lets the view choose between replacing and appending.
                        InvitePresenter.this.getView().onInviteListLoaded(isRefresh,bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        InvitePresenter.this.getView().onLoadError(throwable.getMessage());
                    }
                });

    }

    @Override
    public void onDestroy() {

    }
}
