/*
 * Backs the circle settings screen: compressing a picked picture, saving a circle with an optional
 * logo upload, and loading the store's circle setting. Compression only returns the local path to
 * the view through compressPicSuccess. saveCircle chains uploadLogo into the save request with
 * flatMap, so the save starts only after the upload emits and an upload error ends the chain
 * without saving. The same CircleBean is updated with the uploaded logo URL and the returned id
 * before saveCircleSuccess receives it.
 */
package app.elsator.view.tslm.circle;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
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

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class CircleSettingPresenter extends BasePresenter<CircleSettingContract.CircleSettingView> {
    /**
     * 压缩图片的缓存路径
     */
    private String cachePath;

    /**
     * Resolves the cache directory once; every compressPic call passes it to ImageCompressor.
     */
    public CircleSettingPresenter(Context context) {
        super(context);
        DirOptions options = new DirOptions();
        options.setType(DirOptions.TYPE_CACHE);
        cachePath = StorageUtils.getDir(this.context, options).getAbsolutePath();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Unlike the ad presenter, nothing is uploaded here; the compressed path goes straight to
     * compressPicSuccess, and an empty path only shows a toast.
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
                    // IOException is converted to onError.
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
                        getView().showToast("图片解析失败 :: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String picUrl) {
                        // 压缩后的图片和选择的图片不相同，且原图是裁剪生成的，把原图删掉
                        if (!imagePath.equals(picUrl) && imagePath.indexOf("crop") > 0) {
                            // Deletes the original only when the compressed file differs and
                            // "crop" occurs after index 0 of the path, e.g. "/cache/crop_2.jpg" at
                            // index 7.
                            FileUtils.delete(imagePath);
                        }
                        getView().compressPicSuccess(picUrl);
                    }
                });
    }

    /**
     * 保存设置的商圈
     * @param circle 商圈信息
     */
    public void saveCircle(final CircleBean circle, final String logoPath) {
        // 上传商圈图标，把商圈信息传给服务器
        uploadLogo(logoPath).flatMap(new Func1<String, Observable<ApiResponse>>() {
            // Receives the logo URL from uploadLogo: "" when no path was given, null when the
            // upload result could not be parsed.
            @Override
            public Observable<ApiResponse> call(String logoUrl) {
                // 图标地址不为空时，设置商圈图标
                if (!StringUtils.isEmpty(logoUrl)) {
                    // StringUtils.isEmpty treats null and "" alike, so in both cases the circle
                    // keeps the logo it already had.
                    circle.setLogo(logoUrl);
                }

                // Built inside flatMap so the save request is sent only after the logo step emits,
                // with the circle that may now carry the new logo.
                return rx.Observable.create(new rx.Observable.OnSubscribe<ApiResponse>() {
                    @Override
                    public void call(Subscriber<? super ApiResponse> subscriber) {
                        SjSupportApi.getInstance().saveCommunityCircle(circle, new HttpCallback(context, true) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {
                                // Save errors carry the code as message text; there is no
                                // onFailure override here, so server-side failures are left to
                                // HttpCallback's own onFailure.
                                subscriber.onError(new Throwable(String.valueOf(errorCode)));
                            }
                        });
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
                        try {
                            // If reading circleId throws JSONException it is caught and the view
                            // is still told of success; only a non-empty id is copied onto the
                            // circle.
                            String circleId = response.getString("circleId");
                            if (!StringUtils.isEmpty(circleId)) {
                                circle.setCircleId(circleId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The view receives the same CircleBean instance passed to saveCircle, now
                        // carrying the logo URL and id set above.
                        getView().saveCircleSuccess(circle);
                    }
                });
    }

    /**
     * 上传商圈图标
     */
    private Observable<String> uploadLogo(final String logoPath) {
        // Without a path, emits "" at once so the flatMap in saveCircle still runs and the save
        // goes ahead with the current logo.
        if (StringUtils.isEmpty(logoPath)) {
            return Observable.just("");
        }

        // The bitmap is read and encoded on the calling thread when saveCircle builds the chain,
        // not when it is subscribed.
        final String fileMd5 = EncodeUtils.encode(ImageUtils.getBitmap(logoPath));
        // 上传图片后，获得的图片URL
        return rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // 提交图片
                final String fileName = SellerConfig.customer.getStoreId() + "_" + System.currentTimeMillis() + "_circle_logo.jpg";
                // File names follow storeId_millis_circle_logo.jpg, e.g. store "1024" at millis
                // 123 gives "1024_123_circle_logo.jpg".
                SjSupportApi.getInstance().submitImage(fileMd5, fileName, new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // Runs the base failure handling first, then errors the chain with the
                        // server message, which stops saveCircle before the save request.
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Transport errors give an empty Throwable; the errorCode is dropped.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        })
                .map(new Func1<String, String>() {
                    // Turns the raw upload result into its picUrl field: "" if the field is
                    // absent, null if the result is not JSON.
                    @Override
                    public String call(String uploadResult) {
                        String picUrl = null;
                        try {
                            picUrl = new JSONObject(uploadResult).optString("picUrl");

                            // The local logo is deleted only after the parse succeeded and when
                            // "temp" appears past index 0 of its path, e.g. "/cache/temp_3.jpg".
                            if (logoPath.indexOf("temp") > 0) {
                                FileUtils.delete(logoPath);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return picUrl;
                    }
                });
    }

    /**
     * 加载商圈设置
     */
    public void loadCircleSetting() {
        // Loads the store's circle setting and passes its isNeedSelectHometown value to the view;
        // the chain is bound to the activity without a loading indicator.
        rx.Observable.create(new rx.Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(final Subscriber<? super ApiResponse> subscriber) {
                SjSupportApi.getInstance().getStoreCommunityCircleSetting(new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }
                });
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) context))
                .subscribe(new RequestSubscriber<ApiResponse>(getView()) {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        try {
                            // If getInt throws JSONException it is caught and the view is not
                            // called at all.
                            int needSelectHometown = response.getInt("isNeedSelectHometown");
                            getView().getStoreCommunityCircleSettingFinish(needSelectHometown);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
