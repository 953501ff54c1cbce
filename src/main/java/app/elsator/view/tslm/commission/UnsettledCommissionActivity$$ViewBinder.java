/*
 * Connects UnsettledCommissionActivity's annotated fields to the views in its layout and clears
 * them again afterwards. bind looks up each id in source, casts the view to the field's type and
 * stores it in target; unbind sets the same ten fields back to null. Only the platform menu gets a
 * click listener, which calls the target's onClick.
 */
package app.elsator.view.tslm.commission;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets the binder work with UnsettledCommissionActivity or any subclass of it;
 * the quoted strings name the field or method, for messages about the lookup.
 */
public class UnsettledCommissionActivity$$ViewBinder<T extends UnsettledCommissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // This view is both stored in a field and given a click handler, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.ll_platfrom_menu, "field 'llPlatfromMenu' and method 'onClick'");
    target.llPlatfromMenu = finder.castView(view, R.id.ll_platfrom_menu, "field 'llPlatfromMenu'");
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
    // double tap opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_menu, "field 'llTimeMenu'");
    target.llTimeMenu = finder.castView(view, R.id.ll_time_menu, "field 'llTimeMenu'");
    view = finder.findRequiredView(source, R.id.rcv_commission_detail, "field 'rcvCommissionDetail'");
    target.rcvCommissionDetail = finder.castView(view, R.id.rcv_commission_detail, "field 'rcvCommissionDetail'");
    view = finder.findRequiredView(source, R.id.srl_commission_detail, "field 'srlCommissionDetail'");
    target.srlCommissionDetail = finder.castView(view, R.id.srl_commission_detail, "field 'srlCommissionDetail'");
    view = finder.findRequiredView(source, R.id.tv_platform_name, "field 'tvPlatformName'");
    target.tvPlatformName = finder.castView(view, R.id.tv_platform_name, "field 'tvPlatformName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_time, "field 'ivTime'");
    target.ivTime = finder.castView(view, R.id.iv_time, "field 'ivTime'");
    view = finder.findRequiredView(source, R.id.iv_platform, "field 'ivPlatform'");
    target.ivPlatform = finder.castView(view, R.id.iv_platform, "field 'ivPlatform'");
  }

  /**
   * Clears exactly the fields bind assigned, so the activity no longer holds its views once it is
   * unbound.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.llPlatfromMenu = null;
    target.llTimeMenu = null;
    target.rcvCommissionDetail = null;
    target.srlCommissionDetail = null;
    target.tvPlatformName = null;
    target.tvTime = null;
    target.ivTime = null;
    target.ivPlatform = null;
  }
}
