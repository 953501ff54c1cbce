/*
 * Loads the community circle list from SjSupportApi, parses it with Gson into CircleListBean and
 * passes it to the view together with the isRefresh flag the caller gave. The flag decides whether
 * a loading indicator is shown and is echoed back so the view can tell a refresh from other loads.
 */
package app.elsator.view.tslm.circle;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.CircleListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Subscriber;

public class CircleListPresenter extends BasePresenter<CircleListContract.CircleListView> {

    public CircleListPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The context is cast to RxAppCompatActivity for lifecycle binding, so the presenter must be
     * created with one.
     */
    public void loadCircleList(final boolean isRefresh) {
        // The loading indicator is shown only for refreshes; hideLoading runs in the success
        // branch.
        if (isRefresh) {
            showLoading();
        }

        rx.Observable.create(new rx.Observable.OnSubscribe<CircleListBean>() {
            @Override
            public void call(final Subscriber<? super CircleListBean> subscriber) {
                SjSupportApi.getInstance().getCommunityCircleList(new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        CircleListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), CircleListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The error code becomes the message text, e.g. "500".
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }
                });
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) context))
                .subscribe(new RequestSubscriber<CircleListBean>(getView()) {
                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the view gets a null list with the same flag, so
                        // getStoreCommunityCircleListResult must accept null.
                        getView().getStoreCommunityCircleListResult(null, isRefresh);
                    }

                    @Override
                    public void onSuccess(CircleListBean bean) {
                        hideLoading();
                        getView().getStoreCommunityCircleListResult(bean, isRefresh);
                    }
                });
    }
}
