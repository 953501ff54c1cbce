/*
 * Loads one page of the donate module list for a code and delivers it to the view. The HTTP
 * callback is adapted into an Rx Observable and bound to the host activity's lifecycle. Its result
 * goes to GetDonateModuleList with the caller's refresh flag, or to onError on failure.
 */
package app.elsator.view.commission.donate;

import android.content.Context;

import app.elsator.api.SjSupportApi;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class DonateModulePresenter extends BasePresenter<DonateModuleListContract.ModuleListView> {

    public DonateModulePresenter(Context context) {
        super(context);
    }

    public void requestModuleList(final boolean isRefresh, final String code) {
        // Only a refresh shows the loading indicator; loading further pages does not.
        if (isRefresh) {
            showLoading();
        }
        // Each subscription starts a new request, and the chain is subscribed once below. mContext
        // must be an RxAppCompatActivity, because it is cast for lifecycle binding.
        Observable.create(new Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(Subscriber<? super ApiResponse> subscriber) {
                subscribeToRequest(subscriber);
            }

            public void subscribeToRequest(final Subscriber<? super ApiResponse> subscriber) {
                // Page index and size come from BasePresenter and are sent as strings.
                SjSupportApi.getInstance().getDonateModuleList(code, getPageIndex() + "", getPageSize() + "", new HttpCallback(mContext) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                hideLoading();
                                // Emits the single response and then completes, so the subscriber
                                // sees exactly one value.
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {
                                // Every error code becomes a Throwable with no message, so
                                // onFailure cannot tell the codes apart.
                                subscriber.onError(new Throwable());
                            }
                        }
                );
            }
        })
                .compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<ApiResponse>(getView()) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // isRefresh is the same value that was passed to requestModuleList.
                        getView().GetDonateModuleList(isRefresh, response);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().onError();
                    }
                });

    }

    @Override
    public void onDestroy() {
    }
}
