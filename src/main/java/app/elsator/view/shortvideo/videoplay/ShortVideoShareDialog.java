/*
 * Bottom-sheet dialog offering four actions for one ShortVideoBean: share to WeChat, open a share
 * poster, save the video locally, or close. setData must supply the bean before the share and
 * poster actions do anything, and onClick picks the action by view id. Saving first asks for
 * storage permissions, then downs the file on an RxJava io thread through downFileFromServer,
 * which reports progress into shorVideoDownDialog and hands the file back on the main thread. On
 * success the file is announced to the media scanner, the description plus video URL is copied to
 * the clipboard, and ShortVideoShareWechatDialog opens. isDown is shared across these steps so a
 * second download is refused while one is running.
 */
package app.elsator.view.shortvideo.videoplay;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.elsator.R;
import app.elsator.model.javabean.shortvideo.ShortVideoBean;
import app.elsator.model.javabean.shortvideo.ShortVideoShareBean;
import app.elsator.view.poster.PosterDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.sylarix.androidframe.Component.download.SizeConverter;
import com.sylarix.androidframe.common.file.DirOptions;
import com.sylarix.androidframe.common.file.StorageUtils;
import com.sylarix.androidframe.common.image.ImageUrlUtils;
import com.sylarix.androidframe.common.state.StateChecker;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.callback.PermissionCallback;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareCallback;
import moncity.umengcenter.share.SharePoster;
import moncity.umengcenter.share.model.ShareQrCode;
import moncity.umengcenter.share.wechat.WechatMiniProgramShare;
import moncity.umengcenter.share.channel.WechatShare;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类描述：分享视频至微信或本地
 */

public class ShortVideoShareDialog extends BaseDialog {

    //微信分享弹框
    private ShortVideoShareWechatDialog shortVideoShareWechatDialog;

    /**
     * Filled in by the generated ShortVideoShareDialog$$ViewBinder, which also sends this row's
     * clicks to onClick.
     */
    @Bind(R.id.ll_short_video_wechat_dialog)
    LinearLayout llShortVideoWechatDialog;
    /**
     * Set through setData; while it is null, the poster and WeChat clicks return without doing
     * anything.
     */
    private ShortVideoBean mBean;
    /**
     * Created on the first poster click and reused on later ones.
     */
    private PosterDialog posterDialog;
    /**
     * 下载等待框
     */
    private com.sylarix.androidframe.dialog.loading.LoadingDialog mRequestLoading;
    /**
     * 短视频下载弹框
     */
    private ShorVideoDownDialog shorVideoDownDialog;
    /**
     * 是否正在下载
     */
    private boolean isDown;

