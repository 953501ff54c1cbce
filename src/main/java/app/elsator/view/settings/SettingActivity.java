/*
 * Settings screen for a logged-in seller. It shows the account and phone-binding state from
 * SellerConfig and computes the image cache size off the main thread. Each settings row leads to
 * another screen or to an action: clearing the cache, checking for an update, or logging out. The
 * cacheSize field links the size computation to the progress text shown while deleting.
 * versionUpgradePresenter is created on the check-update click and reused when the checker calls
 * back into onUpgrade, so that callback depends on that click having happened first.
 */
package app.elsator.view.settings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;
import app.elsator.core.SellerConfig;
import app.elsator.core.LocalDbManager;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.event.LogoutEvent;
import app.elsator.update.UpdateChecker;
import app.elsator.view.VersionUpdateDialog;
import app.elsator.view.login.LoginActivity;
import app.elsator.view.printer.AutoPrinter;

import butterknife.Bind;
import butterknife.OnClick;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.file.StorageUtils;
import com.sylarix.androidframe.common.permission.PermissionCallback;
import com.sylarix.androidframe.common.permission.PermissionManager;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import moncity.umengcenter.push.PushAliasManager;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

public class SettingActivity extends LdySBaseActivity implements UpdateChecker.UpdateCallback {

    @Bind( R.id.toolbar_title )
    TextView toolbarTitle;

    @Bind( R.id.toolbar )
    Toolbar toolbar;

    @Bind( R.id.setting_account_tv )
    TextView settingAccountTv;

    @Bind( R.id.cache_size_tv )
    TextView cacheSizeTv;

    @Bind( R.id.setting_version_tv )
    TextView settingVersionTv;

    @Bind( R.id.setting_feedback_phone_rl )
    RelativeLayout phoneSettingLayout;

    @Bind( R.id.setting_phone_tv_title )
    TextView title;

    @Bind( R.id.setting_phone_tv )
    TextView bindStatusTitle;

    /**
     * Last formatted cache size: empty until getCacheData succeeds, and also reset to empty when
     * the result is ".00B". The delete progress text shows it as the total.
     */
    private String cacheSize = "";
    /**
     * Null until the check-update row is clicked; onUpgrade calls downloadUpdate on it, relying on
     * it being the same checker that triggered the callback.
     */
    private UpdateChecker versionUpgradePresenter;
    private UpdataInfoModel info;

    /**
     * Reads the bound view fields at once, so binding must already be done. setImmersion and
     * initToolbar use the toolbar, initView needs the customer loaded, and initData starts the
     * asynchronous cache-size read last.
     */
    @Override
    protected void onCreate() {
        setImmersion();
        initToolbar();
        initView();
        initData();
    }

