/*
 * Loads paged online and offline order lists and syncs a single guider order. The server endpoint
 * is chosen by the signed-in role in SellerConfig: business, channel, or otherwise store. Both
 * list loaders share the page counter inherited from BasePresenter. A call with showLoading true
 * resets that counter first, and the counter advances only after a page arrives, so a failed page
 * is requested again with the same index. Results and failures both reach the view, with a failure
 * arriving as a null list.
 */
package app.elsator.view.order.orderList;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.model.javabean.order.OrderListBean;
import app.elsator.model.javabean.order.OrderOfflineListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class OrderListPresenter extends BasePresenter<OrderListContract.OrderListView> {

	public OrderListPresenter(Context context) {
		super(context);
	}

	@Override
	public void onDestroy() {

	}

	/**
	 * 获取订单列表
	 */
	public void loadOrderList(final int orderStatus, final String keyword, final boolean showLoading) {
		// showLoading serves two purposes: it restarts paging here, and it is passed to the view
		// as the refresh argument.
		if (showLoading) {
			resetPageIndex();
		}
		Observable.create(new Observable.OnSubscribe<OrderListBean>() {
			@Override
			public void call(Subscriber<? super OrderListBean> subscriber) {

				HttpCallback callback = new HttpCallback(context, true) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						OrderListBean result = GsonHelper.getInstance().fromJson(response.getResult(), OrderListBean.class);
						subscriber.onNext(result);
						subscriber.onCompleted();
					}

					@Override
					public void onError(int errorCode) {
						// The error code travels as the Throwable's message, so code 500 becomes
						// the message "500".
						subscriber.onError(new Throwable(String.valueOf(errorCode)));
					}
				};
				if (SellerConfig.isBusinessRole()) {
					SjSupportApi.getInstance().getBusinessAllOrderList(SellerConfig.customer.getBusinessId(), String.valueOf(orderStatus), String.valueOf(getPageIndex()), String.valueOf(getPageSize()), keyword, callback);
				} else if (SellerConfig.isChannelRole()) {
					SjSupportApi.getInstance().getChannelAllOrderList(SellerConfig.customer.getChannelId(), String.valueOf(orderStatus), String.valueOf(getPageIndex()), String.valueOf(getPageSize()), keyword, callback);
				} else {
					// The store endpoint takes numbers instead of strings, and its arguments come
					// in page size then page index order, unlike the two calls above.
					SjSupportApi.getInstance().getNewStoreAllOrders(SellerConfig.customer.getStoreId(), getPageSize(), getPageIndex(), orderStatus, keyword, callback);
				}
			}
		}).compose(RxTransformers.bindActivity((RxAppCompatActivity) context)).subscribe(new RequestSubscriber<OrderListBean>(getView()) {
			@Override
			public void onSuccess(OrderListBean orderListBean) {
				// The page index moves forward only here, after a page has been parsed, so the
				// next call without showLoading asks for the following page.
				increasePageIndex();
				getView().showOrderList(showLoading, orderListBean);
			}

			@Override
			public void onFailure(Throwable e) {
				// On failure the view receives null with the same refresh flag, and the page index
				// stays where it was.
				getView().showOrderList(showLoading,null);
			}
		});
	}

	/**
	 * 加载线下订单
	 */
	public void loadOfflineOrderList(final boolean showLoading, final String keyword) {
		if (showLoading) {
			resetPageIndex();
		}

		Observable.create(new Observable.OnSubscribe<OrderOfflineListBean>() {
			@Override
			public void call(Subscriber<? super OrderOfflineListBean> subscriber) {
				try {
					JSONObject json = new JSONObject();
					// The request body is a JSON object in which DateType is always -1; roles
					// other than store also send FilterStoreId "0".
					json.put("DateType", -1);
					json.put("PageIndex", getPageIndex());
					json.put("PageSize", getPageSize());
					json.put("Keyword", keyword);
					if (!SellerConfig.isStoreRole()) {
						json.put("FilterStoreId", "0");
					}

					HttpCallback callback = new HttpCallback(context, true) {
						@Override
						public void onSuccess(ApiResponse response) throws Exception {
							OrderOfflineListBean result = GsonHelper.getInstance().fromJson(response.getResult(), OrderOfflineListBean.class);
							subscriber.onNext(result);
							subscriber.onCompleted();
						}

						@Override
						public void onError(int errorCode) {
							subscriber.onError(new Throwable(String.valueOf(errorCode)));
						}
					};
					if (SellerConfig.isBusinessRole()) {
						// 商家版
						SjSupportApi.getInstance().getBusinessOutlineOrderList(json, callback);
					} else if (SellerConfig.isChannelRole()) {
						SjSupportApi.getInstance().fetchChannelOutlineOrderList(json, callback);
					} else {
						SjSupportApi.getInstance().getStoreOutlineOrders(json, callback);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}).compose(RxTransformers.bindActivity((RxAppCompatActivity) context)).subscribe(new RequestSubscriber<OrderOfflineListBean>(getView()) {
			@Override
			public void onSuccess(OrderOfflineListBean orderOfflineListBean) {
				increasePageIndex();
				getView().showOfflineOrderList(showLoading, orderOfflineListBean);
			}

			@Override
			public void onFailure(Throwable e) {
				getView().showOfflineOrderList(showLoading,null);
			}
		});
	}

	public void syncGuiderOrder(final GuiderOrderBean bean) {
		Observable.create(new Observable.OnSubscribe<String>() {
			@Override
			public void call(Subscriber<? super String> subscriber) {
				SjSupportApi.getInstance().syncGuiderOrder(bean.getTid(), new HttpCallback(context, false, false) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						subscriber.onNext(response.getResult());
						subscriber.onCompleted();
					}

					// After the base handling, the response JSON is turned into text and carried
					// as the Throwable message, so the subscriber below can rebuild an ApiResponse
					// from it.
					@Override
					public void onFailure(ApiResponse response) {
						super.onFailure(response);
						JSONObject object = response.getJson();
						if (object != null) {
							subscriber.onError(new Throwable(object.toString()));
						}
					}

					// A failure with only an error code is passed on with the code as the message.
					@Override
					public void onError(int errorCode) {
						subscriber.onError(new Throwable(String.valueOf(errorCode)));
					}
				});
			}
		}).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false)).subscribe(new RequestSubscriber<String>(getView()) {
			@Override
			public void onSuccess(String result) {
				// Success shows the bean that was passed in; the server's result string is not
				// read.
				getView().showGuiderOrder(bean);
			}

			@Override
			public void onFailure(Throwable e) {
				// Only a message holding a JSON object reaches showError; anything else, such as
				// the bare code from onError, fails to parse and is printed instead.
				try {
					ApiResponse response = new ApiResponse(new JSONObject(e.getMessage()));
					getView().showError(response);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		});
	}
}
