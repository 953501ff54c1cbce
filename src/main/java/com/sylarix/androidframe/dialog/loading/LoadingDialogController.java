/*
 * Implements LoadingController with a single MaterialDialog. The dialog is built lazily on first
 * use from a custom loading layout and shown on a transparent, undimmed window. dismiss does
 * nothing unless the dialog is showing, and release drops both the dialog and the context.
 */
package com.sylarix.androidframe.dialog.loading;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylarix.androidframe.R;

public class LoadingDialogController implements LoadingController {

    private Context context;
    private MaterialDialog dialog;
    /**
     * Read only when the dialog is first built; changing it afterwards does not affect an existing
     * dialog.
     */
    private boolean cancelable = true;

    public LoadingDialogController(Context context){
        this.context = context;
    }

    public void setCancelable(boolean cancelable){
        this.cancelable = cancelable;
    }

    public MaterialDialog getDialog(){
        if (dialog == null){
            dialog =  new MaterialDialog.Builder(context)
                    .customView(R.layout.u1city_base_request_loading_layout,false)
                    .cancelable(cancelable)
                    .build();
            Window dlgWindow = dialog.getWindow();
            if (dlgWindow != null){
                // A ColorDrawable with no colour is transparent, so only the custom layout shows,
                // and a dimAmount of 0 stops the screen behind from darkening.
                dlgWindow.setBackgroundDrawable(new ColorDrawable());
                WindowManager.LayoutParams params = dlgWindow.getAttributes();
                params.dimAmount = 0.0f;
                dlgWindow.setAttributes(params);
            }
        }
        return dialog;
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void show() {
        getDialog().show();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void release() {
        dismiss();
        context = null;
        dialog = null;
    }



}
