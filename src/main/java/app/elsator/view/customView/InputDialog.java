/*
 * Builds a BaseDialog on the first setListener and reuses it after that. setActivity must come
 * first, because building and showing the dialog both read the activity. Confirm with a non-empty
 * trimmed code calls onConfirm and leaves the dialog open for the listener to close. Cancel closes
 * it, and every close reports onDismiss.
 */
package app.elsator.view.customView;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import app.elsator.R;

import com.sylarix.module.widget.BaseDialog;

/**
 * Lets the user type a voucher, coupon or activity code by hand. It is set up in three steps
 * (activity, flag, listener) and shows once its listener is set. Confirm hands the typed code to
 * the listener as exchageCode, with the flag it was opened with; the other values are empty.
 */
public class InputDialog {
    private Activity activity;
    /**
     * Read at click time, so a later setFlag applies to a dialog that is already built; it
     * defaults to 0.
     */
    private int flag;
    private BaseDialog dialog;
    private EditText codeEt;
    private InputDialogListener listener;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setListener(InputDialogListener listener) {
        this.listener = listener;
        if (dialog == null) {
            createDialog();
        }
        // Never shown over a finishing activity, and never shown twice.
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void createDialog() {
        dialog = new BaseDialog(activity, R.layout.dialog_input_code, R.style.dialog_common) {
            @Override
            public void initView() {
                // Fills the outer codeEt field once the dialog's views exist.
                codeEt = findViewById(R.id.et_input_code);
            }

            @Override
            public void setListener() {
                findViewById(R.id.tv_input_code_cancel).setOnClickListener(this);
                findViewById(R.id.tv_input_code_confirm).setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_input_code_confirm) {
                    String code = codeEt.getText().toString().trim();
                    // Blank input does nothing and leaves the dialog open.
                    if (code.length() > 0 && listener != null) {
                        listener.onConfirm(InputDialog.this, "", "", "", "", code, flag, "");
                    }
                } else {
                    // Inside this anonymous BaseDialog, dismiss is the dialog's own method, not
                    // InputDialog.dismiss.
                    dismiss();
                }
            }
        };
        dialog.init();
        // Set once on the reused dialog, so each close reaches whichever listener is current at
        // that moment.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onDismiss(InputDialog.this);
                }
            }
        });
    }

    public interface InputDialogListener {
        void onConfirm(InputDialog dialog, String userId, String userNick, String number, String guiderId,
                       String exchageCode, int flag, String phone);

        void onDismiss(InputDialog dialog);

        void onPhoneQuery(InputDialog dialog, String phone);
    }
}
