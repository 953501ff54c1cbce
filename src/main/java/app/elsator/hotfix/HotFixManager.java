/*
 * Installs code patches from app-private storage at startup and restarts the app on request.
 * downloadPatch waits one minute on a background thread, copies the bundled asset "patch.apk" into
 * a temp folder and reports the result through PatchMessageHandler. A later installPatches call
 * moves that temp file into the patch directory, then passes every .zip, .dex, .apk or .jar there
 * to RocooFix. NotifyDialog asks the user to confirm and kills the process on confirm. Instances
 * come from the lazily created singleton, whose constructor initialises RocooFix.
 */
package app.elsator.hotfix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import app.elsator.R;
import app.elsator.core.App;

import com.dodola.rocoofix.RocooFix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 补丁管理
 */
public class HotFixManager {

    /**
     * Stays null until the first getInstance call, then holds the one manager that every later
     * call returns.
     */
    private static HotFixManager instance = null;
    /**
     * Gates both RocooFix calls. Set false, patches are still copied into place but never
     * initialised or applied.
     */
    private static final boolean ENABLED = true;//修复总开关
    private static final boolean DISABLED = false;

    private Context appContext;
    private String patchPath;//补丁目录
    /**
     * Both paths are computed when the class is initialised, from App.context, so App.context must
     * be set before HotFixManager is first touched. By default the temp folder sits inside the
     * patch folder.
     */
    private static final String PATCH_DIR = App.context.getFilesDir().getAbsolutePath() + "/patch/";//补丁实际安装目录
    private static final String TEMP_PATCH_DIR = App.context.getFilesDir().getAbsolutePath() + "/patch/temp/";//补丁下载临时目录

    /**
     * Carries download results from the worker thread back to the thread that built this manager.
     */
    private PatchMessageHandler handler;

    /**
     * 补丁处理结果消息处理
     */
    private static class PatchMessageHandler extends Handler {

        /**
         * Codes sent by downloadPatchAsync: 1 routes to onPatchSuccess and 2 to onPatchFailure.
         * Any other code is ignored.
         */
        static final int MSG_PATCH_SUCCESS = 1;
        static final int MSG_PATCH_FAILURE = 2;

        HotFixManager manager;

