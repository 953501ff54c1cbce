/*
 * A dialog with an open button and a cancel button, each of which dismisses it first. Open asks
 * the package manager for WeChat's launch intent and starts it, or shows a toast when there is
 * none.
 */
package app.elsator.view.shortvideo.videoplay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.elsator.R;

import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.widget.BaseDialog;

/**
 * Shown after a video was saved and its text copied: offers to open WeChat to share them.
 */
public class ShortVideoShareWechatDialog extends BaseDialog {
    /**
     * The package name used to look up WeChat's launch intent.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public ShortVideoShareWechatDialog(Activity activity) {
        super(activity, R.layout.dialog_short_video_share_wechat, R.style.dialog_common);
        // Tapping outside also closes the dialog, without launching anything.
        setCanceledOnTouchOutside(true);
        init();
    }

    @Override
    public void setListener() {
        findViewById(R.id.tv_share_wechat_open).setOnClickListener(this);
        findViewById(R.id.tv_share_wechat_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed for both buttons before anything else runs.
        dismiss();
        if (v.getId() == R.id.tv_share_wechat_open) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launch activity. In that case the toast reports that WeChat is not installed.
            if (intent == null) {
                ToastUtil.show(context, "未安装微信");
            } else {
                context.startActivity(intent);
            }
        }
    }
}
