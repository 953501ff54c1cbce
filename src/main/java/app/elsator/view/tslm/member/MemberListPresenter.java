/*
 * Fetches one page of followed store members for a given year and month and hands the parsed
 * result to the view. loadFollowMembers wraps the callback-based SjSupportApi request in an
 * Observable. The HttpCallback parses the JSON result into a TslmFollowMemberListRequest and emits
 * it. The chain is bound to the hosting activity's lifecycle and delivers the bean to a
 * RequestSubscriber, which calls the view's success or fail method. The isRefresh flag travels
 * unchanged to the view's success method.
 */
package app.elsator.view.tslm.member;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.TslmFollowMemberBean;
import app.elsator.model.javabean.tslm.TslmFollowMemberListRequest;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class MemberListPresenter extends BasePresenter<TslmFollowMemberContract.TslmFollowMemberView> {

    public MemberListPresenter(Context context) {
        super(context);
    }
    /**
     * 获取客户列表(分页获取)
     */
    public void loadFollowMembers(final boolean isRefresh, String year, String month) {
        // Only a refresh shows the loading indicator; the HTTP success callback hides it.
        if (isRefresh) {
            showLoading();
        }
        // Observable.create defers the request until subscribe is called at the end of the chain,
        // so nothing is sent before the transformer is applied.
        Observable.create(new Observable.OnSubscribe<TslmFollowMemberListRequest>() {
            @Override
            public void call(Subscriber<? super TslmFollowMemberListRequest> subscriber) {
                requestMembers(subscriber);
            }

            public void requestMembers(final Subscriber<? super TslmFollowMemberListRequest> subscriber) {
                // getPageIndex and getPageSize are read when the request starts, so any paging
                // state must be set on the presenter before loadFollowMembers is called.
                SjSupportApi.getInstance().getTslmFollowStoreMemberList(year, month,
                        getPageIndex(), getPageSize(), new HttpCallback(mContext) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                hideLoading();
                                TslmFollowMemberListRequest listBean = GsonHelper.getInstance().fromJson(response.getResult(), TslmFollowMemberListRequest.class);
                                // Exactly one bean is emitted and then the stream completes, so
                                // the subscriber's onSuccess runs once per load.
                                subscriber.onNext(listBean);
                                subscriber.onCompleted();
                            }
                            @Override
                            public void onError(int statusCode) {
                                // The status code is not forwarded; the Throwable has no message.
                                subscriber.onError(new Throwable());
                            }
                        });
            }
        }).compose(RxTransformers.<TslmFollowMemberListRequest>bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<TslmFollowMemberListRequest>(getView()) {
                    @Override
                    public void onSuccess(TslmFollowMemberListRequest model) {
                        // isRefresh is passed through so the view knows which kind of load
                        // produced this page.
                        getView().getTslmFollowStoreMemberListSuccess(isRefresh, model);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().getTslmFollowStoreMemberListFail(e.getMessage());
                    }
                });
    }


    /**
     * 模拟数据
     */
    private TslmFollowMemberListRequest createSampleRequest() {
        // Builds a fixed page of ten placeholder members, numbered 0 to 9 in their names, under a
        // total of 30.
        TslmFollowMemberListRequest listBean = new TslmFollowMemberListRequest();
        listBean.setTotal(30);
        List<TslmFollowMemberBean> beans = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            TslmFollowMemberBean bean = new TslmFollowMemberBean();
            bean.setAvatarUrl("https://static.example/system/miniappmarketing/avatorDefault.png");
            bean.setCustomerName("我是名字" + i);
            bean.setCreateTime("2019-09-24 14:26");
            beans.add(bean);
        }
        listBean.setList(beans);
        return listBean;
    }

    @Override
    public void onDestroy() {

    }
}
