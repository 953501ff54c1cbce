/*
 * Centred confirmation dialog. The caller fills its title and prompt through setData, and the
 * confirm button dismisses it and then runs the caller's listener.
 */
package app.elsator.view.tslm.commission;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.ViewStyler;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 微信提现操作成功的提示对话框
 */
public class WithdrawWechatSucceedDialog extends Dialog {
    private View view;

    public WithdrawWechatSucceedDialog(Context context) {
        // Only this constructor runs init. setData looks up its views in the content view that
        // init sets, so it needs a dialog built this way.
        this(context, android.R.style.Theme_Dialog);
        init();
    }

    public WithdrawWechatSucceedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void init() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wechat_withdraw_succeed, null);
        setContentView(view);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = SizeUtils.dp2px(298F);
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // Outside taps do not dismiss the dialog.
        setCanceledOnTouchOutside(false);

        // 背景颜色
        ViewStyler.getInstance().applyColorPair(view, SizeUtils.dp2px(10F), R.color.white);
    }

    public void setData(String title, String prompt, final View.OnClickListener confirmListener) {
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(title);

        TextView promptTv = findViewById(R.id.prompt_tv);
        promptTv.setText(prompt);

        final TextView confirmTv = findViewById(R.id.confirm_tv);
        // Each setData call replaces the confirm handler set by the previous call.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the listener runs, so the listener sees the dialog
                // already closed; with a null listener the tap only dismisses.
                WithdrawWechatSucceedDialog.this.dismiss();

                if (confirmListener != null) confirmListener.onClick(v);
            }
        });
    }
}
