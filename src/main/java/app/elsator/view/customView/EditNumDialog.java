/*
 * A 288dp wide quantity dialog built around an EditNumEditText stepper, a remaining-count label
 * and confirm and cancel buttons. The stepper's increase and decrease callbacks store the chosen
 * number in mCurrentNum and show mMaxNum minus it as the remaining count. Confirm passes
 * mCurrentNum to the OnConfirmListener, then dismisses and hides the keyboard. setMaxNum must be
 * called before the remaining count means anything, because mMaxNum starts at 0.
 */
package app.elsator.view.customView;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.module.widget.BaseDialog;

/**
 * 修改数量Dialog
 */

public class EditNumDialog extends BaseDialog {


    private EditNumEditText editText;

    private TextView titleTv;
    private TextView contentTv;

    private Button confirmBtn;
    private Button cancelBtn;

    private View customView;

    private OnConfirmListener mOnConfirmListener;

    private Activity mActivity;

    private RelativeLayout mEditNumRlyt;

    /**
     * Starts at 1 and changes only through the stepper callbacks. It is the value confirm reports.
     */
    private int mCurrentNum = 1;
    /**
     * Stays 0 until setMaxNum is called. The stepper callbacks subtract the chosen number from it.
     */
    private int mMaxNum;

    private TextView restNumTv;//剩余数量

    public EditNumDialog(Activity context) {
        super(context);
        mActivity = context;
        setCancelable(true);

        customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_num, null);
        setContentView(customView);

        titleTv = customView.findViewById(R.id.dialog_edit_title_tv);

        contentTv = customView.findViewById(R.id.dialog_edit_content_tv);

        restNumTv = customView.findViewById(R.id.rest_num_tv);

        editText = customView.findViewById(R.id.dialog_edit_et);
        confirmBtn = customView.findViewById(R.id.dialog_edit_confirm_btn);
        cancelBtn = customView.findViewById(R.id.dialog_edit_cancel_btn);
        mEditNumRlyt = customView.findViewById(R.id.rlyt_edit_num);


        // By default, cancel dismisses and hides the keyboard. setCancelListener replaces this
        // whole action.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                KeyboardUtils.hideSoftInput(editText);
            }
        });

        // The listener may be null. The dialog still dismisses and hides the keyboard either way.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmListener != null){
                    mOnConfirmListener.onConfirm(mCurrentNum);
                }
                dismiss();
                KeyboardUtils.hideSoftInput(editText);
            }
        });

        // Increase and decrease do the same work: store the number and refresh the remaining
        // count. With max 10 and number 3 the label reads 剩余数量:7. The enabled-state callbacks are
        // ignored.
        editText.setOnEditNumChangeListener(new EditNumEditText.OnEditNumChangeListener() {
            @Override
            public void onIncrease(EditText view, int number) {
                mCurrentNum = number;
                restNumTv.setText("剩余数量:" + (mMaxNum - number));
            }

            @Override
            public void onDecrease(EditText view, int number) {
                mCurrentNum = number;
                restNumTv.setText("剩余数量:" + (mMaxNum - number));
            }

            @Override
            public void onIncreaseEnabled(boolean enable) {

            }

            @Override
            public void onDecreaseEnabled(boolean enable) {

            }
        });

        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtils.dip2px(context, 288.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

    }

    /**
     * A max of 1 leaves only one possible value, so the whole stepper row is hidden. Otherwise the
     * label starts at max minus 1 to match mCurrentNum's starting value of 1. For example, max 5
     * shows 4.
     */
    public void setMaxNum(int maxNum){
        mMaxNum = maxNum;
        editText.setMaxNum(maxNum);
        if (mMaxNum == 1){
            mEditNumRlyt.setVisibility(View.GONE);
        }else {
            mEditNumRlyt.setVisibility(View.VISIBLE);
            restNumTv.setText("剩余数量:" + (mMaxNum - 1));
        }
    }

    public void setMinNum(int minNum) {
        editText.setMinNum(minNum);
    }

    /**
     * This reads the inner field's text rather than mCurrentNum, which is the number confirm
     * reports.
     */
    public String getText() {
        return editText.getEditNumEt().getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public View getCustomView() {
        return customView;
    }

    public void setCustomTitle(String title) {
        if (StringUtils.isEmpty(title)) {
            return;
        }
        titleTv.setText(title);
        titleTv.setVisibility(View.VISIBLE);
    }

    /**
     * An empty content string leaves the content view's text and visibility unchanged, the same
     * rule setCustomTitle uses.
     */
    public void setContentText(String content){
        if (StringUtils.isEmpty(content)) {
            return;
        }
        contentTv.setText(content);
        contentTv.setVisibility(View.VISIBLE);
    }

    public void setConfirmText(String text) {
        confirmBtn.setText(text);
    }

    public void setCancelText(String text) {
        cancelBtn.setText(text);
    }

    /**
     * KeyboardUtils.hideSoftInput runs once, when the listener is set. Confirming always dismisses the dialog and hides
     * the keyboard after calling the listener.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        mOnConfirmListener = listener;
        // 收起键盘
        KeyboardUtils.hideSoftInput(editText);

    }

    /**
     * The replacement listener loses the default dismiss and keyboard hiding. Here the keyboard is
     * hidden once, when the listener is set.
     */
    public void setCancelListener(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
        // 收起键盘
        KeyboardUtils.hideSoftInput(editText);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void show() {
        super.show();
    }

    private void keyBoradHandler(View v) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(customView, 0);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }


    /**
     * count is mCurrentNum at the moment confirm is pressed.
     */
    public interface OnConfirmListener {
        void onConfirm(int count);
    }
}
