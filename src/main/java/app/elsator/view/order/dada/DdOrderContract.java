/*
 * Declares callbacks for a Dada order detail screen: the parsed detail bean, and the Dada order id
 * and status after publishing.
 */
package app.elsator.view.order.dada;

import app.elsator.model.javabean.order.DdOrderDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * Description：达达订单详情
 */
public class DdOrderContract {
	interface DdOrderView extends MvpView {

		void getDdDetailFinish(DdOrderDetailBean ddOrderDetailBean);

		void publishOrderFinish(String dadaOrderId, String dadaOrderStatus);
	}
}
