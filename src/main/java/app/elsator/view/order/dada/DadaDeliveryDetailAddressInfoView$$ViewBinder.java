/*
 * Binds the address list and its card in DadaDeliveryDetailAddressInfoView to their fields by id,
 * throwing if either one is missing, and unbind nulls both again.
 */
package app.elsator.view.order.dada;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class DadaDeliveryDetailAddressInfoView$$ViewBinder<T extends app.elsator.view.order.dada.DadaDeliveryDetailAddressInfoView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root inflated in the view's constructor, so both ids must be present in
   * layout_dada_delivery_address_info_view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_dada_delivery_detail_address, "field 'rcvDadaDeliveryDetailAddress'");
    target.rcvDadaDeliveryDetailAddress = finder.castView(view, R.id.rcv_dada_delivery_detail_address, "field 'rcvDadaDeliveryDetailAddress'");
    view = finder.findRequiredView(source, R.id.cv_dada_delivery_detail, "field 'cvDadaDeliveryDetail'");
    target.cvDadaDeliveryDetail = finder.castView(view, R.id.cv_dada_delivery_detail, "field 'cvDadaDeliveryDetail'");
  }

  @Override public void unbind(T target) {
    target.rcvDadaDeliveryDetailAddress = null;
    target.cvDadaDeliveryDetail = null;
  }
}
