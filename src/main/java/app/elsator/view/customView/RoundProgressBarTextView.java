/*
 * Draws a full grey ring, then an arc over it in the text colour, then the text on top.
 * setProgress clamps the value, updates the text and asks for a redraw.
 */
package app.elsator.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Round progress indicator: a ring filled clockwise from the top by the progress (0 to 100), with
 * the percentage as its text.
 */
public class RoundProgressBarTextView extends AppCompatTextView {
    private static final int MAX = 100;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private int progress;

    public RoundProgressBarTextView(Context context) {
        this(context, null);
    }

    public RoundProgressBarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        ringPaint.setStyle(Paint.Style.STROKE);
        // Ring thickness of 4dp.
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        setProgress(0);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: -5 shows 0%, and 150 shows 100%.
        this.progress = Math.max(0, Math.min(MAX, progress));
        setText(this.progress + "%");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        // Inset by half the stroke so the ring's outer edge touches the view edge without being
        // clipped.
        ringRect.set(half, half, getWidth() - half, getHeight() - half);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(ringRect, 0, 360, false, ringPaint);
        ringPaint.setColor(getCurrentTextColor());
        // Starts at -90 degrees, the top; a progress of 25 sweeps 90 degrees, to the right-hand
        // side.
        canvas.drawArc(ringRect, -90, 360f * progress / MAX, false, ringPaint);
        // Drawn last so the percentage sits above the ring.
        super.onDraw(canvas);
    }
}
