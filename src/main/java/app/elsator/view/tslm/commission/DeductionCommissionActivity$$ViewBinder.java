/*
 * Connects the views of a DeductionCommissionActivity layout to its fields and click handler, and
 * later releases them. bind looks up each id in source through the Finder, casts the view to the
 * field's type and stores it on the target. The platform and time menu rows also get a click
 * listener that forwards to target.onClick. unbind nulls the same eleven fields, so the activity
 * no longer holds its views after it is destroyed.
 */
package app.elsator.view.tslm.commission;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DeductionCommissionActivity$$ViewBinder<T extends DeductionCommissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // description names the field in that failure.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    // The description names both the field and onClick because this one view fills a field and
    // also carries a listener.
    view = finder.findRequiredView(source, R.id.ll_platfrom_menu, "field 'llPlatfromMenu' and method 'onClick'");
    target.llPlatfromMenu = finder.castView(view, R.id.ll_platfrom_menu, "field 'llPlatfromMenu'");
    // The debouncing listener filters rapid repeat taps before calling doClick, so a quick double
    // tap opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The time menu gets the same wiring as the platform menu, and both land in the single
    // onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_time_menu, "field 'llTimeMenu' and method 'onClick'");
    target.llTimeMenu = finder.castView(view, R.id.ll_time_menu, "field 'llTimeMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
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
   * Called from ButterKnife.unbind in the activity's onDestroy. It must clear every field that
   * bind set, so a field added to bind needs a matching line here.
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
