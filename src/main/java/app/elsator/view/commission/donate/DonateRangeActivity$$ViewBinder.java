/*
 * Connects the donation ranking layout's views to the fields of a DonateRangeActivity and releases
 * them again. bind finds each required view by id in the source and assigns it, using castView
 * where the field has a specific widget type. The three container fields are declared as plain
 * View and take the found view directly. No click listeners are set here. unbind nulls every field
 * that bind filled.
 */
package app.elsator.view.commission.donate;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class DonateRangeActivity$$ViewBinder<T extends DonateRangeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the layout has no view with this
        // id, so each of these ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.head_sort_tv, "field 'mHeadSortTv'");
        target.mHeadSortTv = finder.castView(view, R.id.head_sort_tv, "field 'mHeadSortTv'");
        view = finder.findRequiredView(source, R.id.head_name_tv, "field 'mHeadNameTv'");
        target.mHeadNameTv = finder.castView(view, R.id.head_name_tv, "field 'mHeadNameTv'");
        view = finder.findRequiredView(source, R.id.head_amount_tv, "field 'mHeadAmountTv'");
        target.mHeadAmountTv = finder.castView(view, R.id.head_amount_tv, "field 'mHeadAmountTv'");
        view = finder.findRequiredView(source, R.id.head_icon_iv, "field 'mHeadIconIv'");
        target.mHeadIconIv = finder.castView(view, R.id.head_icon_iv, "field 'mHeadIconIv'");
        view = finder.findRequiredView(source, R.id.head_layout, "field 'mHeadLayout'");
        // No cast is needed because the field's type is View itself.
        target.mHeadLayout = view;
        view = finder.findRequiredView(source, R.id.current_layout, "field 'mCurrentLayout'");
        target.mCurrentLayout = view;
        view = finder.findRequiredView(source, R.id.current_div, "field 'mCurrentDiv'");
        target.mCurrentDiv = view;
    }

    /**
     * Clearing these fields drops the activity's references to the view tree once the screen is
     * torn down.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mHeadSortTv = null;
        target.mHeadNameTv = null;
        target.mHeadAmountTv = null;
        target.mHeadIconIv = null;
        target.mHeadLayout = null;
        target.mCurrentLayout = null;
        target.mCurrentDiv = null;
    }
}
