package app.elsator.view.order.dada;

import app.elsator.model.javabean.order.CargoTypeInfo;

/**
 * Description：达达配送 获取商品类型信息
 */
public interface DadaCargoTypeView {
	/**
	 * 达达配送 获取商品类型信息 回调
	 */
	void getDadaCargoTypeInfoFinish(CargoTypeInfo cargoTypeInfo);
}
