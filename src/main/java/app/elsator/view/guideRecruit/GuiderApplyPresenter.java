/*
 * Loads one page of guider applications for the current seller, keyed by its business, store or
 * channel id taken from SellerConfig.customer. Each loader wraps a callback-style SjSupportApi
 * request in an Observable, binds it to the activity lifecycle and subscribes with a
 * RequestSubscriber. A parsed GuiderApplyUpdateListBean goes to the view's showApplyList along
 * with the caller's refresh flag, and any failure goes to onRequestFailed. Page index and size
 * come from the inherited getPageIndex and getPageSize, so paging state lives in the base
 * presenter, not here.
 */
package app.elsator.view.guideRecruit;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.customerUpgrade.GuiderApplyUpdateListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * The context passed in must be an RxAppCompatActivity, because every loader casts it for
 * lifecycle binding; any other Context type fails with a ClassCastException when a load starts.
 */
public class GuiderApplyPresenter extends BasePresenter<GuiderApplyView.ApplyListView> {

	public GuiderApplyPresenter(Context context) {
		super(context);
	}

	/**
	 * No fields are declared in this class, so there is nothing to release.
	 */
	@Override
	public void onDestroy() {

	}

	/**
	 * refresh only decides whether the loading indicator is shown up front; it is then handed
	 * unchanged to showApplyList so the view knows which kind of load produced the data.
	 */
	public void loadByBusinessId(final boolean refresh) {
		if (refresh) {
			showLoading();
		}

		// Nothing is requested until the subscribe below runs; the callback then emits one parsed
		// bean and completes, or emits an error.
		Observable.create(new Observable.OnSubscribe<GuiderApplyUpdateListBean>() {

			@Override
			public void call(final Subscriber<? super GuiderApplyUpdateListBean> subscriber) {
				// The business endpoint takes page index first, then page size, both as strings.
				SjSupportApi.getInstance().getBusinessDarenGuiderApplyList(SellerConfig.customer.getBusinessId(),
						getPageIndex() + "", getPageSize() +
						"", 1, new HttpCallback(context) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						// The indicator is hidden on every success, even when refresh was false
						// and it was never shown.
						hideLoading();
						GuiderApplyUpdateListBean guiderUpdateListBean = GsonHelper.getInstance().fromJson(response.getResult(), GuiderApplyUpdateListBean.class);
						subscriber.onNext(guiderUpdateListBean);
						subscriber.onCompleted();
					}

					@Override
					public void onError(int i) {
						// The integer error code is discarded, so the view cannot tell failure
						// causes apart.
						subscriber.onError(new Throwable());
					}
				});
			}
		}).compose(RxTransformers.bindActivity((RxAppCompatActivity) context)).subscribe(new RequestSubscriber<GuiderApplyUpdateListBean>(getView()) {
			@Override
			public void onSuccess(GuiderApplyUpdateListBean data) {
				getView().showApplyList(refresh, data);
			}

			@Override
			public void onFailure(Throwable e) {
				getView().onRequestFailed();
			}
		});
	}

	/**
	 * Same flow as loadByBusinessId but keyed by the customer's store id; in this call page size
	 * comes before page index.
	 */
	public void loadByStoreId(final boolean refresh) {
		if (refresh) {
			showLoading();
		}

		Observable.create(new Observable.OnSubscribe<GuiderApplyUpdateListBean>() {

			@Override
			public void call(final Subscriber<? super GuiderApplyUpdateListBean> subscriber) {
				// Unlike the business and channel calls, the store call passes the page as ints.
				SjSupportApi.getInstance().getDarenGuiderApplies(SellerConfig.customer.getStoreId(),
						getPageSize(), getPageIndex(), 1, new HttpCallback(context) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						hideLoading();
						GuiderApplyUpdateListBean guiderUpdateListBean = GsonHelper.getInstance().fromJson(response.getResult(), GuiderApplyUpdateListBean.class);
						subscriber.onNext(guiderUpdateListBean);
						subscriber.onCompleted();
					}

					@Override
					public void onError(int i) {
						subscriber.onError(new Throwable());
					}
				});
			}
		}).compose(RxTransformers.bindActivity((RxAppCompatActivity) context)).subscribe(new RequestSubscriber<GuiderApplyUpdateListBean>(getView()) {
			@Override
			public void onSuccess(GuiderApplyUpdateListBean data) {
				getView().showApplyList(refresh, data);
			}

			@Override
			public void onFailure(Throwable e) {
				getView().onRequestFailed();
			}
		});
	}

	/**
	 * Same flow as loadByBusinessId but keyed by the customer's channel id and sent to the channel
	 * endpoint.
	 */
	public void loadByChannelId(final boolean refresh) {
		if (refresh) {
			showLoading();
		}

		Observable.create(new Observable.OnSubscribe<GuiderApplyUpdateListBean>() {

			@Override
			public void call(final Subscriber<? super GuiderApplyUpdateListBean> subscriber) {
				// Same argument order as the business call: page index, then page size, as
				// strings.
				SjSupportApi.getInstance().getChannelDarenGuiderApplyList(SellerConfig.customer.getChannelId(),
						getPageIndex() + "", getPageSize() +
								"", 1, new HttpCallback(context) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						hideLoading();
						GuiderApplyUpdateListBean guiderUpdateListBean = GsonHelper.getInstance().fromJson(response.getResult(), GuiderApplyUpdateListBean.class);
						subscriber.onNext(guiderUpdateListBean);
						subscriber.onCompleted();
					}

					@Override
					public void onError(int i) {
						subscriber.onError(new Throwable());
					}
				});
			}
		}).compose(RxTransformers.bindActivity((RxAppCompatActivity) context)).subscribe(new RequestSubscriber<GuiderApplyUpdateListBean>(getView()) {
			@Override
			public void onSuccess(GuiderApplyUpdateListBean data) {
				getView().showApplyList(refresh, data);
			}

			@Override
			public void onFailure(Throwable e) {
				getView().onRequestFailed();
			}
		});
	}
}
