/*
 * Loads the Dada delivery detail for an order and confirms a returned Dada order. Each method
 * wraps an SjSupportApi callback in an RxJava Observable and binds it to the hosting activity with
 * bindActivityWithLoadingFlag. For that reason the constructor's context must be an
 * RxAppCompatActivity. The detail load reports failure through the view's onError. The return
 * confirmation reports either outcome and then dismisses the request loading indicator itself.
 */
package app.elsator.view.order.dada;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.order.DaDaDeliveryDetailAddressBean;
import app.elsator.model.javabean.order.DaDaDeliveryDetailBean;
import app.elsator.model.javabean.order.DaDaDeliveryDetailBtnBean;
import app.elsator.model.javabean.order.DaDaDeliveryDetailBtnOperateBean;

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

/**
 * Description：达达配送详情
 */
public class DeliveryDetailPresenter extends BasePresenter<DeliveryDetailContract.DeliveryDetailView> {

	public DeliveryDetailPresenter(Context context) {
		super(context);
	}


	@Override
	public void onDestroy() {

	}

	public void loadDeliveryDetail(final String orderId) {

		// This stream is bound with the loading flag false. confirmReturnDaDaOrder passes true and
		// dismisses the loading indicator in its own handlers.
		Observable.create(new Observable.OnSubscribe<DaDaDeliveryDetailBean>() {
			@Override
			public void call(Subscriber<? super DaDaDeliveryDetailBean> subscriber) {
				// The result JSON is mapped to DaDaDeliveryDetailBean inside the callback, so the
				// subscriber gets a ready bean. A network error becomes a bare Throwable without
				// the status code.
				SjSupportApi.getInstance().getDaDaDeliveryDetail(orderId, new HttpCallback(context,true,true) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						DaDaDeliveryDetailBean detail = GsonHelper.getInstance().fromJson(response.getResult(), DaDaDeliveryDetailBean.class);

						subscriber.onNext(detail);
						subscriber.onCompleted();
					}

					@Override
					public void onError(int statusCode) {
						subscriber.onError(new Throwable());
					}
				});
			}
		})
		.compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context,getView(),false))
		.subscribe(new RequestSubscriber<DaDaDeliveryDetailBean>(getView()) {
			@Override
			public void onSuccess(DaDaDeliveryDetailBean daDaDeliveryDetailBean) {
				getView().getDaDaDeliveryDetail(daDaDeliveryDetailBean);
			}

			@Override
			public void onFailure(Throwable e) {
				// Any error from the request, including a network error turned into a bare
				// Throwable above, is passed to the view's onError.
				getView().onError();
			}
		});
	}

	/**
	 * 确认达达订单返还
	 */
	public void confirmReturnDaDaOrder(String orderId){
		// The emitted value is the raw result string, which the success handler ignores; the view
		// only learns that the request succeeded.
		Observable.create(new Observable.OnSubscribe<String>() {
			@Override
			public void call(Subscriber<? super String> subscriber) {
				// This HttpCallback is built with only the context, unlike the detail load, which
				// also passes two true flags.
				SjSupportApi.getInstance().confirmReturnDadaOrder(orderId, new HttpCallback(context) {
					@Override
					public void onSuccess(ApiResponse response) throws Exception {
						subscriber.onNext(response.getResult());
						subscriber.onCompleted();
					}

					@Override
					public void onError(int statusCode) {
						subscriber.onError(new Throwable());
					}
				});
			}
		})
				.compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context,getView(),true))
				.subscribe(new RequestSubscriber<String>(getView()) {
					@Override
					public void onSuccess(String s) {
						// The view is told first and the loading indicator is dismissed after. The
						// failure path below also dismisses it, so the indicator is cleared in
						// both outcomes.
						getView().submitConfirmReturnDaDaOrder();
						getView().dismissRequestLoading();
					}

					@Override
					public void onFailure(Throwable e) {
						getView().dismissRequestLoading();
						// A failed confirmation only shows a toast; submitConfirmReturnDaDaOrder
						// is called only on success.
						getView().showToast("确认失败！");
					}
				});

	}


	private DaDaDeliveryDetailBean createSampleDetail() {
		DaDaDeliveryDetailBean daDaDeliveryDetailBean = new DaDaDeliveryDetailBean();
		daDaDeliveryDetailBean.setDadaDeliveryStatus("配送状态：待取货，等待骑手取货");
		daDaDeliveryDetailBean.setDistanceSummary(" 商品送回中，骑手距离门店约25.0千米");
		daDaDeliveryDetailBean.setDmName("张三");
		daDaDeliveryDetailBean.setDistance("2.0公里");
		daDaDeliveryDetailBean.setDmMobile("13800000001");
		daDaDeliveryDetailBean.setPostFee("65.0元");
		List<DaDaDeliveryDetailAddressBean> addressList = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			DaDaDeliveryDetailAddressBean addressBean = new DaDaDeliveryDetailAddressBean();
			addressBean.setAddress(i==0?"通达国际中心":"海沧天虹商场");
			addressBean.setAddressType(i==0?"1":"2");
			addressBean.setLocationAddress(i==0?"福建省厦门市思明区高雄路18号通达大厦":"福建省厦门市海沧区沧林东路274-280号东门");
			addressBean.setName(i==0?"吴彦祖":"彭于晏");
			addressBean.setMobile(i==0?"13800000001":"13800000002");
			addressList.add(addressBean);
		}
		daDaDeliveryDetailBean.setAddressList(addressList);
		daDaDeliveryDetailBean.setCreated("2020-03-23 15:24:01");
		daDaDeliveryDetailBean.setComfirmTime("2020-03-23 15:24:01");
		daDaDeliveryDetailBean.setConfirmTime("2020-03-23 15:24:01");
		daDaDeliveryDetailBean.setReceiveOrderTime("2020-03-23 15:24:01");
		List<DaDaDeliveryDetailBtnBean> buttonList = new ArrayList<>();
		DaDaDeliveryDetailBtnBean detailBtnBean = new DaDaDeliveryDetailBtnBean();
		detailBtnBean.setButtonName("取消配送");
		detailBtnBean.setButtonType("1");
		detailBtnBean.setTitle("确认取消订单？");
		detailBtnBean.setSummary("取消后，配送请求将撤回");
		buttonList.add(detailBtnBean);
		List<DaDaDeliveryDetailBtnOperateBean> operateButtonList = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			DaDaDeliveryDetailBtnOperateBean operateBean = new DaDaDeliveryDetailBtnOperateBean();
			operateBean.setOperateButtonName(i==0?"不取消":"确认取消");
			operateButtonList.add(operateBean);
		}
		detailBtnBean.setOperateButtonList(operateButtonList);

		daDaDeliveryDetailBean.setButtonList(buttonList);
		return daDaDeliveryDetailBean;
	}
}
