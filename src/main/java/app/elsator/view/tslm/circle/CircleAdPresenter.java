/*
 * Drives the circle ad screen: compressing a chosen picture, uploading it, saving the ad settings
 * and fetching the share link. Each step is an RxJava 1 Observable that wraps one SjSupportApi
 * callback and reports through CircleAdView. compressPic is the entry point for pictures; on
 * success it chains into uploadAdPic, which gives the view the URL the server returned.
 * saveCircleAd and getShareLink run on their own. Every chain casts the presenter's context to
 * RxAppCompatActivity for lifecycle binding and loading, so the presenter must be built with such
 * an activity; cachePath is set once and shared by every compression.
 */
package app.elsator.view.tslm.circle;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.event.CircleAdEvent;
import app.elsator.model.javabean.tslm.CircleBean;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.FileUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.encode.EncodeUtils;
import com.sylarix.androidframe.common.file.DirOptions;
import com.sylarix.androidframe.common.file.StorageUtils;
import com.sylarix.androidframe.compress.ImageCompressor;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class CircleAdPresenter extends BasePresenter<CircleAdContract.CircleAdView> {
    /**
     * 压缩图片的缓存路径
     */
    private String cachePath;

    /**
     * Resolves the cache directory once through StorageUtils with TYPE_CACHE; this is the path
     * handed to every ImageCompressor call.
     */
    public CircleAdPresenter(Context context) {
        super(context);
        DirOptions options = new DirOptions();
        options.setType(DirOptions.TYPE_CACHE);
        cachePath = StorageUtils.getDir(this.context, options).getAbsolutePath();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Compresses the picture at imagePath and, on success, uploads the compressed file; an empty
     * or null path only shows a toast and starts nothing.
     */
    public void compressPic(final String imagePath) {
        if (StringUtils.isEmpty(imagePath)) {
            getView().showToast("图片地址为空");
            return;
        }

        // 压缩选择的图片，发出压缩后的图片路径
        rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // Emits the absolute path of the first file ImageCompressor returns; only
                    // IOException is turned into onError here, with its message carried in a new
                    // Throwable.
                    subscriber.onNext(ImageCompressor.compress(context, imagePath, cachePath).get(0).getAbsolutePath());
                    subscriber.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(new Throwable(e.getMessage()));
                }
            }
        }).compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<String>(getView()) {
                    @Override
                    public void onFailure(Throwable e) {
                        // For a compress failure the appended text is the IOException message
                        // passed on above.
                        getView().showToast("图片解析失败 :: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String picUrl) {
                        // 压缩后的图片和选择的图片不相同，且原图是裁剪生成的，把原图删掉
                        if (!imagePath.equals(picUrl) && imagePath.indexOf("crop") > 0) {
                            // The original is removed only when compression produced a different
                            // file and "crop" occurs past the first character of the path:
                            // "/cache/crop_1.jpg" has it at index 7 and is deleted, while
                            // "crop_1.jpg" gives 0 and is kept.
                            FileUtils.delete(imagePath);
                        }
                        // The compressed path, not the original, is what gets uploaded.
                        uploadAdPic(picUrl);
                    }
                });
    }

    /**
     * 上传商圈广告图
     */
    private void uploadAdPic(final String picPath) {
        // With an empty path nothing is uploaded and the view is not told.
        if (StringUtils.isEmpty(picPath)) {
            return;
        }

        // The bitmap is read and encoded on the calling thread while the chain is built, before
        // the upload Observable is subscribed; the result is the first argument of submitImage.
        final String fileMd5 = EncodeUtils.encode(ImageUtils.getBitmap(picPath));
        // 上传图片后，获得的图片URL
        rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // 提交图片
                final String fileName = SellerConfig.customer.getStoreId() + "_" + System.currentTimeMillis() + "_circle_adpic.jpg";
                // The file name joins store id, current millis and a fixed suffix, e.g. store
                // "1024" at millis 123 gives "1024_123_circle_adpic.jpg"; the raw result string is
                // emitted for JSON parsing below.
                SjSupportApi.getInstance().submitImage(fileMd5, fileName, new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // Runs the base HttpCallback failure handling first, then fails the chain
                        // with the server's message.
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Transport errors fail the chain with an empty Throwable, so the
                        // errorCode is not passed on.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        })
                .compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<String>(getView()) {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(String response) {
                        String picUrl = null;
                        try {
                            // optString yields "" when picUrl is absent; if the result is not
                            // valid JSON the exception is caught, picUrl stays null and the view
                            // is still called with null.
                            picUrl = new JSONObject(response).optString("picUrl");

                            // The compressed file is deleted only after the response parsed, and
                            // only when "temp" appears past index 0 of its path, e.g.
                            // "/cache/temp_9.jpg".
                            if (picPath.indexOf("temp") > 0) {
                                FileUtils.delete(picPath);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        getView().submitAdPicSuccess(picUrl);
                    }
                });
    }

    /**
     * 保存商圈广告设置
     */
    public void saveCircleAd(final CircleBean circleAd) {
        // Sends the ad settings held in circleAd to the server; the same object is broadcast on
        // success.
        rx.Observable.create(new rx.Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(final Subscriber<? super ApiResponse> subscriber) {
                SjSupportApi.getInstance().setStoreCommunityCircleAd(circleAd, new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // Unlike the upload callback, this override does not call super, so the
                        // server message reaches only the chain's error path.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        })
                .compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<ApiResponse>(getView()) {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        getView().showToast("设置成功");

                        // The event carries the very CircleBean instance that was saved;
                        // subscribers of CircleAdEvent on the default EventBus receive it after
                        // the toast.
                        CircleAdEvent event = new CircleAdEvent();
                        event.setCircle(circleAd);

                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * 获取商圈分享链接
     */
    public void getShareLink(final String circleId) {
        // Fetches share info for circleId and passes only its shareLink field on to the view.
        rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                SjSupportApi.getInstance().getStoreCommunityShareInfo(circleId, new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The shareLink field of the response reaches getSharelinkSuccess
                        // unchanged.
                        String shareLink = response.getString("shareLink");
                        subscriber.onNext(shareLink);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The error code becomes the Throwable message as decimal text, e.g. 500
                        // becomes "500".
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }
                });
            }
        })
                .compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) context, getView()))
                .subscribe(new RequestSubscriber<String>(getView()) {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(String shareLink) {
                        getView().getSharelinkSuccess(shareLink);
                    }
                });
    }
}
