package com.sylarix.androidframe.common.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facts about the device and the installed app.
 */
public class SystemUtils {

    /** The app's version name, which the update check sends as its Version. */
    public static String getClientId(Context context) {
        return getVersionName(context);
    }

    /** The device's Android id. */
    private static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Client facts sent with requests, as JSON text: platform, OS, device, app version, id. */
    public static String getClientInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("Platform", "Android");
            info.put("OsVersion", Build.VERSION.RELEASE);
            info.put("Model", Build.MODEL);
            info.put("AppVersion", getVersionName(context));
            info.put("ClientId", getAndroidId(context));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info.toString();
    }

    private static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Opens this app's page in the system settings. */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static int getCurrentYear() {
        return DateUtils.getCurrentYear();
    }

    public static int getCurrentMonth() {
        return DateUtils.getCurrentMonth();
    }

    public static String getCurrentTime() {
        return DateUtils.getCurrentTime();
    }
}
