/*
 * Declares the callbacks a Dada order screen gets: the cancel reason list, the cancel result, and
 * the Dada order status string.
 */
package app.elsator.view.order.dada;

import app.elsator.model.javabean.order.DdCancelBean;
import app.elsator.model.javabean.order.DdReasonListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class DaDaOrderContract {
	interface DaDaOrderView extends MvpView {


		void getReasonListFinish(DdReasonListBean ddReasonListBean);

		void submitDdOrderCancelFinish(DdCancelBean cancelBean);

		void getDaDaOrderStatusFinish(String status);
	}
}
