/*
 * Exposes the business-activity customer list request as an RxJava Observable that emits the raw
 * ApiResponse; parsing the customer list and counters is left to the subscriber, such as
 * CustomerSignUpPresenter.
 */
package app.elsator.customersignup.presenter;

import app.elsator.api.SjSupportApi;

import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.base.BaseActivity;

import rx.Observable;
import rx.Subscriber;

public class CustomerSignUpModel {


    public Observable<ApiResponse> requestCustomers(final BaseActivity activity, final String storeId, final String activityId, int pageIndex, int pageSize) {
        return Observable.create(new Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(Subscriber<? super ApiResponse> subscriber) {
                // The callback is built on each subscription, so every subscriber triggers its own
                // request.
                HttpCallback callback = new HttpCallback(activity) {

                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        subscriber.onNext(apiResponse);
                        subscriber.onCompleted();

                    }

                    @Override
                    public void onError(int statusCode) {
                        // The status code is not forwarded; subscribers receive onError with a
                        // null argument.
                        subscriber.onError(null);
                    }
                };
                SjSupportApi.getInstance().getBusinessActivityCustomerList(storeId, activityId, pageIndex, pageSize, callback);
            }
        });
    }

}
