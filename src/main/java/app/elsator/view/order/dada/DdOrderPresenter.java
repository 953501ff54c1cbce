/*
 * Loads Dada order details for a chosen cargo type and weight, and publishes the order to Dada
 * with a remark. Both methods wrap an SjSupportApi callback in an RxJava Observable bound to the
 * hosting activity with a loading indicator. For that reason the constructor's context must be an
 * RxAppCompatActivity. Publishing reads the new Dada order id and status from the raw response.
 */
package app.elsator.view.order.dada;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.order.DdOrderDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;

/**
 * Description：达达订单详情
 */
public class DdOrderPresenter extends BasePresenter<DdOrderContract.DdOrderView> {
	public DdOrderPresenter(Context context) {
		super(context);
	}

	public void loadDdDetail(final String orderId, final String cargoType, final String cargoWeight) {
		Observable.create(new Observable.OnSubscribe<DdOrderDetailBean>() {
			@Override
			public void call(Subscriber<? super DdOrderDetailBean> subscriber) {
				// The result JSON is mapped to DdOrderDetailBean before it is emitted. On a
				// network error the status code is dropped and a bare Throwable is emitted.
				SjSupportApi.getInstance().getDaDaOrderDetail(orderId, cargoType, cargoWeight, new HttpCallback(context, true) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						DdOrderDetailBean ddOrderDetailBean = GsonHelper.getInstance().fromJson(response.getResult(), DdOrderDetailBean.class);
						subscriber.onNext(ddOrderDetailBean);
						subscriber.onCompleted();
					}

					@Override
					public void onError(int statusCode) {
						subscriber.onError(new Throwable());
					}
				});
			}
		})
		.compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) context, getView()))
		.subscribe(new RequestSubscriber<DdOrderDetailBean>(getView()) {
			@Override
			public void onSuccess(DdOrderDetailBean bean) {
				getView().getDdDetailFinish(bean);
			}

			@Override
			public void onFailure(Throwable e) {

			}


		});
	}

	public void publishOrder(final String orderId, final String remark, final String cargoType,String cargoWeight) {
		Observable.create(new Observable.OnSubscribe<ApiResponse>() {
			@Override
			public void call(Subscriber<? super ApiResponse> subscriber) {
				// This callback is built with different constructor flags from loadDdDetail. It
				// also overrides onFailure(ApiResponse), so a response HttpCallback treats as a
				// failure reaches the subscriber as an error, just like a network error.
				SjSupportApi.getInstance().submitDadaOrder(orderId, remark, cargoType, cargoWeight,new HttpCallback(context,false,false) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						subscriber.onNext(response);
						subscriber.onCompleted();
					}

					@Override
					public void onError(int statusCode) {
						subscriber.onError(new Throwable());
					}

					@Override
					public void onFailure(ApiResponse response) {
						subscriber.onError(new Throwable());
					}
				});
			}
		})
		.compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) context, getView()))
		.subscribe(new RequestSubscriber<ApiResponse>(getView()) {
			@Override
			public void onSuccess(ApiResponse apiResponse) {
				try {
					// Both keys are read before the view is called. If either is missing,
					// getString throws JSONException, the stack trace is printed, and
					// publishOrderFinish is not called.
					String dadaOrderId = apiResponse.getString("dadaOrderId");
					String dadaOrderStatus = apiResponse.getString("dadaOrderStatus");
					getView().publishOrderFinish(dadaOrderId, dadaOrderStatus);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable e) {
				// Errors from both HttpCallback paths end here as the same toast, since neither
				// passes on its status code or response.
				getView().showToast("发布请求失败");
			}
		});
	}

	@Override
	public void onDestroy() {

	}
}
