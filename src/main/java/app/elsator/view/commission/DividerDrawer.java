/*
 * Positions a divider drawable against one side of a child view and draws it onto a canvas, sizing
 * it from the child's bounds, its margins and the drawable's intrinsic size. Outer variants
 * lengthen the divider by one divider thickness at each end so it also covers the corners; inner
 * variants span only the child plus its margins. Each method sets the bounds before drawing, so
 * one drawable can be reused across calls. The drawable needs an intrinsic size; one that reports
 * -1, as ColorDrawable does, gets bounds of the wrong size.
 */
package app.elsator.view.commission;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public class DividerDrawer {

    /**
     * Example: a child with left 100, right 300, top 50 and margins of 10, plus a divider 2 wide
     * and 2 high, gives bounds left 88, right 312, top 38 and bottom 40, just above the top
     * margin.
     */
    public static void drawOuterTop(Canvas canvas, Drawable dividerDrawable, View childView, ViewGroup.MarginLayoutParams layoutParams) {
        int left = childView.getLeft() - layoutParams.leftMargin - dividerDrawable.getIntrinsicWidth();
        int right = childView.getRight() + layoutParams.rightMargin + dividerDrawable.getIntrinsicWidth();
        int top = childView.getTop() - layoutParams.topMargin - dividerDrawable.getIntrinsicHeight();
        int bottom = top + dividerDrawable.getIntrinsicHeight();
        dividerDrawable.setBounds(left, top, right, bottom);
        dividerDrawable.draw(canvas);
    }

    /**
     * The divider starts at the outer edge of the bottom margin; with the same numbers and a
     * bottom of 150 it spans 88 to 312 across and 160 to 162 down.
     */
    public static void drawOuterBottom(Canvas canvas, Drawable dividerDrawable, View childView, ViewGroup.MarginLayoutParams layoutParams) {

        int left = childView.getLeft() - layoutParams.leftMargin - dividerDrawable.getIntrinsicWidth();
        int right = childView.getRight() + layoutParams.rightMargin + dividerDrawable.getIntrinsicWidth();
        int top = childView.getBottom() + layoutParams.bottomMargin;
        int bottom = top + dividerDrawable.getIntrinsicHeight();
        dividerDrawable.setBounds(left, top, right, bottom);
        dividerDrawable.draw(canvas);
    }


    /**
     * Vertical counterpart of drawOuterTop: with top 50 and bottom 150 the strip runs from 38 to
     * 162, and from 88 to 90 across, left of the left margin.
     */
    public static void drawOuterLeft(Canvas canvas, Drawable dividerDrawable, View childView, ViewGroup.MarginLayoutParams layoutParams) {
        int top = childView.getTop() - layoutParams.topMargin - dividerDrawable.getIntrinsicHeight();
        int bottom = childView.getBottom() + layoutParams.bottomMargin + dividerDrawable.getIntrinsicHeight();
        int left = childView.getLeft() - layoutParams.leftMargin - dividerDrawable.getIntrinsicWidth();
        int right = left + dividerDrawable.getIntrinsicWidth();
        dividerDrawable.setBounds(left, top, right, bottom);
        dividerDrawable.draw(canvas);
    }


    /**
     * Mirrors drawOuterLeft on the right side, starting at the right margin's outer edge; right
     * 300 plus a margin of 10 gives 310 to 312.
     */
    public static void drawOuterRight(Canvas canvas, Drawable dividerDrawable, View childView, ViewGroup.MarginLayoutParams layoutParams) {
        int top = childView.getTop() - layoutParams.topMargin - dividerDrawable.getIntrinsicHeight();
        int bottom = childView.getBottom() + layoutParams.bottomMargin + dividerDrawable.getIntrinsicHeight();
        int left = childView.getRight() + layoutParams.rightMargin;
        int right = left + dividerDrawable.getIntrinsicWidth();
        dividerDrawable.setBounds(left, top, right, bottom);
        dividerDrawable.draw(canvas);
    }


    /**
     * Placed vertically like drawOuterTop but without the corner extension, so with the example
     * numbers it spans 90 to 310.
     */
    public static void drawInnerTop(Canvas canvas, Drawable dividerDrawable, View childView, ViewGroup.MarginLayoutParams layoutParams) {
        int left = childView.getLeft() - layoutParams.leftMargin;
        int right = childView.getRight() + layoutParams.rightMargin;
        int top = childView.getTop() - layoutParams.topMargin - dividerDrawable.getIntrinsicHeight();
        int bottom = top + dividerDrawable.getIntrinsicHeight();
        dividerDrawable.setBounds(left, top, right, bottom);
        dividerDrawable.draw(canvas);
    }

    /**
     * Placed like drawOuterBottom, but spans only the margin box horizontally.
     */
    public static void drawInnerBottom(Canvas canvas, Drawable dividerDrawable, View childView, ViewGroup.MarginLayoutParams layoutParams) {
        int left = childView.getLeft() - layoutParams.leftMargin;
        int right = childView.getRight() + layoutParams.rightMargin;
        int top = childView.getBottom() + layoutParams.bottomMargin;
        int bottom = top + dividerDrawable.getIntrinsicHeight();
        dividerDrawable.setBounds(left, top, right, bottom);
        dividerDrawable.draw(canvas);
    }


    /**
     * Spans only the margin box vertically; top 50 and bottom 150 with margins of 10 give 40 to
     * 160, left of the left margin.
     */
    public static void drawInnerLeft(Canvas canvas, Drawable dividerDrawable, View childView, ViewGroup.MarginLayoutParams layoutParams) {
        int top = childView.getTop() - layoutParams.topMargin;
        int bottom = childView.getBottom() + layoutParams.bottomMargin;
        int left = childView.getLeft() - layoutParams.leftMargin - dividerDrawable.getIntrinsicWidth();
        int right = left + dividerDrawable.getIntrinsicWidth();
        dividerDrawable.setBounds(left, top, right, bottom);
        dividerDrawable.draw(canvas);
    }


    /**
     * Right-hand counterpart of drawInnerLeft, starting at the right margin's outer edge.
     */
    public static void drawInnerRight(Canvas canvas, Drawable dividerDrawable, View childView, ViewGroup.MarginLayoutParams layoutParams) {
        int top = childView.getTop() - layoutParams.topMargin;
        int bottom = childView.getBottom() + layoutParams.bottomMargin;
        int left = childView.getRight() + layoutParams.rightMargin;
        int right = left +  dividerDrawable.getIntrinsicWidth();
        dividerDrawable.setBounds(left, top, right, bottom);
        dividerDrawable.draw(canvas);

    }


}
