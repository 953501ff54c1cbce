package com.sylarix.androidframe.dialog.loading;

/**
 * Request loading indicator; release is meant to be the final call.
 */
public interface LoadingController {

    boolean isShowing();

    void show2();

    void dismiss();

    void release();
}
