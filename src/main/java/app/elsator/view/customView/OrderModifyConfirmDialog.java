/*
 * Modal confirm dialog with a title, a message and cancel/confirm buttons that forwards button
 * clicks to a listener set by the caller. The constructor binds the fields, makes the window
 * full-width and centred, and blocks back-key and outside-tap cancelling, so closing is left to
 * code. Callers fill the text through setData and setButtonText and can hide either button with
 * setBtnVisivility.
 */
package app.elsator.view.customView;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.elsator.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.module.widget.BaseDialog;

public class OrderModifyConfirmDialog extends BaseDialog {
    @Bind(R.id.tv_order_modify_dialog_title)
    TextView tvOrderModifyDialogTitle;

    public interface OnViewClickListener {
        void onViewClick(View v);
    }

    @Bind(R.id.tv_order_modify_dialog_content)
    TextView tvOrderModifyDialogContent;
    @Bind(R.id.tv_order_modify_cancel)
    TextView tvOrderModifyCancel;
    @Bind(R.id.tv_order_modify_confirm)
    TextView tvOrderModifyConfirm;
    @Bind(R.id.view_order_modify_confirm)
    View viewOrderModifyConfirm;
    private Context context;
    private OnViewClickListener onViewClickListener;

    public OrderModifyConfirmDialog(Activity activity) {
        super(activity, R.layout.layout_order_modify_confirm_dialog, R.style.dialog_common);
        context = activity;
        // Fields are bound here, so setData and the other setters work right after construction.
        ButterKnife.bind(this, this);
        Window dialogWindow = this.getWindow();
        // Neither a tap outside nor the back key closes the dialog.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        if (dialogWindow != null) {
            // 设置Dialog出现位置
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        init();
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * 设置数据
     * @param title 标题
     * @param content 内容
     */
    public void setData(String title, String content) {
        tvOrderModifyDialogTitle.setText(title);
        tvOrderModifyDialogContent.setText(content);
    }

    /**
     * 设置按钮文本
     *
     * @param cancelText 取消文本
     * @param confirmText 确认文本
     */
    public void setButtonText(String cancelText, String confirmText) {
        tvOrderModifyCancel.setText(cancelText);
        tvOrderModifyConfirm.setText(confirmText);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * 设置按钮可见性，两个按钮都可见时才显示分隔线
     */
    public void setBtnVisivility(int cancelVisible, int confirmVisible) {
        // The divider shows only when both are VISIBLE: (GONE, VISIBLE) hides it along with the
        // cancel button, and INVISIBLE also hides it.
        viewOrderModifyConfirm.setVisibility(cancelVisible == View.VISIBLE && confirmVisible == View.VISIBLE ? View.VISIBLE : View.GONE);
        tvOrderModifyCancel.setVisibility(cancelVisible);
        tvOrderModifyConfirm.setVisibility(confirmVisible);
    }

    @Override
    @OnClick({R.id.tv_order_modify_cancel, R.id.tv_order_modify_confirm})
    public void onClick(View view) {
        // Both buttons reach the listener with their own view, so it must tell them apart by id;
        // without a listener clicks do nothing, and this method itself never dismisses the dialog.
        switch (view.getId()) {
            case R.id.tv_order_modify_cancel:
            case R.id.tv_order_modify_confirm:
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(view);
                }
                break;
        }
    }
}
