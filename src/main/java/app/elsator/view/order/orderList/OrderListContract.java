/*
 * Declares the callbacks through which the order list presenter pushes online orders, offline
 * orders, a synced guider order and a server error response to the screen.
 */
package app.elsator.view.order.orderList;

import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.model.javabean.order.OrderListBean;
import app.elsator.model.javabean.order.OrderOfflineListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.http.ApiResponse;

public class OrderListContract {

	public interface OrderListView extends MvpView {

		/**
		 * refresh is true when the request restarted paging; orderList is null when the request
		 * failed.
		 */
		void showOrderList(boolean refresh, OrderListBean orderList);

		void showOfflineOrderList(boolean refresh, OrderOfflineListBean result);

		void showGuiderOrder(GuiderOrderBean bean);

		void showError(ApiResponse response);

	}
}
