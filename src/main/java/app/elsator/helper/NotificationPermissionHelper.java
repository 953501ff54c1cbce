/*
 * Checks NotificationUtils.isNotificationEnabled and, only when it returns false, shows a confirm
 * dialog whose OK button opens the notification settings and then closes the dialog. A new dialog
 * is built on every call that finds notifications off.
 */
package app.elsator.helper;

import android.app.Activity;
import android.view.View;

import com.sylarix.androidframe.common.system.NotificationUtils;

import app.elsator.view.customView.DialogHelper;

/**
 * 通知权限检查Helper
 */
public class NotificationPermissionHelper {

    public static void promptEnableNotifications(final Activity activity) {
        if (!NotificationUtils.isNotificationEnabled(activity)) {
            final DialogHelper dialog = new DialogHelper(activity, DialogHelper.TYPE_CONFIRM);
            dialog.setTitle("系统通知被关闭，将导致无法提示信息，前往设置？");
            dialog.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
                @Override
                public void onOkClick(View v) {
                    NotificationUtils.openNotificationSettings(activity);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

}
