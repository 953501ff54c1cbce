/*
 * Opens the short-video SDK's recording screen and, after a video or cover is saved, the publish
 * screen. startRecord checks VideoSetConfig for cached settings; if there are none,
 * loadShortVideoConfig fetches them from SjSupportApi, stores them together with a role-based base
 * URL, and calls startRecord again. Once the record activity is started, ReflectCache's
 * primaryMethod is bound to this singleton under the name "goShortVideoPublish", so the SDK can
 * call back into it reflectively. release must be called to unbind that callback, drop any loading
 * dialog and clear the singleton, so the next getInstance builds a fresh helper.
 */
package app.elsator.sdk.shortvideo;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.view.shortvideo.ShortVideoPublishActivity;

import com.dalrovex.pldroidshortvideo.ReflectCache;
import com.dalrovex.pldroidshortvideo.VideoSetConfig;
import com.dalrovex.pldroidshortvideo.bean.ShortVideoSetBean;
import com.dalrovex.pldroidshortvideo.view.ShortVideoRecordActivity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.dialog.loading.LoadingController;
import com.sylarix.androidframe.dialog.loading.LoadingDialog;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class ShortVideoHelper {
    /**
     * Lazily created by getInstance and reset to null by release.
     */
    private static ShortVideoHelper instance;

    /**
     * Holds at most one loading dialog, because showLoading dismisses any previous one before
     * creating a new one.
     */
    private LoadingController loadingDialog;

    private ShortVideoHelper() {
    }

    public static ShortVideoHelper getInstance() {
        if (instance == null) {
            instance = new ShortVideoHelper();
        }
        return instance;
    }


    /**
     * 进入录制界面
     * 首次加载时设置基础设置
     */
    public void startRecord(Context context) {
        // A null bean means the settings have not been fetched yet. loadShortVideoConfig calls
        // startRecord again on success, and that second call passes this check. If the fetch
        // fails, only the loading dialog is closed and no screen opens.
        ShortVideoSetBean setBean = VideoSetConfig.getInstance().getVideoSetBean();

        if (setBean == null) {
            //首次进入加载短视频获取基础设置
            loadShortVideoConfig(context);
            return;
        }

        //1.定义进入录屏界面的意图
        Intent intent = new Intent(context, ShortVideoRecordActivity.class);
        // The callback is bound by method name, so the string must match goShortVideoPublish
        // exactly. @Keep keeps that name when the code is shrunk, so the reflective lookup can
        // still find it.
        context.startActivity(intent);
        //2.反调函数为发布页面
        ReflectCache.getInstance().primaryMethod.bind(this, "goShortVideoPublish");
    }

    /**
     * 保存截图或录像后进入发布界面（反调函数）
     */
    @Keep
    public void goShortVideoPublish(Context context, String MP4Path, String videoCoverPicPath, Long videoCoverPicTime) {

        // videoCoverPicTime is unboxed with longValue, so the caller must pass a non-null value.
        // The three extras are read by ShortVideoPublishActivity under these exact keys.
        Intent intent = new Intent(context, ShortVideoPublishActivity.class);

        intent.putExtra("MP4_PATH", MP4Path);
        intent.putExtra("videoCoverPicPath", videoCoverPicPath);
        intent.putExtra("videoCoverPicTime", videoCoverPicTime.longValue());

        context.startActivity(intent);
    }


    /**
     * 释放，否则保存数据和上下文会导致内存泄漏
     */
    public void release() {
        // Unbinding first stops the SDK from calling back into a helper that is about to be
        // discarded.
        ReflectCache.getInstance().primaryMethod.unBind(this);
        dismissLoading();
        instance = null;
    }

    private void showLoading(Context context) {
        dismissLoading();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 获取短视频基础数据
     */
    private void loadShortVideoConfig(Context context) {
        showLoading(context);
        // The HTTP callback is wrapped in an Observable so the result can be bound to the activity
        // lifecycle. That binding casts context to RxAppCompatActivity, so this path requires an
        // RxAppCompatActivity as the context.
        Observable.unsafeCreate(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribe((Subscriber<? super ShortVideoSetBean>) o);
            }

            public void subscribe(Subscriber<? super ShortVideoSetBean> subscriber) {
                // Each outcome of the request ends the stream: an error code or a failure response
                // becomes onError, and success emits the bean and then completes.
                SjSupportApi.getInstance().getShortVideoSetting(new HttpCallback(context, true) {
                    @Override
                    public void onError(int code) {
                        subscriber.onError(new Throwable(String.valueOf(code)));
                    }

                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        ShortVideoSetBean bean = GsonHelper.getInstance().fromJson(response.getResult(), ShortVideoSetBean.class);
                        VideoSetConfig.getInstance().setVideoSetBean(bean);
                        // Roles are checked in this order, and the first match sets the base URL.
                        // A store builds it from the business id and the store id, and a channel
                        // from the business id and the channel id. A business uses only the
                        // business id. If no role matches, the base URL is left unchanged.
                        if (SellerConfig.isStoreRole()) {
                            VideoSetConfig.getInstance().setBaseUrl(SellerConfig.customer.getBusinessId() + SellerConfig.customer.getStoreId());
                        } else if (SellerConfig.isChannelRole()) {
                            VideoSetConfig.getInstance().setBaseUrl(SellerConfig.customer.getBusinessId() + SellerConfig.customer.getChannelId());
                        } else if (SellerConfig.isBusinessRole()) {
                            VideoSetConfig.getInstance().setBaseUrl(SellerConfig.customer.getBusinessId());
                        }
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // The superclass handling runs first, and then the stream is failed with
                        // the response message.
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        })
                .compose(RxTransformers.bindActivity((RxAppCompatActivity) context))
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((ShortVideoSetBean) o);
                    }

                    // Closing the dialog and then calling startRecord again re-enters the check
                    // above, which now finds the stored bean and opens the record screen.
                    public void onSuccess(ShortVideoSetBean shortVideoSetBean) {
                        dismissLoading();
                        startRecord(context);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    // A failed fetch only closes the dialog, so the user stays on the current
                    // screen.
                    public void onError(Throwable throwable) {
                        dismissLoading();
                    }
                });
    }
}
