/*
 * Fetches one commission record for a trade and operator type and hands it to the view.
 * loadCommissionDetails wraps the callback-based API call in an Rx Observable. On success the JSON
 * result is parsed into TslmCommissionDetails, emitted and the stream completes; on error the
 * stream fails. The stream is bound to the hosting activity's lifecycle with a loading-flag
 * transformer. A RequestSubscriber then forwards the outcome to getCommissionDetailsSuccess or
 * getCommissionDetailsFail on the view.
 */
package app.elsator.view.tslm.commission;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.TslmCommissionDetails;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class CommissionDetailsPresenter extends BasePresenter<CommissionDetailsContract.View2> {

    public CommissionDetailsPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * Nothing is requested until subscribe runs at the end of this method. mContext must be an
     * RxAppCompatActivity, because it is cast to one for the lifecycle binding; any other Context
     * throws ClassCastException.
     */
    public void loadCommissionDetails(final String tradeId, final String operatorType) {

        Observable.OnSubscribe<TslmCommissionDetails> onSubscribe = new Observable.OnSubscribe<TslmCommissionDetails>() {
            @Override
            public void call(Subscriber<? super TslmCommissionDetails> subscriber) {
                subscribeDetails(subscriber);
            }

            public void subscribeDetails(final Subscriber<? super TslmCommissionDetails> subscriber) {
                SjSupportApi.getInstance().getCommissionDetails(tradeId, operatorType, new HttpCallback(mContext) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        TslmCommissionDetails data = GsonHelper.getInstance().fromJson(response.getResult(), TslmCommissionDetails.class);
                        // Each request emits one item and then completes, so the
                        // RequestSubscriber's onSuccess runs once per call.
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        // The error code i is not passed on; the view only learns that the request
                        // failed.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        };
        Observable.create(onSubscribe)
                .compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<TslmCommissionDetails>(getView()) {
                    @Override
                    public void onSuccess(TslmCommissionDetails tslmCommissionDetails) {

                        getView().getCommissionDetailsSuccess(tslmCommissionDetails);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().getCommissionDetailsFail(e.getMessage());
                    }
                });
    }


    @Override
    public void onDestroy() {

    }
}
