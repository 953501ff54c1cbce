/*
 * Wraps a dialog that collects one line of text, with configurable labels, tip, hint, length limit
 * and confirm color. The configuration is read only when show() first builds the dialog, so
 * setters called after that change nothing except the listeners, which are looked up at click
 * time. Confirm hands the current text to the listener without closing the dialog, leaving
 * dismiss() to the caller. Cancel closes the dialog, hides the keyboard and then notifies. The
 * constructor changes the soft-input mode of the whole activity window.
 */
package app.elsator.view.bookTable.dialog;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;

import com.blankj.utilcode.util.KeyboardUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.customView.dialog.BaseConfirmDialog;

/**
 * @Tip 获取用户输入的弹窗
 */
public class BookTableInputDialog {
    private BaseConfirmDialog dialog;
    private EditText inputView;

    private String confirmText;
    private String cancelText;
    private String tip;
    private int tipColor;
    private String hint;
    /**
     * A value of zero or less means no limit. A positive value installs a LengthFilter; for
     * example, 50 caps the input at 50 characters.
     */
    private int maxLength;

    /**
     * Zero means unset, and show() then falls back to the colorBlueLight resource.
     */
    private int confirmTextColor;

    private Activity activity;

    private InputConfirmListener confirmListener;
    private CancelListener cancelListener;

    public BookTableInputDialog(Activity activity) {
        this.activity = activity;
        // Applies to the activity's own window: the keyboard starts hidden and the window resizes
        // when the keyboard opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void show() {
        // This is the only place the configuration fields are applied.
        if (dialog == null) {
            dialog = new BaseConfirmDialog(activity);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // A null or empty label leaves the text that BaseConfirmDialog sets by default.
            if (!CommonUtils.isEmpty(confirmText)) {
                dialog.setConfirmText(confirmText);
            }
            if (confirmTextColor != 0) {
                dialog.setConfirmTextColor(confirmTextColor);
            } else {
                dialog.setConfirmTextColor(ContextCompat.getColor(activity, R.color.colorBlueLight));
            }

            if (!CommonUtils.isEmpty(cancelText)) {
                dialog.setCancelText(cancelText);
            }
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_book_table_with_input, null);
            dialog.setBaseDialogContentView(view);
            TextView tipView = view.findViewById(R.id.tvTip);
            if (!CommonUtils.isEmpty(tip)) {
                tipView.setText(tip);
            }
            inputView = view.findViewById(R.id.etInput);
            if (!CommonUtils.isEmpty(hint)) {
                inputView.setHint(hint);
            }
            if (maxLength > 0) {
                inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Hides the keyboard that focusing the input may have opened, so it does not
                    // stay up after the dialog closes.
                    KeyboardUtils.hideSoftInput(inputView);
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            });
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm does not dismiss the dialog. The caller receives the raw text, which
                    // may be empty, and must call dismiss() itself, so it can keep the dialog open
                    // for input it rejects.
                    if (confirmListener != null) {
                        confirmListener.onConfirm(inputView.getText().toString());
                    }
                }
            });
        }
        // The field is cleared on every show so a reopened dialog does not carry over the previous
        // entry.
        inputView.setText("");
        // Shows the dialog only if it is not already visible and the activity is not finishing.
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void setTipColor(int tipColor) {
        this.tipColor = tipColor;
    }

    public int getTipColor() {
        return tipColor;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setConfirmTextColor(int confirmTextColor) {
        this.confirmTextColor = confirmTextColor;
    }

    public void setConfirmListener(InputConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void dismiss(){
        // Does nothing if show() has never built the dialog.
        if(dialog != null){
            dialog.dismiss();
        }
    }

    public interface InputConfirmListener {
        void onConfirm(String input);
    }

    public interface CancelListener {
        void onCancel();
    }
}
