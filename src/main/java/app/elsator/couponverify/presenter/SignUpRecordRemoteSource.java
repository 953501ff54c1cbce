/*
 * Adapts the callback-based activity record-list request to an RxJava Observable. Subscribing
 * sends the request for the given activity, page index and page size. A success response is parsed
 * with Gson into an ActivitySignUpRecordListBean, emitted once and completed. An error status or
 * failure response ends the stream with a Throwable.
 */
package app.elsator.couponverify.presenter;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.couponVerify.ActivitySignUpRecordListBean;

import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.base.BaseActivity;

import rx.Observable;
import rx.Subscriber;

public class SignUpRecordRemoteSource implements SignUpContract.Model {

    @Override
    public Observable<ActivitySignUpRecordListBean> loadSignUpRecords(final BaseActivity activity, final String activityId, final int pageIndex, final int pageSize) {
        return Observable.create(new Observable.OnSubscribe<ActivitySignUpRecordListBean>() {
            @Override
            public void call(final Subscriber<? super ActivitySignUpRecordListBean> subscriber) {
                SjSupportApi.getInstance().getActivityRecordList(activityId, pageIndex, pageSize, new HttpCallback(activity, true, false) {
                    @Override
                    public void onError(int statusCode) {
                        // For status 404 the message reads "Request failed with status 404".
                        subscriber.onError(new Throwable("Request failed with status " + statusCode));

                    }

                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        // The whole result string maps onto one list bean, which is emitted as
                        // parsed.
                        ActivitySignUpRecordListBean recordListBean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), ActivitySignUpRecordListBean.class);
                        subscriber.onNext(recordListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse rsp) {
                        // Base failure handling runs before the server's message is passed on as
                        // the error.
                        super.onFailure(rsp);
                        subscriber.onError(new Throwable(rsp.getMessage()));
                    }
                });
            }
        });
    }
}
