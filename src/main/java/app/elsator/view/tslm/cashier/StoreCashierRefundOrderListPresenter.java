/*
 * Wraps the callback-based SjSupportApi request in an Observable, so each call sends one request
 * when the chain is subscribed. Paging state is kept in BasePresenter, and a refresh resets the
 * index first. Only a successful response advances the index. Two calls whose requests overlap
 * would both read the same index.
 */
package app.elsator.view.tslm.cashier;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.StoreCashierRefundOrderListBean;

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
 * Loads a page of refund orders filtered by year, month and cashier, and hands it to the view with
 * the refresh flag.
 */
public class StoreCashierRefundOrderListPresenter extends BasePresenter<StoreCashierRefundOrderListContract.RefundOrderListView> {

    public StoreCashierRefundOrderListPresenter(Context context) {
        super(context);
    }

    /**
     * Left empty, since no fields of this presenter need clearing.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * The filters go to the API as given, with no check here for empty or null values.
     */
    public void loadRefundOrderList(boolean isRefresh, String year, String month, String cashierCodeId) {

        if (isRefresh) {
            resetPageIndex();
        }

        // Context must be an RxAppCompatActivity because of the cast in compose below; another
        // Context type throws ClassCastException.
        Observable.create(new Observable.OnSubscribe<StoreCashierRefundOrderListBean>() {
            @Override
            public void call(final Subscriber<? super StoreCashierRefundOrderListBean> subscriber) {
                SjSupportApi.getInstance().getStoreCashierRefundOrderList(year, month, cashierCodeId, getPageIndex(), getPageSize(), new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The index is incremented here and not in onError, so a failed page is
                        // requested again on the next call without needing a refresh.
                        increasePageIndex();
                        StoreCashierRefundOrderListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), StoreCashierRefundOrderListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // No message is attached, so getMessage returns null and the view's fail
                        // callback receives null.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<StoreCashierRefundOrderListBean>(getView()) {
                    @Override
                    public void onSuccess(StoreCashierRefundOrderListBean bean) {
                        getView().onRefundOrderListSuccess(isRefresh, bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        getView().onRefundOrderListFail(throwable.getMessage());
                    }
                });
    }
}
