/*
 * Runs the catering order screen's four server requests (order detail, item deletion, cancellation
 * and table head count) and reports each result to the view. Every method follows one pattern. An
 * Observable wraps an SjSupportApi call, and its HttpCallback turns a server success into onNext
 * plus onCompleted and a failure or transport error into onError. The stream is then composed with
 * a transformer bound to the activity and view, and a RequestSubscriber passes the outcome to the
 * matching view method. The context passed in must be an RxAppCompatActivity, because each request
 * casts it to one.
 */
package app.elsator.view.order.catering;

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

import rx.Observable;
import rx.Subscriber;

public class CateringOrderPresenter extends BasePresenter<CateringOrderContract.CateringOrderView> {

    public CateringOrderPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Fetches one order by id and parses the result JSON into a GuiderOrderBean for
     * getStoreOrderDetailByOrderIdSuccess; the second API argument is the literal 0 here.
     */
    public void loadOrderDetail(final String orderId) {
        // The raw OnSubscribe receives its subscriber as Object, so call casts it before handing
        // it to the request method.
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                requestOrderDetail((Subscriber<? super GuiderOrderBean>) o);
            }

            public void requestOrderDetail(final Subscriber<? super GuiderOrderBean> subscriber) {
                SjSupportApi.getInstance().fetchOrderDetailByOrderId(orderId, 0, new HttpCallback(mContext) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The result JSON is parsed with the shared Gson helper; onSuccess
                        // declares Exception, so a parse failure is thrown to whatever invoked the
                        // callback.
                        GuiderOrderBean orderBean = GsonHelper.getInstance().fromJson(response.getResult(), GuiderOrderBean.class);
                        subscriber.onNext(orderBean);
                        // Calling onCompleted right after the single onNext makes each request a
                        // one-shot stream.
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // A server-side failure carries the response's own message through to the
                        // view's fail method.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int statusCode) {
                        // A transport failure carries only the status code as its message, so a
                        // 404 reaches the view as "404".
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<GuiderOrderBean>(getView()) {

                    @Override
                    public void onSuccess(GuiderOrderBean result) {
                        getView().getStoreOrderDetailByOrderIdSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // e.getMessage() is either the response message or the status code text
                        // set in the callbacks above.
                        getView().getStoreOrderDetailByOrderIdFail(e.getMessage());
                    }
                });
    }

    /**
     * Deletes one item from the order. The order id, item order id and count are sent to the
     * server as given.
     */
    public void deleteOrderItem(final String orderId, final String itemOrderId, final String num) {
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                requestDeleteOrderItem((Subscriber<? super String>) o);
            }

            public void requestDeleteOrderItem(final Subscriber<? super String> subscriber) {
                SjSupportApi.getInstance().deleteCateringOrderItem(orderId,itemOrderId,num, new HttpCallback(mContext) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        String result = GsonHelper.getInstance().fromJson(response.getResult(), String.class);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<String>(getView()) {

                    @Override
                    public void onSuccess(String result) {
                        // The parsed result is dropped here; the view receives an empty message on
                        // success.
                        getView().submitDelCateringOrderItemSuccess("");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().submitDelCateringOrderItemFail(e.getMessage());
                    }
                });
    }

    /**
     * Cancels the order without parsing a result body: the server's response message itself
     * becomes the success value passed to the view.
     */
    public void cancelOrder(final String orderId) {
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                requestCancelOrder((Subscriber<? super String>) o);
            }

            public void requestCancelOrder(final Subscriber<? super String> subscriber) {
                SjSupportApi.getInstance().cancelCateringOrder(orderId, new HttpCallback(mContext) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response.getMessage());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<String>(getView()) {

                    @Override
                    public void onSuccess(String result) {
                        getView().submitCancelCateringOrderSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().submitCancelCateringOrderFail(e.getMessage());
                    }
                });
    }

    /**
     * Submits the head count together with the table id and trade id. Like deleteOrderItem, it
     * parses a string result but gives the view an empty message on success.
     */
    public void submitTablePeopleNum(final String tableId, final String peopleNum, final String tradeId) {
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                requestTablePeopleNum((Subscriber<? super String>) o);
            }

            public void requestTablePeopleNum(final Subscriber<? super String> subscriber) {
                SjSupportApi.getInstance().submitStoreTablePeopleNum(tableId, peopleNum, tradeId, new HttpCallback(mContext) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        String result = GsonHelper.getInstance().fromJson(response.getResult(), String.class);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<String>(getView()) {

                    @Override
                    public void onSuccess(String result) {
                        getView().submitStoreTablePeopleNumSuccess("");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().submitStoreTablePeopleNumFail(e.getMessage());
                    }
                });
    }
}
