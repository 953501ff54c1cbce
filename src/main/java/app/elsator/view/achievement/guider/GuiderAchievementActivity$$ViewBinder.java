/*
 * Connects GuiderAchievementActivity's four view fields to the views in its layout and routes
 * clicks on toolbar_right_tv to onViewClicked. unbind drops the field references again.
 */
package app.elsator.view.achievement.guider;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GuiderAchievementActivity$$ViewBinder<T extends GuiderAchievementActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is not in the inflated layout, so every bound view
        // must exist. castView then casts the found view to the field's type.
        target.mToolbar = finder.castView(finder.findRequiredView(
                source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        View view = finder.findRequiredView(
                source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClicked'");
        target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        // The debouncing listener ignores clicks that arrive in quick succession, then forwards to
        // onViewClicked, which opens the month picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mSlidingTabs = finder.castView(finder.findRequiredView(
                source, R.id.sliding_tabs, "field 'mSlidingTabs'"), R.id.sliding_tabs, "field 'mSlidingTabs'");
        target.mMainVp = finder.castView(finder.findRequiredView(
                source, R.id.main_vp, "field 'mMainVp'"), R.id.main_vp, "field 'mMainVp'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listener set in bind stays on the view.
        target.mToolbar = null;
        target.mToolbarRightTv = null;
        target.mSlidingTabs = null;
        target.mMainVp = null;
    }
}
