/*
 * The same container over a PinnedHeaderListView, so sections from a SectionedBaseAdapter keep
 * their header pinned. The loading header is a list header row, which the list covers with the
 * pinned header unless setInBaseAbsActivity(true) is called on it.
 */
package com.sylarix.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.sylarix.module.pinnedheaderlistview.PinnedHeaderListView;

public class PullToRefreshPinnedHeaderListView extends PullToRefreshAdapterViewBase<PinnedHeaderListView> {

    public PullToRefreshPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected PinnedHeaderListView createRefreshableView(Context context) {
        return new PinnedHeaderListView(context);
    }
}
