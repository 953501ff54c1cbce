/*
 * Fills the six view fields of StoreCateringTableListActivity from its layout and clears them
 * again. bind looks up each id in source through the ButterKnife finder, which reports a missing
 * required view using the quoted field description, and casts it to the field's type. unbind sets
 * every field back to null so the activity no longer holds its views. The status tab comes from
 * R.id.tv_status into mTvTabStatus, and bind must run before any code reads these fields.
 */
package app.elsator.view.tslm.catering;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.elsator.R;
import app.elsator.view.customView.DrawableCenterTextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.customView.ClearEditText;

public class StoreCateringTableListActivity$$ViewBinder<T extends StoreCateringTableListActivity> implements ButterKnife.ViewBinder<T>
{

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mEditSearch = finder.castView(finder.findRequiredView(source, R.id.cet_search, "field 'mEditSearch'"), R.id.cet_search, "field 'mEditSearch'");
    target.mTvTableArea = finder.castView(finder.findRequiredView(source, R.id.tv_table_area, "field 'mTvTableArea'"), R.id.tv_table_area, "field 'mTvTableArea'");
    target.mTvTabStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'mTvTabStatus'"), R.id.tv_status, "field 'mTvTabStatus'");
  }

  @Override
  public void unbind(T target)
  {
    // After this, any callback that touches these fields would get null, so unbind belongs at the
    // end of the view's life.
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEditSearch = null;
    target.mTvTableArea = null;
    target.mTvTabStatus = null;

  }
}
