/*
 * Builds one RxJava Observable per chart query. On subscription, each Observable sends a single
 * HTTP request through SjSupportApi and turns the callback into events: the response's result
 * string is emitted once and then completes, and an error code becomes an Exception. For most
 * queries, the login role stored in SellerConfig.customer picks both the endpoint and the id sent
 * (business, channel or store), so that config has to be filled in before anyone subscribes.
 * Nothing runs until a subscription happens, and every new subscription repeats the request.
 * DataChartPresenter subscribes to these Observables and parses the emitted strings.
 */
package app.elsator.datachart;

import android.app.Activity;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;

import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

/**
 * Wraps each chart request in an Observable that emits the response's data string once and then
 * completes. The endpoint chosen depends on the login role held in SellerConfig.customer.
 */
public class ChartDataApi {

    /**
     * Roles 1 and 0 both send the same map plus BusinessId to the business sales endpoint. Role 2
     * sends ChannelId instead, to the channel endpoint. For any other role no request is sent, and
     * the Observable never emits, completes or fails.
     */
    public Observable<String> getSaleAmount(final Activity activity, final String dateType, final String jsonDate, final String filterStoreId, final String saleAmountType) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // The callback is created inside call(), so each subscription gets its own and the
                // response reaches the subscriber that triggered this request.
                HttpCallback callback = new HttpCallback(activity) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // getResult() is emitted unchanged, even when it is empty. The presenter's
                        // parse step turns an empty string into a null bean.
                        subscriber.onNext(response.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int code) {
                        // Only the numeric code reaches the subscriber, as the message of a plain
                        // Exception. For example, code 500 gives "Request failed with code 500".
                        subscriber.onError(new Exception("Request failed with code " + code));
                    }
                };
                // The keys are the field names the server reads, so renaming one changes the
                // request that goes out.
                HashMap<String, String> params = new HashMap<>();
                params.put("DateType", dateType);
                params.put("JsonDate", jsonDate);
                params.put("FilterStoreId", filterStoreId);
                params.put("SaleAmountType", saleAmountType);
                //总公司门店角色号
                if (SellerConfig.customer.getLoginRole() ==1) {
                    params.put("BusinessId", SellerConfig.customer.getBusinessId());
                    SjSupportApi.getInstance().getBusinessSaleAmountAnalysis(params, callback);
                }else if (SellerConfig.customer.getLoginRole() ==2){//渠道商角色号
                    params.put("ChannelId", SellerConfig.customer.getChannelId());
                    SjSupportApi.getInstance().getChannelSaleAmountAnalysis(params, callback);
                }else if(SellerConfig.customer.getLoginRole() ==0){//门店角色号
                    params.put("BusinessId", SellerConfig.customer.getBusinessId());
                    SjSupportApi.getInstance().getBusinessSaleAmountAnalysis(params, callback);
                }
            }
        });
    }

    /**
     * Roles 1 and 2 work as in getSaleAmount. Role 0 skips the map and calls the store endpoint
     * with the store id, dateType, jsonDate and orderNumType as separate arguments, so
     * filterStoreId is not sent for that role. Any other role sends nothing.
     */
    public Observable<String> getOrderNum(final Activity activity, final String dateType, final String jsonDate, final String filterStoreId, final String orderNumType) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                HttpCallback callback = new HttpCallback(activity) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int code) {
                        subscriber.onError(new Exception("Request failed with code " + code));
                    }
                };
                HashMap<String, String> params = new HashMap<>();
                params.put("DateType", dateType);
                params.put("JsonDate", jsonDate);
                params.put("FilterStoreId", filterStoreId);
                params.put("OrderNumType", orderNumType);
                if (SellerConfig.customer.getLoginRole() == 1) {
                    params.put("BusinessId", SellerConfig.customer.getBusinessId());
                    SjSupportApi.getInstance().getBusinessOrderNumAnalysis(params, callback);
                }else if (SellerConfig.customer.getLoginRole() ==2){//渠道商角色号
                    params.put("ChannelId", SellerConfig.customer.getChannelId());
                    SjSupportApi.getInstance().getChannelOrderNumAnalysis(params, callback);
                }else if (SellerConfig.customer.getLoginRole() ==0){//门店角色
                    SjSupportApi.getInstance().getStoreOrderNumAnalysis(SellerConfig.customer.getStoreId(), dateType, jsonDate, orderNumType, callback);
                }
            }
        });
    }

    /**
     * Ids and filters are passed as direct arguments rather than in a map. The last branch is a
     * plain else, so every role other than 0 and 1, not only 2, goes to the channel endpoint with
     * getChannelId(). The store role's call carries no filterStoreId.
     */
    public Observable<String> getCustomerNum(final Activity activity, final String dateType, final String jsonDate, final String filterStoreId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                HttpCallback callback = new HttpCallback(activity) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int code) {
                        subscriber.onError(new Exception("Request failed with code " + code));
                    }
                };
                if (SellerConfig.customer.getLoginRole() ==0){
                    SjSupportApi.getInstance().fetchStoreCustomerNumAnalysis(SellerConfig.customer.getStoreId(), dateType, jsonDate, callback);
                }else if (SellerConfig.customer.getLoginRole() ==1) {
                    SjSupportApi.getInstance().fetchBusinessCustomerNumAnalysis(SellerConfig.customer.getBusinessId(), dateType, jsonDate, filterStoreId, callback);
                }else {
                    SjSupportApi.getInstance().fetchChannelCustomerNumAnalysis(SellerConfig.customer.getChannelId(), dateType, jsonDate, filterStoreId, callback);
                }
            }
        });
    }

    /**
     * Only jsonDate and filterStoreId go out, along with the business or channel id. Only roles 1
     * and 2 start a request, so for a store-role login (0) this Observable stays silent.
     */
    public Observable<String> getChannelStoreList(final Activity activity, final String dateType, final String jsonDate, final String filterStoreId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                HttpCallback callback = new HttpCallback(activity) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int code) {
                        subscriber.onError(new Exception("Request failed with code " + code));
                    }
                };
                if (SellerConfig.customer.getLoginRole() == 1) {
                    SjSupportApi.getInstance().getBusinessStoreList(SellerConfig.customer.getBusinessId(), jsonDate, filterStoreId, callback);
                }else if (SellerConfig.customer.getLoginRole() ==2){
                    SjSupportApi.getInstance().getChannelStoreList(SellerConfig.customer.getChannelId(), jsonDate, filterStoreId, callback);
                }
            }
        });
    }

    /**
     * This is the one query that ignores the login role: the same endpoint always gets the four
     * filter arguments and no business, channel or store id from SellerConfig.
     */
    public Observable<String> getStoreGuiderIncrease(final Activity activity, final String dateType, final String jsonDate, final String filterStoreId, final String analysisType) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                HttpCallback callback = new HttpCallback(activity) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int code) {
                        subscriber.onError(new Exception("Request failed with code " + code));
                    }
                };
                SjSupportApi.getInstance().getStoreGuiderIncreaseAnalysis(dateType, jsonDate, filterStoreId, analysisType, callback);
            }
        });
    }
}
