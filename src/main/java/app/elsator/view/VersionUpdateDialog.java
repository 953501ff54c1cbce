/*
 * Non-cancelable dialog that presents an UpdataInfoModel in one of two modes. In update mode it
 * shows update and cancel buttons. In uninstall mode it points the user to a separately packaged
 * new app, and the content changes depending on whether that package is already installed. Clicks
 * are routed to OnUpdateListener or end the process, and a storage permission request comes before
 * onUpdateRequested. For a forced update, the close icon is hidden and cancel exits the app.
 */
package app.elsator.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.ViewStyler;

import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.permission.PermissionCallback;
import com.sylarix.androidframe.common.permission.PermissionManager;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.widget.BaseDialog;

public class VersionUpdateDialog extends BaseDialog {
    private UpdataInfoModel updateInfoBean;
    /**
     * May be null; close and cancel then only dismiss the dialog, and a granted permission
     * notifies no one.
     */
    private OnUpdateListener onUpdateListener;

    /**
     * Kept as an Activity because PermissionManager needs one to request the storage permission.
     */
    private Activity activity;

    public OnUpdateListener getOnUpdateListener() {
        return onUpdateListener;
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public VersionUpdateDialog(Activity context, UpdataInfoModel updateInfoBean) {
        super(context, R.layout.dialog_version_update, R.style.dialog_common);
        this.activity = context;
        this.updateInfoBean = updateInfoBean;
        // Neither back nor an outside tap can close the dialog, so every exit goes through
        // onClick.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // init reads updateInfoBean, so the field must be assigned before this call.
        init();
    }

    @Override
    public void init() {
        super.init();
        //关闭按钮
        ImageView closeView = findViewById(R.id.dialog_version_update_close_iv);
        // In a forced update the close icon is hidden and gets no click listener, so it cannot
        // trigger onCancel.
        if (updateInfoBean.isForceUpdate()) {
            //强制更新
            closeView.setVisibility(View.INVISIBLE);
        } else {
            closeView.setVisibility(View.VISIBLE);
            //添加监听
            closeView.setOnClickListener(this);
        }
        //版本号
        TextView versionTv = findViewById(R.id.dialog_version_update_version_tv);
        // The concatenation turns the value into text, so a numeric code is not taken as a string
        // resource id by setText.
        versionTv.setText("" + updateInfoBean.getVersionCode());
        //更新描述
        TextView contentTv = findViewById(R.id.dialog_version_update_content_tv);
        CommonUtils.setText(contentTv, updateInfoBean.getDescription());
        //更新按钮
        LinearLayout updateLl = findViewById(R.id.dialog_version_update_ll);
        //卸载安卓版
        LinearLayout uninstallLinearLayout = findViewById(R.id.dialog_version_uninstall_ll);
        // The flag switches between the two button rows; only one of them is visible at a time.
        if (!updateInfoBean.isUnInstall()) {
            updateLl.setVisibility(View.VISIBLE);
            uninstallLinearLayout.setVisibility(View.GONE);
            //取消按钮
            Button cancelBtn = findViewById(R.id.dialog_version_update_cancel_btn);
            cancelBtn.setOnClickListener(this);
            ViewStyler.getInstance().applyColorWithBorder(cancelBtn, 20);
            //强制升级
            if (updateInfoBean.isForceUpdate()) {
                cancelBtn.setText("退出");
            }
            //更新按钮
            Button updateBtn = findViewById(R.id.dialog_version_update_btn);
            //添加监听
            updateBtn.setOnClickListener(this);
            ViewStyler.getInstance().applyMainColor(updateBtn, 20);
        } else {
            //UnInstall
            updateLl.setVisibility(View.GONE);
            uninstallLinearLayout.setVisibility(View.VISIBLE);
            Button uninstallCancelButton = findViewById(R.id.dialog_version_unintall_cancel_btn);
            uninstallCancelButton.setOnClickListener(this);
            ViewStyler.getInstance().applyColorWithBorder(uninstallCancelButton, 20);
            // If the new package is already installed, the cancel button is removed and the
            // content text is replaced. The scroll area then wraps its content, and the close icon
            // is moved down by 42dp.
            if (isAppInstalled(context, updateInfoBean.getNewPackageName())) {
                uninstallCancelButton.setVisibility(View.GONE);
                contentTv.setText("您已安装升级版来店易商家");
                View scrollView = findViewById(R.id.dialog_version_update_content_sv);
                ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) closeView.getLayoutParams();
                lp.topMargin = DensityUtils.dp2px(context, 42);
            } else {
                //取消按钮
                uninstallCancelButton.setVisibility(View.VISIBLE);
            }

            Button uninstallButton = findViewById(R.id.dialog_version_update_uninstall_btn);
            uninstallButton.setOnClickListener(this);
            ViewStyler.getInstance().applyMainColor(uninstallButton, 20);

            // The installed check runs again here and switches the main button, background and
            // title layout between the launch-and-uninstall form and the download form.
            if (isAppInstalled(context, updateInfoBean.getNewPackageName())) {
                uninstallButton.setText("卸载并前往新应用");
                View contentLayoutView = findViewById(R.id.dialog_version_update_rl);
                contentLayoutView.setBackgroundResource(R.drawable.bg_update_popup_uninstall);
                TextView tv = findViewById(R.id.dialog_version_update_title_tv);
                tv.setVisibility(View.INVISIBLE);
                versionTv.setVisibility(View.INVISIBLE);
                contentTv.setTextSize(15);
                contentTv.setGravity(Gravity.CENTER_HORIZONTAL);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv.getLayoutParams();
                lp.topMargin = DensityUtils.dp2px(context, 30);
            } else {
                View contentLayoutView = findViewById(R.id.dialog_version_update_rl);
                contentLayoutView.setBackgroundResource(R.drawable.bg_update_popup);
                uninstallButton.setText("立即下载");
            }
        }
    }

