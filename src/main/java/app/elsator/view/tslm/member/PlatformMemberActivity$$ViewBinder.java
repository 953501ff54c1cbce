/*
 * Binds PlatformMemberActivity's toolbar, search label, list and refresh layout by id, failing if
 * any view is missing or of the wrong type, and sends taps on the search row to onViewClicked
 * through a debounced listener. Unbind nulls the four view fields.
 */
package app.elsator.view.tslm.member;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PlatformMemberActivity$$ViewBinder<T extends PlatformMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.search_tv, "field 'mSearchTv'");
    target.mSearchTv = finder.castView(view, R.id.search_tv, "field 'mSearchTv'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    // The search row is fetched only to receive the click listener; the visible search text sits
    // in a separate view, search_tv, which is the one kept in a field.
    view = finder.findRequiredView(source, R.id.search_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mSearchTv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
