/*
 * Finds the fragment's total text, list and refresh layout by id in the given source and assigns
 * them to its fields; unbind clears those fields again.
 */
package app.elsator.view.achievement.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreAchievementFragment$$ViewBinder<T extends StoreAchievementFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails, using the quoted field description, when the layout lacks the
        // id, so these ids must exist in the fragment's layout.
        target.mTotalTv = finder.castView(finder.findRequiredView(source, R.id.total_tv, "field 'mTotalTv'"), R.id.total_tv, "field 'mTotalTv'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to views that no longer exist.
        target.mTotalTv = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
