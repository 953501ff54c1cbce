/*
 * Binds PlatformFansActivity's toolbar, tab strip and pager from the inflated layout onto its
 * fields, and sends taps on the search row to onViewClicked; unbind clears the three view fields
 * afterwards.
 */
package app.elsator.view.tslm.member;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PlatformFansActivity$$ViewBinder<T extends PlatformFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mSlidingTabs'");
    target.mSlidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'mSlidingTabs'");
    view = finder.findRequiredView(source, R.id.main_vp, "field 'mMainVp'");
    target.mMainVp = finder.castView(view, R.id.main_vp, "field 'mMainVp'");
    // The search row is looked up only to attach the click listener, so no field keeps it and
    // unbind has nothing to clear for it.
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
    target.mSlidingTabs = null;
    target.mMainVp = null;
  }
}
