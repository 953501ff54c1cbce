/*
 * Loads donation records page by page, using BasePresenter's page index and size. A refresh resets
 * the index first. Each page delivered through the activity-bound Observable is passed to the view
 * with the refresh flag and then advances the index. Network errors and server failures bypass the
 * stream and call the view's failure method directly, with a fixed message or with the server's
 * message.
 */
package app.elsator.view.commission.donate;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.commission.donate.DonateRecordBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;

public class DonateRecordPresenter extends BasePresenter<DonateRecordContract.DonateRecordView> {
    public DonateRecordPresenter(Context context) {
        super(context);
    }


    /**
     * 获取爱心捐赠记录
     */
    public void getRecordList(boolean refresh) {
        if (refresh) {
            resetPageIndex();
        }
        // getPageIndex and getPageSize are read when the Observable is subscribed, which happens
        // right away, so they reflect any reset done above.
        Observable.create((Observable.OnSubscribe<DonateRecordBean>) subscriber ->
                SjSupportApi.getInstance().getDonateRecordList(getPageIndex(), getPageSize(), new HttpCallback(context) {


                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        DonateRecordBean data = GsonHelper.getInstance().fromJson(response.getResult(), DonateRecordBean.class);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int status) {
                        // Reporting the error here leaves the subscriber unnotified, so the page
                        // index stays where it was.
                        DonateRecordPresenter.this.getView().getRecordListFail("网络不给力");
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // The base handler runs first, and then the view receives the message
                        // carried in the response.
                        super.onFailure(response);
                        DonateRecordPresenter.this.getView().getRecordListFail(response.getMessage());
                    }
                })).compose(RxTransformers.bindActivity((RxAppCompatActivity) context))
                .subscribe(data -> {
                    getView().getRecordListFinish(refresh, (DonateRecordBean) data);
                    increasePageIndex();
                });
    }

    @Override
    public void onDestroy() {
    }
}
