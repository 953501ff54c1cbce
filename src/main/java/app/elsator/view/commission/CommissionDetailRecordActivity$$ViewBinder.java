/*
 * Binds the commission detail record screen's views into the activity's fields and clears them
 * again. bind looks up each id in source as a required view, casts it to the field's declared type
 * and assigns it. unbind nulls the same eight fields, so the activity stops holding views after
 * ButterKnife.unbind runs in its onDestroy.
 */
package app.elsator.view.commission;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class CommissionDetailRecordActivity$$ViewBinder<T extends CommissionDetailRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field name passed with each lookup is the description ButterKnife puts in the
    // error it raises when the id is missing or the cast fails.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.detail_record_commission_amount_tv, "field 'mTvCommissionAmount'");
    target.mTvCommissionAmount = finder.castView(view, R.id.detail_record_commission_amount_tv, "field 'mTvCommissionAmount'");
    view = finder.findRequiredView(source, R.id.detail_record_commission_intro_tv, "field 'mTvCommissionIntro'");
    target.mTvCommissionIntro = finder.castView(view, R.id.detail_record_commission_intro_tv, "field 'mTvCommissionIntro'");
    view = finder.findRequiredView(source, R.id.detail_record_filter_commission_type_tv, "field 'mTvSortByType'");
    target.mTvSortByType = finder.castView(view, R.id.detail_record_filter_commission_type_tv, "field 'mTvSortByType'");
    view = finder.findRequiredView(source, R.id.detail_record_filter_commission_ori_tv, "field 'mTvSortByOri'");
    target.mTvSortByOri = finder.castView(view, R.id.detail_record_filter_commission_ori_tv, "field 'mTvSortByOri'");
    view = finder.findRequiredView(source, R.id.detail_record_filter_time_tv, "field 'mTvSortByTime'");
    target.mTvSortByTime = finder.castView(view, R.id.detail_record_filter_time_tv, "field 'mTvSortByTime'");
    view = finder.findRequiredView(source, R.id.detail_record_srl, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.detail_record_srl, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.detail_record_rv, "field 'mRvDetailRecord'");
    target.mRvDetailRecord = finder.castView(view, R.id.detail_record_rv, "field 'mRvDetailRecord'");
  }

  @Override
  public void unbind(T target) {
    // Field order mirrors bind; a field added to bind needs a matching line here.
    target.mToolbar = null;
    target.mTvCommissionAmount = null;
    target.mTvCommissionIntro = null;
    target.mTvSortByType = null;
    target.mTvSortByOri = null;
    target.mTvSortByTime = null;
    target.mRefreshLayout = null;
    target.mRvDetailRecord = null;
  }
}
