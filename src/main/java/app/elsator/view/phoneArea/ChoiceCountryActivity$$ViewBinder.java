/*
 * Copies the activity's three views, found by id in the source, into its toolbar, recyclerView and
 * refreshLayout fields. findRequiredView fails when an id is absent, so the layout must contain
 * all three.
 */
package app.elsator.view.phoneArea;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChoiceCountryActivity$$ViewBinder<T extends app.elsator.view.phoneArea.ChoiceCountryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields so the activity stops referencing the views; reached through
    // ButterKnife.unbind.
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
