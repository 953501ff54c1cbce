/*
 * Runs the store print-order screen's two network calls: a paged order list filtered by print
 * state and order type, and a submission of order ids. Each call wraps one asynchronous API
 * request in an Observable. That Observable is bound to the hosting activity's lifecycle and sends
 * its result to the matching PrintOrderContract.View2 success or failure method. The list shares
 * the base presenter's page index, which a refresh resets and each successful response advances.
 */
package app.elsator.view.tslm.catering;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.order.OrderPrinterListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * As in the table presenter, the constructor's context must be an RxAppCompatActivity, because
 * each request casts it for lifecycle binding.
 */
public class StoreOrderPrintPresenter extends BasePresenter<PrintOrderContract.View2> {
    public StoreOrderPrintPresenter(Context context) {
        super(context);
    }

    /**
     * Loads one page of print orders, filtered by isUnPrinted and orderType. isRefresh restarts
     * from the first page and is handed back to the view, so it can tell a fresh list from an
     * appended page.
     */
    public void getStoreAllPrintOrderList(final boolean isRefresh, final boolean isUnPrinted, final String orderType) {
        // The reset runs before the request is built, so call() reads the first page number.
        if (isRefresh) {
            resetPageIndex();
        }

        Observable.unsafeCreate(new Observable.OnSubscribe<OrderPrinterListBean>() {
            @Override
            public void call(Subscriber<? super OrderPrinterListBean> subscriber) {
                // Unlike the table search, the filters come first here and the page index and page
                // size come last, both as decimal strings.
                SjSupportApi.getInstance().getNewStoreAllPrintOrderList(isUnPrinted, orderType, getPageIndex() + "", getPageSize() + "",
                        new HttpCallback(context) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                // The index advances only on success, so a failed load is retried
                                // with the same page number.
                                increasePageIndex();

                                OrderPrinterListBean printerListBean = GsonHelper.getInstance().fromJson(response.getResult(), OrderPrinterListBean.class);
                                subscriber.onNext(printerListBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFailure(ApiResponse response) {
                                // Server failures keep their message, and the view reads it from
                                // e.getMessage().
                                subscriber.onError(new Throwable(response.getMessage()));
                            }

                            @Override
                            public void onError(int errorCode) {
                                // Transport errors have no message, so the view's failure callback
                                // gets null.
                                subscriber.onError(new Throwable());
                            }
                        });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false)).subscribe(new RequestSubscriber<OrderPrinterListBean>(getView()) {
            @Override
            public void onSuccess(OrderPrinterListBean printerListBean) {
                getView().getStoreAllPrintOrderListSuccess(isRefresh, printerListBean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().getStoreAllPrintOrderListFail(e.getMessage());
            }
        });
    }

    /**
     * Submits jsonOrderIds. The result is parsed as a String and that string is what
     * submitNewStoreNoPrintSuccess receives.
     */
    public void submitNewStoreNoPrint(final String jsonOrderIds) {
        Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                SjSupportApi.getInstance().submitNewStoreNoPrint(jsonOrderIds,
                        new HttpCallback(context) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                // The result is run through Gson as a String, not passed on raw as
                                // releaseCateringTable does in the table presenter.
                                String resp = GsonHelper.getInstance().fromJson(response.getResult(), String.class);
                                subscriber.onNext(resp);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFailure(ApiResponse response) {
                                subscriber.onError(new Throwable(response.getMessage()));
                            }

                            @Override
                            public void onError(int errorCode) {
                                // Same as the list call: only a message-less error reaches the
                                // view, and the error code is dropped.
                                subscriber.onError(new Throwable());
                            }
                        });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String message) {
                        getView().submitNewStoreNoPrintSuccess(message);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().submitNewStoreNoPrintFail(e.getMessage());
                    }
                });
    }

    /**
     * Left empty: cleanup depends on the activity lifecycle binding on each request.
     */
    @Override
    public void onDestroy() {

    }
}
