/*
 * Binds CircleManageActivity's toolbar, list, refresh layout and create button from the layout,
 * sends create-button taps to the no-argument click handler, and clears the references on unbind.
 */
package app.elsator.view.tslm.circle;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleManageActivity$$ViewBinder<T extends CircleManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        // Only the create button gets a listener here. List rows are handled by the adapter's item
        // click listener instead.
        view = finder.findRequiredView(source, R.id.create_circle_tv, "field 'mCreateCircleTv' and method 'onViewClicked'");
        target.mCreateCircleTv = finder.castView(view, R.id.create_circle_tv, "field 'mCreateCircleTv'");
        // Debouncing keeps a rapid double tap from running the create handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields once the views go away leaves the activity holding no stale view
        // references.
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mCreateCircleTv = null;
    }
}
