package app.elsator.view.order.dada;

import app.elsator.model.javabean.order.DdOrderDetailBean;

import com.sylarix.androidframe.framework.v1.support.BaseView;

/**
 * Description：达达订单详情
 */
public class DdOrderContract {
	interface DdOrderView extends BaseView {

		void getDdDetailFinish(DdOrderDetailBean ddOrderDetailBean);

		/**
		 * Receives the Dada order id and status returned after the order is published.
		 */
		void publishOrderFinish(String dadaOrderId, String dadaOrderStatus);
	}
}
