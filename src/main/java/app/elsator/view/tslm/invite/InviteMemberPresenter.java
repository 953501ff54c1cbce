/*
 * Loads the invite-member page and the platform list for an InviteMemberView. Both wrap an
 * SjSupportApi callback in an rx Observable that emits the Gson-parsed bean on HTTP success and a
 * Throwable with no message on HTTP error. The member page uses no page counter and reports both
 * success and failure. The platform list reports only non-null results and is bound to the
 * activity without the loading flag.
 */
package app.elsator.view.tslm.invite;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.TslmInviteMemberBean;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;

public class InviteMemberPresenter extends BasePresenter<InviteMemberContract.InviteMemberView> {

    public InviteMemberPresenter(Context context) {
        super(context);
    }

    /**
     * A single unpaged request keyed by platformId. The bean reaches the view without a null check.
     */
    public void loadInviteMemberPage(final String platformId) {
        Observable.unsafeCreate(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribe((rx.Subscriber) o);
            }

            public void subscribe(final rx.Subscriber<? super TslmInviteMemberBean> subscriber) {
                // platformId is passed on unchanged. Each call issues its own request, and nothing
                // checks for one already in progress.
                SjSupportApi.getInstance().getInviteMemberPageInfo(platformId, new HttpCallback(InviteMemberPresenter.this.context) {
                    @Override
                    public void onSuccess(final ApiResponse response) throws Exception {
                        TslmInviteMemberBean bean = GsonHelper.getInstance().fromJson(response.getResult(), TslmInviteMemberBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The errorCode is discarded, so getTslmInviteMemberPageInfoFail receives
                        // the message of a Throwable that has none, which is null.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) this.context, getView(), false))
                .subscribe(new RequestSubscriber<TslmInviteMemberBean>(getView()) {
                    @Override
                    public void onSuccess(TslmInviteMemberBean bean) {
                        InviteMemberPresenter.this.getView().getTslmInviteMemberPageInfoSuccess(bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        InviteMemberPresenter.this.getView().getTslmInviteMemberPageInfoFail(throwable.getMessage());
                    }
                });

    }


    public void loadPlatformList() {
        Observable.unsafeCreate(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribe((rx.Subscriber) o);
            }

            public void subscribe(final rx.Subscriber<? super TslmPlatformListBean> subscriber) {
                // It uses the same platform endpoint, callback arguments and parsing as
                // InviteListPresenter.loadPlatformList; only the view callback differs.
                SjSupportApi.getInstance().getTslmPlatformList(new HttpCallback(InviteMemberPresenter.this.context, true) {
                    @Override
                    public void onSuccess(final ApiResponse response) throws Exception {
                        TslmPlatformListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), TslmPlatformListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    // A failure emits only onError, so the view gets no callback at all.
                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) context))
                .subscribe(new RequestSubscriber<TslmPlatformListBean>((MvpView) context) {
                    @Override
                    public void onSuccess(TslmPlatformListBean bean) {
                        // A null bean ends here, so getTslmPlatformListSuccess only ever receives
                        // a non-null bean.
                        if (bean == null) {
                            return;
                        }
                        InviteMemberPresenter.this.getView().getTslmPlatformListSuccess(bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }



    @Override
    public void onDestroy() {

    }


}
