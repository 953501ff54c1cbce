/*
 * Keeps a list of strings and the index of the selected one. It draws that entry centred, with its
 * neighbours spaced one row apart, and turns vertical drags into selection steps. Drag distance
 * builds up in dragOffset. Each full row of it moves the selection by one within the list's
 * bounds, redraws the view and reports the new entry to the listener.
 */
package com.sylarix.androidframe.customView.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical text picker: the selected entry is drawn in the middle in the selected colour, its
 * neighbours above and below. Dragging by one row moves the selection by one and reports it.
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(String text);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 40dp in pixels: both the spacing between drawn entries and the drag distance per step.
     */
    private final float rowHeight;
    private final float textSize;
    /**
     * Holds the caller's list itself, as setData stores the reference.
     */
    private List<String> data = new ArrayList<>();
    private int selected;
    private int selectedTextColor = Color.BLACK;
    private OnSelectListener listener;
    private float lastY;
    private float dragOffset;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        // Keeps the selection inside the new list: selected 7 with 3 entries becomes 2, and an
        // empty list sets it to 0.
        selected = Math.min(selected, Math.max(0, this.data.size() - 1));
        invalidate();
    }

    public void setSelected(int index) {
        // Indices outside the data are ignored.
        if (index >= 0 && index < data.size()) {
            selected = index;
            invalidate();
        }
    }

    public int getCurrentSelected() {
        return selected;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // Rows needed on each side of the centre: height 200 and rowHeight 80 give 2 / 2 + 1 = 2.
        // Offsets -2..2 are drawn, skipping indices outside the list.
        int rows = (int) (getHeight() / rowHeight) / 2 + 1;
        for (int offset = -rows; offset <= rows; offset++) {
            int index = selected + offset;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            boolean isSelected = offset == 0;
            paint.setColor(isSelected ? selectedTextColor : Color.GRAY);
            paint.setTextSize(isSelected ? textSize * 1.2f : textSize);
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs on
            // the row's centre line.
            float y = centerY + offset * rowHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                // Keeps a scrolling parent from taking the vertical drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Upward finger movement is positive and moves toward later entries.
                dragOffset += lastY - event.getY();
                lastY = event.getY();
                // Steps truncate toward zero and the rest of the offset is kept: rowHeight 80 and
                // a 100px upward drag give 1 step with 20 left over.
                int steps = (int) (dragOffset / rowHeight);
                if (steps != 0) {
                    dragOffset -= steps * rowHeight;
                    // Clamped to the list. With an empty list the index stays 0 and equals
                    // selected, so data.get is never reached.
                    int index = Math.max(0, Math.min(selected + steps, data.size() - 1));
                    // The listener fires only when the selection actually changes, not when a drag
                    // pushes past either end.
                    if (index != selected) {
                        selected = index;
                        invalidate();
                        if (listener != null) {
                            listener.onSelect(data.get(index));
                        }
                    }
                }
                return true;
            default:
                // Up and other events go to View's default handling.
                return super.onTouchEvent(event);
        }
    }
}
