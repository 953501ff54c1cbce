package com.sylarix.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sylarix.module.R;

/**
 * Dialog whose content is set from a layout in the constructor; init() runs initView then
 * setListener. Subclasses handle clicks in onClick.
 */
public class BaseDialog extends Dialog implements View.OnClickListener {

    protected Context context;

    /** The caller sets the content view itself. */
    public BaseDialog(Context context) {
        this(context, 0, R.style.dialog_common);
    }

    public BaseDialog(Context context, int layoutResId) {
        this(context, layoutResId, R.style.dialog_common);
    }

    public BaseDialog(Context context, int layoutResId, int themeResId) {
        super(context, themeResId);
        this.context = context;
        if (layoutResId != 0) {
            setContentView(layoutResId);
        }
    }

    public void init() {
        initView();
        setListener();
    }

    public void initView() {
    }

    public void setListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
