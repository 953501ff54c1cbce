/*
 * Checks for app updates and installs them. checkUpdate sends a request through StoreInfoLoader
 * and reports to UpdateCallback: onUpgrade when the parsed UpdataInfoModel has its update flag
 * set, onNormal otherwise. downloadUpdate installs a cached updata.apk if it is newer and signed
 * like the installed app. Otherwise it downloads the APK on a worker thread behind a
 * non-cancelable progress dialog and installs it only after the same signature check. Both install
 * routes pass through hasSameSignature.
 */
package app.elsator.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.elsator.model.capture.StoreInfoLoader;

import com.blankj.utilcode.util.AppUtils;
import com.sylarix.androidframe.Component.download.ApkDownloader;
import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class UpdateChecker {

    /**
     * onNormal(true) follows a failed request, while onNormal(false) means no update is flagged or
     * a non-forced download failed.
     */
    public interface UpdateCallback {
        // 是否升级
        void onUpgrade(UpdataInfoModel updateInfo);
        // 不升级
        // @param hasError 是否请求失败
        void onNormal(boolean hasError);
    }

    private Activity activity;
    /**
     * May be null, and every callback site checks it before use.
     */
    private UpdateCallback listener;

    public UpdateChecker(Activity activity, UpdateCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void checkUpdate() {
        // Captured so onError can log how long the request took; for example, a failure 1200 ms
        // after the start logs "getVersionInfo:1200".
        final long startTime = System.currentTimeMillis();
        HttpCallback httpCallback = new HttpCallback(activity) {
            @Override
            public void onSuccess(ApiResponse response) {
                //更新版本信息
                UpdataInfoModel updataInfoModel = GsonHelper.getInstance().fromJson(response.getResult(), UpdataInfoModel.class);
                // A null listener or a null model ends here, and neither callback is called.
                if (listener == null || updataInfoModel == null) {
                    return;
                }
                if (updataInfoModel.getUpdateFlag()) {
                    listener.onUpgrade(updataInfoModel);
                } else {
                    listener.onNormal(false);
                }

            }

            @Override
            public void onError(int errorCode) {
                ErrorLogger.log("getVersionInfo:" + (System.currentTimeMillis() - startTime));
                if (listener != null) {
                    listener.onNormal(true);
                }

            }
        };
        new StoreInfoLoader().loadStoreInfo(activity, httpCallback);
    }

    public void downloadUpdate(final UpdataInfoModel updataInfo) {
        if (updataInfo == null) {
            return;
        }

        // A previously downloaded file is reused only if its versionCode exceeds the installed
        // one, its versionName equals the model's getVersionCode string and its signature matches.
        // For example, installed 20 and cached 21 with a matching name and signature installs at
        // once with no download.
        File file = new File(activity.getExternalCacheDir(), "updata.apk");
        if (file.exists()) {
            PackageInfo info = activity.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
            if (updataInfo != null && info != null) {
                int versionCode = info.versionCode;
                String versionName = info.versionName;
                if (versionCode > AppUtils.getAppVersionCode() && TextUtils.equals(versionName, updataInfo.getVersionCode())
                        && hasSameSignature(file)) {
                    installApk(file);
                    return;
                }
            }
        }
        // The user cannot dismiss this dialog; only the worker thread below closes it, on success
        // or on failure.
        final ProgressDialog mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置对话框显示的样式
        mProgressDialog.setCancelable(false);//点击旁边不能取消
        mProgressDialog.setMessage("正在下载更新");
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();

        new Thread() {
            @Override
            public void run() {
                try {

                    File downloadedFile = ApkDownloader.downloadFile(updataInfo.getUpdateUrl(), mProgressDialog);
                    // A null file or a signature mismatch becomes an IOException, so it takes the
                    // same failure path as a download error.
                    if (downloadedFile == null || !hasSameSignature(downloadedFile)) {
                        throw new IOException("apk signature mismatch");
                    }
                    //安装新版本应程序
                    sleep(3000);
                    installApk(downloadedFile);
                    mProgressDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                    mProgressDialog.dismiss();
                    // The toast and the listener run on the UI thread; this worker thread has no
                    // Looper.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(activity.getApplicationContext(), "下载新版本失败");
                            // For a forced update the listener is not told, so the caller gets no
                            // onNormal after a failed download.
                            if (!updataInfo.isForceUpdate() && listener != null) {
                                listener.onNormal(false);
                            }
                        }
                    });
                }
            }
        }.start();
    }

    private void installApk(File dest) {
        AppUtils.installApp(activity,dest,999);
    }

    /**
     * Returns false when either package info is missing, the archive has no signatures, the
     * package names differ or the installed package is not found. Otherwise Arrays.equals needs
     * the same signatures in the same order, so an archive with two signatures fails against an
     * installed app with one, even if one of them matches.
     */
    private boolean hasSameSignature(File apk) {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || installed == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            if (!TextUtils.equals(archive.packageName, installed.packageName)) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
