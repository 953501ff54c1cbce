/*
 * Loads paged deduction records by wrapping one SjSupportApi callback request in an RxJava
 * Observable, binding it to the hosting activity's lifecycle and passing the parsed page or a
 * failure to the DeductionView. The page index kept in BasePresenter carries over between calls: a
 * pull-to-refresh resets it before the request, and each successful response advances it, so
 * successive non-refresh calls step through the pages.
 */
package app.elsator.view.account;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.account.AccountRechargeRecordListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class DeductionPresenter extends BasePresenter<DeductionContract.DeductionView> {

    public DeductionPresenter(Context context) {
        super(context);
    }

    /**
     * type, dateType, year and month go to the API unchanged as filters; the page index and size
     * are turned into strings by concatenation, and pullToRefresh is echoed back to the view with
     * the result.
     */
    public void loadDeductionList(final boolean pullToRefresh, final String type, final String dateType, final String year, final String month) {
        // The context must be an RxAppCompatActivity, because the compose step casts it to tie the
        // stream to that activity's lifecycle.
        Observable.unsafeCreate(new Observable.OnSubscribe<AccountRechargeRecordListBean>() {
            @Override
            public void call(final Subscriber<? super AccountRechargeRecordListBean> subscriber) {
                // The reset happens inside the subscribe callback, before getPageIndex is read for
                // the request, so a refresh always asks for the page the reset points to.
                if (pullToRefresh) {
                    DeductionPresenter.this.resetPageIndex();
                }
                SjSupportApi.getInstance().getBusinessAccountDeductionList(DeductionPresenter.this.getPageIndex() + "", DeductionPresenter.this.getPageSize() + "", type, dateType, year, month, new HttpCallback(DeductionPresenter.this.context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // Only a successful response moves the index on; an error code leaves it
                        // unchanged, so a retry asks for the same page again.
                        DeductionPresenter.this.increasePageIndex();
                        AccountRechargeRecordListBean record = GsonHelper.getInstance().fromJson(response.getResult(), AccountRechargeRecordListBean.class);
                        subscriber.onNext(record);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<AccountRechargeRecordListBean>(getView()) {
                    @Override
                    public void onSuccess(AccountRechargeRecordListBean data) {
                        DeductionPresenter.this.getView().getBusinessAccountDeductionList(pullToRefresh, data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        DeductionPresenter.this.getView().onError();
                    }
                });
    }

    @Override
    public void onDestroy() {

    }
}
