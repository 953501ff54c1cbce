/*
 * Loads one cashier order's detail by id and passes it to the attached OrderDetailView.
 * loadOrderDetail wraps the callback-style SjSupportApi request in an Observable. It composes that
 * with the activity-bound transformer and subscribes with a RequestSubscriber, which calls the
 * view's success or failure method. The presenter keeps no state of its own, so onDestroy has
 * nothing to release.
 */
package app.elsator.view.tslm.cashier;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.StoreCashierOrderDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.OrderDetailView> {

    public OrderDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {
    }

    public void loadOrderDetail(final String orderId) {
        // The constructor's context is cast to RxAppCompatActivity in the compose step, so any
        // other Context type fails with ClassCastException there.
        Observable
                .unsafeCreate(new Observable.OnSubscribe<StoreCashierOrderDetailBean>() {
                    @Override
                    public void call(final Subscriber<? super StoreCashierOrderDetailBean> subscriber) {
                        SjSupportApi.getInstance().getStoreCashierOrderDetail(orderId, new HttpCallback(context) {

                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                // The parsed bean is emitted once and the stream completed, so the
                                // view's success callback runs at most once per call.
                                StoreCashierOrderDetailBean orderDetailBean = GsonHelper.getInstance().fromJson(response.getResult(), StoreCashierOrderDetailBean.class);
                                subscriber.onNext(orderDetailBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int statusCode) {
                                // Only the failure is signalled; the status code is not passed on
                                // and the Throwable has no message.
                                subscriber.onError(new Throwable());
                            }
                        });

                    }
                })
                .compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<StoreCashierOrderDetailBean>(getView()) {
                    @Override
                    public void onSuccess(StoreCashierOrderDetailBean orderDetailBean) {
                        OrderDetailPresenter.this.getView().getStoreCashierOrderDetailSuccess(orderDetailBean);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        OrderDetailPresenter.this.getView().getStoreCashierOrderDetailFail(e.getMessage());
                    }
                });

    }
}