    /**
     * The dialog passes itself to ButterKnife.bind as both target and view source, so its fields
     * and click handlers come from its own content layout.
     */
    public ShortVideoShareDialog(Activity context) {
        super(context, R.layout.layout_short_video_share_dialog, R.style.dialog_bottom);
        ButterKnife.bind(this, this);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        // The window is placed at the bottom, stretched to full width and sized to its content; if
        // there is no window, the style's defaults stay.
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public void setData(ShortVideoBean bean) {
        this.mBean = bean;
    }

    public ShortVideoBean getmBean() {
        return this.mBean;
    }

    /**
     * The ids listed here match the four views the generated binder wires up, so each tap arrives
     * at this method.
     */
    @OnClick({R.id.ll_short_video_wechat_dialog, R.id.ll_short_video_poster_dialog, R.id.ll_short_video_download_dialog, R.id.iv_short_video_download_dialog_close})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_short_video_download_dialog_close:
                dismiss();
                break;
            // The poster uses the cover, publisher avatar, nickname and description. The share
            // bean, if present, adds the H5 link and, when its picture URL is set, a QR code
            // picture.
            case R.id.ll_short_video_poster_dialog:
                if (mBean == null) {
                    return;
                }
                if (posterDialog == null) {
                    posterDialog = new PosterDialog(context);
                }
                ShortVideoShareBean shortVideoShareBean = mBean.getShortVideoShareBean();

                SharePoster sharePoster = new SharePoster();

                sharePoster.setPosterUrl(mBean.getCoverPicUrl());
                sharePoster.setAvatarUrl(mBean.getPublisherAvatar());
                sharePoster.setNickName(mBean.getPublisherNick());
                sharePoster.setContent(mBean.getDescribe());

                if (shortVideoShareBean != null) {
                    sharePoster.setLinkUrl(shortVideoShareBean.getH5ShortVideoUrl());
                    if (!CommonUtils.isEmpty(shortVideoShareBean.getWxChoiceAppQrCodePicUrl())) {
                        ShareQrCode shareQrCode = new ShareQrCode();
                        shareQrCode.setQrCodePicUrl(shortVideoShareBean.getWxChoiceAppQrCodePicUrl());
                        sharePoster.setShareQrCode(shareQrCode);
                    }
                }
                // This dialog is dismissed once the poster dialog has been told to show, so only
                // the poster stays on screen.
                posterDialog.show(sharePoster, 5);

                dismiss();
                break;
            // Unlike the poster action, this branch leaves the dialog open; shareToWechat reports
            // the outcome with toasts.
            case R.id.ll_short_video_wechat_dialog:
                if (mBean == null) {
                    return;
                }
                shareToWechat();

                break;
            case R.id.ll_short_video_download_dialog:

                // Both read and write storage permissions are requested together, and the download
                // starts only from the success callback.
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                new PermissionRequester.Builder(context).setCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionSuccessful() {
                        // StateChecker.canDownload adds one more gate after permission is granted;
                        // when it says no, nothing happens and no message appears.
                        if (StateChecker.canDownload(context)) {
                            // isDown is true while downFileFromServer runs, so a second tap during
                            // a download gets a toast instead of a new download.
                            if (!isDown) {
                                dismiss();
                                // The dialog closes first, and from here on progress is shown in
                                // shorVideoDownDialog.
                                downVideoFile(context, mBean.getShortVideoUrl());
                            } else {
                                ToastUtil.showLong(context, "视频正在下载中,请稍后重试");

                            }
                        }

                    }

                    // A refusal is ignored: no toast, and the dialog stays open.
                    @Override
                    public void onPermissionFailure() {

                    }
                }).build().request(new String[][]{permissions});
                break;


        }

    }

    /**
     * 分享到微信
     */
    private void shareToWechat() {
        // The check runs before anything else, so without WeChat installed only a short toast
        // appears.
        if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.showShort(context, "未安装微信");
            return;
        }
        // With no share bean there is no link to share, so the method returns silently.
        ShortVideoShareBean shortVideoShareBean = mBean.getShortVideoShareBean();
        if (shortVideoShareBean == null) {
            return;
        }
        SharePoster sharePoster = new SharePoster();
        // The cover is requested at 240 by 190 through ImageUrlUtils. An empty title or
        // description is replaced by the same fixed fallback text.
        sharePoster.setImageUrl(ImageUrlUtils.getResizedUrl(context, mBean.getCoverPicUrl(), 240, 190, true));
        sharePoster.setTitle(CommonUtils.isEmpty(mBean.getVideoTitle()) ? "分享视频" : mBean.getVideoTitle());
        sharePoster.setContent(CommonUtils.isEmpty(mBean.getDescribe()) ? "分享视频" : mBean.getDescribe());
        sharePoster.setLinkUrl(shortVideoShareBean.getH5ShortVideoUrl());
        // Mini-program data is attached only when both the shop code path and the program user
        // name are non-empty; the QR picture URL is copied along without its own check.
        if (!CommonUtils.isEmpty(shortVideoShareBean.getWxChoiceShopCodeUrl()) && !CommonUtils.isEmpty(shortVideoShareBean.getWxChoiceProgramUserName())) {
            ShareQrCode shareQrCode = new ShareQrCode();
            shareQrCode.setPath(shortVideoShareBean.getWxChoiceShopCodeUrl());
            shareQrCode.setProgramUserName(shortVideoShareBean.getWxChoiceProgramUserName());
            shareQrCode.setQrCodePicUrl(shortVideoShareBean.getWxChoiceAppQrCodePicUrl());
            sharePoster.setShareQrCode(shareQrCode);
        }

        // This test is the exact negation of the one above, so the plain WeChat share is used
        // exactly when no ShareQrCode was attached, and the mini-program share otherwise.
        if (CommonUtils.isEmpty(shortVideoShareBean.getWxChoiceShopCodeUrl()) || CommonUtils.isEmpty(shortVideoShareBean.getWxChoiceProgramUserName())) {
            new WechatShare().share(context, sharePoster, new ShareCallback() {
                @Override
                public void onResult(int status, Platform share_media) {
                    // 2 取消, 0 成功, 1 失败
                    if (status == 2) {
                        ToastUtil.showShort(context, "取消分享");
                    } else if (status == 0) {
                        ToastUtil.showShort(context, "分享成功");
                    } else if (status == 1) {
                        ToastUtil.showShort(context, "分享失败");
                    }
                }
            });
        } else {
            new WechatMiniProgramShare().share(context, sharePoster, new ShareCallback() {
                @Override
                public void onResult(int status, Platform share_media) {
                    // 2 取消, 0 成功, 1 失败
                    if (status == 2) {
                        ToastUtil.showShort(context, "取消分享");
                    } else if (status == 0) {
                        ToastUtil.showShort(context, "分享成功");
                    } else if (status == 1) {
                        ToastUtil.showShort(context, "分享失败");
                    }
                }
            });
        }
    }

    /**
     * 下载视频至本地
     */
    private void downVideoFile(final Context context, @NonNull final String downloadUrl) {
        // The progress dialog is created once, then reused for later downloads with its title
        // reset each time.
        if (shorVideoDownDialog == null) {
            shorVideoDownDialog = new ShorVideoDownDialog((Activity) context);
        }
        shorVideoDownDialog.setTitle("正在保存视频");
        shorVideoDownDialog.show();
        //调用Observable.create()方法创建一个Observable, 被观察者
        //传入Subscriber, 观察者
        Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    // The whole download runs inside call. Any exception is turned into onError
                    // with a fresh Throwable, so the subscriber never sees the original cause,
                    // which is only printed.
                    subscriber.onNext(downFileFromServer(context, downloadUrl));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(new Throwable());
                    e.printStackTrace();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    // Nothing is needed on completion, because onNext already handled the single
                    // file.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag is cleared before the toast so the user can retry at once.
                        isDown = false;
                        if (shorVideoDownDialog != null && shorVideoDownDialog.isShowing()) {
                            shorVideoDownDialog.dismiss();
                        }
                        ToastUtil.showLong(context, "保存到本地失败");
                    }

                    @Override
                    public void onNext(File file) {
                        // Broadcasting the file's URI to the media scanner makes the saved video
                        // show up in gallery apps.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(FileUtils.getFileByPath(file.getAbsolutePath()))));
                        isDown = false;
                        ToastUtil.showShort(context, "视频已保存到本地");
                        // The clipboard text is the description (or an empty string when it is
                        // missing) followed by the video URL. The WeChat guide dialog opens only
                        // if that copy succeeded.
                        if (mBean != null && (!CommonUtils.isEmpty(mBean.getDescribe()) || !CommonUtils.isEmpty(mBean.getShortVideoUrl()))) {
                            if (copy((CommonUtils.isEmpty(mBean.getDescribe()) ? "" : mBean.getDescribe()) + mBean.getShortVideoUrl())) {
                                if (shortVideoShareWechatDialog == null) {
                                    shortVideoShareWechatDialog = new ShortVideoShareWechatDialog((Activity) context);
                                }
                                dismiss();
                                shortVideoShareWechatDialog.show();
                            }
                        }
                        // The progress dialog is closed last, after the clipboard step and the
                        // possible opening of the WeChat dialog.
                        if (shorVideoDownDialog != null && shorVideoDownDialog.isShowing()) {
                            shorVideoDownDialog.dismiss();
                        }


                    }
                });
    }

    /**
     * 复制内容到剪贴板
     *
     * @param content 传进来要保存的内容
     */
    private boolean copy(String content) {
        // Any exception while reaching the clipboard service or setting the clip is caught and
        // reported as false, so the caller skips the WeChat dialog.
        try {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", content);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 从服务端下载视频文件
     */
    private File downFileFromServer(Context context, String downloadUrl) throws Exception {

        // Runs on the io thread and sets isDown here; onNext and onError clear it on the main
        // thread.
        isDown = true;
        HttpURLConnection conn;
        URL url = new URL(downloadUrl);
        conn = (HttpURLConnection) url.openConnection();
        try {
        // The connect timeout is 5 × 1000 = 5000 ms.
        conn.setConnectTimeout(5 * 1000);
        //获取到文件的大小
        int total = SizeConverter.convert(conn.getContentLength());
        InputStream is = conn.getInputStream();
        DirOptions fileCreator = new DirOptions();
        fileCreator.setType(10);
        File cacheDir = StorageUtils.getDirectory(context, fileCreator);
        // The file is named after the current time in milliseconds plus .mp4, so each save creates
        // a new file in the storage directory.
        File file = new File(cacheDir, System.currentTimeMillis() + ".mp4");

        FileOutputStream fos = new FileOutputStream(file);

        BufferedInputStream bis = new BufferedInputStream(is);

        try {
        // Reads in 1024-byte chunks and writes exactly len bytes each time, so a short final chunk
        // is not padded.
        byte[] buffer = new byte[1024];
        int len;
        int downProgress = 0;
        while ((len = bis.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
            downProgress += len;
            int current = SizeConverter.convert(downProgress);
            // Progress is skipped when the converted total is not positive. For example, current 3
            // and total 12 give 3.0 / 12.0 × 100 = 25; the int cast truncates, so 2 of 3 gives 66.
            if (shorVideoDownDialog != null && total > 0) {
                shorVideoDownDialog.setProgress((int) ((double)current / (double) total * 100));
            }

        }
        } finally {
            // The streams are closed whether or not the read completes.
            fos.close();
            bis.close();
            is.close();
        }
        return file;
        } finally {
            // The outer finally disconnects the connection even when opening the stream or writing
            // the file throws.
            conn.disconnect();
        }
    }
}
