/*
 * Loads home-screen data for HomeContract.HomeView. Each load method wraps one SjSupportApi
 * request in an RxJava Observable, parses the JSON result with Gson into a bean and passes it to
 * the matching view callback. Every pipeline casts the constructor's context to
 * RxAppCompatActivity for bindActivityWithLoading, so that context must be such an activity. The
 * three recruit loaders differ only in endpoint and all report through onGroupRecruitLoaded. Only
 * loadOperateHome also writes shared state, storing the H5 URL in SellerConfig.
 */
package app.elsator.view.login;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.communityGroup.GroupRecruitBean;
import app.elsator.model.javabean.login.OperateHomeBean;
import app.elsator.model.javabean.login.StatisticsHomeBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class HomePresenter extends BasePresenter<HomeContract.HomeView> {

    public HomePresenter(Context context) {
        super(context);
    }


    /**
     * Observable.create is lazy, so the request starts only when subscribe is called at the end of
     * this chain, and each call issues a fresh request. type is passed to getStatisticsHome
     * unchanged.
     */
    public void loadStatisticsHome(final int type) {
        Observable.create(new Observable.OnSubscribe<StatisticsHomeBean>() {
            @Override
            public void call(Subscriber<? super StatisticsHomeBean> subscriber) {
                fetchData(subscriber);
            }

            public void fetchData(final Subscriber<? super StatisticsHomeBean> subscriber) {
                SjSupportApi.getInstance().getStatisticsHome(type, new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // If parsing throws, the exception leaves onSuccess, which is declared
                        // throws Exception, and onNext and onCompleted are skipped.
                        StatisticsHomeBean data = GsonHelper.getInstance().fromJson(response.getResult(), StatisticsHomeBean.class);

                        // Exactly one item followed by completion, so each successful request
                        // yields one view callback.
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    // An error code ends the stream with onError, so the view callback is not
                    // called.
                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.<StatisticsHomeBean>bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<StatisticsHomeBean>(getView()) {
                    @Override
                    public void onSuccess(StatisticsHomeBean data) {
                        // data is handed over without a null check, unlike in loadOperateHome.
                        getView().onStatisticsHomeLoaded(data);
                    }

                    // Empty override, so this method adds no handling of its own for a failed
                    // request.
                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }


    /**
     * Uses getBusinessRecruitGroupHeader. Its result goes to the same onGroupRecruitLoaded
     * callback as loadRecruitList and loadRecruitDetail, so the view cannot tell the three sources
     * apart by callback.
     */
    public void loadGroupRecruit() {
        Observable.create(new Observable.OnSubscribe<GroupRecruitBean>() {
            @Override
            public void call(Subscriber<? super GroupRecruitBean> subscriber) {
                fetchData(subscriber);
            }
            public void fetchData(final Subscriber<? super GroupRecruitBean> subscriber) {
                // Uses the three-argument HttpCallback constructor with (false, false), unlike the
                // (context, true) form used by the statistics and operate loads.
                SjSupportApi.getInstance().getBusinessRecruitGroupHeader(new HttpCallback(context, false, false) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        GroupRecruitBean data = GsonHelper.getInstance().fromJson(response.getResult(), GroupRecruitBean.class);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }
                    @Override
                    public void onError(int errorCode) {
                        // Every error code maps to the same message-less Throwable, so the code
                        // itself is not passed downstream.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        })
                .compose(RxTransformers.<GroupRecruitBean>bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<GroupRecruitBean>(getView()) {
                    @Override
                    public void onSuccess(GroupRecruitBean data) {
                        getView().onGroupRecruitLoaded(data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }


    /**
     * Same pipeline as loadGroupRecruit, but the request goes to getChannelRecruitGroupHeader.
     */
    public void loadRecruitList() {
        Observable.create(new Observable.OnSubscribe<GroupRecruitBean>() {
            @Override
            public void call(Subscriber<? super GroupRecruitBean> subscriber) {
                fetchData(subscriber);
            }
            public void fetchData(final Subscriber<? super GroupRecruitBean> subscriber) {
                SjSupportApi.getInstance().getChannelRecruitGroupHeader(new HttpCallback(context, false, false) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        GroupRecruitBean data = GsonHelper.getInstance().fromJson(response.getResult(), GroupRecruitBean.class);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }
                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        })
                .compose(RxTransformers.<GroupRecruitBean>bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<GroupRecruitBean>(getView()) {
                    @Override
                    public void onSuccess(GroupRecruitBean data) {
                        getView().onGroupRecruitLoaded(data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    /**
     * Same pipeline again, with the request going to getStoreRecruitGroupHeader.
     */
    public void loadRecruitDetail() {
        Observable.create(new Observable.OnSubscribe<GroupRecruitBean>() {
            @Override
            public void call(Subscriber<? super GroupRecruitBean> subscriber) {
                fetchData(subscriber);
            }
            public void fetchData(final Subscriber<? super GroupRecruitBean> subscriber) {
                SjSupportApi.getInstance().getStoreRecruitGroupHeader(new HttpCallback(context, false, false) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        GroupRecruitBean data = GsonHelper.getInstance().fromJson(response.getResult(), GroupRecruitBean.class);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }
                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        })
                .compose(RxTransformers.<GroupRecruitBean>bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<GroupRecruitBean>(getView()) {
                    @Override
                    public void onSuccess(GroupRecruitBean data) {
                        getView().onGroupRecruitLoaded(data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }


    /**
     * Besides notifying the view, this load stores the returned Html5 URL through
     * SellerConfig.setH5Url.
     */
    public void loadOperateHome() {
        Observable.create(new Observable.OnSubscribe<OperateHomeBean>() {
            @Override
            public void call(Subscriber<? super OperateHomeBean> subscriber) {
                fetchData(subscriber);
            }

            public void fetchData(final Subscriber<? super OperateHomeBean> subscriber) {
                SjSupportApi.getInstance().getOperateHome(new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        OperateHomeBean data = GsonHelper.getInstance().fromJson(response.getResult(), OperateHomeBean.class);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }
                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        })
                .compose(RxTransformers.<OperateHomeBean>bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<OperateHomeBean>(getView()) {
                    @Override
                    public void onSuccess(OperateHomeBean data) {
                        // A null bean is dropped, so neither the stored URL nor the view is
                        // updated.
                        if(data != null){
                            // The URL is stored before the view is notified, so code run from
                            // onOperateHomeLoaded already sees the new value through SellerConfig.
                            SellerConfig.setH5Url(data.getHtml5Url());
                            getView().onOperateHomeLoaded(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }


    /**
     * Nothing to release here, because the presenter keeps no subscription references of its own.
     */
    @Override
    public void onDestroy() {

    }

}
