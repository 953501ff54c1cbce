/*
 * Shows a centred, full-width confirmation dialog with a title, a message and cancel/confirm
 * buttons, configured through chained setters that each return the dialog. A click on either
 * button first dismisses the dialog and then reports mType to the matching listener, if one is
 * set. oneBtn turns it into a single-button prompt by hiding the cancel button and its divider.
 * show refuses to display once the owning Activity is finishing.
 */
package app.elsator.view.order.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.elsator.R;

import com.sylarix.module.widget.BaseDialog;

/**
 * 订单修改确认提示
 */

public class DdConfirmDialog extends BaseDialog {
    private TextView          mTitleTv, mContentTv, mCancelTv, mConfirmTv;
    private View              mDiv;
    /**
     * Value handed unchanged to whichever of onConfirm or onCancel fires.
     */
    private int               mType   = 0;
    private OnConfirmListener mOnDdConfirmListener;
    private OnCancelListener  mOnDdCancelListener;

    public DdConfirmDialog(Context context) {
        super(context, R.layout.dialog_dd_confirm, R.style.dialog_common);
        Window dialogWindow = getWindow();
        // Outside taps and back both close the dialog without invoking either listener, because
        // listeners are only called from onClick.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        if (dialogWindow != null) {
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
        mTitleTv = findViewById(R.id.tv_order_modify_dialog_title);
        mContentTv = findViewById(R.id.tv_order_modify_dialog_content);
        mCancelTv = findViewById(R.id.tv_order_modify_cancel);
        mConfirmTv = findViewById(R.id.tv_order_modify_confirm);
        mDiv = findViewById(R.id.view_order_modify_confirm);
    }

    @Override
    public void setListener() {
        mCancelTv.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);
    }

    /**
     * Hides cancel and the divider beside it, leaving confirm as the only button; like the other
     * setters it dereferences views found in initView, so it must only be used after initView has
     * run.
     */
    public DdConfirmDialog oneBtn(String confirmTxt) {
        mCancelTv.setVisibility(View.GONE);
        mDiv.setVisibility(View.GONE);
        mConfirmTv.setText(confirmTxt);
        return this;
    }

    public DdConfirmDialog setTitle(String title) {
        mTitleTv.setText(title);
        return this;
    }

    public DdConfirmDialog setContent(String content) {
        mContentTv.setText(content);
        return this;
    }

    public DdConfirmDialog setCancelBtnText(String cancelText) {
        mCancelTv.setText(cancelText);
        return this;
    }

    public DdConfirmDialog setConfirmBtnText(String confirmText) {
        mConfirmTv.setText(confirmText);
        return this;
    }

    @Override
    public void show() {
        // context must be an Activity or the cast throws; while that Activity is finishing, show
        // is skipped so no window is added for a screen that is going away.
        if (!((Activity) context).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // dismiss runs before the callback, so a listener that opens another dialog does so
            // after this one is gone; with no listener set, the click only closes the dialog.
            case R.id.tv_order_modify_cancel:
                dismiss();
                if (mOnDdCancelListener != null) {
                    mOnDdCancelListener.onCancel(mType);
                }
                break;
            case R.id.tv_order_modify_confirm:
                dismiss();
                if (mOnDdConfirmListener != null) {
                    mOnDdConfirmListener.onConfirm(mType);
                }
                break;
        }
    }

    /**
     * 确定
     */
    public DdConfirmDialog setConfirmListener(OnConfirmListener mOnConfirmListener) {
        this.mOnDdConfirmListener = mOnConfirmListener;
        return this;
    }

    /**
     * 取消
     */
    public DdConfirmDialog setCancelListener(OnCancelListener mOnCancelListener) {
        this.mOnDdCancelListener = mOnCancelListener;
        return this;
    }

    public interface OnConfirmListener {

        void onConfirm(int type);
    }

    public interface OnCancelListener {

        void onCancel(int type);
    }
}
