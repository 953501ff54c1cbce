/*
 * Sends three requests for one order: the cancel reason list, the cancellation itself, and the
 * current Dada order status. Each method wraps an SjSupportApi callback in an RxJava Observable.
 * On success the Observable emits one value and completes; on a network error it emits an error.
 * It then binds the stream to the hosting activity with a loading indicator. RequestSubscriber
 * passes successful results to the matching DaDaOrderView callback on getView(). The context given
 * to the constructor must be an RxAppCompatActivity, since all three methods cast it.
 */
package app.elsator.view.order.dada;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.order.DdCancelBean;
import app.elsator.model.javabean.order.DdReasonListBean;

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

public class DaDaOrderPresenter extends BasePresenter<DaDaOrderContract.DaDaOrderView> {
	public DaDaOrderPresenter(Context context) {
		super(context);
	}


	@Override
	public void onDestroy() {

	}

	/**
	 * Fetches the cancel reasons for orderId. The context must be an RxAppCompatActivity
	 * because of the cast in compose.
	 */
	public void loadReasonList(String orderId) {
		// The request starts only when subscribe below runs, because Observable.create does not
		// run its body until then.
		Observable.create(new Observable.OnSubscribe<DdReasonListBean>() {
			@Override
			public void call(Subscriber<? super DdReasonListBean> subscriber) {
				SjSupportApi.getInstance().getDadaCancelReasonList(orderId, new HttpCallback(context, true) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						DdReasonListBean ddReasonListBean = GsonHelper.getInstance().fromJson(response.getResult(), DdReasonListBean.class);
						subscriber.onNext(ddReasonListBean);
						subscriber.onCompleted();
					}

					@Override
					public void onError(int statusCode) {
						// The status code is dropped, so RequestSubscriber sees only a bare
						// Throwable and cannot tell one HTTP failure from another.
						subscriber.onError(new Throwable());

					}
				});
			}
	})
		.compose(RxTransformers.bindActivityWithLoading((RxAppCompatActivity) context, getView()))
		.subscribe(new RequestSubscriber<DdReasonListBean>(getView()) {
			@Override
			public void onSuccess(DdReasonListBean ddReasonListBean) {
				getView().getReasonListFinish(ddReasonListBean);
			}

			@Override
			public void onFailure(Throwable e) {

			}
	});
	}

	/**
	 * Cancels the Dada delivery for this order with the chosen reason. The view
	 * receives the parsed DdCancelBean.
	 */
	public void cancelDdOrder(String orderId,String cancelReasonId, String cancelReason) {
		// Casting the context throws ClassCastException unless the presenter was built with an
		// RxAppCompatActivity.
		Observable.create(new Observable.OnSubscribe<DdCancelBean>() {
			@Override
			public void call(Subscriber<? super DdCancelBean> subscriber) {
				SjSupportApi.getInstance().cancelDadaOrder(orderId, cancelReasonId, cancelReason, new HttpCallback(context, true) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						DdCancelBean ddCancelBean = GsonHelper.getInstance().fromJson(response.getResult(), DdCancelBean.class);

						subscriber.onNext(ddCancelBean);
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
		.subscribe(new RequestSubscriber<DdCancelBean>(getView()) {
			@Override
			public void onSuccess(DdCancelBean ddCancelBean) {
				getView().submitDdOrderCancelFinish(ddCancelBean);
			}

			@Override
			public void onFailure(Throwable e) {

			}
	});
	}

	public void loadDaDaOrderStatus(String orderId) {
		Observable.create(new Observable.OnSubscribe<ApiResponse>() {
			@Override
			public void call(Subscriber<? super ApiResponse> subscriber) {
				// Unlike the other two requests, this one emits the raw ApiResponse rather than a
				// mapped bean, so the subscriber can read a single field from it.
				SjSupportApi.getInstance().getDadaOrderStatus(orderId, new HttpCallback(context,true) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						subscriber.onNext(response);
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
		.subscribe(new RequestSubscriber<ApiResponse>(getView()) {
			@Override
			public void onSuccess(ApiResponse apiResponse) {

				try {
					// getString throws JSONException when the response has no dadaOrderStatus. The
					// catch only prints the stack trace, so in that case the view gets no status
					// callback.
					String dadaOrderStatus = apiResponse.getString("dadaOrderStatus");
					getView().getDaDaOrderStatusFinish(dadaOrderStatus);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(Throwable e) {

			}
	});
	}
}
