/*
 * Connects the views of a GuiderCommissionListActivity layout to its fields, and later releases
 * them. bind finds each id in source through the Finder, casts the view to the field's type and
 * stores it on the target. Of the eight views, only the time menu row gets a click listener, which
 * forwards to target.onClick. unbind nulls all eight fields.
 */
package app.elsator.view.tslm.commission;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GuiderCommissionListActivity$$ViewBinder<T extends GuiderCommissionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the quoted text
    // names the field in the resulting message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_select_platform, "field 'mTvSelectPlatform'");
    target.mTvSelectPlatform = finder.castView(view, R.id.tv_select_platform, "field 'mTvSelectPlatform'");
    view = finder.findRequiredView(source, R.id.tv_select_time, "field 'mTvSelectTime'");
    target.mTvSelectTime = finder.castView(view, R.id.tv_select_time, "field 'mTvSelectTime'");
    // This is the only view here that carries both a field and a method. The debouncing listener
    // filters rapid repeat taps, so a double tap opens one date picker.
    view = finder.findRequiredView(source, R.id.ll_time_menu, "field 'mLlTimeMenu' and method 'onClick'");
    target.mLlTimeMenu = finder.castView(view, R.id.ll_time_menu, "field 'mLlTimeMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_platform, "field 'mIvPlatform'");
    target.mIvPlatform = finder.castView(view, R.id.iv_platform, "field 'mIvPlatform'");
    view = finder.findRequiredView(source, R.id.iv_time, "field 'mIvTime'");
    target.mIvTime = finder.castView(view, R.id.iv_time, "field 'mIvTime'");
  }

  /**
   * Called through ButterKnife.unbind. It must null every field that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mTvSelectPlatform = null;
    target.mTvSelectTime = null;
    target.mLlTimeMenu = null;
    target.mIvPlatform = null;
    target.mIvTime = null;
  }
}
