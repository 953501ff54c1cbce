/*
 * Assigns the nine bound view fields of WithholdCommissionDetailActivity by id on bind, and sets
 * them back to null on unbind. No click listeners are attached.
 */
package app.elsator.view.tslm.commission;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class WithholdCommissionDetailActivity$$ViewBinder<T extends WithholdCommissionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids makes bind fail instead of
    // leaving the field null. The description string names the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mTvOrderNo'");
    target.mTvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'mTvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'");
    target.mTvNick = finder.castView(view, R.id.tv_nick, "field 'mTvNick'");
    view = finder.findRequiredView(source, R.id.tv_actual_pay_money, "field 'mTvActualPayMoney'");
    target.mTvActualPayMoney = finder.castView(view, R.id.tv_actual_pay_money, "field 'mTvActualPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_guide_commission, "field 'mTvGuideCommission'");
    target.mTvGuideCommission = finder.castView(view, R.id.tv_guide_commission, "field 'mTvGuideCommission'");
    view = finder.findRequiredView(source, R.id.tv_extra_commission, "field 'mTvExtraCommission'");
    target.mTvExtraCommission = finder.castView(view, R.id.tv_extra_commission, "field 'mTvExtraCommission'");
    view = finder.findRequiredView(source, R.id.tv_platform_service_fee, "field 'mTvPlatformServiceFee'");
    target.mTvPlatformServiceFee = finder.castView(view, R.id.tv_platform_service_fee, "field 'mTvPlatformServiceFee'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
  }

  /**
   * Clears the same nine fields that bind assigned, so the activity stops referencing its views
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mTvOrderNo = null;
    target.mTvNick = null;
    target.mTvActualPayMoney = null;
    target.mTvGuideCommission = null;
    target.mTvExtraCommission = null;
    target.mTvPlatformServiceFee = null;
    target.mTvTotal = null;
    target.mTvCreateTime = null;
  }
}
