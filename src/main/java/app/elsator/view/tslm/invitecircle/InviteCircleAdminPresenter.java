/*
 * Loads the circle admin list page by page and removes a store's admin authorization, reporting
 * each outcome to an AdminListView. Both methods wrap a callback-style SjSupportApi call in an
 * RxJava Observable. The Observable is then composed with a transformer bound to the hosting
 * activity and subscribed with a RequestSubscriber that forwards success or the error message to
 * the view. Paging state comes from BasePresenter: loadAdminList resets it on refresh and advances
 * it only after a successful response. The context passed in must be an RxAppCompatActivity,
 * because both methods cast it.
 */
package app.elsator.view.tslm.invitecircle;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.TslmStoreInviteCircleListBean;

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
 * Describe：群管理列表Presenter
 */

public class InviteCircleAdminPresenter extends BasePresenter<InviteCircleAdminContract.AdminListView>{

    public InviteCircleAdminPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 获取群管理员列表
     */
    public void loadAdminList(boolean isRefresh,String year,String month) {
        // The reset happens before the request is built, so a refresh always asks for the first
        // page again; isRefresh itself is forwarded unchanged to the success callback.
        if (isRefresh) {
            resetPageIndex();
        }

        // Observable.create defers the HTTP call until the subscribe below, and each subscription
        // issues exactly one request.
        Observable<TslmStoreInviteCircleListBean> observable = Observable.create(new Observable.OnSubscribe<TslmStoreInviteCircleListBean>() {
            @Override
            public void call(Subscriber<? super TslmStoreInviteCircleListBean> subscriber) {
                doSubscribe(subscriber);
            }

            public void doSubscribe(final Subscriber<? super TslmStoreInviteCircleListBean> subscriber) {
                // Page index and page size are sent as strings. year and month are passed
                // through unchanged.
                SjSupportApi.getInstance().getTslmStoreInviteCircleAdminList(getPageIndex() + "", getPageSize() + "", year,month, new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The index moves forward only here, so a failed or errored load leaves it
                        // unchanged and the next call asks for the same page again. For example,
                        // after a refresh and two successful loads, the index has been advanced
                        // twice past its reset value.
                        increasePageIndex();
                        // The result string is parsed with Gson into the list bean before it is
                        // emitted; a parse exception escapes this onSuccess, which declares throws
                        // Exception.
                        TslmStoreInviteCircleListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), TslmStoreInviteCircleListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // The server's message becomes the Throwable message, and onFailure below
                        // passes it to the view.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int statusCode) {
                        // new Throwable() carries no message, so on a transport error the view
                        // receives null from e.getMessage().
                        subscriber.onError(new Throwable());
                    }
                });
            }
        });
        // The cast throws ClassCastException unless the presenter was built with an
        // RxAppCompatActivity.
        observable.compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false)).subscribe(new RequestSubscriber<TslmStoreInviteCircleListBean>(getView()) {
            @Override
            public void onSuccess(TslmStoreInviteCircleListBean bean) {
                getView().getTslmStoreInviteCircleAdminListSuccess(isRefresh, bean);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().getTslmStoreInviteCircleAdminListFail(e.getMessage());
            }
        });
    }


    /**
     * 移除群管理授权店铺
     * @param memberId 会员Id
     */
    public  void  removeCircleAdminCooperateStore(final String memberId){
        // The removal is sent for one memberId, and the view is told only whether it succeeded.
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                doSubscribe(subscriber);
            }

            public void doSubscribe(final Subscriber<? super String> subscriber) {
                SjSupportApi.getInstance().removeCircleAdminCooperateStore(memberId, new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The raw result string is emitted as-is, with no parsing.
                        subscriber.onNext(response.getResult());
                        subscriber.onCompleted();
                    }
                    @Override
                    public void onFailure(ApiResponse response) {
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        });
        observable.compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false)).subscribe(new RequestSubscriber<String>(getView()) {
            @Override
            public void onSuccess(String bean) {
                // The emitted string is ignored; only the success signal reaches the view.
                getView().removeCircleAdminCooperateStoreSuccess();
            }

            @Override
            public void onFailure(Throwable e) {
                getView().removeCircleAdminCooperateStoreFail(e.getMessage());
            }
        });
    }


}
