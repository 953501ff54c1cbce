/*
 * Drives a commission withdrawal screen: two info loads, two withdrawal submissions and the
 * AllInPay open toggle. Each method turns one callback-based SjSupportApi call into a single-item
 * Observable. It binds that Observable to the hosting activity with a loading transformer and
 * forwards the result to one View2 method. Only submitWithdraw reports failure to the view; the
 * other methods leave onFailure empty. The context must be an RxAppCompatActivity for every cast
 * to succeed.
 */
package app.elsator.view.tslm.commission;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.commission.AllInPayAuthenticBean;
import app.elsator.model.javabean.tslm.WithdrawCommissionInfoBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;

public class WithdrawCommissionPresenter extends BasePresenter<WithdrawCommissionContract.View2> {
    public WithdrawCommissionPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Requests withdrawal info with the literal 1 as its first argument. An HTTP failure ends the
     * stream with onError, but the view is not told.
     */
    public void loadWithdrawCommissionInfo() {
        // The request starts only when the subscribe call below attaches.
        final Observable<WithdrawCommissionInfoBean> observable = Observable.create(new Observable.OnSubscribe<WithdrawCommissionInfoBean>() {
            public void call(final Subscriber<? super WithdrawCommissionInfoBean> subscriber) {
                SjSupportApi.getInstance().getTslmWithdrawCommissionInfo(1, new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        WithdrawCommissionInfoBean bean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), WithdrawCommissionInfoBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        });
        // getView() is read as this line runs, for both the loading transformer and the
        // subscriber.
        observable.compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<WithdrawCommissionInfoBean>(getView()) {
                    @Override
                    public void onSuccess(WithdrawCommissionInfoBean withdrawCommissionInfoBean) {
                        getView().getWithdrawCommissionInfoSuccess(withdrawCommissionInfoBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * Submits amount for the current store with the literal "1" as the third argument. The store
     * id is read from SellerConfig.customer inside the Observable, so its value at request time is
     * the one sent.
     */
    public void submitWithdraw(final String amount) {
        final Observable<ApiResponse> observable = Observable.create(new Observable.OnSubscribe<ApiResponse>() {
            public void call(final Subscriber<? super ApiResponse> subscriber) {
                // This HttpCallback gets true as its second argument, like every request in this
                // class except setAllInPayOpen.
                SjSupportApi.getInstance().submitTslmWithdrawCommission(SellerConfig.customer.getStoreId(), amount, "1", new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        // The raw ApiResponse is passed on unparsed, and the subscriber reads its
                        // fields.
                        subscriber.onNext(apiResponse);
                        subscriber.onCompleted();
                    }

                    // An HTTP failure reaches the subscriber as onError.
                    @Override
                    public void onError(int i) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        });

        // Success and failure both go through the subscriber built on getView(), so the same view
        // gets either outcome.
        observable.compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<ApiResponse>(getView()) {
                    @Override
                    public void onSuccess(ApiResponse bean) {
                        // The defaults are kept when bean is null. The fields are read in order.
                        // If submitTips parses and commissionEnterTips throws, the view gets the
                        // server submitTips with the default commissionEnterTips. If submitTips
                        // throws, both defaults stay.
                        String submitTips = "提现申请已提交";
                        String commissionEnterTips = "款项将在商家审核通过后1-5个工作日到账";
                        if (bean != null) {
                            try {
                                // bean.getString is called for both keys and declares
                                // JSONException, which is caught below.
                                submitTips = bean.getString("submitTips");
                                commissionEnterTips = bean.getString("commissionEnterTips");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // status true is sent on every success path, including when the tips fell
                        // back to defaults.
                        getView().submitTslmWithdrawCommissionFinish(submitTips, commissionEnterTips, true);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure sends empty tips with status false rather than the defaults.
                        getView().submitTslmWithdrawCommissionFinish("", "", false);
                    }
                });
    }

    /**
     * Loads withdrawal info with no arguments into the same WithdrawCommissionInfoBean type as
     * loadWithdrawCommissionInfo, but reports through getTslmWithdrawInfoFinish. Failures end in
     * the empty onFailure, so the view is not called.
     */
    public void loadTslmWithdrawInfo() {
        final Observable<WithdrawCommissionInfoBean> observable = Observable.create(new Observable.OnSubscribe<WithdrawCommissionInfoBean>() {
            public void call(final Subscriber<? super WithdrawCommissionInfoBean> subscriber) {
                SjSupportApi.getInstance().getTslmWithdrawInfo(new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        WithdrawCommissionInfoBean bean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), WithdrawCommissionInfoBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }
                    @Override
                    public void onError(int i) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        });
        observable.compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<WithdrawCommissionInfoBean>(getView()) {
                    @Override
                    public void onSuccess(WithdrawCommissionInfoBean bean) {
                        getView().getTslmWithdrawInfoFinish(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * Submits a store withdrawal of amount to bankCardNo. Success only calls
     * submitTslmStoreWithdrawFinish(), and the response body is not read.
     */
    public void submitStoreWithdraw(final String amount, final String bankCardNo) {
        final Observable<ApiResponse> observable = Observable.create(new Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(final Subscriber<? super ApiResponse> subscriber) {
                // amount and bankCardNo are passed to the API as given, as strings.
                SjSupportApi.getInstance().submitTslmStoreWithdraw(amount, bankCardNo, new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        subscriber.onNext(apiResponse);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        });

        observable.compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<ApiResponse>(getView()) {
                    @Override
                    public void onSuccess(ApiResponse bean) {
                        getView().submitTslmStoreWithdrawFinish();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * Same request and handling as StoreCommissionPresenter.loadAllInPayAuthentic. open goes to
     * setAllInPayOpen, the parsed bean goes to getStoreAllInPayAuthenticFinish, and failures stop
     * in the empty onFailure.
     */
    public void loadAllInPayAuthentic(final boolean open) {
        Observable<AllInPayAuthenticBean> observable = Observable.create(new Observable.OnSubscribe<AllInPayAuthenticBean>() {

            @Override
            public void call(final Subscriber<? super AllInPayAuthenticBean> subscriber) {
                SjSupportApi.getInstance().setAllInPayOpen(open, new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        AllInPayAuthenticBean allInPayAuthenticBean = GsonHelper.getInstance()
                                .fromJson(apiResponse.getResult(), AllInPayAuthenticBean.class);
                        subscriber.onNext(allInPayAuthenticBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        });
        // The flag variant of the loading transformer is used here with false, while the other
        // methods in this class use bindActivityWithLoading.
        observable.compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<AllInPayAuthenticBean>(getView()) {
                    @Override
                    public void onSuccess(AllInPayAuthenticBean bean) {
                        getView().getStoreAllInPayAuthenticFinish(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }
}
