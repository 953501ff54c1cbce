/*
 * Wires the delivery detail screen's views to the fields of DaDaDeliveryDetailActivity and routes
 * clicks on the state button to its onClick. bind looks up each id in source and casts the view to
 * the field's type, and unbind later clears the same eight fields so the activity keeps no view
 * references once torn down. Each description string names the field, and for the button also the
 * method, so a lookup failure points at the member whose view is missing or has the wrong type.
 */
package app.elsator.view.order.dada;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DaDaDeliveryDetailActivity$$ViewBinder<T extends DaDaDeliveryDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so every view listed here must exist
   * in the activity's layout. Each lookup is independent of the others, so their order does not
   * matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.srl_delivery_detail, "field 'srlDeliveryDetail'");
    target.srlDeliveryDetail = finder.castView(view, R.id.srl_delivery_detail, "field 'srlDeliveryDetail'");
    view = finder.findRequiredView(source, R.id.btn_delivery_detail_state, "field 'btnDeliveryDetail' and method 'onClick'");
    target.btnDeliveryDetail = finder.castView(view, R.id.btn_delivery_detail_state, "field 'btnDeliveryDetail'");
    // The debouncing listener drops clicks that arrive in quick succession, so rapid repeated taps
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_delivery_detail_state, "field 'rlDeliveryDetailState'");
    target.rlDeliveryDetailState = finder.castView(view, R.id.rl_delivery_detail_state, "field 'rlDeliveryDetailState'");
    view = finder.findRequiredView(source, R.id.dada_delivery_detail_base_info_view, "field 'dadaDeliveryDetailBaseInfoView'");
    target.dadaDeliveryDetailBaseInfoView = finder.castView(view, R.id.dada_delivery_detail_base_info_view, "field 'dadaDeliveryDetailBaseInfoView'");
    view = finder.findRequiredView(source, R.id.dada_delivery_detail_address_info_view, "field 'dadaDeliveryDetailAddressInfoView'");
    target.dadaDeliveryDetailAddressInfoView = finder.castView(view, R.id.dada_delivery_detail_address_info_view, "field 'dadaDeliveryDetailAddressInfoView'");
    view = finder.findRequiredView(source, R.id.dada_delivery_detail_order_time_view, "field 'dadaDeliveryDetailOrderTimeView'");
    target.dadaDeliveryDetailOrderTimeView = finder.castView(view, R.id.dada_delivery_detail_order_time_view, "field 'dadaDeliveryDetailOrderTimeView'");
  }

  /**
   * Sets back to null exactly the fields that bind assigned, so a field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.srlDeliveryDetail = null;
    target.btnDeliveryDetail = null;
    target.rlDeliveryDetailState = null;
    target.dadaDeliveryDetailBaseInfoView = null;
    target.dadaDeliveryDetailAddressInfoView = null;
    target.dadaDeliveryDetailOrderTimeView = null;
  }
}
