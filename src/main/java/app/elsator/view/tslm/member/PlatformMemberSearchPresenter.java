/*
 * Loads one page of platform return members for a keyword. The callback-style SjSupportApi call is
 * wrapped in an Observable, its result is parsed from JSON into TslmInviteListBean, and the stream
 * is bound to the activity lifecycle before it reaches the view. Page state lives in the base
 * presenter: a refresh resets the page index before the request, and each successful reply
 * advances it. Failures reach the view as a null bean.
 */
package app.elsator.view.tslm.member;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.TslmInviteListBean;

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
 * 平台会员搜索
 */
public class PlatformMemberSearchPresenter extends BasePresenter<PlatformMemberContract.PlatformMemberView> {

    public PlatformMemberSearchPresenter(Context context) {
        super(context);
    }

    public  void getMemberList(String keyWord,boolean isRefresh){
        //使用测试假数据
        if (useTestData) {
            // The test bean goes straight to the view without touching the page index.
            getView().getMemberListResult(new TslmInviteListBean().createTest(), isRefresh);
            return;
        }
        if (isRefresh) {
            resetPageIndex();
        }

        Observable.unsafeCreate(new Observable.OnSubscribe<TslmInviteListBean>() {
            @Override
            public void call(Subscriber<? super TslmInviteListBean> subscriber) {
                // Page index and size are read when the Observable is subscribed, which happens
                // right away in this method, so a reset made just above is already seen.
                SjSupportApi.getInstance().getPlatformReturnMemberList(keyWord, getPageIndex(), getPageSize(), new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        TslmInviteListBean dataBean = GsonHelper.getInstance().fromJson(response.getResult(), TslmInviteListBean.class);
                        subscriber.onNext(dataBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The numeric error code becomes the Throwable's message; onFailure below
                        // does not read it.
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }
                });
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) context))
          .subscribe(new RequestSubscriber<TslmInviteListBean>(getView()) {
              @Override
              public void onSuccess(TslmInviteListBean tslmInviteListBean) {
                  // The index advances only on success, so a failed load-more asks for the same
                  // page again next time.
                  increasePageIndex();
                  getView().getMemberListResult(tslmInviteListBean, isRefresh);
              }

              @Override
              public void onFailure(Throwable e) {
                  // null tells the view the request failed, and the view turns that into
                  // loadMoreFail for load-more requests.
                  getView().getMemberListResult(null, isRefresh);
              }
        });
    }

    @Override
    public void start() {

    }

    //********************************以下代码为测试使用********************************
    //是否使用测试假数据
    private boolean useTestData = false;
}
