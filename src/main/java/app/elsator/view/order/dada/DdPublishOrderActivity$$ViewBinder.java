/*
 * Fills the view fields of DdPublishOrderActivity through ButterKnife. bind looks up each view by
 * id in the given source and assigns it to the matching field on the target. unbind sets all
 * twelve fields back to null. Because the lookups use findRequiredView, a layout that lacks any of
 * these ids makes bind throw instead of leaving a field null. The string passed with each lookup
 * names the field, so such a failure says which one it was.
 */
package app.elsator.view.order.dada;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

public class DdPublishOrderActivity$$ViewBinder<T extends DdPublishOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each castView converts the found View to the declared type of the field, such as Toolbar or
    // TextView, before the assignment.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolBarTitle'");
    target.mToolBarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolBarTitle'");
    view = finder.findRequiredView(source, R.id.tip_tv, "field 'mTipTv'");
    target.mTipTv = finder.castView(view, R.id.tip_tv, "field 'mTipTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.address_view, "field 'mAddressView'");
    target.mAddressView = finder.castView(view, R.id.address_view, "field 'mAddressView'");
    // mLayoutGoodInfo and mLayoutRemark are declared as plain View, so the found view is assigned
    // without a cast.
    view = finder.findRequiredView(source, R.id.ll_good_info, "field 'mLayoutGoodInfo'");
    target.mLayoutGoodInfo = view;
    view = finder.findRequiredView(source, R.id.good_info_tv, "field 'mGoodInfoTv'");
    target.mGoodInfoTv = finder.castView(view, R.id.good_info_tv, "field 'mGoodInfoTv'");
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'mLayoutRemark'");
    target.mLayoutRemark = view;
    view = finder.findRequiredView(source, R.id.send_order_tv, "field 'mSendOrderTv'");
    target.mSendOrderTv = finder.castView(view, R.id.send_order_tv, "field 'mSendOrderTv'");
    view = finder.findRequiredView(source, R.id.freight_tv, "field 'mFreightTv'");
    target.mFreightTv = finder.castView(view, R.id.freight_tv, "field 'mFreightTv'");
    view = finder.findRequiredView(source, R.id.deliver_tv, "field 'mDeliverTv'");
    target.mDeliverTv = finder.castView(view, R.id.deliver_tv, "field 'mDeliverTv'");
    view = finder.findRequiredView(source, R.id.remark_tv, "field 'mRemarkTv'");
    target.mRemarkTv = finder.castView(view, R.id.remark_tv, "field 'mRemarkTv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field keeps the activity from holding its views after unbind. Code that runs
    // afterwards must not touch these fields.
    target.mToolbar = null;
    target.mToolBarTitle = null;
    target.mTipTv = null;
    target.toolbarRightTv = null;
    target.mAddressView = null;
    target.mLayoutGoodInfo = null;
    target.mGoodInfoTv = null;
    target.mLayoutRemark = null;
    target.mSendOrderTv = null;
    target.mFreightTv = null;
    target.mDeliverTv = null;
    target.mRemarkTv = null;
  }
}
