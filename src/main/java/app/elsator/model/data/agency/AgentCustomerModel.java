package app.elsator.model.data.agency;

import android.app.Activity;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;

import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * Requests of the customer analysis screen, for the business or channel account that is logged
 * in. Each subscription sends one request and emits the response text once.
 */
public class AgentCustomerModel {

    /**
     * Buy-times analysis of the customers; emits the Result object text. category is the screen's
     * customer category and is not part of the request.
     */
    public Observable<String> requestCustomerDetail(final Activity activity, final String dateType, final String jsonDate,
                                                    final String filterStoreId, int category) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                HttpCallback callback = new HttpCallback(activity) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        subscriber.onNext(response.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                };
                if (SellerConfig.isChannelRole()) {
                    SjSupportApi.getInstance().fetchChannelCustomerBuyTimesAnalysis(SellerConfig.customer.getChannelId(),
                            dateType, jsonDate, filterStoreId, callback);
                } else {
                    SjSupportApi.getInstance().fetchBusinessCustomerBuyTimesAnalysis(SellerConfig.customer.getBusinessId(),
                            dateType, jsonDate, filterStoreId, callback);
                }
            }
        });
    }

    /**
     * One page of the account's stores; emits the "storeList" array text.
     */
    public Observable<String> requestCustomerList(final Activity activity, final String pageIndex, final String pageSize) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                HttpCallback callback = new HttpCallback(activity) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response.getString("storeList"));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                };
                if (SellerConfig.isChannelRole()) {
                    SjSupportApi.getInstance().getChannelStoreList(SellerConfig.customer.getChannelId(), pageIndex, pageSize, callback);
                } else {
                    SjSupportApi.getInstance().getBusinessStoreList(SellerConfig.customer.getBusinessId(), pageIndex, pageSize, callback);
                }
            }
        });
    }
}
