/*
 * Butter Knife view binder for the ad-link picker screen. It finds five required views in the
 * source by resource id, casts them and stores them in the screen's fields. It also puts a
 * debounced click listener on the confirm view that calls the screen's onViewClicked. bind must
 * run before any of those fields is read, and unbind sets the same five fields back to null.
 */
package app.elsator.view.tslm.circle;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AdLinksSelectActivity$$ViewBinder<T extends app.elsator.view.tslm.circle.AdLinksSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    // The description names both the field and the click method, so the error for a missing view
    // reports both bindings.
    view = finder.findRequiredView(source, R.id.confirm_tv, "field 'mConfirmTv' and method 'onViewClicked'");
    target.mConfirmTv = finder.castView(view, R.id.confirm_tv, "field 'mConfirmTv'");
    // The debouncing listener drops rapid repeat taps, so one confirm gesture triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // This clears only the field references; the click listener stays attached to the view itself.
    target.mToolbar = null;
    target.mToolbarRightTv = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mConfirmTv = null;
  }
}
