/*
 * Shows a vertical wheel of rows from a WheelViewAdapter and lets the user change the selected
 * index by dragging. setViewAdapter, setCurrentItem and drags all clamp the index and call rebuild
 * to recreate the child rows around it. When the index moved, they notify the changing listeners
 * with the old and new index. dispatchDraw then paints the optional foreground over the middle
 * row, and gradient shadows above and below it, on top of the children.
 */
package com.sylarix.androidframe.Component.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker showing visibleItems rows of its adapter with the current item in the middle,
 * as the adapter's rows are when it is shown.
 * Dragging by one row height moves the current item by one; every change is reported to the
 * changing listeners.
 */
public class WheelView extends LinearLayout {

    /**
     * Height of every row in pixels, converted from 40 dp at construction (e.g. 120 px at density
     * 3); it sizes each child and is the drag distance for one step.
     */
    private final int itemHeight;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private WheelViewAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean drawShadows = true;
    private int[] shadowColors = {0xFF111111, 0x00AAAAAA, 0x00AAAAAA};
    private Drawable centerDrawable;
    private float lastY;
    /**
     * Finger travel not yet turned into whole steps; it is positive when the finger moved up and
     * is reset at each new gesture.
     */
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        int old = currentItem;
        // Keeps the old index when it still fits, otherwise moves it to the nearest end: with
        // currentItem 7 and a 5-item adapter it becomes 4 and listeners get (7, 4); a null or
        // empty adapter gives 0.
        currentItem = count == 0 ? 0 : Math.min(Math.max(currentItem, 0), count - 1);
        rebuild();
        if (currentItem != old) {
            // Iterates over a copy so a listener may add listeners while being notified.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes are moved to the nearest item.
     */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.min(Math.max(index, 0), count - 1);
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public void setShadowColor(int start, int middle, int end) {
        shadowColors = new int[]{start, middle, end};
        invalidate();
    }

    public void setWheelBackground(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * Drawn over the row of the current item.
     */
    public void setWheelForeground(int resId) {
        centerDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    private void rebuild() {
        removeAllViews();
        int half = visibleItems / 2;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Rows run from currentItem - half to currentItem + half, so the current item is the
        // middle child; visibleItems 4 and 5 both give five rows.
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            // Positions before the first or after the last item get an empty View of the same
            // height, which keeps the current row centred near the ends.
            View row = i >= 0 && i < count ? adapter.getItem(i, null, this) : new View(getContext());
            row.setAlpha(i == currentItem ? 1f : 0.5f);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        rebuild();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                // Stops parents from intercepting the gesture, so the MOVE events keep arriving
                // here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += lastY - event.getY();
                lastY = event.getY();
                // The cast truncates toward zero: with itemHeight 80, an offset of 200 gives 2
                // steps and leaves 40, and -130 gives -1 and leaves -50.
                int steps = (int) (dragOffset / itemHeight);
                if (steps != 0) {
                    // The remainder is kept even when setCurrentItem clamps at an end, so travel
                    // past the end is used up.
                    dragOffset -= steps * itemHeight;
                    setCurrentItem(currentItem + steps);
                }
                return true;
            default:
                dragOffset = 0;
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Top of the middle row in a centred layout, e.g. a height of 400 and an itemHeight of 80
        // give 160.
        int centerTop = (getHeight() - itemHeight) / 2;
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, centerTop, getWidth(), centerTop + itemHeight);
            centerDrawable.draw(canvas);
        }
        if (drawShadows) {
            // Each gradient runs from shadowColors[0] at the outer edge to shadowColors[2] at the
            // middle row; they are drawn after the children, so they shade the rows.
            GradientDrawable top = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
            top.setBounds(0, 0, getWidth(), centerTop);
            top.draw(canvas);
            GradientDrawable bottom = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
            bottom.setBounds(0, centerTop + itemHeight, getWidth(), getHeight());
            bottom.draw(canvas);
        }
    }
}
