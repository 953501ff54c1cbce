/*
 * Fetches one page of recruit records from the business, channel or store endpoint, depending on
 * which loader the caller invokes. Each loader turns the callback-style SjSupportApi request into
 * an Observable, binds it to the activity lifecycle and subscribes with a RequestSubscriber. The
 * refresh flag only controls the loading indicator before the request and is passed through to the
 * view afterwards. Page index and size are read from the inherited base presenter getters when the
 * request is sent.
 */
package app.elsator.view.guideRecruit;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.customerUpgrade.RecruitRecordBean;
import app.elsator.model.javabean.customerUpgrade.RecruitRecordListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Presenter for recruit records. The business, channel and store loaders all send page index then
 * page size as strings and pass no owner id. All three deliver to the same showRecords/showError
 * pair.
 */
public class RecruitRecordPresenter extends BasePresenter<RecruitContract.RecruitView> {

    /**
     * The context must be an RxAppCompatActivity, because every loader casts it for lifecycle
     * binding; any other Context type fails with a ClassCastException when a load starts.
     */
    public RecruitRecordPresenter(Context context) {
        super(context);
    }

    /**
     * No fields are declared in this class, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * 加载招募记录列表-绑定boss
     */
    public void loadRecruitRecords(final boolean refresh) {
        // Only a refresh shows the loading indicator; a non-refresh load runs without it.
        if (refresh) {
            showLoading();
        }

        // The request is sent only when the subscribe below runs; the callback then emits one
        // parsed bean and completes, or emits an error.
        Observable.create(new Observable.OnSubscribe<RecruitRecordListBean>() {
            @Override
            public void call(final Subscriber<? super RecruitRecordListBean> subscriber) {
                // Page values are sent as strings built by concatenation, so index 2 and size 20
                // go out as "2" and "20", with the index passed before the size.
                SjSupportApi.getInstance().getBusinessRecruitRecordList(getPageIndex() + "", getPageSize() + "",
                        new HttpCallback(context, false, false) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                // The indicator is hidden on every success, even when refresh was
                                // false and it was never shown.
                                hideLoading();
                                // The result payload is parsed with Gson straight into the list
                                // bean, and that bean is emitted unchanged.
                                RecruitRecordListBean recruitRecordListBean = GsonHelper.getInstance().fromJson(response.getResult(), RecruitRecordListBean.class);
                                subscriber.onNext(recruitRecordListBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int i) {
                                // The integer error code is dropped and replaced by an empty
                                // Throwable, so showError gets no detail.
                                subscriber.onError(new Throwable());
                            }
                        });
            }
        })
                .compose(RxTransformers.<RecruitRecordListBean>bindActivity((RxAppCompatActivity) context))
                .subscribe(new RequestSubscriber<RecruitRecordListBean>(getView()) {
                    // The view gets the parsed bean together with the refresh flag captured when
                    // the load started.
                    @Override
                    public void onSuccess(RecruitRecordListBean data) {
                        getView().showRecords(refresh,data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Every failure, whatever its cause, leads to the same showError call.
                        getView().showError();
                    }
                });
    }


    /**
     * 加载招募记录列表-绑定渠道
     */
    public void loadRecruitRecordList( final boolean refresh){
        // Channel-level counterpart of loadRecruitRecords; only the endpoint differs.
        if (refresh) {
            showLoading();
        }
        Observable.create(new Observable.OnSubscribe<RecruitRecordListBean>() {
            @Override
            public void call(final Subscriber<? super RecruitRecordListBean> subscriber) {
                // Same paging order as the business call: index first, size second.
                SjSupportApi.getInstance().getChannelRecruitRecordList(getPageIndex() + "", getPageSize() + "",
                        new HttpCallback(context, false, false) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                // As in the business loader, hideLoading runs only on success; on
                                // error, only the subscriber is notified.
                                hideLoading();
                                RecruitRecordListBean recruitRecordListBean = GsonHelper.getInstance().fromJson(response.getResult(), RecruitRecordListBean.class);
                                subscriber.onNext(recruitRecordListBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int i) {
                                subscriber.onError(new Throwable());
                            }
                        });
            }
        })
                .compose(RxTransformers.<RecruitRecordListBean>bindActivity((RxAppCompatActivity) context))
                .subscribe(new RequestSubscriber<RecruitRecordListBean>(getView()) {
                    @Override
                    public void onSuccess(RecruitRecordListBean data) {
                        getView().showRecords(refresh,data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showError();
                    }
                });
    }



    /**
     * 加载招募记录列表-绑定门店
     */
    public void loadStoreRecruitRecords(final boolean refresh) {
        // Loads the store-level record list. It produces the same RecruitRecordListBean as the
        // other two loaders.
        if (refresh) {
            showLoading();
        }

        Observable.create(new Observable.OnSubscribe<RecruitRecordListBean>() {
            @Override
            public void call(final Subscriber<? super RecruitRecordListBean> subscriber) {
                // The store endpoint takes the same string page arguments, in index-then-size
                // order.
                SjSupportApi.getInstance().getStoreRecruitRecordList(getPageIndex() + "", getPageSize() + "",
                        new HttpCallback(context, false, false) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                hideLoading();
                                RecruitRecordListBean recruitRecordListBean = GsonHelper.getInstance().fromJson(response.getResult(), RecruitRecordListBean.class);
                                subscriber.onNext(recruitRecordListBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int i) {
                                subscriber.onError(new Throwable());
                            }
                        });
            }
        })
                .compose(RxTransformers.<RecruitRecordListBean>bindActivity((RxAppCompatActivity) context))
                .subscribe(new RequestSubscriber<RecruitRecordListBean>(getView()) {
                    @Override
                    public void onSuccess(RecruitRecordListBean data) {
                        // Store records reach the same showRecords method as the business and
                        // channel records, so the view cannot tell which loader produced them.
                        getView().showRecords(refresh,data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showError();
                    }
                });
    }


    private RecruitRecordListBean mockRecordList() {
        RecruitRecordListBean recruitRecordListBean = new RecruitRecordListBean();
        List<RecruitRecordBean> list = new ArrayList<>();

        recruitRecordListBean.setTotal("5");
        for (int i = 0; i < 5; i++) {
            RecruitRecordBean bean = new RecruitRecordBean();
            bean.setAmount("100.00");
            bean.setDatetime("2019-07-18");
            bean.setGuiderLogo("");
            bean.setTitle("礼包商品");
            bean.setGuiderName("张三");
            list.add(bean);
        }
        recruitRecordListBean.setRecordList(list);
        return recruitRecordListBean;
    };

}
