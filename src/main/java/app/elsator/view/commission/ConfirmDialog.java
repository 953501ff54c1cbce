/*
 * Shows either an alert with one OK button or a confirm with OK and cancel, chosen by the type
 * passed to the constructor. The title and button texts must be set before show(), which builds a
 * new AlertDialog and applies only the non-empty texts to the inflated layout.
 */
package app.elsator.view.commission;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import com.sylarix.androidframe.common.text.CommonUtils;

public class ConfirmDialog implements View.OnClickListener {

    private Context context;
    private int type;
    private AlertDialog dialog;
    private TextView titleView, okButton, cancelButton;
    private String title, okText, cancelText;
    public static final int TYPE_ALERT = 1;
    public static final int TYPE_CONFIRM = 2;
    /**
     * Called when OK is tapped; OK alone does not close the dialog, so the listener has to call
     * dismiss() itself.
     */
    public OnDialogClickListener listener;

    public ConfirmDialog(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void show() {
        // Each call creates a fresh dialog; setContentView runs after dialog.show(), and the views
        // are looked up only once that layout is in place.
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        // A type other than TYPE_ALERT or TYPE_CONFIRM sets no layout and leaves okButton null.
        if (type == TYPE_ALERT) {
            dialog.setContentView(R.layout.dialog_alert);
            okButton = dialog.findViewById(R.id.ok_btn);
            okButton.setOnClickListener(this);
        } else if (type == TYPE_CONFIRM) {
            dialog.setContentView(R.layout.dialog_confirm);
            okButton = dialog.findViewById(R.id.ok_btn);
            cancelButton = dialog.findViewById(R.id.cancel_btn);
            okButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
        }
        titleView = dialog.findViewById(R.id.dialog_title);

        if (!CommonUtils.isEmpty(title))
            titleView.setText(title);

        if (!CommonUtils.isEmpty(okText))
            okButton.setText(okText);

        if (!CommonUtils.isEmpty(cancelText))
            cancelButton.setText(cancelText);

    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn://取消
                dismiss();
                break;
            case R.id.ok_btn:
                // The listener must be set before OK is tapped, because a null listener throws
                // NullPointerException here.
                this.listener.onClick(v);
                break;
        }
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Valid only after show(), since dialog stays null until then; dismissing a dialog that is
     * already hidden does nothing.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnDialogClickListener {
        public void onClick(View view);
    }
}
