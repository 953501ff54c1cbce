/*
 * Declares the callbacks a print-order screen gets from its presenter: list loads, where isRefresh
 * tells a reload from an appended page, and print-submission results, each as success or failure.
 */
package app.elsator.view.tslm.catering;

import app.elsator.model.javabean.order.OrderPrinterListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface PrintOrderContract {

    interface View2 extends MvpView {

        void getStoreAllPrintOrderListSuccess(boolean isRefresh, OrderPrinterListBean bean);

        void getStoreAllPrintOrderListFail(String errMsg);

        void submitNewStoreNoPrintSuccess(String msg);

        void submitNewStoreNoPrintFail(String errMsg);
    }
}
