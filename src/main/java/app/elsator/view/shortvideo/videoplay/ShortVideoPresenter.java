/*
 * Sends the short-video network requests: the paged list, the goods of one video, like, share and
 * delete. Each result is passed to ShortVideoContract.ContractView. Every method wraps an
 * SjSupportApi callback in an Observable: a successful response is parsed and emitted once, then
 * completed, and an error response emits a failure. The observable is bound to the hosting
 * activity through RxTransformers, so mContext must be an RxAppCompatActivity or the cast throws.
 * Paging state comes from BasePresenter: loadShortVideoList reads the page index and size,
 * advances the index on success and resets it when refreshing.
 */
package app.elsator.view.shortvideo.videoplay;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.shortvideo.ShortVideoBean;
import app.elsator.model.javabean.shortvideo.ShortVideoGoodBean;
import app.elsator.model.javabean.shortvideo.ShortVideoGoodsListBean;
import app.elsator.model.javabean.shortvideo.ShortVideoListBean;
import app.elsator.model.javabean.shortvideo.ShortVideoShareBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class ShortVideoPresenter extends BasePresenter<ShortVideoContract.ContractView> {

    public ShortVideoPresenter(Context context) {
        super(context);
    }


    /**
     * Loads one page of videos for keyword. With isRefresh the paging restarts first, so the request
     * asks for the first page again.
     */
    public void loadShortVideoList(final boolean isRefresh, final String keyword) {
        // The reset must come before the request so that the call below reads the restarted index.
        // Without it a refresh would ask for the page after the last one loaded.
        if (isRefresh){
            resetPageIndex();
        }
        // unsafeCreate runs call once per subscription, so the HTTP request is sent when subscribe
        // below runs, not when the observable is built.
        Observable.unsafeCreate(new Observable.OnSubscribe<ShortVideoListBean>() {
            @Override
            public void call(final Subscriber<? super ShortVideoListBean> subscriber) {
                // Page index and size are sent as decimal strings; for example, 1 and 10 become
                // "1" and "10". The keyword is passed through unchanged.
                SjSupportApi.getInstance().getShortVideoList(getPageIndex() + "", getPageSize() + "", keyword, new HttpCallback(mContext) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The index advances only in the success callback, so a failed load asks
                        // for the same page on the next call. It advances before parsing, so it
                        // has already moved even if fromJson throws.
                        increasePageIndex();
                        ShortVideoListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), ShortVideoListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorId) {
                        // The error code is dropped here, and subscribers only learn that the
                        // request failed.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.<ShortVideoListBean>bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<ShortVideoListBean>(getView()) {

                    @Override
                    public void onSuccess(ShortVideoListBean bean) {
                        // isRefresh is captured from the call so the view can tell what kind of
                        // load this page answers.
                        getView().getCustomerShortVideoList(isRefresh, bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed list load is reported to the view through onError.
                        getView().onError();
                    }
                });
    }

    private ShortVideoListBean createMockVideoList() {
        ShortVideoListBean shortVideoListBean = new ShortVideoListBean();
        List<ShortVideoBean> shortVideoList = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            ShortVideoBean shortVideoBean = new ShortVideoBean();
            shortVideoBean.setShortVideoUrl(i == 1 ? "http://cdn.example/video-1" : "http://cdn.example/video-2");
            shortVideoBean.setCoverPicUrl(i == 1 ? "http://cdn.example/cover-1" : "http://static.example/cover-2.png");
            shortVideoBean.setScale("1.5");
            shortVideoBean.setDescribe("北欧地毯水洗客厅沙发北欧地毯水洗客厅沙发北欧地毯水洗客厅沙发北欧地毯水洗客厅沙发北欧地毯水洗客厅沙发北欧地毯水洗客厅沙发");
            shortVideoBean.setPublisherNick("测试用户");
            shortVideoBean.setLikeNum("100");
            shortVideoBean.setPlayNum("10");
            shortVideoBean.setShareNum("5");
            shortVideoBean.setVideoTitle("这里是昵称");

            shortVideoList.add(shortVideoBean);
        }
        shortVideoListBean.setShortVideoList(shortVideoList);
        shortVideoListBean.setTotal("20");
        return shortVideoListBean;
    }

    private ShortVideoGoodBean createMockGoodBean() {
        ShortVideoGoodBean bean = new ShortVideoGoodBean();
        bean.setMemberPrice("100.00");
        bean.setCommission("50.00");
        bean.setLocalItemId("486426");
        bean.setPicUrl("http://static.example/goods.jpg");
        bean.setTitle("伊利牛奶双十一特价伊利牛奶双十一特价伊利牛奶双十一特价");
        return bean;
    }

    /**
     * 获取视频商品
     * @param shortVideoId
     * @param position
     */
    public void loadGoodsList(String shortVideoId ,final int position) {
        // shortVideoId selects whose goods to fetch. position is not sent and is only handed back
        // with the result.
        Observable.unsafeCreate(new Observable.OnSubscribe<ShortVideoGoodsListBean>() {
            @Override
            public void call(final Subscriber<? super ShortVideoGoodsListBean> subscriber) {
                SjSupportApi.getInstance().getShortVideoItemList(shortVideoId, new HttpCallback(mContext, true, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The result is parsed into ShortVideoGoodsListBean before it is emitted.
                        ShortVideoGoodsListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), ShortVideoGoodsListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorId) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.<ShortVideoGoodsListBean>bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<ShortVideoGoodsListBean>(getView()) {
                    @Override
                    public void onSuccess(ShortVideoGoodsListBean bean) {
                        // position comes from the caller, so the view can apply the goods to the
                        // row that asked for them.
                        getView().getCustomerShortVideoItemList(bean, position);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    /**
     * 修改点赞状态
     *  @param shortVideoId
     * @param likeType
     * @param position
     */
    public void submitLike(String shortVideoId ,final String likeType, final int position) {
        // Emits the raw result string, which is parsed only in onSuccess below.
        Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // The like request sends both the video id and likeType.
                SjSupportApi.getInstance().submitShortVideoLike(shortVideoId, likeType, new HttpCallback(mContext, true, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorId) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.<String>bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String s) {
                        // The result is read as a JSON object and its likeNum field taken; for
                        // example, {"likeNum":"101"} gives "101". optString returns "" when the
                        // field is missing, so the view can receive an empty count. If the string
                        // is not valid JSON the exception is printed and the view is not called.
                        String likeNum = null;
                        try {
                            likeNum = new JSONObject(s).optString("likeNum");
                            // likeType and position are passed back as given, so the view can
                            // update the matching row's icon and counter.
                            getView().submitCustomerShortVideoLike(likeNum, likeType, position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    /**
     * 获取视频分享
     * @param shortVideoId
     * @param shortVideoBean
     */
    public void submitShare(String shortVideoId, final ShortVideoBean shortVideoBean) {
        // Only shortVideoId is sent. shortVideoBean stays local and is handed to the view together
        // with the parsed share data.
        Observable.unsafeCreate(new Observable.OnSubscribe<ShortVideoShareBean>() {
            @Override
            public void call(final Subscriber<? super ShortVideoShareBean> subscriber) {
                SjSupportApi.getInstance().submitShortVideoShare(shortVideoId, new HttpCallback(mContext, true, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The result is parsed into ShortVideoShareBean before it is emitted.
                        ShortVideoShareBean bean = GsonHelper.getInstance().fromJson(response.getResult(), ShortVideoShareBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorId) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.<ShortVideoShareBean>bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<ShortVideoShareBean>(getView()) {
                    @Override
                    public void onSuccess(ShortVideoShareBean bean) {
                        // The view receives both the server's share data and the bean of the video
                        // being shared.
                        getView().submitCustomerShortVideoShare(bean, shortVideoBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    private ShortVideoShareBean createMockShareBean() {
        ShortVideoShareBean bean = new ShortVideoShareBean();
        bean.setCustomerName("测试用户");
        bean.setH5ShortVideoUrl("http://share.example");
        return bean;
    }
    
    /**
     * Sends a delete request for shortVideoId through deleteShortVideo.
     */
    public void release(String shortVideoId) {
        Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                SjSupportApi.getInstance().deleteShortVideo(shortVideoId, new HttpCallback(mContext, true, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The result string is emitted so that onSuccess runs, but its content is
                        // not read.
                        subscriber.onNext(response.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorId) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.<String>bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RequestSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String s) {
                        // The view is told only that the delete succeeded; no id or position is
                        // passed back.
                        getView().deleteBusinessShortVideo();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }
    @Override
    public void onDestroy() {

    }
}
