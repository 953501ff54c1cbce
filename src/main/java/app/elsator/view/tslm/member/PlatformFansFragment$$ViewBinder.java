/*
 * Attaches the fragment's RecyclerView and SmartRefreshLayout from its inflated view by id,
 * failing if either is missing, and nulls both fields again on unbind so the fragment stops
 * holding the views.
 */
package app.elsator.view.tslm.member;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class PlatformFansFragment$$ViewBinder<T extends PlatformFansFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
