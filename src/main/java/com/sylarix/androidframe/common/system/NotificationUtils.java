/*
 * Reports whether the app may post notifications, through NotificationManagerCompat, and opens the
 * settings screen where the user changes that. Android O and later get the app's own notification
 * page. Older versions fall back to the general app details page, addressed by a package: URI.
 */
package com.sylarix.androidframe.common.system;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Whether this app may post notifications, and the settings page that changes it.
 */
public class NotificationUtils {

    public static boolean isNotificationEnabled(Activity activity) {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    public static void openNotificationSettings(Activity activity) {
        Intent intent;
        // ACTION_APP_NOTIFICATION_SETTINGS exists only from API 26 (O), so earlier devices need
        // the details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        // The intent starts from the activity itself, so no NEW_TASK flag is needed.
        activity.startActivity(intent);
    }
}