        PatchMessageHandler(HotFixManager manager) {
            this.manager = manager;
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case MSG_PATCH_SUCCESS:
                    manager.onPatchSuccess();
                    break;
                case MSG_PATCH_FAILURE:
                    manager.onPatchFailure();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 构造方法
     */
    private HotFixManager() {
        appContext = App.context;
        patchPath = PATCH_DIR;
        // A Handler made without a Looper binds to the current thread's Looper. The first caller
        // of getInstance therefore decides which thread runs onPatchSuccess and onPatchFailure,
        // and that thread must have a Looper.
        handler = new PatchMessageHandler(this);
        if (ENABLED) {
            RocooFix.init(appContext);//补丁初始化
        }
    }

    /**
     * The null check runs outside the lock, and only createInstance is synchronized.
     */
    public static HotFixManager getInstance() {
        if (instance == null) {
            instance = createInstance();
        }

        return instance;
    }

    private static synchronized HotFixManager createInstance() {

        return new HotFixManager();
    }

    /**
     * @param path 补丁安装目录
     */
    public void setPatchPath(String path) {
        // Changes only where installPatches copies to and scans. The download target stays
        // TEMP_PATCH_DIR.
        patchPath = path;
    }

    /**
     * 补丁下载
     */
    public void downloadPatch() {
        downloadPatchAsync("");
    }

    /**
     * After a one-minute sleep, streams the asset "patch.apk" in 1 KB chunks to
     * TEMP_PATCH_DIR/patch.apk. Any exception, including a failed mkdirs or delete, sends
     * MSG_PATCH_FAILURE instead of MSG_PATCH_SUCCESS.
     */
    private void downloadPatchAsync(final String urlStr) {

        new Thread() {

            @Override
            public void run() {

                try {
                    sleep(1000 * 60);
                    InputStream is = appContext.getAssets().open("patch.apk");
                    File tempPatch = new File(TEMP_PATCH_DIR, "patch.apk");//下载到临时路径
                    File tempDir = tempPatch.getParentFile();//临时目录
                    if (!tempDir.exists()) {
                        boolean flag = tempDir.mkdirs();
                        if (!flag) {
                            throw new Exception("创建目录" + tempDir.getAbsolutePath() + "失败");
                        }
                    }

                    // An earlier temp copy is deleted first. If the delete fails, the download
                    // stops and takes the failure path.
                    if (tempPatch.exists()) {
                        boolean flag = tempPatch.delete();
                        if (!flag) {
                            throw new Exception("删除文件" + tempPatch.getAbsolutePath() + "失败");
                        }
                    }

                    FileOutputStream fos = new FileOutputStream(tempPatch);
                    byte[] buff = new byte[1024];
                    int readLen = 0;
                    while ((readLen = is.read(buff)) != -1) {

                        fos.write(buff, 0, readLen);
                    }

                    Log.e("debug", "temp_size === " + tempPatch.getTotalSpace() + ";path==" + tempPatch.getAbsolutePath());
                    fos.close();
                    is.close();
                    Message msg = handler.obtainMessage(PatchMessageHandler.MSG_PATCH_SUCCESS);
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = handler.obtainMessage(PatchMessageHandler.MSG_PATCH_FAILURE);
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }

    private void onPatchSuccess() {

        Log.e("debug", "======补丁下载成功======");
    }

    private void onPatchFailure() {

        Log.e("debug", "======补丁下载失败======");
        // Removes a partly written temp file, so a later installPatches does not promote a
        // truncated patch.
        File tempPatch = new File(TEMP_PATCH_DIR, "patch.apk");
        if (tempPatch.exists()) {
            tempPatch.delete();
        }
    }

    /**
     * 安装补丁
     */
    public void installPatches() {
        // Creates the patch folder if needed, then promotes any downloaded temp patch over
        // patch.apk. Copy errors are only logged, so the scan below still applies whatever patch
        // files are already present.
        File dir = new File(patchPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File tempPatch = new File(TEMP_PATCH_DIR, "patch.apk");//下载到临时路径

        if (tempPatch.exists()) {//若有补丁则拷贝到正式路径

            try {
                File patch = new File(patchPath, "patch.apk");
                if (patch.exists()) {
                    boolean flag = patch.delete();
                    if (!flag) {
                        throw new Exception("删除文件" + patch.getAbsolutePath() + "失败");
                    }
                }

                FileInputStream fis = new FileInputStream(tempPatch);//输入流
                FileOutputStream fos = new FileOutputStream(patch);//输出流
                byte[] buff = new byte[1024];
                int len = 0;
                while ((len = fis.read(buff)) != -1) {

                    fos.write(buff, 0, len);
                }
                fis.close();
                fos.close();

                // The temp file is deleted only after a full copy, so the next install does not
                // copy the same patch again.
                boolean rs = tempPatch.delete();//删除该补丁
                if (!rs) {
                    throw new Exception("删除文件" + tempPatch.getAbsolutePath() + "失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("debug", e.toString());
            }
        }

        // With the default path, this listing includes the "temp" subfolder. Its name matches none
        // of the extensions, so it is skipped.
        File[] listFiles = dir.listFiles();//该目录的所有文件

        for (File f : listFiles) {

            String path = f.getAbsolutePath();

            if (path.endsWith(".zip") || path.endsWith(".dex") || path.endsWith(".apk") || path.endsWith(".jar")) {
                if (ENABLED) {
                    RocooFix.applyPatch(appContext, path);//应用补丁
                }
            }
        }
    }


    /**
     * 提示用户状态弹出框
     */
    public static class NotifyDialog extends Activity implements View.OnClickListener {

        /**
         * Read in onDestroy. Only the confirm button sets it to true.
         */
        private boolean isRestartApp;

        @Override
        protected void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_patch_notify);
            findViewById(R.id.tv_confirm).setOnClickListener(this);
            findViewById(R.id.tv_cancel).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.tv_confirm:
                    isRestartApp = true;
                    this.finish();
                    break;

                case R.id.tv_cancel:
                    isRestartApp = false;
                    this.finish();
                    this.overridePendingTransition(0, 0);
                    Log.e("debug", "======待会儿重启应用======");
                    break;

                default:
                    break;
            }
        }

        @Override
        protected void onDestroy() {

            super.onDestroy();
            // The check runs after super.onDestroy. Confirm therefore ends the whole process,
            // while cancel just closes the dialog without an exit animation.
            if (isRestartApp) {
                Log.e("debug", "======重启应用======");
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }
    }
}
