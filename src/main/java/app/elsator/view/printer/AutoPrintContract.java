/*
 * Defines the view callbacks that receive the store's auto-print flag after it is loaded and after
 * it is submitted.
 */
package app.elsator.view.printer;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface AutoPrintContract {

    interface AutoPrintView extends MvpView {
        void getStoreIsOpenAutoPrint(String status);

        void submitStoreIsOpenAutoPrint(String status);
    }
}
