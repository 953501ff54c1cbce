// Stand-in for MPAndroidChart v3.0.0-beta1 LineChart: holds line data, draws axes, lines, highlight
// and marker on its canvas, and reports taps and drags to its value-selected listener.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private String description = "Description";
    private String noDataText = "No chart data available.";
    private String noDataTextDescription;
    private MarkerView markerView;
    private Highlight highlight;
    private Entry highlightEntry;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;
    private OnChartValueSelectedListener selectionListener;
    private float phaseX = 1f;
    private float dataXMin, dataXMax, dataYMin, dataYMax;
    private float left, top, right, bottom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlightEntry = null;
        notifyDataSetChanged();
        invalidate();
    }

    public LineData getLineData() {
        return data;
    }

    public boolean isEmpty() {
        return data == null || data.getEntryCount() <= 0;
    }

    public void clear() {
        data = null;
        highlight = null;
        highlightEntry = null;
        invalidate();
    }

    /** Recomputes the data bounds after the data changed. */
    public void notifyDataSetChanged() {
        dataXMin = dataYMin = Float.MAX_VALUE;
        dataXMax = dataYMax = -Float.MAX_VALUE;
        if (isEmpty()) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                dataXMin = Math.min(dataXMin, e.getX());
                dataXMax = Math.max(dataXMax, e.getX());
                dataYMin = Math.min(dataYMin, e.getY());
                dataYMax = Math.max(dataYMax, e.getY());
            }
        }
    }

    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    public MarkerView getMarkerView() {
        return markerView;
    }

    /** The stand-in never zooms, so scaling stays off whatever is passed. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Highlights without calling the listener; null clears the highlight. */
    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /** Highlights the entry closest to x in the given data set and calls the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        boolean valid = data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSets().size();
        highlightValue(valid ? new Highlight(x, dataSetIndex) : null, true);
    }

    private void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && data != null && high.getDataSetIndex() < data.getDataSets().size()) {
            e = data.getDataSets().get(high.getDataSetIndex()).getEntryForXPos(high.getX());
        }
        highlight = e == null ? null : new Highlight(e.getX(), high.getDataSetIndex());
        highlightEntry = e;
        if (callListener && selectionListener != null) {
            if (highlight == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(e, highlight);
            }
        }
        invalidate();
    }

    /**
     * Touches here only pick a highlight on tap or drag; the chart never scrolls, scales, flings
     * or zooms on double tap. MPAndroidChart's LineChart has dragging, scaling and double-tap zoom
     * on by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean pick = (action == MotionEvent.ACTION_DOWN && highlightPerTap)
                || (action == MotionEvent.ACTION_MOVE && highlightPerDrag);
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (pick && !isEmpty() && right > left) {
            float x = xAxis.getAxisMinimum() + (event.getX() - left) / (right - left)
                    * (xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
            int best = -1;
            float bestDistance = Float.MAX_VALUE;
            for (int i = 0; i < data.getDataSets().size(); i++) {
                Entry e = data.getDataSets().get(i).getEntryForXPos(x);
                if (e != null) {
                    float d = Math.abs(pixelY(e.getY()) - event.getY()) + Math.abs(pixelX(e.getX()) - event.getX());
                    if (d < bestDistance) {
                        bestDistance = d;
                        best = i;
                    }
                }
            }
            highlightValue(best < 0 ? null : new Highlight(x, best), true);
        }
        return true;
    }

    private float pixelX(float x) {
        return left + (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * (right - left);
    }

    /**
     * Every data set is mapped through the left axis range here, so a set that depends on the
     * right axis is still drawn against the left scale. MPAndroidChart plots each set against the
     * axis its dependency names.
     */
    private float pixelY(float y) {
        return bottom - (y - axisLeft.getAxisMinimum()) / (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        if (isEmpty()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            if (noDataTextDescription != null) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + paint.getTextSize() * 1.5f, paint);
            }
            return;
        }
        xAxis.calculate(dataXMin, dataXMax);
        axisLeft.calculate(dataYMin, dataYMax);
        axisRight.calculate(dataYMin, dataYMax);
        float pad = 8 * density;
        float lineHeight = paint.getTextSize() * 1.5f;
        left = pad + (axisLeft.isEnabled() ? widestLabel(axisLeft) : 0);
        right = getWidth() - pad - (axisRight.isEnabled() ? widestLabel(axisRight) : 0);
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        top = pad + (xAxis.isEnabled() && !xBottom ? lineHeight : 0);
        bottom = getHeight() - pad - (xAxis.isEnabled() && xBottom ? lineHeight : 0)
                - (legend.isEnabled() ? lineHeight : 0);
        drawYAxis(canvas, axisLeft, left, Paint.Align.RIGHT, left - pad / 2);
        drawYAxis(canvas, axisRight, right, Paint.Align.LEFT, right + pad / 2);
        drawXAxis(canvas, xBottom ? bottom + lineHeight * 0.8f : top - lineHeight * 0.3f);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawHighlight(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        if (description != null && description.length() > 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - pad, getHeight() - pad, paint);
        }
        if (legend.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            float x = pad;
            for (ILineDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, getHeight() - pad - paint.getTextSize(), x + paint.getTextSize(), getHeight() - pad, paint);
                x += paint.getTextSize() * 1.5f;
                String label = set instanceof LineDataSet ? ((LineDataSet) set).getLabel() : "";
                paint.setColor(legend.getTextColor());
                canvas.drawText(label, x, getHeight() - pad, paint);
                x += paint.measureText(label) + pad;
            }
        }
    }

    private float widestLabel(YAxis axis) {
        float widest = 0;
        for (float v : axis.getLabelValues()) {
            widest = Math.max(widest, paint.measureText(axis.getFormattedLabel(v)));
        }
        return widest;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float edge, Paint.Align align, float textX) {
        if (!axis.isEnabled()) {
            return;
        }
        for (float v : axis.getLabelValues()) {
            float y = bottom - (v - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * (bottom - top);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(density);
                paint.setColor(axis.getGridColor());
                paint.setPathEffect(axis.getGridDashPathEffect());
                Path grid = new Path();
                grid.moveTo(left, y);
                grid.lineTo(right, y);
                canvas.drawPath(grid, paint);
                paint.setPathEffect(null);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.getTextColor());
            paint.setTextAlign(align);
            canvas.drawText(axis.getFormattedLabel(v), textX, y + paint.getTextSize() / 3, paint);
        }
        if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() < 0 && axis.getAxisMaximum() > 0) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(left, pixelY(0), right, pixelY(0), paint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(edge, top, edge, bottom, paint);
    }

    private void drawXAxis(Canvas canvas, float textY) {
        if (!xAxis.isEnabled()) {
            return;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v : xAxis.getLabelValues()) {
            float x = pixelX(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, top, x, bottom, paint);
            }
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(xAxis.getFormattedLabel(v), x, textY, paint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        float maxX = dataXMin + (dataXMax - dataXMin) * phaseX;
        Path path = new Path();
        float prevX = 0, prevY = 0, firstX = 0, lastX = 0;
        int drawn = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() > maxX) {
                break;
            }
            float x = pixelX(e.getX());
            float y = pixelY(e.getY());
            if (drawn == 0) {
                path.moveTo(x, y);
                firstX = x;
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float cx = prevX + (x - prevX) * set.getCubicIntensity() * 2.5f;
                float cx2 = x - (x - prevX) * set.getCubicIntensity() * 2.5f;
                path.cubicTo(cx, prevY, cx2, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
            lastX = x;
            drawn++;
        }
        if (drawn == 0) {
            return;
        }
        paint.setStrokeWidth(set.getLineWidth() * density / 2);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(lastX, bottom);
            fill.lineTo(firstX, bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < drawn; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = pixelX(e.getX());
            float y = pixelY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, 4 * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, 2 * density, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getColor());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.valueOf(e.getY()), x, y - 6 * density, paint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null || highlightEntry == null || highlight.getDataSetIndex() >= data.getDataSets().size()) {
            return;
        }
        ILineDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
        float x = pixelX(highlightEntry.getX());
        float y = pixelY(highlightEntry.getY());
        highlight.setDraw(x, y);
        paint.setStrokeWidth(density);
        paint.setColor(set.getHighLightColor());
        canvas.drawLine(x, top, x, bottom, paint);
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(left, y, right, y, paint);
        }
        if (markerView != null) {
            markerView.refreshContent(highlightEntry, highlight);
            markerView.measureAndLayout();
            markerView.draw(canvas, x, y);
        }
    }
}
