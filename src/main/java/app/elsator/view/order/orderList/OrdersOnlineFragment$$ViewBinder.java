/*
 * Binds the fragment's TabLayout and ViewPager fields from the inflated view by id.
 * findRequiredView fails with the quoted field description if a view is missing, and castView
 * converts it to the field's type.
 */
package app.elsator.view.order.orderList;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class OrdersOnlineFragment$$ViewBinder<T extends OrdersOnlineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mSlidingTabs'");
        target.mSlidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'mSlidingTabs'");
        view = finder.findRequiredView(source, R.id.main_vp, "field 'mMainVp'");
        target.mMainVp = finder.castView(view, R.id.main_vp, "field 'mMainVp'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields releases the views once the fragment's view is unbound.
        target.mSlidingTabs = null;
        target.mMainVp = null;
    }
}
