/*
 * Each loadOrderList call requests one page from SjSupportApi, using the page index and size kept
 * in BasePresenter, and hands the parsed page to the OrderListView. A refresh first resets that
 * shared page index. The index moves forward only when the server responds successfully, so a
 * failed request leaves it in place and the next call asks for the same page again.
 */
package app.elsator.view.tslm.cashier;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.StoreCashierOrderListBean;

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
 * Pages through cashier orders, filtered by year, month and cashier.
 */
public class OrderListPresenter extends BasePresenter<OrderListContract.OrderListView> {

    public OrderListPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }


    /**
     * Trace: a refresh that succeeds moves the index past the first page. Two following
     * non-refresh calls that both succeed fetch the next two pages, three consecutive pages in
     * all, and another refresh starts over. refresh is passed to the view as firstRequest.
     */
    public void loadOrderList(final boolean refresh,final String year, final String month, final String cashierCodeId) {
        if (refresh) {
            this.resetPageIndex();
        }

        // The presenter's context is cast to RxAppCompatActivity in the compose step below, so it
        // must be one.
        Observable
                .unsafeCreate(new Observable.OnSubscribe<StoreCashierOrderListBean>() {
                    @Override
                    public void call(final Subscriber<? super StoreCashierOrderListBean> subscriber) {
                        // The page index is read when this call runs, which is after any reset
                        // above.
                        SjSupportApi.getInstance().getStoreCashierOrderList(year, month, cashierCodeId, getPageIndex(), getPageSize(), new HttpCallback(context) {

                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                // Advanced before parsing and only on the HTTP success path.
                                OrderListPresenter.this.increasePageIndex();
                                StoreCashierOrderListBean orderListBean = GsonHelper.getInstance().fromJson(response.getResult(), StoreCashierOrderListBean.class);
                                subscriber.onNext(orderListBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int statusCode) {
                                // The status code is not passed on, and the Throwable has no
                                // message.
                                subscriber.onError(new Throwable());
                            }
                        });

                    }
                })
                .compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<StoreCashierOrderListBean>(getView()) {
                    @Override
                    public void onSuccess(StoreCashierOrderListBean orderListBean) {
                        OrderListPresenter.this.getView().onOrderListSuccess(refresh,orderListBean);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        OrderListPresenter.this.getView().onOrderListFail(e.getMessage());
                    }
                });

    }
}
