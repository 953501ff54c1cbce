/*
 * Connects the annotated view fields of WithholdCommissionActivity to views looked up by id in the
 * given source. It also sends clicks on the right toolbar icon and the platform menu to the
 * activity's onClick method. bind must run before the activity touches any of these fields. unbind
 * sets every field that bind assigned back to null, so the activity no longer holds the views
 * after it is destroyed.
 */
package app.elsator.view.tslm.commission;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WithholdCommissionActivity$$ViewBinder<T extends WithholdCommissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onClick'");
    target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    // A DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the prompt
    // dialog or the platform picker only once. Both listeners call the same onClick method, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_platfrom_menu, "field 'llPlatfromMenu' and method 'onClick'");
    target.llPlatfromMenu = finder.castView(view, R.id.ll_platfrom_menu, "field 'llPlatfromMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time menu gets a field but no click listener; the activity hides it in initRcv.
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
   * Clears the same eleven fields that bind assigned, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarRightIv = null;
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
