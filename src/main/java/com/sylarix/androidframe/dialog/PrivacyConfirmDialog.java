/*
 * Shows a centred, full-width privacy consent dialog that neither an outside touch nor back press
 * can close. initView binds the four text views, and setListener routes both buttons to onClick.
 * setOnViewClickListener fills the title and a styled body. Its link spans report option code 0 or
 * 1, while the cancel button reports 2 and confirm reports 3.
 */
package com.sylarix.androidframe.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.R;
import com.sylarix.module.widget.BaseDialog;

public class PrivacyConfirmDialog extends BaseDialog {

    TextView tvPrivacyDialogTitle;
    TextView tvPrivacyDialogContent;
    TextView tvPrivacyDialogCancel;
    TextView tvPrivacyDialogConfirm;
    private OnViewClickListener onViewClickListener;

    private Context context;

    public PrivacyConfirmDialog(Activity context) {
        super(context, R.layout.layout_privacy_confirm_dialog, R.style.dialog_common);
        this.context = context;
        Window dialogWindow = this.getWindow();
        // Both flags together force the user to pick a button before the dialog goes away.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        if (dialogWindow != null) {
            //设置弹窗位置
            dialogWindow.setGravity(Gravity.CENTER);
            //获取窗口参数
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            //宽度
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            //高度
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
        }
        init();
    }

    @Override
    public void setListener() {
        super.setListener();
        tvPrivacyDialogCancel.setOnClickListener(this);
        tvPrivacyDialogConfirm.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvPrivacyDialogTitle = findViewById(R.id.tv_privacy_dialog_title);
        tvPrivacyDialogContent = findViewById(R.id.tv_privacy_dialog_content);
        tvPrivacyDialogCancel = findViewById(R.id.tv_privacy_dialog_cancel);
        tvPrivacyDialogConfirm = findViewById(R.id.tv_privacy_dialog_confirm);
        // LinkMovementMethod is what passes taps on the ClickableSpans in the body to
        // LinkSpan.onClick; without it the links render but do nothing.
        tvPrivacyDialogContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Writes straight into the title and content views, so the views must already be bound. With
     * isSeller true the body is the seller text plus one policy link (code 1). Otherwise it is the
     * standard text, an agreement link (code 0), a joining word and a policy link (code 1). A
     * later call replaces both the text and the listener.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener, boolean isSeller) {
        this.onViewClickListener = onViewClickListener;
        tvPrivacyDialogTitle.setText(isSeller ? "隐私政策" : "服务协议和隐私政策");
        tvPrivacyDialogContent.setText(isSeller ? new SpanUtils()
                .append(context.getString(isSeller ? R.string.seller_privacy_content : R.string.privacy_content))
                .setForegroundColor(context.getResources().getColor(R.color.normal_text_color))
                .append("《隐私政策》").setClickSpan(new LinkSpan(1, onViewClickListener))
                .setForegroundColor(context.getResources().getColor(R.color.main_color))
                .create() : new SpanUtils()
                .append(context.getString(R.string.privacy_content))
                .setForegroundColor(context.getResources().getColor(R.color.normal_text_color))
                .append("《服务协议》").setClickSpan(new LinkSpan(0, onViewClickListener))
                .setForegroundColor(context.getResources().getColor(R.color.main_color))
                .append("及").setForegroundColor(context.getResources().getColor(R.color.normal_text_color))
                .append("《隐私政策》").setClickSpan(new LinkSpan(1, onViewClickListener))
                .setForegroundColor(context.getResources().getColor(R.color.main_color))
                .create());
    }

    public void setBtnTextColor(int color) {
        tvPrivacyDialogConfirm.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_privacy_dialog_cancel) {
            if (null != this.onViewClickListener) {
                onViewClickListener.onOptionSelected(2);
            }
        } else if (v.getId() == R.id.tv_privacy_dialog_confirm) {
            onViewClickListener.onOptionSelected(3);
        }
    }

    /**
     * Span that reports its fixed option code to the listener it captured when created;
     * setOnViewClickListener builds new spans on each call.
     */
    private class LinkSpan extends ClickableSpan implements View.OnClickListener {

        private int type;
        private OnViewClickListener listener;

        LinkSpan(int type, OnViewClickListener onViewClickListener) {
            super();
            this.type = type;
            this.listener = onViewClickListener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View v) {
            if (null != listener) {
                listener.onOptionSelected(type);
            }
        }
    }

    public interface OnViewClickListener {
        void onOptionSelected(int type);
    }

}
