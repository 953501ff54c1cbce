/*
 * Loads one order's refund list a page at a time and hands it to the RefundListContract view. The
 * callback-based SjSupportApi request is wrapped in an Observable, and the request goes out when
 * the chain is subscribed at the end of loadRefundOrderList. Paging state lives in BasePresenter:
 * a refresh resets it first, and only a successful response advances it. Two calls whose requests
 * overlap would therefore both read the same page index.
 */
package app.elsator.view.tslm.cashier;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.StoreCashierOrderRefundListBean;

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
 * Loads the refund orders of one order and passes each result to the view along with the refresh
 * flag.
 */
public class StoreCashierOrderRefundListPresenter extends BasePresenter<RefundListContract.RefundListView> {

    public StoreCashierOrderRefundListPresenter(Context context) {
        super(context);
    }

    /**
     * Left empty, since this presenter keeps no fields of its own to clear.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * When isRefresh is true, the page index goes back to its start before the request. The order
     * id is sent with the page index and size.
     */
    public void loadRefundOrderList(boolean isRefresh, String orderId) {

        if (isRefresh) {
            resetPageIndex();
        }

        // The compose step below casts the constructor's context to RxAppCompatActivity, so any
        // other Context type throws ClassCastException when this method runs.
        Observable.create(new Observable.OnSubscribe<StoreCashierOrderRefundListBean>() {
            @Override
            public void call(final Subscriber<? super StoreCashierOrderRefundListBean> subscriber) {
                // The page index is read when the Observable is subscribed, which comes after the
                // reset above.
                SjSupportApi.getInstance().getStoreCashierOrderRefundList(orderId, getPageIndex(), getPageSize(), new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // Only this success path advances the index, and onError leaves it alone,
                        // so a failed page is requested again on the next call.
                        increasePageIndex();
                        StoreCashierOrderRefundListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), StoreCashierOrderRefundListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The error code is dropped and the Throwable has no message, so the
                        // view's fail method receives null from getMessage.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<StoreCashierOrderRefundListBean>(getView()) {
                    @Override
                    public void onSuccess(StoreCashierOrderRefundListBean bean) {
                        // isRefresh is passed through unchanged, so the view can tell a first page
                        // after a reset from a following page.
                        getView().getStoreCashierOrderRefundListSuccess(isRefresh, bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        getView().getStoreCashierOrderRefundListFail(throwable.getMessage());
                    }
                });
    }
}
