/*
 * Fetches paged achievement data for an AchievementView from two endpoints, a list and a detail
 * one, which share the page counter inherited from BasePresenter. Each load wraps an SjSupportApi
 * callback in an rx Observable. On HTTP success the callback advances the page, parses the JSON
 * result into a TwitterAchievementListBean and emits it. On HTTP error it emits a bare Throwable.
 * The Observable is bound to the activity, and its subscriber passes the bean or the failure to
 * the view. Both loads move the same counter, so switching between them without a refresh
 * continues from the other one's page.
 */
package app.elsator.view.tslm.invite;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.TwitterAchievementListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class AchievementPresenter extends BasePresenter<AchievementContract.AchievementView> {

    public AchievementPresenter(Context context) {
        super(context);
    }

    /**
     * With isRefresh true the page counter is reset. With false the request asks for the page
     * after the last successful one. The five filter strings are passed on unchanged, and
     * isRefresh is handed back with the result so the view can replace its rows rather than append
     * to them.
     */
    public void loadAchievementList(final boolean isRefresh, final String endTime,final String startTime,
    final String platformId, final String numOrder, final String dataType) {
        if(isRefresh){
            // The reset must come before subscribing, because the page index is only read inside
            // subscribe when the request is sent.
            resetPageIndex();
        }
        // The raw OnSubscribe gets the Subscriber as an Object and casts it, so that the typed
        // subscribe below can emit beans.
        Observable.unsafeCreate(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribe((rx.Subscriber) o);
            }

            public void subscribe(final rx.Subscriber<? super TwitterAchievementListBean> subscriber) {
                // Page index and size are sent as strings built by concatenation, so a page index
                // of 3 becomes "3". Both are read at subscription time.
                SjSupportApi.getInstance().getTwitterAchievementList(endTime, startTime, platformId,numOrder,dataType,"" + AchievementPresenter.this.getPageIndex(),"" + AchievementPresenter.this.getPageSize(), new HttpCallback(AchievementPresenter.this.context) {
                    @Override
                    public void onSuccess(final ApiResponse response) throws Exception {
                        // Only a successful response advances the page, so after an HTTP error the
                        // next non-refresh call asks for the same page again.
                        AchievementPresenter.this.increasePageIndex();
                        TwitterAchievementListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), TwitterAchievementListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The error code is dropped, and the Throwable carries no message. The
                        // view only learns of the failure through showLoadError.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) this.context,getView(),false))
                .subscribe(new RequestSubscriber<TwitterAchievementListBean>(getView()) {
                    @Override
                    public void onSuccess(TwitterAchievementListBean bean) {
                        // isRefresh is the value captured when the method was called, so
                        // overlapping refresh and append requests each report their own flag.
                        AchievementPresenter.this.getView().showAchievements(isRefresh,bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        AchievementPresenter.this.getView().showLoadError();
                    }
                });
    }


    /**
     * Same flow as loadAchievementList, but against the detail endpoint. Results
     * go to the same showAchievements callback.
     */
    public void loadAchievementDetail(final boolean isRefresh, final String endTime,final String startTime,
                                final String platformId, final String numOrder, final String dataType) {
        if(isRefresh){
            resetPageIndex();
        }
        Observable.unsafeCreate(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribe((rx.Subscriber) o);
            }

            public void subscribe(final rx.Subscriber<? super TwitterAchievementListBean> subscriber) {
                SjSupportApi.getInstance().getTwitterAchievementDetail(endTime, startTime, platformId,numOrder,dataType,"" + AchievementPresenter.this.getPageIndex(),"" + AchievementPresenter.this.getPageSize(), new HttpCallback(AchievementPresenter.this.context) {
                    @Override
                    public void onSuccess(final ApiResponse response) throws Exception {
                        // This advances the same page counter that loadAchievementList reads and
                        // advances.
                        AchievementPresenter.this.increasePageIndex();
                        TwitterAchievementListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), TwitterAchievementListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) this.context,getView(),false))
                .subscribe(new RequestSubscriber<TwitterAchievementListBean>(getView()) {
                    @Override
                    public void onSuccess(TwitterAchievementListBean bean) {
                        AchievementPresenter.this.getView().showAchievements(isRefresh,bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        AchievementPresenter.this.getView().showLoadError();
                    }
                });
    }

    private TwitterAchievementListBean buildMockAchievements(){

        TwitterAchievementListBean bean = new TwitterAchievementListBean();
        List<TwitterAchievementListBean.TwitterAchievementBean> list = new ArrayList<>();
        for (int i =0;i<5;i++){
            TwitterAchievementListBean.TwitterAchievementBean achievement = new TwitterAchievementListBean.TwitterAchievementBean();
            achievement.setAvatarUrl("http://images.example/76af6c5a-b105-4c12-9120-886651ff36c3.png");
            achievement.setAchievement("100");
            achievement.setName("张三推客推客");
            achievement.setInviteNum("1000");
            achievement.setIsStoreRecruit(i%2==0?"1":"0");
            achievement.setPhone("13800000000");
            list.add(achievement);
        }
        bean.setList(list);
        bean.setTotal("8");
        return bean;
    }


    @Override
    public void onDestroy() {

    }
}
