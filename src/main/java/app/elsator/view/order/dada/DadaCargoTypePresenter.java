/*
 * Requests Dada cargo type information for an order, cargo type and weight. It passes the parsed
 * CargoTypeInfo straight to the DadaCargoTypeView given at construction, with no RxJava or loading
 * binding.
 */
package app.elsator.view.order.dada;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.order.CargoTypeInfo;

import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

/**
 * Description：达达配送 获取配送商品类型信息
 */
public class DadaCargoTypePresenter{
	private DadaCargoTypeView view;

	public DadaCargoTypePresenter(DadaCargoTypeView view){
		this.view = view;
	}

	public void loadCargoTypeInfo(Context context, String orderId, String cargoType, String cargoWeight){
		// Unlike the Rx presenters, the context is passed on each call, and the view callback runs
		// directly inside HttpCallback.onSuccess.
		SjSupportApi.getInstance().getDadaCargoTypeInfo(orderId, cargoType, cargoWeight, new HttpCallback(context) {
			@Override
			public void onSuccess(ApiResponse response) throws Exception {
				CargoTypeInfo cargoTypeInfo = GsonHelper.getInstance().fromJson(response.getResult(), CargoTypeInfo.class);
				view.getDadaCargoTypeInfoFinish(cargoTypeInfo);
			}

			@Override
			public void onError(int statusCode) {

			}
		});

	}
}
