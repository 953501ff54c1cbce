/*
 * A 288dp wide dialog with a title, one text field, a clear icon and confirm and cancel buttons.
 * The caller sets it up through setters (title, hint, input type, length limit, button texts and
 * listeners) and reads the field with getText. The clear icon goes through the dialog's own
 * onClick, which empties the field. Cancel dismisses by default. show() opens the window and then
 * asks the input method for the keyboard.
 */
package app.elsator.view.customView;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.module.widget.BaseDialog;

/**
 * 带输入框的编辑Dialog
 */

public class EditDialog extends BaseDialog {


    private EditText editText;
    private ImageView delIv;

    private TextView titleTv;

    private Button confirmBtn;
    private Button cancelBtn;

    private View customView;

    public EditDialog(Activity context) {
        super(context);
        setCancelable(true);

        // The layout is inflated with a null parent, so layout params on its root are not applied.
        // The window size is set at the end of the constructor instead.
        customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit, null);
        setContentView(customView);

        titleTv = customView.findViewById(R.id.dialog_edit_title_tv);

        editText = customView.findViewById(R.id.dialog_edit_et);
        confirmBtn = customView.findViewById(R.id.dialog_edit_confirm_btn);
        cancelBtn = customView.findViewById(R.id.dialog_edit_cancel_btn);
        delIv = customView.findViewById(R.id.iv_del);


        // This default cancel action only dismisses. setCancelListener replaces it, so a
        // replacement listener has to dismiss the dialog itself if that is wanted.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The clear icon uses this dialog as its listener, so taps reach onClick below.
        delIv.setOnClickListener(this);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 288dp is converted to pixels for the current density. The height follows the content.
        lp.width = DensityUtils.dip2px(context, 288.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setEditTextHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * Any filters already on the field are replaced by this single length filter. For example, num
     * 10 limits the field to 10 characters.
     */
    public void setTextLimit(int num){
        InputFilter lengthFilter = new InputFilter.LengthFilter(num);
        editText.setFilters(new InputFilter[]{lengthFilter});
    }

    public void setCustomTitle(String title) {
        // When StringUtils.isEmpty(title) is true, nothing changes and the title view keeps its current text and
        // visibility.
        if (StringUtils.isEmpty(title)) {
            return;
        }
        titleTv.setText(title);
        titleTv.setVisibility(View.VISIBLE);
    }

    public void setConfirmText(String text) {
        confirmBtn.setText(text);
    }

    public void setCancelText(String text) {
        cancelBtn.setText(text);
    }

    /**
     * The confirm button has no default listener; without this call it does nothing. KeyboardUtils.hideSoftInput runs
     * once here, when the listener is set, not when the button is pressed.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmBtn.setOnClickListener(listener);
        // 收起键盘
        KeyboardUtils.hideSoftInput(editText);

    }

    /**
     * This replaces the default cancel action, which only dismissed. The keyboard is hidden once,
     * at the time the listener is set.
     */
    public void setCancelListener(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
        // 收起键盘
        KeyboardUtils.hideSoftInput(editText);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                editText.setText("");
                break;

        }
    }

    @Override
    public void show() {
        super.show();
        // The keyboard request comes after super.show(), once the window exists to receive input.
        keyBoradHandler(editText);
    }

    /**
     * Three steps run in order. The window's soft input mode asks for the keyboard to be visible.
     * showSoftInput targets the root view. toggleSoftInput then flips whatever keyboard state
     * results.
     */
    private void keyBoradHandler(View v) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(customView, 0);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

}
