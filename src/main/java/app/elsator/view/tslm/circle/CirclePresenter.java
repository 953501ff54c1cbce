/*
 * Fetches store data for the circle view and reports each result back to it. Each load wraps an
 * SjSupportApi callback in an RxJava Observable that emits a bean parsed by Gson on success, or an
 * error whose message is the HTTP status code. The stream is bound to the activity's lifecycle,
 * and the subscriber passes the bean, or null on failure, to the matching CircleView method. The
 * two paged loads share the base presenter's page counter: a refresh resets it, and each success
 * advances it.
 */
package app.elsator.view.tslm.circle;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.StoreInformationListBean;
import app.elsator.model.javabean.tslm.StoreItemListBean;
import app.elsator.model.javabean.tslm.TslmStoreBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class CirclePresenter extends BasePresenter<CircleContract.CircleView> {

    public CirclePresenter(Context context) {
        super(context);
    }

    @Override
    public void start() {

    }


    public void loadStore() {
        // unsafeCreate runs call at subscribe time, so the request starts when subscribe runs
        // below and each subscribe sends a new request. Unlike the paged loads, this one binds
        // with a loading indicator tied to the view. Every load casts context to
        // RxAppCompatActivity, so the presenter must be built with such an activity.
        Observable.unsafeCreate(new Observable.OnSubscribe<TslmStoreBean>() {
            @Override
            public void call(final Subscriber<? super TslmStoreBean> subscriber) {
                SjSupportApi.getInstance().getStoreInfo(new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The response result is parsed into a TslmStoreBean and emitted, then
                        // onCompleted ends the stream after that single value.
                        TslmStoreBean tslmStoreBean = GsonHelper.getInstance().fromJson(response.getResult(), TslmStoreBean.class);
                        subscriber.onNext(tslmStoreBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // The status code becomes the Throwable message, so a subscriber can read
                        // it back from getMessage.
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }
                });
            }
        })

                .compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<TslmStoreBean>(getView()) {
                    @Override
                    public void onSuccess(TslmStoreBean tslmStoreBean) {
                        getView().onStoreResult(tslmStoreBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure is reported as a null bean, so the view must treat null as
                        // nothing loaded.
                        getView().onStoreResult(null);
                    }
                });
    }


    public void loadStoreItems(final boolean isRefresh) {
        // A refresh restarts from the first page. The counter is shared with loadStoreInformation,
        // so a refresh of either list resets it for both.
        if (isRefresh) {
            resetPageIndex();
        }
        Observable.unsafeCreate(new Observable.OnSubscribe<StoreItemListBean>() {
            @Override
            public void call(final Subscriber<? super StoreItemListBean> subscriber) {
                // Page index and size are read when the request starts, which is at subscribe
                // time.
                SjSupportApi.getInstance().getStoreItemList(getPageIndex(), getPageSize(), new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        StoreItemListBean storeItemListBean = GsonHelper.getInstance().fromJson(response.getResult(), StoreItemListBean.class);
                        subscriber.onNext(storeItemListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }
                });
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) context))
                .subscribe(new RequestSubscriber<StoreItemListBean>(getView()) {
                    @Override
                    public void onSuccess(StoreItemListBean storeItemListBean) {
                        // The index advances only after a successful page, so a failed load asks
                        // for the same page again next time.
                        increasePageIndex();
                        getView().onStoreItemListResult(storeItemListBean, isRefresh);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The refresh flag is passed on even on failure, so the view can tell a
                        // failed refresh from a failed later page.
                        getView().onStoreItemListResult(null, isRefresh);
                    }
                });
    }

    public void loadStoreInformation(final boolean isRefresh) {
        // Uses the same paging as loadStoreItems on the same counter, so each list's index holds
        // only while the other list is not loading.
        if (isRefresh) {
            resetPageIndex();
        }
        Observable.unsafeCreate(new Observable.OnSubscribe<StoreInformationListBean>() {
            @Override
            public void call(final Subscriber<? super StoreInformationListBean> subscriber) {
                SjSupportApi.getInstance().getStoreInformationList(getPageIndex(), getPageSize(), new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        StoreInformationListBean storeInformationListBean = GsonHelper.getInstance().fromJson(response.getResult(), StoreInformationListBean.class);
                        subscriber.onNext(storeInformationListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }
                });
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) context))
                .subscribe(new RequestSubscriber<StoreInformationListBean>(getView()) {
                    @Override
                    public void onSuccess(StoreInformationListBean storeInformationListBean) {
                        // The page is advanced before the view is notified, so a load started from
                        // that callback asks for the next page.
                        increasePageIndex();
                        getView().onStoreInformationResult(storeInformationListBean, isRefresh);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure is reported as null with the refresh flag, and the page index
                        // stays where it was.
                        getView().onStoreInformationResult(null, isRefresh);
                    }
                });
    }
}
