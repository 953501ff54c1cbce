/*
 * Builds a centred message dialog from a fixed layout. setText fills in the message, and the
 * button dismisses the dialog by default.
 */
package com.sylarix.androidframe.customView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylarix.androidframe.R;

/**
 * Message dialog with a single button, which closes it unless the caller sets its own listener.
 */
public class TipsConfirmDialog extends Dialog {

    private final TextView textView;
    private final TextView confirmBtn;

    public TipsConfirmDialog(Context context) {
        super(context, R.style.u1city_frame_center_dialog);
        setContentView(R.layout.u1city_tips_confirm_dialog);
        textView = findViewById(R.id.tips_confirm_text_tv);
        confirmBtn = findViewById(R.id.tips_confirm_btn_tv);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public TextView getConfirmBtn() {
        // Gives callers the button itself. A listener set on it replaces the default, so that
        // listener must dismiss the dialog if it should close.
        return confirmBtn;
    }
}
