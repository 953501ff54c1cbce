/*
 * Shows an explanation dialog whose views are found during construction, so setData can be called
 * right after the constructor. Its one button closes it, and so does a touch outside.
 */
package app.elsator.view.customView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import com.sylarix.module.widget.BaseDialog;

/**
 * Shows an explanation: a title, a text and a button that closes it.
 */
public class TextDialog extends BaseDialog {
    private TextView titleTv;
    private TextView contentTv;

    public TextDialog(Context context) {
        super(context, R.layout.dialog_text, R.style.dialog_common);
        setCanceledOnTouchOutside(true);
        init();
    }

    @Override
    public void initView() {
        titleTv = findViewById(R.id.tv_text_dialog_title);
        contentTv = findViewById(R.id.tv_text_dialog_content);
    }

    @Override
    public void setListener() {
        findViewById(R.id.tv_text_dialog_confirm).setOnClickListener(this);
    }

    public void setData(String title, String content) {
        titleTv.setText(title);
        contentTv.setText(content);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button has this listener, so every click closes the dialog.
        dismiss();
    }
}
