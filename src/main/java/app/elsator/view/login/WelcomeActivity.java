/*
 * Splash screen that decides where the app goes at launch. It starts a background trim of the
 * image cache, closes a duplicate launcher instance and, on first start, shows a privacy dialog
 * whose accept option continues into initConfig. initConfig loads the saved customer and, if a
 * login account exists, runs UpdateChecker. Its onUpgrade or onNormal callbacks, a missing account
 * or an exception all lead to LoginMain. LoginMain posts a message that mHandler routes to the
 * guide, login or main screen, finishing this activity each time.
 */
package app.elsator.view.login;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.update.UpdateChecker;
import app.elsator.util.LegacyDataMigrator;
import app.elsator.view.VersionUpdateDialog;

import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.file.StorageUtils;
import com.sylarix.androidframe.common.handler.MessageHandler;
import com.sylarix.androidframe.common.permission.PermissionCallback;
import com.sylarix.androidframe.common.permission.PermissionManager;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.dialog.PrivacyConfirmDialog;

import java.io.File;
import java.lang.ref.WeakReference;

public class WelcomeActivity extends LdySBaseActivity implements UpdateChecker.UpdateCallback {

    protected static final int NEW_VERSION = 1;
    protected static final int LAST_VERSION = 2;
    protected static final int UPDATE_ERROR = 3;
    protected static final int DOWN_ERROR = 4;
    /**
     * 闪屏停留时间
     */
    private static final long SPLASH_DELAY_MILLIS = 1000;

