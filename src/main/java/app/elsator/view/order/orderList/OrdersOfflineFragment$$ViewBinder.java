/*
 * Binds the views with ids recycler_view and refresh_layout from the source into the fragment's
 * mRecyclerView and mRefreshLayout fields. findRequiredView fails if either id is absent. unbind
 * sets both fields back to null, so the fragment keeps no reference to those views once it runs.
 */
package app.elsator.view.order.orderList;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrdersOfflineFragment$$ViewBinder<T extends OrdersOfflineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
