/*
 * Turns the callback-based activity-detail lookup into an RxJava Observable for
 * CouponVerifyPresenter. Each subscription sends one request. A success response is parsed into an
 * ActivitySignUpInfoBean, emitted once and followed by completion. An error status or a failure
 * response ends the stream with a Throwable whose message the presenter shows.
 */
package app.elsator.couponverify.presenter;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.couponVerify.ActivitySignUpInfoBean;

import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.base.BaseActivity;

import rx.Observable;
import rx.Subscriber;

public class ActivitySignUpInfoRemoteSource implements CouponVerifyService.Model {

    @Override
    public Observable<ActivitySignUpInfoBean> requestSignUpInfo(final BaseActivity activity, final String activityCode, final String verifyCode) {
        // Nothing is sent until subscription, and each new subscription repeats the request.
        return Observable.create(new Observable.OnSubscribe<ActivitySignUpInfoBean>() {
            @Override
            public void call(Subscriber<? super ActivitySignUpInfoBean> subscriber) {
                SjSupportApi.getInstance().getActivityDetailByCode(activityCode, verifyCode, new HttpCallback(activity, true, false) {
                    @Override
                    public void onError(int statusCode) {
                        // A status of 500, for example, yields the message "Request failed, status
                        // 500".
                        subscriber.onError(new Throwable("Request failed, status " + statusCode));
                    }

                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        String jsonData = apiResponse.getResult();
                        ActivitySignUpInfoBean signUpInfoBean = GsonHelper.getInstance().fromJson(jsonData, ActivitySignUpInfoBean.class);
                        subscriber.onNext(signUpInfoBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse rsp) {
                        // Base failure handling runs first; the server's message then becomes the
                        // error text.
                        super.onFailure(rsp);
                        subscriber.onError(new Throwable(rsp.getMessage()));
                    }
                });
            }
        });
    }
}
