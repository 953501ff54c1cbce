/*
 * Loads and submits item detail data for the edit screen. Each callback-based API call is wrapped
 * in an RxJava Observable that emits once and then completes. The two load methods differ only in
 * calling the business or the channel endpoint, and both pass the Gson-parsed
 * EditItemDetailListBean to getEditItemDetail. The two submit methods differ in the same way, and
 * both report success through submitEditItemDetail. Every stream is bound to the activity
 * lifecycle with a loading flag, so mContext must be an RxAppCompatActivity or the cast throws.
 */
package app.elsator.view.goodsManage;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.goodsManage.EditItemDetailListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;

public class EditItemDetailPresenter extends BasePresenter<EditItemDetailContract.View2> {

    public EditItemDetailPresenter(Context context) {
        super(context);
    }

    /**
     * Fetches through the business endpoint. The request starts only when the composed stream is
     * subscribed at the end of this chain.
     */
    public void loadItemDetail(String mItemId) {

        Observable.unsafeCreate((Observable.OnSubscribe<EditItemDetailListBean>) (subscriber -> {

            SjSupportApi.getInstance().getBusinessEditItemDetail(mItemId, new HttpCallback(mContext, true, true) {

                @Override
                public void onSuccess(ApiResponse httpResult) throws Exception {

                    EditItemDetailListBean model = GsonHelper.getInstance().fromJson(httpResult.getResult(), EditItemDetailListBean.class);
                    subscriber.onNext(model);
                    subscriber.onCompleted();
                }

                @Override
                public void onError(int statusCode) {
                    // The status code is dropped and a bare Throwable is sent, so the view's
                    // onError cannot tell one failure from another.
                    subscriber.onError(new Throwable());
                }
            });

        })).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), true)).subscribe(new RequestSubscriber<EditItemDetailListBean>(getView()) {

            @Override
            public void onFailure(Throwable e1) {
                getView().onError();
            }

            @Override
            public void onSuccess(EditItemDetailListBean model) {
                getView().getEditItemDetail(model);
            }
        });

    }

    /**
     * Same flow as loadItemDetail, but through the channel endpoint. The result reaches the same
     * view callback, so the view cannot tell which endpoint answered.
     */
    public void reloadItemDetail(String mItemId) {

        Observable.unsafeCreate((Observable.OnSubscribe<EditItemDetailListBean>) (subscriber -> {

            SjSupportApi.getInstance().getChannelEditItemDetail(mItemId, new HttpCallback(mContext, true, true) {

                @Override
                public void onSuccess(ApiResponse httpResult) throws Exception {

                    EditItemDetailListBean model = GsonHelper.getInstance().fromJson(httpResult.getResult(), EditItemDetailListBean.class);
                    subscriber.onNext(model);
                    subscriber.onCompleted();
                }

                @Override
                public void onError(int statusCode) {
                    subscriber.onError(new Throwable());
                }
            });

        })).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), true)).subscribe(new RequestSubscriber<EditItemDetailListBean>(getView()) {

            @Override
            public void onFailure(Throwable e1) {
                getView().onError();
            }

            @Override
            public void onSuccess(EditItemDetailListBean model) {
                getView().getEditItemDetail(model);
            }
        });

    }

    /**
     * The option list is sent as a string the caller has already built. The response body is
     * emitted but ignored; only a successful response matters.
     */
    public void submitItemDetail(String mItemId, String mCombineOptionList) {

        Observable.unsafeCreate((Observable.OnSubscribe<String>) (subscriber -> {

            SjSupportApi.getInstance().submitBusinessEditItemDetail(mItemId, mCombineOptionList, new HttpCallback(mContext, true, true) {
                @Override
                public void onSuccess(ApiResponse httpResult) throws Exception {
                    subscriber.onNext(httpResult.getResult());
                    subscriber.onCompleted();
                }

                @Override
                public void onError(int statusCode) {
                    subscriber.onError(new Throwable());
                }
            });

        })).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), true)).subscribe(new RequestSubscriber<String>(getView()) {

            @Override
            public void onFailure(Throwable e) {
                getView().onError();
            }

            @Override
            public void onSuccess(String s) {
                getView().submitEditItemDetail();

            }
        });
    }

    /**
     * Differs from submitItemDetail only in using the channel submit endpoint. Success reports
     * through the same submitEditItemDetail callback.
     */
    public void submitItemDetailDraft(String mItemId, String mCombineOptionList) {
        Observable.unsafeCreate((Observable.OnSubscribe<String>) (subscriber -> {

            SjSupportApi.getInstance().submitChannelEditItemDetail(mItemId, mCombineOptionList, new HttpCallback(mContext, true, true) {
                @Override
                public void onSuccess(ApiResponse httpResult) throws Exception {

                    subscriber.onNext(httpResult.getResult());
                    subscriber.onCompleted();
                }

                @Override
                public void onError(int statusCode) {
                    subscriber.onError(new Throwable());
                }
            });

        })).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), true)).subscribe(new RequestSubscriber<String>(getView()) {

            @Override
            public void onFailure(Throwable e) {
                getView().onError();
            }

            @Override
            public void onSuccess(String s) {
                getView().submitEditItemDetail();
            }
        });

    }

    /**
     * Nothing is held here to release. Requests are tied to the activity through the bind
     * transformer.
     */
    @Override
    public void onDestroy() {

    }

}
