/*
 * Fetches one page of goods for a keyword search and hands it to the GoodsListView together with
 * the caller's isRefresh flag. Paging state comes from the inherited page counters. loadGoodsList
 * may reset them, the request reads page size and index when the observable is subscribed, and the
 * counter advances only after a page arrives. The context passed to the constructor must be an
 * RxAppCompatActivity, because each request casts it to bind the subscription.
 */
package app.elsator.view.shortvideo;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.goodsManage.GoodsManageListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class GoodsListPresenter extends BasePresenter<GoodsListContract.GoodsListView> {
    public GoodsListPresenter(Context context) {
        super(context);
    }



    /**
     * isRefresh true restarts paging by resetting the page index before the request is built. False
     * continues from the current page.
     */
    public void loadGoodsList(final String keyword, final boolean isRefresh) {

        // Resetting must happen before the observable is built, because getPageIndex is read
        // inside call at subscription. That way a refresh requests the reset page rather than the
        // next one.
        if (isRefresh) resetPageIndex();

        Observable.unsafeCreate(new Observable.OnSubscribe<GoodsManageListBean>() {
            @Override
            public void call(final Subscriber<? super GoodsManageListBean> subscriber) {
                // The category, ordering and remaining arguments are fixed literals, so between
                // calls only the keyword and the page position vary.
                SjSupportApi.getInstance().fetchItemList(0 , keyword, "{\"CategoryInfo\":[{\"FirstCategoryId\":\"0\",\"SecondCategoryId\":\"0\"}]}", "{\"OrderTypeInfo\":[{\"OrderType\":\"0\",\"OrderTypeIndex\":\"0\"}]}", getPageSize(), getPageIndex(),
                        "0", new HttpCallback(mContext, true) {

                            @Override
                            public void onSuccess(ApiResponse apiResponse) throws Exception {
                                GoodsManageListBean goodsManageListBean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), GoodsManageListBean.class);
                                subscriber.onNext(goodsManageListBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {
                                subscriber.onError(new Throwable());
                            }
                        });
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) mContext)).subscribe(new RequestSubscriber<GoodsManageListBean>(getView()) {
            @Override
            public void onSuccess(GoodsManageListBean goodsManageListBean) {
                // The index moves forward only when a page is delivered. A failed request leaves
                // it unchanged, so the next non-refresh call asks for the same page again.
                GoodsListPresenter.this.increasePageIndex();
                GoodsListPresenter.this.getView().getGoodsListResult(goodsManageListBean, isRefresh);
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
