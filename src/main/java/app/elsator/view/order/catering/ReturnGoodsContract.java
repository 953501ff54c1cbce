/*
 * Declares the returnable-goods view's callbacks: one receives the loaded goods list, the other a
 * failure message from ReturnGoodsPresenter.
 */
package app.elsator.view.order.catering;

import app.elsator.model.javabean.tslm.CateringReturnGoodsItemListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class ReturnGoodsContract {

    interface ReturnGoodsView extends MvpView {

        void getCateringReturnGoodsItemListSuccess(CateringReturnGoodsItemListBean bean);

        void getCateringReturnGoodsItemListFail(String msg);
    }
}
