/*
 * Contract for a loading indicator that can be shown, hidden, queried and released.
 */
package com.sylarix.androidframe.dialog.loading;

public interface LoadingController {

    boolean isShowing();

    void show();

    void dismiss();

    void release();
}