    private void initToolbar() {
        toolbarTitle.setText("设置");
        // The navigation arrow simply finishes this activity, returning to whatever screen is
        // below it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 设置沉浸模式
     */

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    /**
     * loadCustomer runs first because showPhoneStatus reads SellerConfig.customer, which would
     * otherwise still hold whatever it held before.
     */
    public void initView() {
        SellerConfig.loadCustomer(this);

        CommonUtils.setText(settingAccountTv, SellerConfig.getLoginAccount());

        showPhoneStatus();
    }

    private void showPhoneStatus() {
        // With no customer loaded, neither label is touched, so both keep the text they already
        // had.
        if (SellerConfig.customer != null) {
            // A non-empty mobile number offers "modify phone" with a blank status; an empty or
            // null one shows "phone" with a "not bound" status.
            if (!TextUtils.isEmpty(SellerConfig.customer.getMobile())) {
                title.setText("修改手机号");
                bindStatusTitle.setText("");
            } else {
                title.setText("手机号");
                bindStatusTitle.setText("未绑定");
            }
        }
    }

    public void initData() {
        getCacheData();
    }

    /**
     * 获取缓存
     */
    private void getCacheData() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Sums the same image cache folder name under the external and the internal cache
                // directories. For example, 3 MB plus 1 MB is formatted once as a single 4 MB
                // total.
                File fileDisk = new File(getExternalCacheDir() + "/image_manager_disk_cache");
                File fileMemory = new File(getCacheDir() + "/image_manager_disk_cache");
                long sizeDisk = StorageUtils.getFolderSize(fileDisk);
                long sizeMemory = StorageUtils.getFolderSize(fileMemory);
                subscriber.onNext(StorageUtils.formatFileSize(sizeDisk + sizeMemory));
                subscriber.onCompleted();
            }
        }).compose(RxTransformers.<String>bindActivityWithLoadingFlag(((RxAppCompatActivity) mContext), this, false))
                .subscribe(new RequestSubscriber<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        // An empty result leaves both the field and the label unchanged.
                        if (!CommonUtils.isEmpty(s)) {
                            cacheSize = s;
                            // A formatted zero-size result of ".00B" is treated as no cache, so
                            // the label goes blank instead of showing that text.
                            if (cacheSize.equals(".00B")) {
                                cacheSize = "";
                            }
                            cacheSizeTv.setText(cacheSize);
                        }
                    }

                    // Errors are ignored, so the label keeps its previous text.
                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }


    /**
     * A single handler serves all nine rows wired by the binder; each row is told apart only by
     * its view id in the switch.
     */
    @OnClick( {R.id.setting_about_app_rl, R.id.setting_check_update_rl, R.id.setting_clean_cache_rl, R.id.setting_feedback_app_rl,
            R.id.setting_loginout_btn, R.id.setting_feedback_modifypsw_rl, R.id.setting_feedback_phone_rl, R.id.setting_message_push_rl, R.id.setting_policy_tv} )
    public void onClick(View view) {
        switch (view.getId()) {
            //隐私政策
            case R.id.setting_policy_tv:
                ActivityNavigator.openWebPageByType(this, 0, 3, "隐私政策");
                break;
            //推送消息设置
            case R.id.setting_message_push_rl:
                startActivity(new Intent(this, SetPushMessageActivity.class), false);
                break;
            //意见反馈
            case R.id.setting_feedback_app_rl:
                startActivity(new Intent(SettingActivity.this, FeedBackActivity.class), false);
                break;
            //修改密码
            case R.id.setting_feedback_modifypsw_rl:
                startActivity(new Intent(SettingActivity.this, ModifyPwdActivity.class), false);
                break;
            //设置手机
            case R.id.setting_feedback_phone_rl:
                startActivity(new Intent(SettingActivity.this, SetOrModifyPhone.class), false);
                break;
            //关于我们
            case R.id.setting_about_app_rl:
                MobclickAgent.onEvent(this, "settingAboutEvent");
                startActivity(new Intent(SettingActivity.this, AboutActivity.class), false);
                break;
            //检查更新
            case R.id.setting_check_update_rl:
                // A fresh checker is made on every click, and this activity is passed as the
                // callback, so the result arrives through onUpgrade or onNormal.
                versionUpgradePresenter = new UpdateChecker(SettingActivity.this, this);
                versionUpgradePresenter.checkUpdate();
                break;
            //清理缓存
            case R.id.setting_clean_cache_rl:
                MobclickAgent.onEvent(this, "settingClearCacheEvent");
                showClearCacheDialog();
                break;
            //退出登录
            case R.id.setting_loginout_btn:
                MobclickAgent.onEvent(this, "settingQuitEvent");
                loginOut();
                break;
        }
    }

    /**
     * 弹出确认删除图片缓存对话框
     */
    private void showClearCacheDialog() {
        // Deletion runs only from the positive button; the negative button does nothing beyond the
        // dialog's own dismissal.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除数据？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteImageCache();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * 退出登录，弹出确认退出对话框
     */
    private void loginOut() {
        // Nothing is cleared until "confirm" is pressed; "cancel" leaves the session intact.
        new AlertDialog.Builder(this)
                .setTitle("确定退出登录？")
                .setIcon(R.mipmap.ic_launcher)
                .setNegativeButton(
                        "取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        })
                .setPositiveButton(
                        "确定",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // 点击“确认”后的操作
                                dialog.dismiss();

                                // The printer timer is stopped first, before any session state is
                                // cleared.
                                AutoPrinter.getInstance().stopTimer();

                                SellerConfig.setBrandSellerLogout(SettingActivity.this, SellerConfig.isBusinessRole());

                                //退出登录时解除友盟推送别名
                                PushAliasManager.getInstance().clearAlias();

                                // The alias branches read ids from SellerConfig.customer, so they
                                // must run before customer is set to null below. If no role
                                // matches, the alias stays cleared.
                                if (SellerConfig.isBusinessRole()) {
                                    // The alias is the role prefix plus that role's id; for
                                    // example, business id 42 gives "LdyBusiness42".
                                    PushAliasManager.getInstance().setAlias("LdyBusiness" + SellerConfig.customer.getBusinessId(), "kUMessageAliasTypeTaobao");
                                } else if (SellerConfig.isStoreRole()) {
                                    PushAliasManager.getInstance().setAlias("LdyStore" + SellerConfig.customer.getStoreId(), "kUMessageAliasTypeTaobao");
                                } else if (SellerConfig.isChannelRole()) {
                                    PushAliasManager.getInstance().setAlias("LdyChannel" + SellerConfig.customer.getChannelId(), "kUMessageAliasTypeTaobao");
                                }

                                //删除商家信息
                                LocalDbManager.getInstance(getApplication()).getDatabase().execSQL(
                                        "delete from storeInfo ");

                                SellerConfig.customer = null;

                                // Listeners for LogoutEvent are notified only after customer is
                                // null, so they see the logged-out state.
                                EventBus.getDefault().post(new LogoutEvent());

                                Intent logoutIntent = new Intent(SettingActivity.this, LoginActivity.class);
                                startActivity(logoutIntent, true);
                            }
                        })
                .create().show();
    }

    /**
     * 删除图片缓存文件，带等待对话框
     *
     */
    protected void deleteImageCache() {
        // Shows a horizontal progress bar that a touch outside cannot dismiss; it stays up until
        // onPostExecute closes it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在删除...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        new AsyncTask<Void, String, String>() {

            @Override
            protected String doInBackground(Void... params) {
                File dirMemory = new File(getCacheDir() + "/image_manager_disk_cache");
                // listFiles returns null when the directory is missing or is not a directory, so
                // that branch counts 0 and is skipped below.
                boolean isDirMemoryExist = dirMemory.listFiles() != null;
                int fileCountMemory = isDirMemoryExist ? dirMemory.listFiles().length : 0;

                File dirDisk = new File(getExternalCacheDir() + "/image_manager_disk_cache");
                boolean isDirDiskExist = dirDisk.listFiles() != null;
                int fileCountDisk = isDirDiskExist ? dirDisk.listFiles().length : 0;

                // The maximum counts every entry in both folders, but progress counts only files
                // actually deleted. For example, with 3 internal and 5 external entries, the
                // maximum is 8.
                progressDialog.setMax(fileCountMemory + fileCountDisk);

                long deleteCount = 0;
                int fileCount = 0;
                if (isDirMemoryExist) {
                    File[] files = dirMemory.listFiles();
                    for (File f : files) {
                        if (f.isFile()) {
                            // Bytes are added before the delete attempt, so the running total
                            // includes files whose delete then fails, while fileCount rises only
                            // on success.
                            deleteCount += (int) f.length();
                            if (f.delete()) {
                                fileCount++;
                                progressDialog.setProgress(fileCount);
                                publishProgress(StorageUtils.formatFileSize(deleteCount));
                            }
                        }
                    }
                }
                if (isDirDiskExist) {
                    File[] files = dirDisk.listFiles();
                    for (File f : files) {
                        if (f.isFile()) {
                            deleteCount += (int) f.length();
                            if (f.delete()) {
                                fileCount++;
                                progressDialog.setProgress(fileCount);
                                publishProgress(StorageUtils.formatFileSize(deleteCount));
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                progressDialog.dismiss();
                // The label is cleared but cacheSize keeps its old text, so a second delete shows
                // that old value as the total.
                cacheSizeTv.setText("");
            }

            @Override
            protected void onProgressUpdate(String... values) {
                super.onProgressUpdate(values);
                if (!CommonUtils.isBlank(values[0])) {
                    // The count display is replaced with plain text "deleted/total", using the
                    // size computed earlier as the total; blank values leave the previous text in
                    // place.
                    progressDialog.setProgressNumberFormat(values[0] + "/" + cacheSize);
                }
            }

        }.execute();
    }

    @Override
    public void onUpgrade(final UpdataInfoModel updateInfo) {
        // Shown only when the checker reports a newer version. The dialog itself starts nothing
        // until the user asks for the update.
        final VersionUpdateDialog dialog = new VersionUpdateDialog(this, updateInfo);
        dialog.setOnUpdateListener(new VersionUpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdateRequested(UpdataInfoModel model) {
                // The download needs external storage write permission; if it is denied, the
                // dialog flow ends without downloading.
                PermissionManager.getInstance().requestPermission(SettingActivity.this, new PermissionCallback() {
                    @Override
                    public void onGranted(String permissionName) {
                        versionUpgradePresenter.downloadUpdate(updateInfo);
                        // The version label shows the new version code as soon as the download is
                        // requested, not when it finishes.
                        settingVersionTv.setText("新版本" + updateInfo.getVersionCode());
                    }

                    @Override
                    public void onDenied(String permissionName) {

                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
            }

            @Override
            public void onCancel() {
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onNormal(boolean hascheckCommand) {
        // The flag passed in is not used; every "no update" result shows the same toast and label.
        ToastUtil.show(this, "当前安装版本已是最新版本");
        settingVersionTv.setText("当前已为最新版本");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the phone labels each time the screen returns to the foreground, for example
        // after binding a number on the phone screen.
        showPhoneStatus();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_setting;
    }
}
