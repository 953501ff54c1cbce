/*
 * Draws 27 index labels in equal-height rows down the view and maps a touch's y position to one of
 * them. Touch-down and move events report a letter to the listener only when it differs from the
 * last one reported. Up or cancel resets that state and reports the end, so the next touch reports
 * its first letter again.
 */
package com.sylarix.androidframe.customView.alphabeticalList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z and "#" index bar; touching or sliding over it reports the letter under the finger,
 * and lifting the finger reports the end.
 */
public class AlphabeticalBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String s);

        void onLetterChangeEnd();
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the last reported letter; -1 while no touch is active.
     */
    private int touchedIndex = -1;

    public AlphabeticalBar(Context context) {
        this(context, null);
    }

    public AlphabeticalBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Places each baseline so the text is centred in its row: with rowHeight 20 and text
            // size 12, "A" sits at 20 - 4 = 16.
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * (i + 1) - (rowHeight - paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Finds the row from the y fraction: with height 540 and y 100, 100 / 540 * 27 gives 5,
        // which is "F".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamps moves above or below the bar to "A" or "#", so LETTERS is never indexed out of
        // range.
        index = Math.max(0, Math.min(index, LETTERS.length - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                if (listener != null) {
                    listener.onLetterChangeEnd();
                }
                return true;
            default:
                // Repeated moves over the same row report nothing.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onLetterChanged(LETTERS[index]);
                    }
                }
                return true;
        }
    }
}
