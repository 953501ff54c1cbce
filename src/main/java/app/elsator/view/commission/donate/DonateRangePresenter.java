/*
 * Loads the donation ranking for one donate activity a page at a time, using the paging state kept
 * by BasePresenter. A refresh resets the page index before the request is built. The index is
 * advanced only after a page has been delivered to the view. Successful responses flow through an
 * RxJava Observable bound to the activity, while failures go straight from the HTTP callback to
 * the view's error method.
 */
package app.elsator.view.commission.donate;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.commission.donate.DonateRangeBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;

public class DonateRangePresenter extends BasePresenter<DonateRangeContract.DonateRangeView> {
    public DonateRangePresenter(Context context) {
        super(context);
    }


    /**
     * 获取爱心捐赠排行列表
     */
    public void getRangeList(boolean refresh, String donateActivityId) {
        // The reset must come first so that getPageIndex, read when the request is built below,
        // sees the reset index.
        if (refresh) {
            resetPageIndex();
        }
        Observable.create((Observable.OnSubscribe<DonateRangeBean>) subscriber ->
                SjSupportApi.getInstance().getDonateRangeList(donateActivityId, getPageIndex(), getPageSize(), new HttpCallback(context) {


                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        DonateRangeBean data = GsonHelper.getInstance().fromJson(response.getResult(), DonateRangeBean.class);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int status) {
                        // Errors skip the Observable: the view is called directly and the
                        // subscriber is never notified, so increasePageIndex does not run.
                        DonateRangePresenter.this.getView().getRangeListFail("网络不给力");
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        super.onFailure(response);
                        DonateRangePresenter.this.getView().getRangeListFail(response.getMessage());
                    }
                })).compose(RxTransformers.bindActivity((RxAppCompatActivity) context))
                .subscribe(data -> {
                    getView().getRangeListFinish(refresh, (DonateRangeBean) data);
                    // Because the index advances only here, a failed load-more does not skip a
                    // page; the next call asks for the same index again.
                    increasePageIndex();
                });
    }

    @Override
    public void onDestroy() {
    }
}
