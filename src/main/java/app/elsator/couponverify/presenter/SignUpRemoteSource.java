/*
 * Wraps the submission of an activity code and verification code in an RxJava Observable. A
 * success response emits a fixed string and completes without reading the response body. An error
 * status or failure response ends the stream with a Throwable whose message SignUpPresenter
 * toasts.
 */
package app.elsator.couponverify.presenter;

import app.elsator.api.SjSupportApi;

import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.base.BaseActivity;

import rx.Observable;
import rx.Subscriber;

public class SignUpRemoteSource implements SignUpFormContract.Model {

    @Override
    public Observable<String> signUp(final BaseActivity activity, final String activityCode, final String verifyCode) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                SjSupportApi.getInstance().submitVerificationActivityCode(activityCode, verifyCode, new HttpCallback(activity, true, false) {
                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable("Request failed: " + statusCode));
                    }

                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        // The emitted value is a constant, not server data, and SignUpPresenter
                        // ignores its content.
                        subscriber.onNext("成功啦");
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse rsp) {
                        super.onFailure(rsp);
                        // The base handler runs first, then the server's message becomes the error
                        // text.
                        subscriber.onError(new Throwable(rsp.getMessage()));
                    }

                });
            }
        });
    }
}
