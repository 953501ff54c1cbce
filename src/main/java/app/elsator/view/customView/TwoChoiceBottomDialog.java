/*
 * Shows a full-width dialog pinned to the bottom of the window. The window is set up in the
 * constructor before init, and setData fills in the two choice texts. Every button closes the
 * dialog before any choice is reported, and cancel reports nothing.
 */
package app.elsator.view.customView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.elsator.R;

import com.sylarix.module.widget.BaseDialog;

/**
 * Bottom sheet with two choices and a cancel button. The listener gets "0" for the first choice
 * and "1" for the second.
 */
public class TwoChoiceBottomDialog extends BaseDialog {
    private TextView firstTv;
    private TextView secondTv;
    private OnSelectListener onSelectListener;

    public TwoChoiceBottomDialog(Context context) {
        super(context, R.layout.dialog_two_choice_bottom, R.style.dialog_common);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // getWindow can return null, in which case the bottom placement is skipped.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full screen width, so the sheet spans the bottom edge.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        init();
    }

    @Override
    public void initView() {
        firstTv = findViewById(R.id.tv_two_choice_first);
        secondTv = findViewById(R.id.tv_two_choice_second);
    }

    @Override
    public void setListener() {
        firstTv.setOnClickListener(this);
        secondTv.setOnClickListener(this);
        findViewById(R.id.tv_two_choice_cancel).setOnClickListener(this);
    }

    public void setData(String first, String second) {
        firstTv.setText(first);
        secondTv.setText(second);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void onClick(View v) {
        // Runs first for every button, so any tap closes the sheet even without a listener.
        dismiss();
        if (onSelectListener == null) {
            return;
        }
        // Matches the clicked view by identity against the found views; the cancel view matches
        // neither, so it only closes the sheet.
        if (v == firstTv) {
            onSelectListener.onSelect("0");
        } else if (v == secondTv) {
            onSelectListener.onSelect("1");
        }
    }

    public interface OnSelectListener {
        void onSelect(String select);
    }
}
