/*
 * Loads paged recharge records the same way DeductionPresenter loads deductions, differing only in
 * the API call and the view callback. Each call wraps one getBusinessAccountRechargeList request
 * in an RxJava Observable bound to the hosting activity, and the BasePresenter page index decides
 * which page is requested.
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

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RecordPresenter extends BasePresenter<RecordContract.RecordView> {

    public RecordPresenter(Context context) {
        super(context);
    }

    /**
     * The four filter strings go to the API unchanged, and pullToRefresh is passed back to the
     * view so it knows which kind of load the page answers.
     */
    public void loadRecordList(final boolean pullToRefresh,final String type,final String dateType,final String year,final String month) {
        Observable.unsafeCreate(new Observable.OnSubscribe<AccountRechargeRecordListBean>() {
            @Override
            public void call(final Subscriber<? super AccountRechargeRecordListBean> subscriber) {
                // A refresh restarts paging from the base presenter's reset value; without it, a
                // refresh would continue from whatever page the last load reached.
                if (pullToRefresh) {
                    RecordPresenter.this.resetPageIndex();
                }
                SjSupportApi.getInstance().getBusinessAccountRechargeList(RecordPresenter.this.getPageIndex() + "", RecordPresenter.this.getPageSize() + "", type, dateType, year, month, new HttpCallback(RecordPresenter.this.context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // Only a successful response moves the index on, so two successful loads
                        // after a refresh leave the next call two pages past the reset value; an
                        // error code leaves the index unchanged and a retry asks for the same
                        // page.
                        RecordPresenter.this.increasePageIndex();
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
                        RecordPresenter.this.getView().getBusinessAccountRechargeList(pullToRefresh, data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        RecordPresenter.this.getView().onError();
                    }
                });
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Builds ten sample records with amounts and titles 0, 10 and so on up to 90, all sharing one
     * time, payer and type text, plus a total of "10" that matches the number of entries.
     */
    private AccountRechargeRecordListBean buildMockRecordList() {
        AccountRechargeRecordListBean bean = new AccountRechargeRecordListBean();
        bean.setTotal("10");

        List<AccountRechargeRecordListBean.AccountRechargeRecordBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            AccountRechargeRecordListBean.AccountRechargeRecordBean data = new AccountRechargeRecordListBean.AccountRechargeRecordBean();
            data.setAmount((i * 10) + "");
            data.setAmountTitle((i * 10 ) +"");
            data.setCreateTime("2020-07-21 14:38");
            data.setPayer("支付方（微信：示例用户");
            data.setTypeName("在线充值");
            list.add(data);
        }
        bean.setList(list);
        return bean;
    }

}
