/*
 * ButterKnife binder for BookTableActivity. bind finds the toolbar, the sliding tabs and the view
 * pager by id in source and assigns them to the activity's fields. unbind sets the same three
 * fields back to null.
 */
package app.elsator.view.bookTable;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class BookTableActivity$$ViewBinder<T extends BookTableActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing from
        // source.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mSlidingTabs'");
        target.mSlidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'mSlidingTabs'");
        view = finder.findRequiredView(source, R.id.main_vp, "field 'mMainVp'");
        target.mMainVp = finder.castView(view, R.id.main_vp, "field 'mMainVp'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mSlidingTabs = null;
        target.mMainVp = null;
    }
}
