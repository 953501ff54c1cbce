/*
 * After the normal children are drawn, draws the header of the top visible section over them,
 * pushing it up as the next section's header row arrives. Each draw unwraps a
 * HeaderViewListAdapter and maps the first visible row to its section through
 * SectionedBaseAdapter. The header view is reused while the section stays the same, then measured
 * to the list's inner width and painted with a vertical offset.
 */
package com.sylarix.module.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView over a SectionedBaseAdapter that keeps the header of the top section drawn at its top;
 * the next section's header pushes it up.
 */
public class PinnedHeaderListView extends ListView {

    private boolean inBaseAbsActivity;
    private View pinnedHeader;
    /**
     * The section whose header pinnedHeader now holds. The starting value of -1 matches no
     * section, so the first draw never reuses a view.
     */
    private int pinnedSection = -1;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * True when the list sits in a pull-to-refresh page, whose header rows (the refresh header)
     * are then never covered: no section header is pinned while they are in view.
     */
    public void setInBaseAbsActivity(boolean inBaseAbsActivity) {
        this.inBaseAbsActivity = inBaseAbsActivity;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter listAdapter = getAdapter();
        if (listAdapter instanceof HeaderViewListAdapter) {
            listAdapter = ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        }
        if (!(listAdapter instanceof SectionedBaseAdapter) || listAdapter.getCount() == 0 || getChildCount() == 0) {
            return;
        }
        SectionedBaseAdapter adapter = (SectionedBaseAdapter) listAdapter;
        // Adapter position of the first visible row. It is negative while a list header row, such
        // as the refresh header, is first on screen.
        int position = getFirstVisiblePosition() - getHeaderViewsCount();
        if (position < 0) {
            if (inBaseAbsActivity) {
                return;
            }
            position = 0;
        }
        int section = adapter.getSectionForPosition(position);
        pinnedHeader = adapter.getSectionHeaderView(section, section == pinnedSection ? pinnedHeader : null, this);
        pinnedSection = section;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        pinnedHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinnedHeader.layout(0, 0, width, pinnedHeader.getMeasuredHeight());

        float offset = 0;
        // Child index of the row after the first visible one. For example, first visible position
        // 5 with one list header gives adapter position 4 and child index 4 + 1 + 1 - 5 = 1.
        int nextChild = position + 1 + getHeaderViewsCount() - getFirstVisiblePosition();
        if (position + 1 < adapter.getCount() && adapter.isSectionHeader(position + 1) && nextChild < getChildCount()) {
            int nextTop = getChildAt(nextChild).getTop();
            if (nextTop < pinnedHeader.getMeasuredHeight()) {
                // The offset turns negative once the next section's header enters the pinned
                // header's height. With a 40 px header and the next header's top at 25, the pinned
                // one is drawn at -15 and slides off as the next rises.
                offset = nextTop - pinnedHeader.getMeasuredHeight();
            }
        }
        int saved = canvas.save();
        canvas.translate(getPaddingLeft(), offset);
        pinnedHeader.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
