/*
 * Connects the five annotated fields of DadaDeliveryDetailOrderTimeView to the children of its
 * inflated layout. bind looks up each id in source, throws with the given description if one is
 * missing, and casts the found view to the field's type. No click handlers are installed, and
 * unbind only nulls the same five fields.
 */
package app.elsator.view.order.dada;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class DadaDeliveryDetailOrderTimeView$$ViewBinder<T extends app.elsator.view.order.dada.DadaDeliveryDetailOrderTimeView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dada_delivery_detail_send_order, "field 'tvDadaDeliveryDetailSendOrder'");
    target.tvDadaDeliveryDetailSendOrder = finder.castView(view, R.id.tv_dada_delivery_detail_send_order, "field 'tvDadaDeliveryDetailSendOrder'");
    view = finder.findRequiredView(source, R.id.tv_dada_delivery_detail_receive_order, "field 'tvDadaDeliveryDetailReceiveOrder'");
    target.tvDadaDeliveryDetailReceiveOrder = finder.castView(view, R.id.tv_dada_delivery_detail_receive_order, "field 'tvDadaDeliveryDetailReceiveOrder'");
    view = finder.findRequiredView(source, R.id.tv_dada_delivery_detail_take_time, "field 'tvDadaDeliveryDetailTakeTime'");
    target.tvDadaDeliveryDetailTakeTime = finder.castView(view, R.id.tv_dada_delivery_detail_take_time, "field 'tvDadaDeliveryDetailTakeTime'");
    view = finder.findRequiredView(source, R.id.tv_dada_delivery_detail_receive_time, "field 'tvDadaDeliveryDetailReceiveTime'");
    target.tvDadaDeliveryDetailReceiveTime = finder.castView(view, R.id.tv_dada_delivery_detail_receive_time, "field 'tvDadaDeliveryDetailReceiveTime'");
    // This card id also appears in the base-info binder, but each lookup searches only inside its
    // own source view, so the two cards don't pick up each other's child.
    view = finder.findRequiredView(source, R.id.cv_dada_delivery_detail, "field 'cvDadaDeliveryDetail'");
    target.cvDadaDeliveryDetail = finder.castView(view, R.id.cv_dada_delivery_detail, "field 'cvDadaDeliveryDetail'");
  }

  @Override public void unbind(T target) {
    target.tvDadaDeliveryDetailSendOrder = null;
    target.tvDadaDeliveryDetailReceiveOrder = null;
    target.tvDadaDeliveryDetailTakeTime = null;
    target.tvDadaDeliveryDetailReceiveTime = null;
    target.cvDadaDeliveryDetail = null;
  }
}
