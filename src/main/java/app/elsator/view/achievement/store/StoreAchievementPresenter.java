/*
 * Fetches one page of store achievement records and hands it to the view. fetchAchievementList
 * resets the shared page index on refresh, wraps the callback-based HTTP call in an Observable,
 * and picks one of four endpoints by the online flag and by whether guiderId converts to 0. On
 * success the page index advances and the parsed bean is passed on. On failure null is passed,
 * which the view treats as a failed load, and the page index stays put, so the next load-more asks
 * for the same page.
 */
package app.elsator.view.achievement.store;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.achievement.StoreAchievementListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class StoreAchievementPresenter extends BasePresenter<StoreAchievementContract.StoreAchievementView> {


    public StoreAchievementPresenter(Context context) {
        super(context);
    }

    @Override
    public void start() {
    }


    public void fetchAchievementList(String storeId, String guiderId, int dateType, String month, String year,
                                     boolean isOnline, boolean isRefresh) {
        if (isRefresh) {
            resetPageIndex();
        }
        Observable.unsafeCreate(new Observable.OnSubscribe<StoreAchievementListBean>() {
            @Override
            public void call(Subscriber<? super StoreAchievementListBean> subscriber) {

                // Turns the HTTP callback into Rx events. The result JSON is parsed with Gson into
                // the list bean, and an error status becomes a Throwable whose message is the
                // status code.
                HttpCallback callback = new HttpCallback(mContext, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        StoreAchievementListBean bean = GsonHelper.getInstance()
                                .fromJson(response.getResult(), StoreAchievementListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }
                };

                // Store-wide endpoints are used when guiderId converts to 0, and guider endpoints
                // otherwise. The online guider call takes its store id from SellerConfig, not from
                // the storeId argument. Online calls take page size before page index, as ints.
                // Offline calls take page index before page size, pass the date type as a string,
                // and take year before month.
                if (isOnline) {
                    if (NumberUtils.toInt(guiderId) == 0) {
                        SjSupportApi.getInstance().getStoreOnlineArchievements(storeId, getPageSize(), getPageIndex(),
                                dateType, month, year, callback);
                    } else {
                        SjSupportApi.getInstance().fetchStoreGuiderOnlineArchievementList(SellerConfig.customer.getStoreId(),
                                guiderId, getPageSize(), getPageIndex(), dateType, month, year, callback);
                    }
                } else {
                    if (NumberUtils.toInt(guiderId) == 0) {
                        SjSupportApi.getInstance().getOutlineArchievementList(storeId, String.valueOf(getPageIndex()),
                                String.valueOf(getPageSize()), String.valueOf(dateType), year, month, callback);
                    } else {
                        SjSupportApi.getInstance().getGuiderOutlineArchievementList(guiderId, String.valueOf(getPageIndex()),
                                String.valueOf(getPageSize()), String.valueOf(dateType), year, month, callback);
                    }
                }
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) mContext))
                .subscribe(new RequestSubscriber<StoreAchievementListBean>(getView()) {
                    @Override
                    public void onSuccess(StoreAchievementListBean bean) {
                        StoreAchievementPresenter.this.increasePageIndex();
                        StoreAchievementPresenter.this.getView().showStoreAchievements(bean, isRefresh);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        StoreAchievementPresenter.this.getView().showStoreAchievements(null, isRefresh);
                    }
                });

    }
}
