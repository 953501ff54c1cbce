/*
 * Declares the view callbacks for the catering table screen. Each request has a success and a
 * failure method: table search, unpaid-order check, table release and area list. The presenter in
 * this package calls exactly one of the pair for each request.
 */
package app.elsator.view.tslm.catering;

import app.elsator.model.javabean.tslm.CateringOrderCheckBean;
import app.elsator.model.javabean.tslm.CateringTableAreaListBean;
import app.elsator.model.javabean.tslm.StoreCateringTableListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 点餐台列表
 */

public interface CateringTableContract {
    /**
     * The table search success callback carries the refresh flag, so the screen can replace the
     * list or append a page.
     */
    interface View2 extends MvpView {

        void searchCateringTableListSuccess(boolean isRefresh, StoreCateringTableListBean tListBean);

        void searchCateringTableListFail(String message);

        void submitCateringUnpaidOrderCheckSuccess(CateringOrderCheckBean orderCheckBean);

        void submitCateringUnpaidOrderCheckFail(String message);

        void releaseCateringTableSuccess(String message);

        void releaseCateringTableFail(String message);

        void getCateringTableAreaListSuccess(CateringTableAreaListBean areaListBean);

        void getCateringTableAreaListFail(String message);
    }
}
