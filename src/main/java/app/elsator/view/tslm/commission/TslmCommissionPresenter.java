/*
 * Loads commission entries, commission records and the platform filter list for a view of type
 * WithholdCommissionContract.WithholdCommissionView. The two paged loads differ only in endpoint.
 * Both send year, month, platformId, type and the presenter's page index and size, parse a
 * TslmCommissionListBean, and report to getTslmCommissionListSuccess or onError. loadPlatformList
 * runs without paging or a loading indicator and reports only non-null results. Every request is
 * wrapped in a lazy Observable bound to the hosting activity, so context must be an
 * RxAppCompatActivity.
 */
package app.elsator.view.tslm.commission;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.TslmCommissionListBean;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;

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

public class TslmCommissionPresenter extends BasePresenter<WithholdCommissionContract.WithholdCommissionView> {

    public TslmCommissionPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Loads one page of commission entries filtered by type, year, month and platform. refresh
     * only decides whether the loading indicator is shown, and it is handed back unchanged to the
     * view with the result.
     */
    public void loadCommissionList(final boolean refresh, final String type,
                                   final String year, final String month,
                                   final String platformId) {
        // showLoading runs only for a refresh, but the success callback calls hideLoading for
        // every page.
        if (refresh) {
            showLoading();
        }
        // The HTTP call is deferred until the subscribe below. Each subscription sends one request
        // for whatever page the presenter holds at that moment.
        Observable<TslmCommissionListBean> observable = Observable.create(new Observable.OnSubscribe<TslmCommissionListBean>() {

            public void call(final Subscriber<? super TslmCommissionListBean> subscriber) {
                // The API takes year, month, platformId, type, which is not this method's
                // parameter order. Page index and size are sent as strings.
                SjSupportApi.getInstance().getTslmCommissionList(year, month, platformId, type,
                        getPageIndex() + "", getPageSize() + "", new HttpCallback(context) {
                            @Override
                            public void onSuccess(ApiResponse apiResponse) throws Exception {
                                hideLoading();
                                TslmCommissionListBean bean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), TslmCommissionListBean.class);
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int i) {
                                // The status code i is not kept, so the view only learns that the
                                // request failed.
                                subscriber.onError(new Throwable());
                            }
                        });
            }
        });

        // getView() is read once, as this line runs, for both the loading transformer and the
        // subscriber.
        observable.compose(RxTransformers.<TslmCommissionListBean>bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<TslmCommissionListBean>(getView()) {
                    @Override
                    public void onSuccess(TslmCommissionListBean bean) {
                        getView().getTslmCommissionListSuccess(refresh, bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // onError() takes no argument, so no message or code reaches the view.
                        getView().onError();
                    }
                });
    }

    /**
     * Same flow and arguments as loadCommissionList, but it calls getTslmBuckleCommissionList.
     * Both methods report through getTslmCommissionListSuccess with the same bean type, so the
     * view cannot tell from the callback which method produced a page.
     */
    public void loadCommissionRecords(final boolean refresh, final String type,
                                   final String year, final String month,
                                   final String platformId) {
        if (refresh) {
            showLoading();
        }
        Observable<TslmCommissionListBean> observable = Observable.create(new Observable.OnSubscribe<TslmCommissionListBean>() {

            public void call(final Subscriber<? super TslmCommissionListBean> subscriber) {
                // Page index and size become strings by concatenation; for example, page 2 and
                // size 20 are sent as "2" and "20".
                SjSupportApi.getInstance().getTslmBuckleCommissionList(year, month, platformId, type,
                        getPageIndex() + "", getPageSize() + "", new HttpCallback(context) {
                            @Override
                            public void onSuccess(ApiResponse apiResponse) throws Exception {
                                // As in loadCommissionList, hideLoading runs on success for
                                // refreshes and later pages alike.
                                hideLoading();
                                TslmCommissionListBean bean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), TslmCommissionListBean.class);
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int i) {
                                subscriber.onError(new Throwable());
                            }
                        });
            }
        });

        observable.compose(RxTransformers.<TslmCommissionListBean>bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<TslmCommissionListBean>(getView()) {
                    @Override
                    public void onSuccess(TslmCommissionListBean commissionListBean) {
                        getView().getTslmCommissionListSuccess(refresh, commissionListBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Failure reaches the view as onError() with no detail, the same as in
                        // loadCommissionList.
                        getView().onError();
                    }
                });
    }

    /**
     * Loads the platform list with no paging and no loading indicator. An HTTP failure ends the
     * stream with onError, but the view is never told.
     */
    public void loadPlatformList() {
        final Observable<TslmPlatformListBean> observable = Observable.create(new Observable.OnSubscribe<TslmPlatformListBean>() {
            @Override
            public void call(final Subscriber<? super TslmPlatformListBean> subscriber) {
                SjSupportApi.getInstance().getTslmPlatformList(new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {

                        // The whole result is parsed into one TslmPlatformListBean, and no paging
                        // state is read.
                        TslmPlatformListBean bean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), TslmPlatformListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        });
        // bindActivity shows no loading view. The subscriber's view is context cast to MvpView, so
        // context must be of both types.
        observable.compose(RxTransformers.bindActivity((RxAppCompatActivity) context))
                .subscribe(new RequestSubscriber<TslmPlatformListBean>((MvpView) context) {
                    @Override
                    public void onSuccess(TslmPlatformListBean bean) {
                        // A null bean is dropped, so getTslmPlatformListSuccess only ever receives
                        // a non-null bean.
                        if (bean == null) {
                            return;
                        }
                        getView().getTslmPlatformListSuccess(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }
}
