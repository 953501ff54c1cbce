/*
 * Attaches the invite-list fragment's views to its fields by resource ID and wires the two filter
 * menus to the fragment's onClick. bind must complete before the fragment touches any of these
 * fields. unbind sets all eight fields back to null.
 */
package app.elsator.view.tslm.invite;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StoreInviteListFragment$$ViewBinder<T extends StoreInviteListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing ID makes findRequiredView throw with the quoted
    // description. castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_select_platform, "field 'mTvSelectPlatform'");
    target.mTvSelectPlatform = finder.castView(view, R.id.tv_select_platform, "field 'mTvSelectPlatform'");
    view = finder.findRequiredView(source, R.id.tv_select_time, "field 'mTvSelectTime'");
    target.mTvSelectTime = finder.castView(view, R.id.tv_select_time, "field 'mTvSelectTime'");
    view = finder.findRequiredView(source, R.id.ll_platfrom_menu, "field 'mLlPlatfromMenu' and method 'onClick'");
    target.mLlPlatfromMenu = finder.castView(view, R.id.ll_platfrom_menu, "field 'mLlPlatfromMenu'");
    // DebouncingOnClickListener suppresses repeated taps in quick succession and then passes the
    // clicked view to onClick. onClick switches on the view's ID and opens the platform picker for
    // this menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_menu, "field 'mLlTimeMenu' and method 'onClick'");
    target.mLlTimeMenu = finder.castView(view, R.id.ll_time_menu, "field 'mLlTimeMenu'");
    // The time menu is routed the same way, and for this ID onClick opens the time picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_platform, "field 'mIvPlatform'");
    target.mIvPlatform = finder.castView(view, R.id.iv_platform, "field 'mIvPlatform'");
    view = finder.findRequiredView(source, R.id.iv_time, "field 'mIvTime'");
    target.mIvTime = finder.castView(view, R.id.iv_time, "field 'mIvTime'");
  }

  @Override public void unbind(T target) {
    // Listeners stay attached to the views; only the field references are released.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvSelectPlatform = null;
    target.mTvSelectTime = null;
    target.mLlPlatfromMenu = null;
    target.mLlTimeMenu = null;
    target.mIvPlatform = null;
    target.mIvTime = null;
  }
}
