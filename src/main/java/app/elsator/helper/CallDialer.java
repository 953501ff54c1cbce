/*
 * Starts a phone call for a number in one of two modes chosen by setMode. MODE_DIAL opens the
 * dialer with the number filled in. Any other mode shows a confirm dialog whose keep button
 * requests the call permission and, once it is granted, places the call directly.
 */
package app.elsator.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylarix.androidframe.common.permission.PermissionCallback;
import com.sylarix.androidframe.common.permission.PermissionManager;

import app.elsator.view.customView.CallConfirmDialog;

/**
 * 拨打电话的辅助类
 */
public class CallDialer {

    private Activity activity;

    public static final int MODE_DIAL = 1;
    public static final int MODE_CONFIRM_CALL = 2;

    /**
     * Any value other than MODE_DIAL, not only MODE_CONFIRM_CALL, takes the confirm path.
     */
    private int mode = MODE_DIAL;

    private CallConfirmDialog confirmDialog;

    public CallDialer(Activity activity) {
        this.activity = activity;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void call(String phone) {
        if (mode == MODE_DIAL) {
            dialNumber(phone);
        } else {
            confirmAndCall(phone);
        }
    }

    private void dialNumber(String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed on this path.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    private void confirmAndCall(final String phone) {
        // The dialog, its title and its call intent are built on the first confirm call only;
        // later calls reuse them and just show the dialog again if it is hidden.
        if (confirmDialog == null) {
            confirmDialog = new CallConfirmDialog(activity);
            confirmDialog.setCustomTitle("是否拨打" + phone);
            final Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            confirmDialog.setKeepListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionManager.getInstance().requestPermission(activity, new PermissionCallback() {
                        @Override
                        public void onGranted(String permission) {
                            activity.startActivity(callIntent);
                            // Dismissed after startActivity here and also on denial, so the dialog
                            // closes whichever way the request ends.
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onDenied(String permission) {
                            confirmDialog.dismiss();
                        }
                    }, Manifest.permission.CALL_PHONE);
                }
            });
            confirmDialog.setConfirmListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        }
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }
}
