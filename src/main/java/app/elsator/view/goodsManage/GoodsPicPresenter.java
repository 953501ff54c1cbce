/*
 * Compresses local pictures into the app cache directory and uploads pictures to the image
 * service, reporting results to an image upload view. Both methods handle paths one after another
 * through concatMap, so results keep the input order. compressPics collects the compressed file
 * paths and gives the whole list to the view once the stream completes. uploadPics reports each
 * uploaded picture URL as it arrives and shows the loading indicator while it runs. The cache
 * directory is resolved once in the constructor and reused for every compression.
 */
package app.elsator.view.goodsManage;

import android.content.Context;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.encode.EncodeUtils;
import com.sylarix.androidframe.common.file.DirOptions;
import com.sylarix.androidframe.common.file.StorageUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.compress.ImageCompressor;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class GoodsPicPresenter extends BasePresenter<ImageUploadContract.ImageUploadView> {

    /**
     * Absolute path of the cache directory, passed to the compressor as its output folder.
     */
    private String cachePath;

    public GoodsPicPresenter(Context context) {
        super(context);
        DirOptions options = new DirOptions();
        options.setType(DirOptions.TYPE_CACHE);

        cachePath = StorageUtils.getDir(mContext, options).getAbsolutePath();
    }

    public void compressPics(List<String> urls) {

        // A null or empty list stops here with a toast, and compressPicSuccess is not called.
        if (CollectionUtils.isEmpty(urls)) {
            getView().showToast("图片地址为空");
            return;
        }

        // Filled by onSuccess and given to the view in onCompleted. It is local, so each call gets
        // its own list.
        final List<String> compressedPics = new ArrayList<>();

        Observable.from(urls).concatMap(new Func1<String, Observable<String>>() {

            @Override
            public Observable<String> call(final String path) {

                return Observable.unsafeCreate(new Observable.OnSubscribe<String>() {

                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        try {
                            // Only the first file that the compressor returns is used for each
                            // input path.
                            subscriber.onNext(ImageCompressor.compress(mContext, path, cachePath)
                                    .get(0).getAbsolutePath());
                            subscriber.onCompleted();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // An IO failure ends the whole stream. Later paths are not compressed,
                            // and onCompleted, and with it compressPicSuccess, does not run.
                            subscriber.onError(new Throwable(e.getMessage()));
                        }
                    }
                });
            }

        }).compose(RxTransformers.<String>bindActivity((RxAppCompatActivity) mContext))
            .subscribe(new RequestSubscriber<String>(getView()) {

                @Override
                public void onFailure(Throwable e) {
                    getView().showToast("图片解析失败 :: " + e.getMessage());
                }

                @Override
                public void onSuccess(String path) {
                    // Empty paths are skipped, so the list sent to the view can be shorter than
                    // the input.
                    if (CommonUtils.isNotEmpty(path)) {
                        compressedPics.add(path);
                    }
                }

                @Override
                public void onCompleted() {
                    getView().compressPicSuccess(compressedPics);
                }
            });
    }

    public void uploadPics(List<String> paths) {

        // The loading indicator is shown before any work starts. It is dismissed when the stream
        // completes or on the first failure.
        getView().showRequestLoading();

        Observable.from(paths).concatMap(new Func1<String, Observable<String>>() {

            @Override
            public Observable<String> call(final String path) {

                // The bitmap at this path is loaded and encoded into the string that is sent as
                // the upload content.
                final String content = EncodeUtils.encode(ImageUtils.getBitmap
                        (path));

                return Observable.unsafeCreate(new Observable.OnSubscribe<String>() {

                    @Override
                    public void call(final Subscriber<? super String> subscriber) {

                        // The name prefix is the business id for business roles, the channel id
                        // for channel roles, and the store id for everyone else.
                        String storeId = "";

                        if (SellerConfig.isBusinessRole()) {
                            storeId = SellerConfig.customer.getBusinessId();
                        } else if (SellerConfig.isChannelRole()) {
                            storeId = SellerConfig.customer.getChannelId();
                        } else {
                            storeId = SellerConfig.customer.getStoreId();
                        }

                        // The millisecond timestamp keeps names for the same owner apart. For
                        // owner 12 at time t, the name is 12_t_goods_logo.jpg.
                        String picName = storeId + "_" + System.currentTimeMillis() + "_goods_logo.jpg";

                        SjSupportApi.getInstance().submitImage(content, picName, new HttpCallback(mContext) {

                            @Override
                            public void onSuccess(ApiResponse httpResult) throws Exception {
                                subscriber.onNext(httpResult.getResult());
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFailure(ApiResponse httpResult) {
                                // A failure reported by the server runs the base handling first
                                // and then ends the stream with the server's message. Transport
                                // errors carry only the status code as the message.
                                super.onFailure(httpResult);
                                subscriber.onError(new Throwable(httpResult.getMessage()));
                            }

                            @Override
                            public void onError(int statusCode) {
                                subscriber.onError(new Throwable(String.valueOf(statusCode)));
                            }

                        });
                    }
                }).map(new Func1<String, String>() {

                    @Override
                    public String call(String json) {

                        String picUrl = null;

                        try {
                            // optString gives an empty string when picUrl is absent. Only a
                            // response that is not valid JSON leaves picUrl null.
                            picUrl = new JSONObject(json).optString("picUrl");

                            // The local file is deleted after upload only when "temp" appears
                            // after the first character of its path; indexOf > 0 leaves out a
                            // match at position 0.
                            if (path.indexOf("temp") > 0) {
                                FileUtils.delete(path);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return picUrl;
                    }

                });
            }

        }).compose(RxTransformers.<String>bindActivity((RxAppCompatActivity) mContext))
            .subscribe(new RequestSubscriber<String>(getView()) {

                @Override
                public void onFailure(Throwable e) {
                    // A failure only hides the loading indicator. The remaining paths are not
                    // uploaded, and the view gets no error callback here.
                    getView().dismissRequestLoading();
                }

                @Override
                public void onSuccess(String picUrl) {
                    // Called once for each uploaded picture, in input order.
                    getView().upLoadImageFinish(picUrl);
                }

                @Override
                public void onCompleted() {
                    getView().dismissRequestLoading();
                }

            });
    }

    /**
     * Nothing is held here to release. Streams are bound to the activity lifecycle.
     */
    @Override
    public void onDestroy() {
    }

}
