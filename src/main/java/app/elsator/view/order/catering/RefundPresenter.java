/*
 * Loads the refund reasons and the refund account, and submits a catering refund, handing each
 * outcome to the refund view. Each method wraps one SjSupportApi call in an Observable whose
 * HttpCallback emits the parsed value once and completes, or signals onError. It then composes the
 * stream with an activity-bound transformer and subscribes a RequestSubscriber that forwards to
 * the view. The two loading requests define no onFailure of their own, so only their transport
 * errors are mapped here. The context must be an RxAppCompatActivity because of the cast in each
 * request.
 */
package app.elsator.view.order.catering;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.CateringRefundAccountBean;
import app.elsator.model.javabean.tslm.CateringRefundCauseListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class RefundPresenter extends BasePresenter<RefundContract.RefundView> {

    public RefundPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Fetches the refund reasons with no request parameters and parses the result into a
     * CateringRefundCauseListBean.
     */
    public void loadRefundCauses() {
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                // The subscriber arrives as Object through the raw OnSubscribe and is cast to the
                // bean's type.
                requestRefundCauses((Subscriber<? super CateringRefundCauseListBean>) o);
            }

            public void requestRefundCauses(final Subscriber<? super CateringRefundCauseListBean> subscriber) {
                SjSupportApi.getInstance().getCateringBackReasonList(new HttpCallback(mContext) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        CateringRefundCauseListBean bean = GsonHelper.getInstance()
                                .fromJson(response.getResult(), CateringRefundCauseListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // This Throwable has no message, so the view's fail callback gets null and
                        // the status code is not passed on.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<CateringRefundCauseListBean>(getView()) {

                    @Override
                    public void onSuccess(CateringRefundCauseListBean result) {
                        getView().getCateringBackReasonListSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // e.getMessage() is null when the failure came from onError above.
                        getView().getCateringBackReasonListFail(e.getMessage());
                    }
                });
    }

    /**
     * Sends the returned-goods list as a single string and parses the answer into a
     * CateringRefundAccountBean.
     */
    public void loadRefundAccount(final String returnGoodsList) {
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                requestRefundAccount((Subscriber<? super CateringRefundAccountBean>) o);
            }

            public void requestRefundAccount(final Subscriber<? super CateringRefundAccountBean> subscriber) {
                SjSupportApi.getInstance().getCateringRefundAccount(returnGoodsList, new HttpCallback(mContext) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        CateringRefundAccountBean bean = GsonHelper.getInstance()
                                .fromJson(response.getResult(), CateringRefundAccountBean.class);
                        subscriber.onNext(bean);
                        // onCompleted after the single onNext ends the stream, so each load emits
                        // one bean.
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<CateringRefundAccountBean>(getView()) {

                    @Override
                    public void onSuccess(CateringRefundAccountBean result) {
                        getView().getCateringRefundAccountSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().getCateringRefundAccountFail(e.getMessage());
                    }
                });
    }

    /**
     * Submits the refund with order id, goods detail, target account, reason and amount, all
     * strings passed through unchanged. The parsed string result is what the view's success
     * callback receives.
     */
    public void submitRefund(final String orderId, final String goodsDetail, final String moneyAccountId, final String reasonId, final String returnMoney) {
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                requestRefund((Subscriber<? super String>) o);
            }

            public void requestRefund(final Subscriber<? super String> subscriber) {
                SjSupportApi.getInstance().applyReturnCateringMoney(orderId, goodsDetail, moneyAccountId, reasonId, returnMoney,
                        new HttpCallback(mContext) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                String result = GsonHelper.getInstance().fromJson(response.getResult(), String.class);
                                subscriber.onNext(result);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFailure(ApiResponse response) {
                                // Only this request maps a server-side failure to its message; its
                                // transport error below still arrives without the status code.
                                subscriber.onError(new Throwable(response.getMessage()));
                            }

                            @Override
                            public void onError(int statusCode) {
                                subscriber.onError(new Throwable());
                            }
                        });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<String>(getView()) {

                    @Override
                    public void onSuccess(String result) {
                        getView().submitApplyReturnCateringMoneySuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().submitApplyReturnCateringMoneyFail(e.getMessage());
                    }
                });
    }
}
