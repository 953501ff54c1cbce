/*
 * Builds a centred dialog from a fixed layout and exposes its content slot and both buttons
 * through setters. Both buttons start with a listener that only dismisses the dialog.
 * setCancelListener and setConfirmListener replace that listener, so a caller's listener must call
 * dismiss itself when the dialog should close.
 */
package com.sylarix.androidframe.customView.dialog;

import android.content.Context;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylarix.androidframe.R;

/**
 * Dialog with a caller-supplied content view above a cancel and a confirm button. Without a
 * listener, a button just closes the dialog.
 */
public class BaseConfirmDialog extends Dialog {

    private final FrameLayout contentContainer;
    private final TextView cancelView;
    private final TextView confirmView;
    private View contentView;

    public BaseConfirmDialog(Context context) {
        super(context, R.style.u1city_frame_center_dialog);
        setContentView(R.layout.u1city_base_confirm_dialog);
        contentContainer = findViewById(R.id.base_confirm_content_fl);
        cancelView = findViewById(R.id.base_confirm_cancel_tv);
        confirmView = findViewById(R.id.base_confirm_confirm_tv);
        // One shared listener serves as the default for both buttons.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        cancelView.setOnClickListener(dismiss);
        confirmView.setOnClickListener(dismiss);
    }

    public void setBaseDialogContentView(View view) {
        // Holds one content view at a time; the previous view is removed first.
        contentContainer.removeAllViews();
        contentView = view;
        // Keeps the view's own layout params when it has them; otherwise the view fills the width
        // and wraps its height.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The view must not already have a parent, or addView throws.
        contentContainer.addView(view, params);
    }

    /**
     * The view given to setBaseDialogContentView.
     */
    public View getContentView() {
        // Null until setBaseDialogContentView is called.
        return contentView;
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(color);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setConfirmTextColor(int color) {
        confirmView.setTextColor(color);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }
}
