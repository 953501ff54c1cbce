/*
 * Adds spacing around the items of a grid RecyclerView and paints that spacing in one color.
 * getItemOffsets splits the horizontal gap between columns and reserves a full gap under every
 * item, using the span count that getSpanCount reads from the layout manager. onDraw passes to
 * drawDividers, which fills a band below and a band to the right of each attached child. Both
 * bands use the single Paint built in the constructor. The spacing is one pixel value, used both
 * for the offsets and for the band sizes.
 */
package app.elsator.view.customView.tslm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 实现网格布局列表间隔明显设置方法
 *
 */

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap size in pixels; it is every item's bottom offset, the total horizontal gap between
     * neighbouring columns, and the thickness of both painted bands.
     */
    private int spacing;

    private Paint dividerPaint;

    /**
     * The color resource is resolved once here, so later changes to the resource do not reach an
     * existing decoration.
     */
    public GridDividerDecoration(Context context, int spacing, @ColorRes int colorId) {
        this.spacing = spacing;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(context.getResources().getColor(colorId));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The column is taken from the layout position as pos % spanCount, which assumes each item
        // fills exactly one span.
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();

        isLastRow(parent, pos, spanCount, childCount);
        isLastColumn(parent, pos, spanCount, childCount);

        //各itemview之间间隔平分spacing，底部留出spacing
        int spacing = (spanCount - 1) * this.spacing / spanCount;

        // The outer edges get no inset and each pair of neighbours shares exactly this.spacing,
        // with integer division rounding down. For spanCount 3 and spacing 30 the local spacing is
        // 20, so columns 0, 1 and 2 get left/right of 0/20, 10/10 and 20/0. Each item gives up 20
        // pixels in total and every inner gap is 30.
        int left = (pos % spanCount) * (this.spacing - spacing);
        int right = spacing - left;
        int top = 0;
        int bottom = this.spacing;
        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }

    /**
     * Paints only the children attached at the moment, so off-screen items cost nothing.
     * ItemDecoration.onDraw runs before the children are drawn, so any part of a band that reaches
     * under a neighbouring item is covered by that item.
     */
    private void drawDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft();
            final int right = child.getRight();
            // The bottom band starts below the bottom margin and is exactly spacing tall, which
            // matches the bottom offset set in getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + spacing;
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }

            final int bandTop = child.getTop();//列表项的顶部位置
            final int bandBottom = child.getBottom() + spacing;
            // Band of width spacing to the right of the child. Its y-range is extended by spacing
            // to fill the corner.
            final int bandLeft = child.getRight() + params.rightMargin;
            final int bandRight = bandLeft + spacing;//在右边加上间距的位置
            if (dividerPaint != null) {
                c.drawRect(bandLeft, bandTop, bandRight, bandBottom, dividerPaint);
            }
        }
    }

    /**
     * For a GridLayoutManager or a vertical StaggeredGridLayoutManager, a position is last in its
     * column when pos + 1 is a multiple of spanCount. For a horizontal staggered grid, it is last
     * when it lies at or past the largest multiple of spanCount not above childCount. For example,
     * with spanCount 3 and 8 items that threshold is 6, so positions 6 and 7 are last.
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                childCount = childCount - childCount % spanCount;
                if (pos>= childCount) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For a grid, the row count is childCount / spanCount rounded up; with 8 items and 3 spans
     * that is 3 rows, so positions 6 and 7 (row index 2) are in the last row. The staggered
     * branches swap the two tests used by isLastColumn.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            childCount = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
            if (childCount == pos / spanCount + 1) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    return true;
            } else {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }


    private int getSpanCount(RecyclerView parent) {
        // The result stays -1 when the layout manager is neither a GridLayoutManager nor a
        // StaggeredGridLayoutManager.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

}
