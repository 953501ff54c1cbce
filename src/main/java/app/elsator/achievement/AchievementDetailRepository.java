/*
 * Wraps two achievement-detail requests from SjSupportApi in RxJava 1 Observables: one uses
 * getGuiderOutlineArchievementDetail and the other uses getStoreOnlineArchievementDetail. Each
 * subscription sends its own request from inside OnSubscribe.call. The HttpCallback turns the
 * reply into the Observable's events. Success gives a parsed bean followed by completion. Failure
 * gives a single error that carries either the error code or the server message.
 * AchievementPresenter composes these Observables with lifecycle binding and SchedulerTransformer
 * before it subscribes.
 */
package app.elsator.achievement;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.achievement.AchievementDetailBean;
import app.elsator.model.javabean.achievement.OnlineAchievementDetailBean;

import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * Implements the contract's Repository side, and the View-based AchievementPresenter constructor
 * creates it directly.
 */
public class AchievementDetailRepository implements AchievementContract.Repository {
    @Override
    public Observable<AchievementDetailBean> fetchAchievementDetail(final BaseActivity activity,
                                                                    final String storeId,
                                                                    final String startTime,
                                                                    final String endTime) {
        // Nothing is requested until something subscribes, so subscribing twice sends two requests
        // with two separate callbacks.
        return Observable.create(new Observable.OnSubscribe<AchievementDetailBean>() {
            @Override
            public void call(final Subscriber<? super AchievementDetailBean> subscriber) {
                SjSupportApi.getInstance().getGuiderOutlineArchievementDetail(storeId, startTime,
                        endTime,
                        new HttpCallback(activity, true, false) {
                            @Override
                            public void onSuccess(ApiResponse response) {
                                // The result is parsed with Gson into the bean, and exactly one
                                // onNext is followed by onCompleted, so subscribers see a
                                // single-item stream.
                                AchievementDetailBean detailBean = GsonHelper.getInstance()
                                        .fromJson(response.getResult(), AchievementDetailBean.class);
                                subscriber.onNext(detailBean);
                                subscriber.onCompleted();
                            }

                            // Passes the error code on to the subscriber as a Throwable.
                            @Override
                            public void onError(int errorCode) {
                                subscriber.onError(new Throwable("error code " + errorCode));
                            }

                            @Override
                            public void onFailure(ApiResponse response) {
                                // The base handling runs first, then the server's message becomes
                                // the error's message, which the presenter shows as a toast.
                                super.onFailure(response);
                                subscriber.onError(new Throwable(response.getMessage()));
                            }
                        });
            }
        });
    }

    @Override
    public Observable<OnlineAchievementDetailBean> fetchOnlineAchievementDetail(final BaseActivity activity,
                                                                                final String storeId,
                                                                                final String startTime,
                                                                                final String endTime) {
        // Turns a request into events the same way fetchAchievementDetail does, but emits
        // OnlineAchievementDetailBean, which the presenter converts into AchievementDetailBean
        // before display.
        return Observable.create(new Observable.OnSubscribe<OnlineAchievementDetailBean>() {
            @Override
            public void call(final Subscriber<? super OnlineAchievementDetailBean> subscriber) {
                SjSupportApi.getInstance().getStoreOnlineArchievementDetail(storeId, startTime,
                        endTime, new HttpCallback(activity, true, false) {
                            @Override
                            public void onSuccess(ApiResponse response) {
                                // Both the raw result and the parsed bean's toString are written
                                // through ErrorLogger.error before the bean is emitted.
                                ErrorLogger.error(response.getResult());
                                OnlineAchievementDetailBean detailBean = GsonHelper.getInstance()
                                        .fromJson(response.getResult(),
                                                OnlineAchievementDetailBean.class);
                                ErrorLogger.error(detailBean.toString());
                                subscriber.onNext(detailBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {
                                // For example, errorCode 404 reaches the subscriber as a Throwable
                                // whose message is "error code 404".
                                subscriber.onError(new Throwable("error code " + errorCode));
                            }

                            @Override
                            public void onFailure(ApiResponse response) {
                                super.onFailure(response);
                                subscriber.onError(new Throwable(response.getMessage()));
                            }
                        });
            }
        });
    }
}
