/*
 * ButterKnife binder for the goods tab: it fills the list and refresh-layout fields from the
 * inflated view and clears them in unbind.
 */
package app.elsator.view.tslm.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdLinkGoodsFragment$$ViewBinder<T extends AdLinkGoodsFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    
    // findRequiredView fails if the id is missing from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    
    // Nulling both fields drops this binder's hold on the views.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
