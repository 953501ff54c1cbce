/*
 * Runs the catering table screen's network calls and reports the results to the view. Each public
 * method wraps one asynchronous API call in an Observable. That Observable is bound to the hosting
 * activity's lifecycle, and success or failure goes to the matching View2 callback. Only the table
 * search is paged: it shares the base presenter's page index, which a refresh resets and each
 * successful response advances.
 */
package app.elsator.view.tslm.catering;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.CateringOrderCheckBean;
import app.elsator.model.javabean.tslm.CateringTableAreaListBean;
import app.elsator.model.javabean.tslm.StoreCateringTableListBean;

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
 * The context given to the constructor must be an RxAppCompatActivity, because every request casts
 * it to bind the subscription to that activity's lifecycle.
 */
public class CateringTablePresenter extends BasePresenter<CateringTableContract.View2> {
    public CateringTablePresenter(Context context) {
        super(context);
    }

    /**
     * Paged search filtered by keyword, areaId and status. isRefresh restarts at the first page
     * and is passed through to searchCateringTableListSuccess.
     */
    public void searchCateringTables(final boolean isRefresh, final String keyword, final String areaId, final String status) {
        // The reset happens before the Observable is built, so the page number read inside call()
        // is already the first page.
        if (isRefresh) {
            resetPageIndex();
        }
        // The same pattern appears in each method: the HttpCallback's three outcomes are turned
        // into onNext with onCompleted, or into onError. The result is then delivered through
        // RequestSubscriber's onSuccess and onFailure.
        Observable.unsafeCreate(new Observable.OnSubscribe<StoreCateringTableListBean>() {
            @Override
            public void call(Subscriber<? super StoreCateringTableListBean> subscriber) {
                // Arguments go in the order page, size, keyword, area, status. Page and size are
                // sent as decimal strings.
                SjSupportApi.getInstance().getSearchCateringTableList(getPageIndex() + "", getPageSize() + "",
                        keyword,
                        areaId,
                        status, new HttpCallback(context) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                // The page advances only after a successful response, so a failed
                                // load repeats the same page next time. For example, page 1
                                // succeeds, the index moves to 2, page 2 fails, and the retry asks
                                // for page 2 again.
                                increasePageIndex();
                                // The result is parsed into the list bean before it goes to the
                                // subscriber.
                                StoreCateringTableListBean tableListBean = GsonHelper.getInstance().fromJson(response.getResult(), StoreCateringTableListBean.class);
                                subscriber.onNext(tableListBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFailure(ApiResponse response) {
                                // A server-side failure keeps the server's message, which reaches
                                // the view through e.getMessage().
                                subscriber.onError(new Throwable(response.getMessage()));
                            }

                            @Override
                            public void onError(int errorCode) {
                                // A transport error carries no message, so the view's failure
                                // callback receives null here and the error code is discarded.
                                subscriber.onError(new Throwable());
                            }
                        });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag
                ((RxAppCompatActivity) context, getView(), false)).subscribe(new RequestSubscriber<StoreCateringTableListBean>(getView()) {
            @Override
            public void onSuccess(StoreCateringTableListBean tableListBean) {
                // isRefresh is the value captured when the call began, not a flag recomputed when
                // the result arrives.
                getView().searchCateringTableListSuccess(isRefresh, tableListBean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().searchCateringTableListFail(e.getMessage());
            }
        });
    }

    /**
     * Asks whether the table has an unpaid order and passes the parsed check bean to the view. The
     * method name and the view callback name differ ("get" and "submit"), but they form one
     * request.
     */
    public void getCateringOrderCheck(final String tableId) {
        Observable.unsafeCreate(new Observable.OnSubscribe<CateringOrderCheckBean>() {
            @Override
            public void call(Subscriber<? super CateringOrderCheckBean> subscriber) {
                // tableId is sent as given, with no check for empty or null.
                SjSupportApi.getInstance().checkCateringUnpaidOrder(tableId, new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        CateringOrderCheckBean orderCheckBean = GsonHelper.getInstance().fromJson(response.getResult(), CateringOrderCheckBean.class);
                        subscriber.onNext(orderCheckBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag
                ((RxAppCompatActivity) context, getView(), false)).subscribe(new RequestSubscriber<CateringOrderCheckBean>(getView()) {
            @Override
            public void onSuccess(CateringOrderCheckBean orderCheckBean) {
                getView().submitCateringUnpaidOrderCheckSuccess(orderCheckBean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().submitCateringUnpaidOrderCheckFail(e.getMessage());
            }
        });
    }

    /**
     * Releases a table. No bean is parsed here: the raw result string is sent on as the success
     * text.
     */
    public void releaseCateringTable(final String tableId) {
        Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                SjSupportApi.getInstance().releaseCateringTable(tableId, new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The string from getResult() goes straight to releaseCateringTableSuccess
                        // and then to the view.
                        subscriber.onNext(response.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag
                ((RxAppCompatActivity) context, getView(), false)).subscribe(new RequestSubscriber<String>(getView()) {
            @Override
            public void onSuccess(String response) {
                getView().releaseCateringTableSuccess(response);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().releaseCateringTableFail(e.getMessage());
            }
        });
    }

    /**
     * Fetches the table areas with no parameters and no paging. The parsed area list bean goes to
     * getCateringTableAreaListSuccess.
     */
    public void getCateringTableAreaList() {
        Observable.unsafeCreate(new Observable.OnSubscribe<CateringTableAreaListBean>() {
            @Override
            public void call(Subscriber<? super CateringTableAreaListBean> subscriber) {
                SjSupportApi.getInstance().getCateringTableAreaList(new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        CateringTableAreaListBean areaListBean = GsonHelper.getInstance().fromJson(response.getResult(), CateringTableAreaListBean.class);
                        subscriber.onNext(areaListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag
                ((RxAppCompatActivity) context, getView(), false)).subscribe(new RequestSubscriber<CateringTableAreaListBean>(getView()) {
            @Override
            public void onSuccess(CateringTableAreaListBean areaListBean) {
                getView().getCateringTableAreaListSuccess(areaListBean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().getCateringTableAreaListFail(e.getMessage());
            }
        });
    }

    /**
     * Nothing is released here. Subscriptions end through the activity lifecycle binding applied
     * to each request.
     */
    @Override
    public void onDestroy() {

    }
}
