/*
 * Declares the callbacks a price-modification view implements: receive a ModifyOrderPriceBean,
 * report an error, and acknowledge a submitted price change.
 */
package app.elsator.view.order.orderList;

import app.elsator.model.javabean.order.ModifyOrderPriceBean;

/**
 * desc   : 修改订单价格契约类
 */

public interface ModifyOrderPriceContract {

    interface ModifyOrderPriceView extends com.sylarix.androidframe.framework.v1.support.MvpView {

        void getModifyOrderPrice(ModifyOrderPriceBean modifyOrderPriceBean);

        void onError();

        void submitModifyOrderPrice();
    }
}
