/*
 * Loads the data for the commission screen: the stores of the current channel, and pages of
 * commission records filtered by date, store, source and calculation type. Each load wraps an
 * SjSupportApi callback in an Observable, parses the JSON result with Gson, binds the stream to
 * the activity through RxTransformers and hands the bean to the CommissionView. The page index
 * from BasePresenter is shared state. loadCommissionList resets it on refresh and advances it
 * after each successful page, so a later call without refresh fetches the following page.
 */
package app.elsator.view.commission;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.commission.CommissionDetailRecordListBean;
import app.elsator.model.javabean.dataChart.ChannelStoreListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的佣金
 *
 */
public class CommissionListPresenter extends BasePresenter<CommissionContract.CommissionView> {

    CommissionListPresenter(Context context) {
        super(context);
    }

    /**
     * Requests the stores for the channel id of SellerConfig.customer as a single page, so
     * SellerConfig.customer must be non-null before this runs or getChannelId throws
     * NullPointerException.
     */
    void loadChannelStores() {

        Observable
                .create(new Observable.OnSubscribe<ChannelStoreListBean>() {
                    @Override
                    public void call(final Subscriber<? super ChannelStoreListBean> subscriber) {

                        SjSupportApi.getInstance()
                                .getChannelStoreList(SellerConfig.customer.getChannelId(), "1", "100000", new HttpCallback(context) {
                                    @Override
                                    public void onSuccess(ApiResponse response) throws Exception {
                                        ChannelStoreListBean storeListBean = GsonHelper.getInstance().fromJson(response.getResult(), ChannelStoreListBean.class);
                                        subscriber.onNext(storeListBean);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onError(int stateCode) {
                                        subscriber.onError(new Throwable());
                                    }
                                });


                    }
                })
                .compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<ChannelStoreListBean>(getView()) {

                    @Override
                    public void onSuccess(ChannelStoreListBean result) {
                        CommissionListPresenter.this.getView().getChannelStoreList(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    private ChannelStoreListBean createMockStoreList() {

        ChannelStoreListBean result = new ChannelStoreListBean();

        List<ChannelStoreListBean.ChannelStore> storeBeans = new ArrayList<>();

        for (int i = 0; i < 8; i++) {

            ChannelStoreListBean.ChannelStore store = new ChannelStoreListBean.ChannelStore();
            store.setStoreId("" + i);
            store.setStoreName("蜂小店"+i);

            storeBeans.add(store);
        }

        result.setStoreList(storeBeans);
        result.setTotal(8);

        return result;
    }

    /**
     * Pass isRefresh as true to reset the page index, or false to request the next page; the same
     * flag is passed back to getChannelCommissionList together with the data.
     */
    void loadCommissionList(final boolean isRefresh, final String dateType,
                            final String year, final String month,
                            final String storeId, final String commissionSource, final String commissionCalcType) {

        // The reset happens before the Observable is built, and getPageIndex() is read only inside
        // call() at subscription, so the request uses the reset index.
        if (isRefresh) {
            resetPageIndex();
        }

        Observable
                .create(new Observable.OnSubscribe<CommissionDetailRecordListBean>() {
                    @Override
                    public void call(final Subscriber<? super CommissionDetailRecordListBean> subscriber) {

                        // The filter strings are forwarded unchanged, so an empty or null filter
                        // is left to the API to interpret.
                        SjSupportApi.getInstance()
                        .getChannelCommissionList(getPageIndex()+"", getPageSize()+"",dateType,
                                year, month, storeId, commissionSource, commissionCalcType,
                                new HttpCallback(context) {
                                    @Override
                                    public void onSuccess(ApiResponse response) throws Exception {
                                        // The index advances before parsing, as soon as the server
                                        // reports success; an error response leaves it unchanged,
                                        // so the same page is requested again next time.
                                        CommissionListPresenter.this.increasePageIndex();
                                        CommissionDetailRecordListBean bean = GsonHelper.getInstance()
                                                .fromJson(response.getResult(), CommissionDetailRecordListBean.class);
                                        subscriber.onNext(bean);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onError(int stateCode) {
                                        subscriber.onError(new Throwable());
                                    }
                                });
                    }
                })
                .compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<CommissionDetailRecordListBean>(getView()) {

                    @Override
                    public void onSuccess(CommissionDetailRecordListBean data) {
                        CommissionListPresenter.this.getView().getChannelCommissionList(isRefresh,data);
                    }

                    // Unlike the store load, a failed page is reported to the view through
                    // onError.
                    @Override
                    public void onFailure(Throwable e) {
                        CommissionListPresenter.this.getView().onError();
                    }
                });
    }

    @Override
    public void onDestroy() {
    }
}