    /**
     * Returns true only when PackageManager finds the package; NameNotFoundException leaves
     * packageInfo null, which gives false.
     */
    private boolean isAppInstalled(Context context, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        // The close icon and the cancel button share one handler. A forced update exits the app,
        // and any other update reports onCancel; both only happen when a listener is set. In both
        // cases the dialog is dismissed afterwards.
        switch (view.getId()) {
            case R.id.dialog_version_update_close_iv:
            case R.id.dialog_version_update_cancel_btn: {//退出
                if (onUpdateListener != null) {
                    if (updateInfoBean.isForceUpdate()) {
                        //强制升级.退出
                        com.blankj.utilcode.util.AppUtils.exitApp();
                    } else {
                        onUpdateListener.onCancel();
                    }
                }
                this.dismiss();
                break;
            }
            case R.id.dialog_version_update_btn: { //请求更新
                onUpdate(true);
                break;
            }
            // Cancel in uninstall mode ends the process immediately, without calling the listener.
            case R.id.dialog_version_unintall_cancel_btn: {
                System.exit(0);
                return;
            }
            case R.id.dialog_version_update_uninstall_btn: {
                // If the new app is installed, it is launched, the settings screen for removing
                // this app is opened, and the process exits. Otherwise the download request runs,
                // and the dialog stays open.
                if (isAppInstalled(context, updateInfoBean.getNewPackageName())) {
                    toNewApp();
                    uninstall();
                    System.exit(0);
                } else {
                    onUpdate(false);
                }
                break;
            }
        }
    }

    /**
     * Description:开始更新
     */
    private void onUpdate(boolean closeOnFinish) {
        // The listener is notified only when the permission is granted; a denial does nothing.
        PermissionManager.getInstance().requestPermission(activity, new PermissionCallback() {
            @Override
            public void onGranted(String standby) {
                if (onUpdateListener != null) {
                    onUpdateListener.onUpdateRequested(updateInfoBean);
                }
            }

            @Override
            public void onDenied(String standby) {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The dismiss happens right after the request is made, not inside the permission callback.
        if (closeOnFinish) {
            this.dismiss();
        }
    }

    /**
     * 打开新应用
     */
    private void toNewApp() {
        // Called only after isAppInstalled has found the new package, so its launch intent is
        // looked up for an installed app.
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(updateInfoBean.getNewPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 卸载
     */
    private void uninstall() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The "package" scheme builds a package:app.elsator URI, which opens the system details
        // screen for that package, where the user can uninstall it.
        Uri uri = Uri.fromParts(SCHEME, "app.elsator", null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    private static final String SCHEME = "package";

    /**
     * 更新接口
     */
    public interface OnUpdateListener {
        void onCancel();

        void onUpdateRequested(UpdataInfoModel updateInfoBean);
    }
}
