/*
 * Connects the order price-change screen's views to the activity's fields by resource id, then
 * hooks four of those views to the activity's single onClick handler. bind looks up each view with
 * a required lookup, casts it to the field's type and stores it. A missing id fails with the
 * quoted field or method description. unbind sets the same fields back to null and leaves the
 * click listeners in place.
 */
package app.elsator.view.order.orderList;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by the activity type, so bind and unbind can write the activity's package-visible
 * fields directly.
 */
public class OrderDataUpdateActivity$$ViewBinder<T extends app.elsator.view.order.orderList.OrderDataUpdateActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * A single local view variable is reused for each lookup, so each listener is attached to the
   * view found just before it. Four views get listeners: the toolbar's right icon, the hint close
   * icon, the save button and the method-hint icon. All of them route to target.onClick, which
   * switches on the view id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // This description names both the field and the click method because the same lookup serves
    // the field assignment and the listener that follows.
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onClick'");
    target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_order_update_close, "field 'ivOrderUpdateClose' and method 'onClick'");
    target.ivOrderUpdateClose = finder.castView(view, R.id.iv_order_update_close, "field 'ivOrderUpdateClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rcv_order_data, "field 'rcvOrderData'");
    target.rcvOrderData = finder.castView(view, R.id.rcv_order_data, "field 'rcvOrderData'");
    view = finder.findRequiredView(source, R.id.btn_order_data_update, "field 'btnOrderDataUpdate'");
    target.btnOrderDataUpdate = finder.castView(view, R.id.btn_order_data_update, "field 'btnOrderDataUpdate'");
    view = finder.findRequiredView(source, R.id.et_order_data_update_express, "field 'etOrderDataUpdateExpress'");
    target.etOrderDataUpdateExpress = finder.castView(view, R.id.et_order_data_update_express, "field 'etOrderDataUpdateExpress'");
    view = finder.findRequiredView(source, R.id.tv_order_data_update_caculate, "field 'tvOrderDataUpdateCaculate'");
    target.tvOrderDataUpdateCaculate = finder.castView(view, R.id.tv_order_data_update_caculate, "field 'tvOrderDataUpdateCaculate'");
    view = finder.findRequiredView(source, R.id.tv_order_data_update_total, "field 'tvOrderDataUpdateTotal'");
    target.tvOrderDataUpdateTotal = finder.castView(view, R.id.tv_order_data_update_total, "field 'tvOrderDataUpdateTotal'");
    view = finder.findRequiredView(source, R.id.btn_order_data_update_save, "field 'btnOrderDataUpdateSave' and method 'onClick'");
    target.btnOrderDataUpdateSave = finder.castView(view, R.id.btn_order_data_update_save, "field 'btnOrderDataUpdateSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_update_hint, "field 'tvOrderUpdateHint'");
    target.tvOrderUpdateHint = finder.castView(view, R.id.tv_order_update_hint, "field 'tvOrderUpdateHint'");
    view = finder.findRequiredView(source, R.id.ll_order_update_hint, "field 'llOrderUpdateHint'");
    target.llOrderUpdateHint = finder.castView(view, R.id.ll_order_update_hint, "field 'llOrderUpdateHint'");
    // This view has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_order_data_update_method_hint, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the twelve fields that bind assigned; views that only received a listener need no
   * clearing.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbarRightIv = null;
    target.toolbar = null;
    target.ivOrderUpdateClose = null;
    target.rcvOrderData = null;
    target.btnOrderDataUpdate = null;
    target.etOrderDataUpdateExpress = null;
    target.tvOrderDataUpdateCaculate = null;
    target.tvOrderDataUpdateTotal = null;
    target.btnOrderDataUpdateSave = null;
    target.tvOrderUpdateHint = null;
    target.llOrderUpdateHint = null;
  }
}
