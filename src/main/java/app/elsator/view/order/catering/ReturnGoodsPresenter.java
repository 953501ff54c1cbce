/*
 * Loads the goods of one catering order that can be returned and passes them to the view. An
 * Observable wraps the SjSupportApi call, and its HttpCallback parses the result into a
 * CateringReturnGoodsItemListBean, emits it once and completes. The stream is bound through
 * RxTransformers to the activity, which the context must be, and reaches the view through a
 * RequestSubscriber.
 */
package app.elsator.view.order.catering;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.CateringReturnGoodsItemListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class ReturnGoodsPresenter extends BasePresenter<ReturnGoodsContract.ReturnGoodsView> {

    public ReturnGoodsPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Takes the order id and sends it unchanged as the only request parameter.
     */
    public void loadReturnGoods(final String orderId) {
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                // The raw OnSubscribe hands over its subscriber as Object, hence the cast to the
                // bean's type.
                requestReturnGoods((Subscriber<? super CateringReturnGoodsItemListBean>) o);
            }

            public void requestReturnGoods(final Subscriber<? super CateringReturnGoodsItemListBean> subscriber) {
                SjSupportApi.getInstance().getCateringReturnGoodsItemList(orderId, new HttpCallback(mContext) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        CateringReturnGoodsItemListBean bean = GsonHelper.getInstance()
                                .fromJson(response.getResult(), CateringReturnGoodsItemListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    // Only transport errors are mapped here, since no onFailure override is
                    // defined. The Throwable carries no message, so the view's fail method gets
                    // null.
                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<CateringReturnGoodsItemListBean>(getView()) {

                    @Override
                    public void onSuccess(CateringReturnGoodsItemListBean result) {
                        getView().getCateringReturnGoodsItemListSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().getCateringReturnGoodsItemListFail(e.getMessage());
                    }
                });
    }
}
