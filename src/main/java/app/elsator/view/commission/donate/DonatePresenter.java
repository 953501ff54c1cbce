/*
 * Loads the donation info and submits a donation for a view. Each call wraps a callback-style
 * SjSupportApi request in an RxJava Observable. The callback's onSuccess parses the result with
 * Gson and emits it, and onError turns the status code into a plain Throwable. The stream is
 * composed with the activity-binding transformer and handed to a RequestSubscriber that calls the
 * view. Both methods cast the presenter's context to RxAppCompatActivity, so the presenter must be
 * built with one.
 */
package app.elsator.view.commission.donate;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.commission.donate.DonateBean;
import app.elsator.model.javabean.commission.donate.DonateResultBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;

public class DonatePresenter extends BasePresenter<DonateContract.DonateView> {
    public DonatePresenter(Context context) {
        super(context);
    }

    /**
     * 获取爱心捐赠信息
     */
    public void loadDonateInfo() {
        // The request is sent from inside the OnSubscribe lambda, so it goes out when the
        // subscribe call below runs, once per call of this method.
        Observable.unsafeCreate((Observable.OnSubscribe<DonateBean>) subscriber ->
                SjSupportApi.getInstance().getDonateInfo(new HttpCallback(context, true, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // Parsing happens before anything is emitted; if Gson throws, onNext and
                        // onCompleted are skipped and the exception leaves onSuccess, which is
                        // declared to throw.
                        DonateBean bean = GsonHelper.getInstance().fromJson(response.getResult(), DonateBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();

                    }

                    @Override
                    public void onError(int status) {
                        // The numeric status is dropped here, so subscribers learn only that the
                        // request failed, not why.
                        subscriber.onError(new Throwable());
                    }
                }))
                .compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<DonateBean>(getView()) {
                    @Override
                    public void onSuccess(DonateBean bean) {
                        DonatePresenter.this.getView().getDonateInfo(bean);
                    }

                    // Errors while loading the info end in this empty handler, so the view gets no
                    // callback for them.
                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * Submits a donation of amount. Each completed request gives the view exactly one of
     * submitDonate (success) or submitDonateError (any error).
     */
    public void submitDonate(final String amount) {
        // Same wrapping as loadDonateInfo; the amount string is passed to the API unchanged.
        Observable.unsafeCreate((Observable.OnSubscribe<DonateResultBean>) subscriber -> {
            SjSupportApi.getInstance().submitDonate(amount,
                    new HttpCallback(context, true, true) {
                        @Override
                        public void onSuccess(ApiResponse response) throws Exception {
                            DonateResultBean bean = GsonHelper.getInstance().fromJson(response.getResult(), DonateResultBean.class);
                            subscriber.onNext(bean);
                            subscriber.onCompleted();

                        }

                        @Override
                        public void onError(int s) {
                            subscriber.onError(new Throwable());
                        }
                    });
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<DonateResultBean>(getView()) {
                    @Override
                    public void onSuccess(DonateResultBean bean) {
                        DonatePresenter.this.getView().submitDonate(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The view is told only that submitting failed; the Throwable itself is
                        // not passed on.
                        DonatePresenter.this.getView().submitDonateError();
                    }
                });
    }

    /**
     * The presenter declares no fields of its own, so there is nothing here to release.
     */
    @Override
    public void onDestroy() {
    }
}