    private UpdateChecker versionUpgradePresenter;
    /**
     * Routes by message.what: 0 opens MainActivity, 2 opens LoginActivity, and any other value,
     * such as the 1 sent for the first guide, opens GuideActivity. Every branch finishes this
     * activity.
     */
    private MessageHandler mHandler = new MessageHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    startMainActivity();
                    break;
                case 2:
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                    break;
                default:
                    startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
                    finish();
                    break;
            }
            return false;
        }
    });
    private PrivacyConfirmDialog privacyConfirmDialog;
    private VersionUpdateDialog versionUpdateDialog;
    private UpdataInfoModel updataInfoModel;

    @Override
    protected int setLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreate() {
        init();
    }

    private void init() {
        // 异步清理缓存
        new CacheCleanTask(this).execute();
        // A non-root instance started as the launcher MAIN intent means the app already has a
        // task, so this copy finishes before any dialog or config work. The cache task above has
        // already been started, so it still runs for that copy.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();//finish掉该Activity，使其不在堆栈中重复出现
                return;
            }
        }
        // FIRST_START_APP defaults to true, so a fresh install shows the dialog. Only initConfig
        // sets it to false, so declining leaves it true and the dialog returns on the next launch.
        if (PreferencesUtils.getBoolean(this, "FIRST_START_APP", true)) {
            // 设置隐私声明弹窗
            privacyConfirmDialog = new PrivacyConfirmDialog(this);
            privacyConfirmDialog.setBtnTextColor(getResources().getColor(R.color.main_color));
            privacyConfirmDialog.setOnViewClickListener(new PrivacyConfirmDialog.OnViewClickListener() {
                @Override
                public void onOptionSelected(int type) {
                    // Option 2 dismisses and finishes the screen, 3 dismisses and continues into
                    // initConfig, and 1 opens the privacy page while the dialog stays up. Other
                    // values are ignored.
                    switch (type) {
                        case 2:
                            privacyConfirmDialog.dismiss();
                            privacyConfirmDialog = null;
                            finish();
                            break;
                        case 3:
                            privacyConfirmDialog.dismiss();
                            privacyConfirmDialog = null;
                            initConfig();
                            break;
                        case 1:
                            ActivityNavigator.openWebPageByType(WelcomeActivity.this, 0, 3, "隐私政策");
                            break;
                        default:
                            break;
                    }
                }
            }, true);
            privacyConfirmDialog.show();
        } else {
            initConfig();
        }
    }

    private void initConfig() {
        // Written first, so later launches skip the privacy dialog even if the steps below throw.
        PreferencesUtils.put(this, "FIRST_START_APP", false);

        // An exception from migration, customer loading or starting the update check falls back to
        // LoginMain, so startup still navigates.
        try {
            LegacyDataMigrator.migrate(this);
            // 如果商家登录信息为空，则从缓存加载
            if (SellerConfig.customer == null) {
                SellerConfig.loadCustomer(this);
            }
            // UpdateChecker reports back through onUpgrade or onNormal, and both lead on to
            // navigation.
            if (!CommonUtils.isEmpty(SellerConfig.getLoginAccount())) {
                // 已有登录账号，检查升级
                versionUpgradePresenter = new UpdateChecker(this, this);
                versionUpgradePresenter.checkUpdate();
            } else {
                LoginMain();
            }
        } catch (Exception e) {
            LoginMain();
            e.printStackTrace();
        }
    }

    private void LoginMain() {
        // The flag is cleared before posting, so the guide opens only once. Message 1 reaches the
        // handler's default branch after SPLASH_DELAY_MILLIS, which is 1000 ms.
        if (SellerConfig.isFirstGuide()) {// 初次使用指导
            SellerConfig.setGuide(false);
            mHandler.sendDelayed(1, SPLASH_DELAY_MILLIS);
        } else {
            Message message = new Message();
            // When ensureCustomerLoaded returns false, 2 is sent and the login screen opens; when
            // it returns true, 0 is sent and the main screen opens. Neither message is delayed.
            if (!SellerConfig.ensureCustomerLoaded()) {
                message.what = 2;
            } else {
                message.what = 0;
            }
            mHandler.send(message);
        }

    }

    protected void startMainActivity() {
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onUpgrade(final UpdataInfoModel updataInfo) {
        // Kept so that onActivityResult can check isUnInstall when request 999 returns.
        updataInfoModel = updataInfo;
        versionUpdateDialog = new VersionUpdateDialog(this, updataInfo);
        versionUpdateDialog.setOnUpdateListener(new VersionUpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdateRequested(final UpdataInfoModel model) {
                PermissionManager.getInstance().requestPermission(WelcomeActivity.this, new PermissionCallback() {
                    @Override
                    public void onGranted(String permission) {
                        // The download starts only after permission to write external storage is
                        // granted.
                        versionUpgradePresenter.downloadUpdate(updataInfo);
                    }

                    @Override
                    public void onDenied(String permission) {
                        // A denial continues startup only for an optional update; for a forced
                        // update no navigation happens here.
                        if (!model.isForceUpdate()) {
                            LoginMain();
                        }
                    }
                },Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void onCancel() {
                // Cancelling continues startup without updating.
                LoginMain();
            }
        });
        if (!versionUpdateDialog.isShowing()) {
            versionUpdateDialog.show();
        }
    }

    @Override
    public void onNormal(boolean hasCustomer) {
        LoginMain();
    }

    /**
     * Holds the activity only through a WeakReference, so a pending cleanup does not keep a
     * finished WelcomeActivity in memory.
     */
    static class CacheCleanTask extends AsyncTask {
        private WeakReference<WelcomeActivity> activityRef;

        public CacheCleanTask(WelcomeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            WelcomeActivity activity = activityRef.get();
            // The activity has already been collected, so there is no context to resolve the cache
            // directories from.
            if (activity == null) {
                return null;
            }
            File externalCacheDir = new File(activity.getExternalCacheDir() + "/image_manager_disk_cache");
            File internalCacheDir = new File(activity.getCacheDir() + "/image_manager_disk_cache");
            // Adds the sizes of both image cache directories and converts the total to MB. For
            // example, 300 MB + 250 MB = 550 MB reaches the 500 MB threshold and triggers deletion
            // in both.
            if (((StorageUtils.getFileSize(new File(activity.getExternalCacheDir() + "/image_manager_disk_cache")) +
                    StorageUtils.getFileSize(new File(activity.getCacheDir() + "/image_manager_disk_cache"))) / (1024 * 1024)) >= 500) {
                // listFiles returns null for a missing directory, which this check covers. Only
                // plain files directly inside the directory are deleted, so subdirectories remain.
                if (internalCacheDir.listFiles() != null && internalCacheDir.listFiles().length > 0) {
                    for (File child : internalCacheDir.listFiles()) {
                        if (child.isFile()) {
                            child.delete();
                        }
                    }
                }
                if (externalCacheDir.listFiles() != null && externalCacheDir.listFiles().length > 0) {
                    for (File child : externalCacheDir.listFiles()) {
                        if (child.isFile()) {
                            child.delete();
                        }
                    }
                }
            }
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999) {
            // A non-null updataInfoModel means onUpgrade ran, so versionUpdateDialog exists too.
            // The dialog is re-initialised only when that update reports isUnInstall.
            if (updataInfoModel != null) {
                if (updataInfoModel.isUnInstall()) {
                    versionUpdateDialog.init();
                }
            }
        }
    }
}
