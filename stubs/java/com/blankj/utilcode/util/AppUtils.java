// Stand-in for AndroidUtilCode 1.25: only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;

import java.io.File;
import java.util.List;

public final class AppUtils {

    private AppUtils() {
    }

    /** Finishes all activities, top first, then ends the process. */
    public static void exitApp() {
        List<Activity> activities = Utils.getActivityList();
        for (int i = activities.size() - 1; i >= 0; --i) {
            activities.get(i).finish();
            activities.get(i).overridePendingTransition(0, 0);
        }
        Process.killProcess(Process.myPid());
    }

    /** -1 when the package can't be read. */
    public static int getAppVersionCode() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** Opens the system installer on the apk; the result comes back to the activity under requestCode. */
    public static void installApp(Activity activity, File file, int requestCode) {
        if (file == null || !file.isFile()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        activity.startActivityForResult(intent, requestCode);
    }
}
