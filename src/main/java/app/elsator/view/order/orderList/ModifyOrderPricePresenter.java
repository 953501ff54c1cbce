/*
 * Runs the server calls of the order price editing screen. Two fetch calls return a recalculated
 * ModifyOrderPriceBean: one is built from per-item JSON and one from a fee. Two submit calls save
 * the change. Each method wraps an SjSupportApi callback in an Observable that is tied to the
 * hosting activity's lifecycle through RxTransformers, and the result goes to the view on success.
 * The context given to the constructor must be an RxAppCompatActivity, because every call casts
 * it. Fetch results are parsed with GsonHelper, while submit results arrive as raw strings and are
 * not read.
 */
package app.elsator.view.order.orderList;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.order.ModifyOrderPriceBean;
import app.elsator.model.javabean.order.OrderCalcMethodBean;
import app.elsator.model.javabean.order.OrderGoodsBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ModifyOrderPricePresenter extends BasePresenter<ModifyOrderPriceContract.ModifyOrderPriceView> {

	public ModifyOrderPricePresenter(Context context) {
		super(context);
	}

	@Override
	public void onDestroy() {

	}

	/**
	 * 修改订单拉取信息
	 */
	public void modifyOrderPrice(final String orderId,final String jsonOrderItemList) {
		// The HTTP callback bridges to Rx: a parsed bean is emitted once and then completion,
		// while any error code becomes a Throwable with no message, so the code itself does not
		// reach the subscriber.
		Observable.create(new Observable.OnSubscribe<ModifyOrderPriceBean>() {
			@Override
			public void call(Subscriber<? super ModifyOrderPriceBean> subscriber) {
				SjSupportApi.getInstance().getModifyOrderPrice(orderId, jsonOrderItemList, new HttpCallback(context, true, true) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						ModifyOrderPriceBean model = GsonHelper.getInstance().fromJson(response.getResult(), ModifyOrderPriceBean.class);
						subscriber.onNext(model);
						subscriber.onCompleted();
					}

					@Override
					public void onError(int errorCode) {
						subscriber.onError(new Throwable());
					}
				});
			}
		}).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), true)).subscribe(new RequestSubscriber<ModifyOrderPriceBean>(getView()) {
			// On success the view gets the recalculated bean and then the loading indicator is
			// dismissed; on failure it gets onError() and the same dismissal, so the indicator is
			// cleared on both paths.
			@Override
			public void onSuccess(ModifyOrderPriceBean modifyOrderPriceBean) {
				getView().getModifyOrderPrice(modifyOrderPriceBean);
				getView().dismissRequestLoading();
			}

			@Override
			public void onFailure(Throwable throwable) {
				getView().onError();
				getView().dismissRequestLoading();
			}
		});
	}

	/**
	 * 修改订单拉取信息
	 */
	public void modifyOrderPriceAndFee(final String orderId,final String fee) {
		// Same flow as modifyOrderPrice, but the server recalculates from a single fee string
		// instead of a JSON list of order items; the result goes through the same
		// getModifyOrderPrice callback, so the view cannot tell which request produced it.
		Observable.create(new Observable.OnSubscribe<ModifyOrderPriceBean>() {
			@Override
			public void call(Subscriber<? super ModifyOrderPriceBean> subscriber) {
				SjSupportApi.getInstance().getModifyOrderFee(orderId,fee, new HttpCallback(context, true, true) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						ModifyOrderPriceBean model = GsonHelper.getInstance().fromJson(response.getResult(), ModifyOrderPriceBean.class);
						subscriber.onNext(model);
						subscriber.onCompleted();
					}

					@Override
					public void onError(int errorCode) {
						subscriber.onError(new Throwable());
					}
				});
			}
		}).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), true)).subscribe(new RequestSubscriber<ModifyOrderPriceBean>(getView()) {
			@Override
			public void onSuccess(ModifyOrderPriceBean modifyOrderPriceBean) {
				getView().getModifyOrderPrice(modifyOrderPriceBean);
				getView().dismissRequestLoading();
			}

			@Override
			public void onFailure(Throwable throwable) {
				getView().onError();
				getView().dismissRequestLoading();
			}
		});
	}

	/**
	 * 提交修改订单金额
	 */
	public void confirmModifyPrice(final String orderid, final String jsonOrderItemList) {
		// Emits the raw result string of the submit call; the subscriber below ignores its content
		// and treats any success as saved.
		Observable.create(new Observable.OnSubscribe<String>() {
			@Override
			public void call(final Subscriber<? super String> subscriber) {
				SjSupportApi.getInstance().submitModifyOrderPrice(orderid, jsonOrderItemList, new HttpCallback(context, true, true) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						subscriber.onNext(response.getResult());
						subscriber.onCompleted();
					}

					@Override
					public void onError(int errorCode) {
						subscriber.onError(new Throwable());
					}
				});
			}
		}).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false)).subscribe(new RequestSubscriber<String>(getView()) {
			@Override
			public void onSuccess(String result) {
				// The view is told the submit finished before the toast is shown;
				// confirmModifyPriceWithToast makes these two calls in the reverse order.
				getView().submitModifyOrderPrice();
				getView().showToast("修改成功！");
			}

			@Override
			public void onFailure(Throwable e) {

			}
		});
	}

	/**
	 * 提交修改订单费用
	 */
	public void confirmModifyPriceWithToast(final String orderid, final String fee) {
		// Submits a fee change rather than an item list; as in confirmModifyPrice, any error code
		// is reduced to a Throwable with no message.
		Observable.create(new Observable.OnSubscribe<String>() {
			@Override
			public void call(final Subscriber<? super String> subscriber) {
				SjSupportApi.getInstance().submitModifyOrderFee(orderid, fee, new HttpCallback(context, true, true) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						subscriber.onNext(response.getResult());
						subscriber.onCompleted();
					}

					@Override
					public void onError(int errorCode) {
						subscriber.onError(new Throwable());
					}
				});
			}
		}).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false)).subscribe(new RequestSubscriber<String>(getView()) {
			@Override
			public void onSuccess(String result) {

				getView().showToast("修改成功！");
				getView().submitModifyOrderPrice();

			}

			@Override
			public void onFailure(Throwable e) {

			}
		});
	}

	/**
	 * Builds a fixed ModifyOrderPriceBean with three identical goods rows (item ids "0", "1", "2",
	 * price 110.00, quantity 3) and three calc rows, with every amount held as a string.
	 */
	private ModifyOrderPriceBean createSampleModifyBean() {
		ModifyOrderPriceBean model = new ModifyOrderPriceBean();
		model.setOrderFee("300.00");
		model.setPostFee("0.00");
		model.setOriPostFee("0.00");
		model.setReduceFee("20");
		model.setPayment("290");

		List<OrderGoodsBean> orderList = new ArrayList<>();
		List<OrderCalcMethodBean> calcMethodList = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			OrderGoodsBean goodsModel = new OrderGoodsBean();
			goodsModel.setPicPath("http://images.example/sample/goods.jpg");
			goodsModel.setTitle("欧美复古方领芭蕾舞短款露脐短袖棉T恤修身显瘦针织衫上衣女春夏");
			goodsModel.setProductSKU("产品：小猪宝宝");
			goodsModel.setOrderFee("330.00");
			goodsModel.setItemPrice("110.00");
			goodsModel.setItemOrderId(i + "");
			goodsModel.setNum("3");
			orderList.add(goodsModel);

			OrderCalcMethodBean calcModel = new OrderCalcMethodBean();
			calcModel.setAmount("123");
			// Row style follows the loop index: i = 0 gives #333333 with no prefix, i = 1 gives
			// #ff5252 with "+", and i = 2 gives #10C43D with "-".
			calcModel.setAmountColor(i == 0 ? "#333333" : i == 1 ? "#ff5252" : "#10C43D");
			calcModel.setAmountPrefix(i == 0 ? "" : i == 1 ? "+" : "-");
			calcMethodList.add(calcModel);
		}

		model.setOrderList(orderList);
		model.setCalcMethodList(calcMethodList);

		return model;
	}
}
