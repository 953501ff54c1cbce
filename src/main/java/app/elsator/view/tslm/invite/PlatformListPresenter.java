/*
 * Loads the platform list each time loadPlatformList is called and hands it to the attached
 * PlatformView. The callback-based API request is wrapped in an Observable that is bound to the
 * hosting activity's lifecycle. The result goes to getTslmPlatformListSuccess, or the failure goes
 * to getTslmPlatformListFail.
 */
package app.elsator.view.tslm.invite;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class PlatformListPresenter extends com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter<PlatformContract.PlatformView> {

    public PlatformListPresenter(Context context) {
        super(context);
    }

    /**
     * Nothing loads on start; the view must call loadPlatformList itself.
     */
    @Override
    public void start() {

    }

    public void loadPlatformList(){
        Observable
                .unsafeCreate(new Observable.OnSubscribe<TslmPlatformListBean>(){
                    @Override
                    public void call(final Subscriber<? super TslmPlatformListBean> subscriber) {
                        SjSupportApi.getInstance().getTslmPlatformList(new HttpCallback(context) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                // The result string is parsed by Gson before emission. A parsing
                                // exception propagates out of onSuccess, which is declared to
                                // throw.
                                TslmPlatformListBean data = GsonHelper.getInstance().fromJson(response.getResult(), TslmPlatformListBean.class);
                                subscriber.onNext(data);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {
                                // The error code is dropped and this Throwable has no message, so
                                // the view's failure callback receives null on this path.
                                subscriber.onError(new Throwable());
                            }
                        });
                    }
                })
                .compose(RxTransformers.bindActivityWithLoadingFlag(((RxAppCompatActivity) context), getView(), false))
                .subscribe(new RequestSubscriber<TslmPlatformListBean>(getView()) {

                    @Override
                    public void onSuccess(TslmPlatformListBean platformListBean) {
                        PlatformListPresenter.this.getView().getTslmPlatformListSuccess(platformListBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        PlatformListPresenter.this.getView().getTslmPlatformListFail(e.getMessage());
                    }
                });
    }
}
