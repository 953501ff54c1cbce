/*
 * Attaches StoreAchievementActivity's tabs, pager, toolbar and three text buttons from its layout
 * through ButterKnife. Clicks on the two tab labels and the filter label go to the activity's
 * onViewClicked. Each listener is a DebouncingOnClickListener, which ignores rapid repeat clicks.
 * unbind clears the six fields but leaves the listeners set on the views.
 */
package app.elsator.view.achievement.store;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StoreAchievementActivity$$ViewBinder<T extends app.elsator.view.achievement.store.StoreAchievementActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mSlidingTabs'");
    target.mSlidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'mSlidingTabs'");
    view = finder.findRequiredView(source, R.id.main_vp, "field 'mMainVp'");
    target.mMainVp = finder.castView(view, R.id.main_vp, "field 'mMainVp'");
    // The description names both the field and the method, so an error from a missing id reports
    // both.
    view = finder.findRequiredView(source, R.id.left_tab_tv, "field 'mLeftTabTv' and method 'onViewClicked'");
    target.mLeftTabTv = finder.castView(view, R.id.left_tab_tv, "field 'mLeftTabTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // All three buttons share this one handler, which tells them apart by view id.
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.right_tab_tv, "field 'mRightTabTv' and method 'onViewClicked'");
    target.mRightTabTv = finder.castView(view, R.id.right_tab_tv, "field 'mRightTabTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.screen_tv, "field 'mScreenTv' and method 'onViewClicked'");
    target.mScreenTv = finder.castView(view, R.id.screen_tv, "field 'mScreenTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; a later bind assigns them again.
    target.mSlidingTabs = null;
    target.mMainVp = null;
    target.mLeftTabTv = null;
    target.mRightTabTv = null;
    target.mToolbar = null;
    target.mScreenTv = null;
  }
}
