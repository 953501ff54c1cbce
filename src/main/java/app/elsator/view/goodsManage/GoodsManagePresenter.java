/*
 * Loads the goods list page by page and the item-category list, each by wrapping a callback-based
 * SjSupportApi request in an Observable, binding it to the hosting activity's lifecycle and
 * passing the result to GoodsManageView. Paging state lives in BasePresenter: a refresh resets the
 * page index and each successful list response advances it, so successive non-refresh calls walk
 * forward through the pages. The context given to the constructor must be an RxAppCompatActivity,
 * because both loads cast it for the lifecycle binding.
 */
package app.elsator.view.goodsManage;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.goodsManage.GoodsManageListBean;
import app.elsator.model.javabean.goodsManage.ProductTypeBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class GoodsManagePresenter extends BasePresenter<GoodsManageContract.GoodsManageView> {

    public GoodsManagePresenter(Context context) {
        super(context);
    }


    @Override
    public void onDestroy() {

    }


    /**
     * itemStatus, keyword, classId, sort and itemType go straight into the request; refresh is
     * also handed back to the view so it can choose between replacing and appending rows.
     */
    public void loadItemList(final boolean refresh, final int itemStatus, final String keyword, final String classId, final String sort, final String itemType) {
        // Resetting before the request is built means it reads the reset index; for example, after
        // three pages have loaded, pull-to-refresh asks for the start page again rather than the
        // fourth.
        if (refresh) {
            resetPageIndex();
        }
        Observable.create(new Observable.OnSubscribe<GoodsManageListBean>() {
            @Override
            public void call(Subscriber<? super GoodsManageListBean> subscriber) {
                SjSupportApi.getInstance().fetchItemList(itemStatus, keyword, classId, sort, getPageSize(), getPageIndex(), itemType, new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The index moves only on a successful response, so a failed load-more
                        // asks for the same page again on the next call.
                        GoodsManagePresenter.this.increasePageIndex();
                        GoodsManageListBean showlist = GsonHelper.getInstance().fromJson(response.getResult(), GoodsManageListBean.class);
                        subscriber.onNext(showlist);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int apiErrorCode) {
                        // The API error code is dropped; the subscriber only sees a bare
                        // Throwable, which ends in onError on the view.
                        subscriber.onError(new Throwable());
                    }


                });

            }
        }).compose(RxTransformers.<GoodsManageListBean>bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false)).subscribe(new RequestSubscriber<GoodsManageListBean>(getView()) {
            @Override
            public void onSuccess(GoodsManageListBean bean) {
                GoodsManagePresenter.this.getView().getItemList(refresh, bean);
            }

            @Override
            public void onFailure(Throwable th) {
                GoodsManagePresenter.this.getView().onError();
            }
        });
    }


    /**
     * Same request pattern as the list load but without paging; a failure reaches the empty
     * onFailure below, so the view gets no callback when categories fail to load.
     */
    public void loadItemCategories(){
        Observable.create(new Observable.OnSubscribe<ProductTypeBean>() {
            @Override
            public void call(Subscriber<? super ProductTypeBean> subscriber) {

                SjSupportApi.getInstance().fetchItemCategoryList(new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        ProductTypeBean productTypeBean = GsonHelper.getInstance().fromJson(response.getResult(),ProductTypeBean.class);
                        subscriber.onNext(productTypeBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int apiErrorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.<ProductTypeBean>bindActivityWithLoadingFlag((RxAppCompatActivity) context,getView(),false)).subscribe(new RequestSubscriber<ProductTypeBean>(getView()) {
            @Override
            public void onSuccess(ProductTypeBean productTypeBean) {
                GoodsManagePresenter.this.getView().getItemCategoryList(productTypeBean);
            }

            @Override
            public void onFailure(Throwable th) {

            }
        });
    }
}
