/*
 * Connects DadaDeliveryDetailBaseInfoView's annotated fields and its onClick handler to the views
 * inside its inflated layout. bind looks up each required child by id in source, casts it to the
 * field's type and stores it on target. For the contact text and the hint icon it also installs a
 * listener that forwards clicks to target.onClick. unbind clears the same nine fields so the
 * target no longer holds the child views, but the click listeners set in bind stay on the views.
 */
package app.elsator.view.order.dada;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DadaDeliveryDetailBaseInfoView$$ViewBinder<T extends app.elsator.view.order.dada.DadaDeliveryDetailBaseInfoView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is missing from source, so binding
    // stops at that view instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.tv_dada_delivery_detail_status, "field 'tvDadaDeliveryDetailStatus'");
    target.tvDadaDeliveryDetailStatus = finder.castView(view, R.id.tv_dada_delivery_detail_status, "field 'tvDadaDeliveryDetailStatus'");
    view = finder.findRequiredView(source, R.id.tv_dada_delivery_detail_name, "field 'tvDadaDeliveryDetailName'");
    target.tvDadaDeliveryDetailName = finder.castView(view, R.id.tv_dada_delivery_detail_name, "field 'tvDadaDeliveryDetailName'");
    view = finder.findRequiredView(source, R.id.tv_dada_delivery_detail_contact, "field 'tvDadaDeliveryDetailContact' and method 'onClick'");
    target.tvDadaDeliveryDetailContact = finder.castView(view, R.id.tv_dada_delivery_detail_contact, "field 'tvDadaDeliveryDetailContact'");
    // The debouncing listener drops a click that comes too soon after the previous one before
    // calling doClick, so a quick double tap on the contact text reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dada_delivery_detail_name, "field 'llDadaDeliveryDetailName'");
    target.llDadaDeliveryDetailName = finder.castView(view, R.id.ll_dada_delivery_detail_name, "field 'llDadaDeliveryDetailName'");
    view = finder.findRequiredView(source, R.id.tv_dada_delivery_detail_distance, "field 'tvDadaDeliveryDetailDistance'");
    target.tvDadaDeliveryDetailDistance = finder.castView(view, R.id.tv_dada_delivery_detail_distance, "field 'tvDadaDeliveryDetailDistance'");
    view = finder.findRequiredView(source, R.id.tv_dada_delivery_detail_cost, "field 'tvDadaDeliveryDetailCost'");
    target.tvDadaDeliveryDetailCost = finder.castView(view, R.id.tv_dada_delivery_detail_cost, "field 'tvDadaDeliveryDetailCost'");
    view = finder.findRequiredView(source, R.id.tv_dada_delivery_detail_hint, "field 'tvDadaDeliveryDetailHint'");
    target.tvDadaDeliveryDetailHint = finder.castView(view, R.id.tv_dada_delivery_detail_hint, "field 'tvDadaDeliveryDetailHint'");
    view = finder.findRequiredView(source, R.id.cv_dada_delivery_detail, "field 'cvDadaDeliveryDetail'");
    target.cvDadaDeliveryDetail = finder.castView(view, R.id.cv_dada_delivery_detail, "field 'cvDadaDeliveryDetail'");
    // The field is spelled ivData rather than ivDada here, and the view declares it with the same
    // spelling, so a rename has to change the field, this binder and both description strings
    // together.
    view = finder.findRequiredView(source, R.id.iv_dada_delivery_detail_hint, "field 'ivDataDeliveryDetailHint' and method 'onClick'");
    target.ivDataDeliveryDetailHint = finder.castView(view, R.id.iv_dada_delivery_detail_hint, "field 'ivDataDeliveryDetailHint'");
    // Both listeners call the same target.onClick, which tells the two views apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvDadaDeliveryDetailStatus = null;
    target.tvDadaDeliveryDetailName = null;
    target.tvDadaDeliveryDetailContact = null;
    target.llDadaDeliveryDetailName = null;
    target.tvDadaDeliveryDetailDistance = null;
    target.tvDadaDeliveryDetailCost = null;
    target.tvDadaDeliveryDetailHint = null;
    target.cvDadaDeliveryDetail = null;
    target.ivDataDeliveryDetailHint = null;
  }
}
