/*
 * Fetches one page of guide commissions and hands it to a GuiderCommissionContract.View2.
 * loadGuiderCommissionList wraps the callback-based SjSupportApi request in an Observable and
 * binds it to the hosting activity through RxTransformers. It then routes the parsed bean, or the
 * failure, to the view. Page index and size come from the BasePresenter state at the moment the
 * request is made. The context must be an RxAppCompatActivity for the cast to succeed.
 */
package app.elsator.view.tslm.commission;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.TslmGuiderCommissionListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * Presenter that pages through guide commissions for a year, a month and an optional platform.
 */
public class GuiderCommissionPresenter extends BasePresenter<GuiderCommissionContract.View2> {
    public GuiderCommissionPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The loading indicator is shown only when isRefresh is true, yet the success callback calls
     * hideLoading for every page.
     */
    public void loadGuiderCommissionList(final boolean isRefresh, final String year, final String month, final String platformId) {
        if (isRefresh) {
            showLoading();
        }
        Observable<TslmGuiderCommissionListBean> observable = Observable.create(new Observable.OnSubscribe<TslmGuiderCommissionListBean>() {
            public void call(final Subscriber<? super TslmGuiderCommissionListBean> subscriber) {
                // Observable.create is lazy, so this request runs only when the subscribe call
                // below attaches. Page index and size are read at that point and sent as ints.
                SjSupportApi.getInstance().getTslmGuideCommissionList(year, month, platformId,
                        getPageIndex(), getPageSize(), new HttpCallback(context) {
                            @Override
                            public void onSuccess(ApiResponse apiResponse) throws Exception {
                                hideLoading();
                                TslmGuiderCommissionListBean bean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), TslmGuiderCommissionListBean.class);
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                            }
                            @Override
                            public void onError(int i) {
                                // The HTTP code i is dropped, and the Throwable passed on carries
                                // no message.
                                subscriber.onError(new Throwable());
                            }
                        });
            }
        });
        observable.compose(RxTransformers.<TslmGuiderCommissionListBean>bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<TslmGuiderCommissionListBean>(getView()) {
                    @Override
                    public void onSuccess(TslmGuiderCommissionListBean bean) {
                        getView().getTslmGuiderCommissionListSuccess(isRefresh, bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // If e is the Throwable built in onError, its message is null.
                        getView().getTslmGuiderCommissionListFail(e.getMessage());
                    }
                });
    }
}
