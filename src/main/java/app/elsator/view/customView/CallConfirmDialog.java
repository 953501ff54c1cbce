/*
 * Asks for confirmation before a call. initView finds the title view and setListener sends both
 * buttons to onClick, which picks a listener by the clicked button's id. setCustomTitle needs the
 * title view found during construction, so it must be called after the constructor.
 */
package app.elsator.view.customView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import com.sylarix.module.widget.BaseDialog;

/**
 * Asks before calling a number: a title, a cancel button (confirm listener) and a call button
 * (keep listener). The listeners decide what happens; without one the button only closes.
 */
public class CallConfirmDialog extends BaseDialog {
    private TextView titleTv;
    private View.OnClickListener keepListener;
    private View.OnClickListener confirmListener;

    public CallConfirmDialog(Context context) {
        super(context, R.layout.dialog_call_confirm, R.style.dialog_common);
        setCanceledOnTouchOutside(true);
        init();
    }

    @Override
    public void initView() {
        titleTv = findViewById(R.id.tv_call_confirm_title);
    }

    @Override
    public void setListener() {
        findViewById(R.id.tv_call_confirm_cancel).setOnClickListener(this);
        findViewById(R.id.tv_call_confirm_call).setOnClickListener(this);
    }

    public void setCustomTitle(String title) {
        titleTv.setText(title);
    }

    public void setKeepListener(View.OnClickListener keepListener) {
        this.keepListener = keepListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the call button, the cancel button included, goes to
        // confirmListener.
        View.OnClickListener listener = v.getId() == R.id.tv_call_confirm_call ? keepListener : confirmListener;
        // A set listener takes over completely: the dialog stays open unless that listener
        // dismisses it.
        if (listener != null) {
            listener.onClick(v);
        } else {
            dismiss();
        }
    }
}
