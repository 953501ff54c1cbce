/*
 * Connects GuiderAchievementFragment's list and refresh widgets to the views in its inflated
 * layout through ButterKnife, and clears both fields again on unbind.
 */
package app.elsator.view.achievement.guider;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuiderAchievementFragment$$ViewBinder<T extends app.elsator.view.achievement.guider.GuiderAchievementFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks the id, so both
    // ids must exist in the fragment's layout.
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
