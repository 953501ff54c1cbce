/*
 * Loading dialog that a LoadingController can drive: the constructor applies the loading style and
 * layout, and release just dismisses it.
 */
package com.sylarix.androidframe.dialog.loading;

import android.app.Dialog;
import android.content.Context;

import com.sylarix.androidframe.R;

/**
 * Plain loading dialog showing the framework's request loading layout.
 */
public class LoadingDialog extends Dialog implements LoadingController {

    public LoadingDialog(Context context) {
        super(context, R.style.u1city_frame_loading_dialog);
        setContentView(R.layout.u1city_base_request_loading_layout);
        // A tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void release() {
        dismiss();
    }
}
