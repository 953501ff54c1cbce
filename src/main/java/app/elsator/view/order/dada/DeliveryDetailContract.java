/*
 * Declares the callbacks a Dada delivery detail screen gets: the detail bean, a load error, and
 * completion of confirming a returned order.
 */
package app.elsator.view.order.dada;

import app.elsator.model.javabean.order.DaDaDeliveryDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * Description：达达配送详情
 */
public interface DeliveryDetailContract {
	interface DeliveryDetailView extends MvpView {

		void getDaDaDeliveryDetail(DaDaDeliveryDetailBean daDaDeliveryDetailBean);

		void onError();

		void submitConfirmReturnDaDaOrder();
	}
}
