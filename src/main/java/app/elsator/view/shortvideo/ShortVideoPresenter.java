/*
 * Drives the short-video publish screen. It loads the recording settings, the publish targets and
 * an existing video's details, turns a chosen video frame into a compressed cover image, and
 * submits a video record. Each action wraps a callback-style SjSupportApi call in an Observable:
 * onSuccess becomes one item, and onError or onFailure becomes an error. The result then goes to
 * the VideoPublishView. submitVideo chains the cover upload in front of the submit call, so the
 * server receives the uploaded cover's URL. The context must be an RxAppCompatActivity, because
 * every request casts it to bind to the activity.
 */
package app.elsator.view.shortvideo;

import android.content.Context;
import android.graphics.Bitmap;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.shortvideo.ShortVideoBean;
import app.elsator.model.javabean.shortvideo.VideoPublishChannelBean;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.FileUtils;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.dalrovex.pldroidshortvideo.CachePaths;
import com.dalrovex.pldroidshortvideo.VideoSetConfig;
import com.dalrovex.pldroidshortvideo.bean.ShortVideoSetBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.encode.EncodeUtils;
import com.sylarix.androidframe.common.file.DirOptions;
import com.sylarix.androidframe.common.file.StorageUtils;
import com.sylarix.androidframe.compress.ImageCompressor;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ShortVideoPresenter extends BasePresenter<VideoPublishContract.VideoPublishView> {

    /**
     * Directory that receives compressed covers. saveCover compresses the raw frame file into it,
     * so the output path usually differs from CachePaths.coverPath, and that difference decides
     * whether the raw file is deleted.
     */
    private String coverCachePath;

    public ShortVideoPresenter(Context context) {
        super(context);
        DirOptions productCacheParams = new DirOptions();
        // Type 6 selects which cache directory StorageUtils returns. The path is resolved once
        // here and reused by every saveCover call.
        productCacheParams.setType(6);
        coverCachePath = StorageUtils.getCacheDir(mContext, productCacheParams).getAbsolutePath();
    }

    /**
     * noneDisplayLoading picks the transformer: true binds to the activity only, and false also
     * passes the view to drive a loading display. The flag is handed back unchanged in
     * getShortVideoSettingFinish, so the view can tell which kind of load finished.
     */
    public void loadSettings(final boolean noneDisplayLoading) {
        Observable.Transformer transformer;
        if (noneDisplayLoading) {
            transformer = RxTransformers.bindActivity((RxAppCompatActivity) mContext);
        } else {
            transformer = RxTransformers.bindActivityWithLoading((RxAppCompatActivity) mContext, getView());
        }
        Observable.unsafeCreate(new Observable.OnSubscribe<ShortVideoSetBean>() {
            @Override
            public void call(final Subscriber<? super ShortVideoSetBean> subscriber) {
                SjSupportApi.getInstance().getShortVideoSetting(new HttpCallback(mContext) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        ShortVideoSetBean shortVideoSet = GsonHelper.getInstance().fromJson(apiResponse.getResult(), ShortVideoSetBean.class);
                        // The settings are stored in the shared VideoSetConfig singleton before
                        // the item is emitted. Any reader of that config therefore sees them by
                        // the time the view is called back.
                        VideoSetConfig.getInstance().setVideoSetBean(shortVideoSet);

                        // 根据不同的登录角色设置 BaseUrl
                        if (SellerConfig.isStoreRole()) {
                            // The role checks run in the order store, channel, business, and the
                            // first match wins. The base URL is the business id concatenated with
                            // the store or channel id, so business "B1" with store "S2" gives
                            // "B1S2", while a business role gives "B1" alone. If no role matches,
                            // setBaseUrl is not called at all.
                            VideoSetConfig.getInstance().setBaseUrl(SellerConfig.customer.getBusinessId() + SellerConfig.customer.getStoreId());
                        } else if (SellerConfig.isChannelRole()) {
                            VideoSetConfig.getInstance().setBaseUrl(SellerConfig.customer.getBusinessId() + SellerConfig.customer.getChannelId());
                        } else if (SellerConfig.isBusinessRole()) {
                            VideoSetConfig.getInstance().setBaseUrl(SellerConfig.customer.getBusinessId());
                        }

                        subscriber.onNext(shortVideoSet);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }

                    @Override
                    public void onFailure(ApiResponse apiResponse) {
                        // Two things happen here in order. The framework's own failure handling
                        // runs first, then the server's message becomes the error text passed down
                        // the chain.
                        super.onFailure(apiResponse);
                        subscriber.onError(new Throwable(apiResponse.getMessage()));
                    }

                });
            }
        }).compose(transformer).subscribe(new RequestSubscriber<ShortVideoSetBean>(getView()) {

            @Override
            public void onSuccess(ShortVideoSetBean shortVideoSetBean) {
                ShortVideoPresenter.this.getView().getShortVideoSettingFinish(shortVideoSetBean, noneDisplayLoading);
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }


    /**
     * withLoadingFlag does not change the transformer or the request. It is only echoed back to
     * the view alongside the list.
     */
    public void loadPublishTargets(final boolean withLoadingFlag) {
        Observable.unsafeCreate(new Observable.OnSubscribe<List<VideoPublishChannelBean>>() {
            @Override
            public void call(final Subscriber<? super List<VideoPublishChannelBean>> subscriber) {
                SjSupportApi.getInstance().getShortVideoPublishTargetList(new HttpCallback(mContext, true) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        // The list is parsed from the response's targetList field, not from the
                        // whole result.
                        List<VideoPublishChannelBean> targetList = GsonHelper.getInstance().fromJsonList(apiResponse.getString("targetList"), VideoPublishChannelBean.class);
                        subscriber.onNext(targetList);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) mContext)).subscribe(new RequestSubscriber<List<VideoPublishChannelBean>>(getView()) {
            @Override
            public void onSuccess(List<VideoPublishChannelBean> shortVideoTargetList) {
                ShortVideoPresenter.this.getView().getPublishTargetLisResult(shortVideoTargetList, withLoadingFlag);
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }


    // 保存至文件
    public void saveCover(final PLVideoFrame frame) {
        // Runs in two stages. The frame is written as a JPEG to the shared CachePaths.coverPath
        // and the boolean outcome is emitted. flatMap then either fails or compresses that file
        // into coverCachePath.
        Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(ImageUtils.save(frame.toBitmap(), CachePaths.coverPath, Bitmap.CompressFormat.JPEG));
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<Boolean, Observable<String>>() {
            @Override
            public Observable<String> call(final Boolean enabled) {
                return Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        // A false save result becomes an error. It reaches onFailure below and is
                        // shown to the user as a toast with this message.
                        if (!enabled) {
                            subscriber.onError(new Throwable("保存封面失败"));
                        } else {
                            try {
                                // A missing file at the cover path ends with its own error message
                                // instead of a compress call.
                                if (FileUtils.isFile(CachePaths.coverPath)) {
                                    // Only the first file of the compressor's result is used. An
                                    // empty result makes get(0) throw, and the catch below turns
                                    // that into an error carrying the exception's message.
                                    File file = ImageCompressor.compress(mContext, CachePaths.coverPath, coverCachePath).get(0);
                                    subscriber.onNext(file.getAbsolutePath());
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new Throwable("文件不存在"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                subscriber.onError(new Throwable(e.getMessage()));
                            }
                        }
                    }
                }).onBackpressureBuffer();
            }
        }).compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) mContext, getView())).subscribe(new RequestSubscriber<String>(getView()) {
            @Override
            public void onSuccess(String path) {
                ShortVideoPresenter.this.getView().getImagePathFromAlbum(path);
                // The compressed copy is what the view now holds. When compression produced a
                // different file, the raw frame is no longer needed and is deleted. If the same
                // path came back, deleting it would remove the cover just handed to the view.
                if (!CachePaths.coverPath.equals(path)) {
                    // 删除原封面文件
                    ImageCompressor.delete(CachePaths.coverPath);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ShortVideoPresenter.this.getView().showToast(e.getMessage());
            }
        });
    }

    /**
     * 提交短视频信息
     */
    public void submitVideo(String coverPath, final String shortVideoUrl, final String title, final String shortVideoWidth, final String shortVideoHeight, final String itemIds, final String publishTarget) {
        // The upload must finish first, because its URL is an argument of submitShortVideo. An
        // empty coverPath skips the upload, and the video is submitted with an empty cover URL.
        uploadCover(coverPath).flatMap(new Func1<String, Observable<ApiResponse>>() {
            @Override
            public Observable<ApiResponse> call(final String coverUrl) {
                return Observable.unsafeCreate(new Observable.OnSubscribe<ApiResponse>() {
                    @Override
                    public void call(Subscriber<? super ApiResponse> subscriber) {
                        SjSupportApi.getInstance().submitShortVideo(coverUrl, shortVideoUrl, title, shortVideoWidth, shortVideoHeight, itemIds, publishTarget, new HttpCallback(mContext) {
                            @Override
                            public void onSuccess(ApiResponse apiResponse) throws Exception {
                                subscriber.onNext(apiResponse);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {
                                subscriber.onError(new Throwable("发布失败"));
                            }

                            @Override
                            public void onFailure(ApiResponse apiResponse) {
                                super.onFailure(apiResponse);
                                subscriber.onError(new Throwable(apiResponse.getMessage()));
                            }
                        });
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) mContext, getView())).subscribe(new RequestSubscriber<ApiResponse>(getView()) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                try {
                    // If the response has no shortVideoId, a JSONException is raised and only
                    // printed. In that case the view receives no submitShortVideoFinish call.
                    String shortVideoId = apiResponse.getString("shortVideoId");
                    ShortVideoPresenter.this.getView().submitShortVideoFinish(shortVideoId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });

    }

    /**
     * 获取短视频信息
     */
    public void loadShortVideoDetail(final String shortVideoId) {
        // The whole response result is parsed into a ShortVideoBean. Unlike loadSettings,
        // loadPublishTargets and submitVideo, a failure here is passed on to the view through its
        // onError callback.
        Observable.unsafeCreate(new Observable.OnSubscribe<ShortVideoBean>() {
            @Override
            public void call(final Subscriber<? super ShortVideoBean> subscriber) {
                SjSupportApi.getInstance().getShortVideoDetail(shortVideoId, new HttpCallback(mContext) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        ShortVideoBean shortVideoBean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), ShortVideoBean.class);
                        subscriber.onNext(shortVideoBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, getView(), false)).subscribe(new RequestSubscriber<ShortVideoBean>(getView()) {
            @Override
            public void onSuccess(ShortVideoBean shortVideoBean) {
                ShortVideoPresenter.this.getView().getBusinessShortVideoDetail(shortVideoBean);
            }

            @Override
            public void onFailure(Throwable e) {
                ShortVideoPresenter.this.getView().onError();
            }
        });
    }

    // 上传封面图片，返回图片地址；无封面时返回空字符串
    private Observable<String> uploadCover(String storeCoverPath) {
        // Returning just("") keeps the submitVideo chain uniform: its flatMap still runs and
        // submits with an empty cover URL.
        if (StringUtils.isEmpty(storeCoverPath)) {
            return Observable.just("");
        }
        final String filePath = storeCoverPath;
        // The bitmap is read and encoded as soon as uploadCover is called, before anything
        // subscribes. The decoding and encoding therefore run on the caller's thread, and a
        // failure here propagates to the caller rather than through the observable.
        final String keyValue = EncodeUtils.encode(ImageUtils.getBitmap(filePath));
        return Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // The upload name joins the business id, the current time in milliseconds and a
                // fixed suffix. For business "B1" this gives "B1_<millis>_video_cover.jpg", so
                // repeated uploads get distinct names unless they fall within the same
                // millisecond.
                String imgTitle = SellerConfig.customer.getBusinessId() + "_" + System.currentTimeMillis() + "_video_cover.jpg";
                SjSupportApi.getInstance().submitImage(keyValue, imgTitle, new HttpCallback(mContext) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        subscriber.onNext(apiResponse.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }

                    @Override
                    public void onFailure(ApiResponse apiResponse) {
                        super.onFailure(apiResponse);
                        subscriber.onError(new Throwable(apiResponse.getMessage()));
                    }
                });
            }
        }).map(new Func1<String, String>() {
            // The upload result is a JSON string. optString yields "" when picUrl is absent. A
            // result that is not valid JSON leaves picUrl null, and that null is passed on as the
            // cover URL.
            @Override
            public String call(String response) {
                String picUrl = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    picUrl = jsonObject.optString("picUrl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return picUrl;
            }
        });
    }

    @Override
    public void onDestroy() {

    }

}
