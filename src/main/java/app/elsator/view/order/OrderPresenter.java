/*
 * Runs three order requests on the shared SjSupportApi instance, each wrapped in an RxJava
 * Observable, and passes each outcome to the OrderContract.OrderView. Every public method follows
 * the same path. The OnSubscribe body sends the request when subscribed, and the HttpCallback
 * pushes a value or an error into the subscriber. The chain is then composed with the
 * activity-bound transformer, and a RequestSubscriber hands the value to a view method. All three
 * methods use the context and view held by BasePresenter and cast that context to
 * RxAppCompatActivity, so the presenter must be built with such an activity or each call throws
 * ClassCastException.
 */
package app.elsator.view.order;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.GuiderOrderBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class OrderPresenter extends BasePresenter<OrderContract.OrderView> {
    public OrderPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Fetches one order's detail by id and type, parses the raw result into a GuiderOrderBean with
     * Gson, and delivers it through getOrderDetailByOrderId.
     */
    public void loadGuiderOrder(final String orderId, final int orderType) {
        Observable.unsafeCreate(new Observable.OnSubscribe<GuiderOrderBean>() {
            @Override
            public void call(Subscriber<? super GuiderOrderBean> subscriber) {
                // The request is sent only when the chain subscribes, which this same statement
                // does, so each call to the method sends exactly one request.
                SjSupportApi.getInstance().fetchOrderDetailByOrderId(orderId, orderType, new HttpCallback(OrderPresenter.this.context) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        GuiderOrderBean orderbean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), GuiderOrderBean.class);
                        subscriber.onNext(orderbean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorNo) {
                        // The error number is not passed on, so the subscriber only learns that
                        // the call failed.
                        subscriber.onError(new Throwable());
                    }
                });

            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false)).subscribe(new RequestSubscriber<GuiderOrderBean>(getView()) {
            @Override
            public void onSuccess(GuiderOrderBean guiderOrderBean) {
                OrderPresenter.this.getView().getOrderDetailByOrderId(guiderOrderBean);
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Confirms the return of the order with the given id. The result string is emitted, but the
     * success callback ignores it, because the view method takes no argument.
     */
    public void confirmReturn(final String orderId) {
        Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                SjSupportApi.getInstance().confirmReturnDadaOrder(orderId, new HttpCallback(OrderPresenter.this.context) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        subscriber.onNext(apiResponse.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorNo) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false)).subscribe(new RequestSubscriber<String>(getView()) {
            @Override
            public void onSuccess(String data) {
                OrderPresenter.this.getView().submitConfirmReturnDaDaOrder();
            }

            @Override
            public void onFailure(Throwable e) {
                OrderPresenter.this.getView().showToast("");
            }
        });
    }


    /**
     * Submits the delivery limit for an order and separates two failure kinds: onError, which has
     * only an error number, and onFailure, which carries a server response that the view gets back
     * as an ApiResponse.
     */
    public void requestBusinessDeliveryLimit(final String orderId) {
        Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                SjSupportApi.getInstance().submitBusinessDeliveryLimit(orderId, new HttpCallback(OrderPresenter.this.context, true, true) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        subscriber.onNext(apiResponse.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorNo) {
                        subscriber.onError(new Throwable());
                    }

                    @Override
                    public void onFailure(ApiResponse apiResponse) {
                        // The base handling runs first. The response is then turned into text so
                        // it can pass through the Rx error channel, which can only carry a
                        // Throwable.
                        super.onFailure(apiResponse);
                        // the failed response travels on as JSON in the error message
                        subscriber.onError(new Throwable(apiResponse.getJson().toString()));
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false)).subscribe(new RequestSubscriber<String>(getView()) {
            @Override
            public void onSuccess(String data) {
                OrderPresenter.this.getView().submitBusinessDeliveryLimit();
            }

            // Rebuilds the server response from the message text. For a server failure the message
            // is the response JSON, which parses back into an ApiResponse for
            // submitBusinessDeliveryLimitError. For an onError the message is null, so nothing
            // reaches the view.
            @Override
            public void onFailure(Throwable e) {
                if (e.getMessage() == null) {
                    return;
                }
                try {
                    // A message that is not valid JSON throws JSONException, which is only
                    // printed, so the view is not told.
                    org.json.JSONObject object = new JSONObject(e.getMessage());
                    ApiResponse response = new ApiResponse(object);
                    OrderPresenter.this.getView().submitBusinessDeliveryLimitError(response);
                } catch (JSONException jsonEx) {
                    jsonEx.printStackTrace();
                }
            }
        });
    }


}
