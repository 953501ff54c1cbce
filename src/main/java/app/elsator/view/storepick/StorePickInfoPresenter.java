/*
 * Submits a pick-up code for the current store and reports the outcome to the pick-up detail view.
 * The callback-based API call is wrapped in an Observable and bound to the activity's lifecycle
 * with a loading indicator. The single ApiResponse it emits goes to the view's finish callback,
 * and transport errors go to the error callback.
 */
package app.elsator.view.storepick;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class StorePickInfoPresenter extends BasePresenter<StorePickContract.StorePickInfoView> {

    public StorePickInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public void start() {

    }

    /**
     * Requires mContext to be an RxAppCompatActivity, because the chain casts it to bind the
     * request to that activity's lifecycle and show loading on the view.
     */
    public void submitPickUpCode(String pickUpCode) {
        // unsafeCreate runs this OnSubscribe on each subscription, so the request is sent once per
        // subscribe call.
        Observable.unsafeCreate(new Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(final Subscriber<? super ApiResponse> subscriber) {
                // The store id comes from the shared SellerConfig.customer, which must be set
                // before this runs.
                SjSupportApi.getInstance().submitStorePickUpCode(
                        SellerConfig.customer.getStoreId(),
                        pickUpCode,
                        new HttpCallback(mContext) {
                            @Override
                            public void onSuccess(ApiResponse analysis) throws Exception {
                                subscriber.onNext(analysis);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFailure(ApiResponse error) {
                                super.onFailure(error);
                                subscriber.onNext(error);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {
                                // Only this path ends the stream with an error, which reaches
                                // submitStorePickUpCodeError through the subscriber's onFailure.
                                subscriber.onError(new Throwable());
                            }
                        });
            }
        })
                .compose(RxTransformers.bindActivityWithLoading(((RxAppCompatActivity) mContext), getView()))
                .subscribe(new RequestSubscriber<ApiResponse>(getView()) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        getView().submitStorePickUpCodeFinish(response);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().submitStorePickUpCodeError(e.getMessage());
                    }
                });
    }
}
