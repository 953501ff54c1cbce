/*
 * Draws a single-series line chart of ShopDatasBean values on a fixed-height canvas, with one
 * column per point spaced at a fifth of the screen width. setChartData must run before drawing: it
 * stores the list, finds the largest value, picks a round vertical step from it and precomputes
 * one PointF per item, which onDraw and onTouchAt then read. onDraw paints the axes, four y
 * labels, a vertical guide and date label per point, a translucent fill under the line, the line
 * itself and point bitmaps, with a value box beside the selected point. onTouchAt maps a tap to a
 * nearby point and changes the selection.
 */
package app.elsator.view.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.elsator.R;
import app.elsator.model.javabean.analysis.ShopDatasBean;
import app.elsator.util.DensityUtil;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.module.common.ErrorLogger;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 折线图
 */
@SuppressLint("DrawAllocation")
public class GraphView extends View {
    /**
     * Plot height in dp; converted to pixels once in initDimensions and split into four grid steps
     * in setChartData.
     */
    public static final float CHART_HEIGHT = 200;
    public static final float TOP_PADDING_DP = 15;
    public static final float BOTTOM_PADDING_DP = 30;
    private Context context;
    /**
     * Screen width is divided by this to get the x spacing between points, and the y axis gets
     * labels for steps 1 through COLUMN_COUNT - 1.
     */
    public static final int COLUMN_COUNT = 5;
    /**
     * When the largest value is at most this, the vertical step is fixed at this divided by 4, so
     * the default 8 gives labels 2, 4, 6, 8.
     */
    private int defaultTopValue = 8;
    // 数据
    private ArrayList<ShopDatasBean> datas;
    /**
     * Pixel positions of the points, index-aligned with datas; rebuilt on every non-empty
     * setChartData.
     */
    private ArrayList<PointF> points;
    // 上下左右边距
    private int topPadding, leftPadding, rightPadding, bottomPadding;
    // x轴长度、y轴长度
    private int contentWidth, chartHeight;
    // 网格大小
    private int gridStep;
    // 纵向刻度值
    private int verticalScale;
    // 底图
    private Bitmap currentPointBitmap;
    private Bitmap pointBitmap;
    private Bitmap hintBitmap;
    private Bitmap dateBackgroundBitmap;

    /**
     * Item with the largest value, or a zero-valued placeholder when no value is positive;
     * getVerticalScope reads it.
     */
    private ShopDatasBean maxBean;
    // 当前选中项
    private int currentIndex;
    /**
     * 0 shows the selected value with two decimals; any other value truncates it to an int.
     */
    private int valueFormatMode;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 初始化尺寸
        initDimensions();
    }

    public int getDefaultTopValue() {
        return defaultTopValue;
    }

    public void setDefaultTopValue(int defaultTopValue) {
        this.defaultTopValue = defaultTopValue;
    }

    // 获取垂直刻度
    private int getVerticalScope() {
        // Turns a maximum above defaultTopValue into a round step: quarter the max, strip decades
        // while the base is over 10, then round up to 2, 5 or 10 of that decade. Example: max 250
        // gives base 62, then 6 with scope 10, and since 6 >= 5 the step is 100, so the top label
        // is 400. Max 37 gives base 9 and step 10. If the max exceeds defaultTopValue but is at
        // most 4, neither branch runs and the step stays 1.
        int base;
        int scope = 1;
        float maxScope = maxBean.getData();
        if (maxScope <= defaultTopValue) {
            return defaultTopValue / 4;
        } else if (maxScope > 4) {
            // 获取最大值基数
            base = (int) maxScope / 4;
            // 如果该基数范围大于10
            while (base > 10) {
                base /= 10;
                scope *= 10;
            }
            // 基数小于2
            if (base < 2) {
                scope *= 2;
            }
            // 基数在2到5之间
            else if (base < 5) {
                scope *= 5;
            }
            // 基数不小于5
            else {
                scope *= 10;
            }
        }
        return scope;
    }

    /**
     * 获取位数
     */
    private int countDigits(int i) {
        // Counts decimal digits by repeated division by 10, e.g. 345 gives 3; 0 and negatives give
        // 0. onDraw uses it to shift longer y labels further left.
        int count = 0;
        while (i >= 1) {
            i = i / 10;
            count++;
        }
        return count;
    }

    //初始化尺寸
    private void initDimensions() {
        chartHeight = DensityUtil.dp2px(context, CHART_HEIGHT);
        // Spacing between adjacent points; a 1080 px wide screen gives 216 px.
        uniTextWidth = getResources().getDisplayMetrics().widthPixels / GraphView.COLUMN_COUNT;
        topPadding = DensityUtil.dp2px(context, TOP_PADDING_DP);

        // At 216 px spacing, leftPadding is 276, so the y axis sits at 276 * 2 / 5 = 110.4 px and
        // the first point at x 276.
        leftPadding = uniTextWidth + 60;
        rightPadding = uniTextWidth;
        bottomPadding = DensityUtil.dp2px(context, BOTTOM_PADDING_DP);
    }

    public void onTouchAt(int x, int y) {
        ErrorLogger.log("graph", "x:" + x + " -- y:" + y);
        // Column of the tap and its distance past that column's left point: with leftPadding 276
        // and spacing 216, x 500 gives column 1, 8 px right of point 1.
        int i = (x - leftPadding) / uniTextWidth;
        int j = (x - leftPadding) % uniTextWidth;
        // Reads the points on both sides of the tap, so points must already be set and the tap
        // must lie between two points.
        int pointY = (int) getPoints().get(i).y;
        int nextPointY = (int) getPoints().get(i + 1).y;
        int dp20 = DensityUtil.dp2px(context, 20);
        ErrorLogger.log("graph", "i:" + i + " -- xScope:" + j + " -- pointY:" + pointY + " -- nextPointY:" + nextPointY);
        // 在点右侧20dp的区域内触发
        if (j < dp20 && y < (pointY + dp20) && y > (pointY - dp20)) {
            setCurrentIndex(i);
            invalidate();
        }
        // 在下一个点左侧20dp的区域内触发
        if (((uniTextWidth - j) < dp20) && y < (nextPointY + dp20) && y > (nextPointY - dp20)) {
            setCurrentIndex(i + 1);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ErrorLogger.log("graph", "onDraw");
        // Nothing is drawn until setChartData has stored a non-empty list; a later empty call
        // keeps the previous list.
        if (datas == null || datas != null && datas.size() <= 0) {
            return;
        }
        /**
         * x坐标轴
         */
        Paint linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.graph_separate_bottom_line));
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2);
        linePaint.setTextSize(DensityUtil.sp2px(context, 13));
        // The baseline sits at chartHeight + topPadding; both axes start at two fifths of
        // leftPadding, left of the first point, and the baseline stops 20 px short of the right
        // edge.
        float startX_yAxis = leftPadding;
        float startY_yAxis = chartHeight + topPadding;
        float stopX_yAxis = contentWidth + startX_yAxis + rightPadding;
        ErrorLogger.log("graph", "stopX:" + stopX_yAxis);
        float stopY_yAxis = chartHeight + topPadding;
        //右端缩进20px
        canvas.drawLine(startX_yAxis * 2 / 5, startY_yAxis, stopX_yAxis - 20, stopY_yAxis, linePaint);
        /**
         * y坐标轴
         */
        canvas.drawLine(startX_yAxis * 2 / 5, topPadding, startX_yAxis * 2 / 5, stopY_yAxis, linePaint);
        for (int i = 1; i < COLUMN_COUNT; i++) {
            // Labels for steps 1 to 4 sit at gridStep intervals above the baseline; each is
            // shifted left by half the text size per digit plus two, so longer numbers move
            // further from the axis, and down half a text size to centre on its level.
            canvas.drawText(verticalScale * i + "", startX_yAxis * 2 / 5 - ((DensityUtil.sp2px(context, 13)) / 2 * (countDigits(verticalScale * i) + 2)), stopY_yAxis - gridStep * i + DensityUtil.sp2px(context, 13) / 2, linePaint);
        }
        linePaint.setStrokeWidth(1);
        linePaint.setColor(getResources().getColor(R.color.graph_separate));
        // A single thin rule at the middle level, two grid steps above the baseline.
        canvas.drawLine(startX_yAxis * 2 / 5, stopY_yAxis - gridStep * 2, stopX_yAxis - 20, stopY_yAxis - gridStep * 2, linePaint);
        for (int i = 0; i < datas.size(); i++) {
            ShopDatasBean data = datas.get(i);
            PointF p = points.get(i);
            // 当前X
            if (i == currentIndex) {
                linePaint.setStrokeWidth(3);
                linePaint.setColor(getResources().getColor(R.color.graph_separate_current_line));
            } else {
                linePaint.setStrokeWidth(1);
                linePaint.setColor(getResources().getColor(R.color.graph_separate));
            }
            // 竖线
            canvas.drawLine(p.x, chartHeight + topPadding, p.x, topPadding + 3, linePaint);
            String label = data.getTime();
            // A time of at least 10 chars in the form yyyy-MM-dd is shortened to MM.dd; shorter
            // strings are shown unchanged.
            if (label.length() >= 10) {
                label = label.substring(5, 10).replace("-", ".");
            }
            if (i == currentIndex) {
                //x轴下方日期
                linePaint.setColor(getResources().getColor(R.color.white));
                // The selected date gets a background bitmap under it and starts 15 sp left of the
                // point instead of 10.
                canvas.drawBitmap(dateBackgroundBitmap, p.x - DensityUtil.sp2px(context, 18), chartHeight + topPadding + DensityUtil.sp2px(context, 8), linePaint);
                linePaint.setStrokeWidth(1);
                canvas.drawText(label, p.x - DensityUtil.sp2px(context, 15), chartHeight + topPadding + DensityUtil.sp2px(context, 20), linePaint);
            } else {
                linePaint.setStrokeWidth(1);
                linePaint.setColor(getResources().getColor(R.color.white));
                canvas.drawText(label, p.x - DensityUtil.sp2px(context, 10), chartHeight + topPadding + DensityUtil.sp2px(context, 20), linePaint);
            }
        }

        //阴影
        Paint proMinePaint = new Paint();
        proMinePaint.setColor(getResources().getColor(R.color.graph_fill));
        // 51 of 255 alpha, about 20% opacity.
        proMinePaint.setAlpha(51);  //传入参数(0 - 255)
        Path path = new Path();
        PointF pointXY = null;
        // The fill polygon starts on the baseline under the first point (leftPadding equals the
        // first point's x), follows every point, drops to the baseline under the last one and
        // closes; datas is only assigned alongside points, so the early return leaves at least one
        // point and pointXY is set.
        PointF firstpoint = new PointF(leftPadding, chartHeight + topPadding);
        path.moveTo(firstpoint.x, firstpoint.y);
        for (int i = 0; i < points.size(); i++) {
            pointXY = points.get(i);
            path.lineTo(pointXY.x, pointXY.y);
        }
        path.lineTo(pointXY.x, chartHeight + topPadding);
        path.close();
        canvas.drawPath(path, proMinePaint);

        //拐点
        for (int i = 0; i < points.size(); i++) {
            linePaint.setStrokeWidth(3);
            linePaint.setColor(getResources().getColor(R.color.graph_fill));
            PointF v = points.get(i);

            // Each point draws the segment to its successor, so the last point draws none.
            if (i + 1 != points.size()) {
                PointF pointNext = points.get(i + 1);
                canvas.drawLine(v.x, v.y, pointNext.x, pointNext.y, linePaint);
            }

            if (i == currentIndex) {

                // Bitmaps are centred on the point by offsetting half their size.
                int bg_x = currentPointBitmap.getWidth() / 2;
                int bg_y = currentPointBitmap.getHeight() / 2;
                canvas.drawBitmap(currentPointBitmap, v.x - bg_x, v.y - bg_y, linePaint);

                //画出数字的背景框
                linePaint.setColor(getResources().getColor(R.color.white));
                linePaint.setStrokeWidth(1);
                linePaint.setTextAlign(Paint.Align.LEFT);
                linePaint.setTextSize(DensityUtils.dp2px(context, 13));
                String value = (valueFormatMode == 0 ? decimalFormat.format(datas.get(i).getData()) : ("" + (int) datas.get(i).getData()));
                linePaint.setAntiAlias(true);
                int width;
                int height;
                int w, h, subX, radius;
                //总数的长度，设置模块框的长度
                int splitNumber = 0;
                // Box width in dp is 40 plus 2 per char, or 4 per char beyond 6 chars: "123.45"
                // gives 52 dp, "1234.56" gives 68 dp.
                if (value.length() > 6) {
                    splitNumber = (value.length() * 4);
                } else {
                    splitNumber = (value.length() * 2);
                }
                width = 40 + splitNumber; //模块框的宽度
                height = 20;
                w = DensityUtils.dp2px(context, width);
                h = DensityUtils.dp2px(context, height);
                subX = DensityUtils.dp2px(context, 10);
                radius = DensityUtils.dp2px(context, 5);
                // The box lies left of the point, ending 10 dp short of it, with its bottom edge
                // level with the point.
                RectF oval = new RectF(v.x - w, v.y - h, v.x - subX, v.y);
                Paint paint = new Paint();
                paint.setColor(getResources().getColor(R.color.graph_text_bg));
                canvas.drawRoundRect(oval, radius, radius, paint);

                //获取文字的长度 以保证居中
                float len = linePaint.measureText(value);
                // The box centre is v.x - (w + 10 dp) / 2, i.e. v.x - w / 2 - 5 dp; subtracting
                // half the measured text width centres the value there, and +4 dp lowers the
                // baseline to roughly centre it vertically.
                canvas.drawText("" + value, v.x - w / 2 - DensityUtils.dp2px(context, 5) - len / 2, v.y - h / 2 + DensityUtils.dp2px(context, 4), linePaint);
            } else {
                int bg_x = pointBitmap.getWidth() / 2;
                int bg_y = pointBitmap.getHeight() / 2;
                canvas.drawBitmap(pointBitmap, v.x - bg_x, v.y - bg_y, linePaint);
            }
        }

    }

    // 计算大小
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize, heightSize;
        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        // Width spans both paddings plus (count - 1) spacings: 5 points at 216 px give 276 + 864 +
        // 216 = 1356 px; before any data contentWidth is 0.
        widthSize = leftPadding + contentWidth + rightPadding;
        heightSize = topPadding + chartHeight + bottomPadding;
        int widthMs = MeasureSpec.makeMeasureSpec(widthSize, widthMeasureMode);
        int heightMs = MeasureSpec.makeMeasureSpec(heightSize, heightMeasureMode);

        ErrorLogger.log("graph", "widthSize:" + widthSize + " -- heightSize:" + heightSize + " -- widthMs:" + widthMs + " -- heightMs:" + heightMs);
        setMeasuredDimension(widthMs, heightMs);
    }

    /**
     * Pixel distance between neighbouring points, set in initDimensions from the screen width.
     */
    private int uniTextWidth;

    public void setChartData(ArrayList<ShopDatasBean> data, int valueFormat) {
        // Order matters below: maxBean must be found before getVerticalScope reads it, and
        // gridStep and verticalScale must be set before the point loop uses them.
        this.valueFormatMode = valueFormat;
        // Null or empty input only resets the selection; datas, points and the scale keep their
        // previous values.
        if (data == null || (data != null && data.size() <= 0)) {
            currentIndex = 0;
            return;
        }
        // 灌入数据
        this.datas = data;
        //寻找最大的bean
        maxBean = findMaxBean(data);

        // 根据条目数量，(条目数-1)*点间距。用以计算内容区域长度
        contentWidth = uniTextWidth * (data.size() - 1);

        // 网格高度为4格
        gridStep = chartHeight / 4;
        //获取刻度间距
        verticalScale = getVerticalScope();
        // 开辟存储点坐标
        points = new ArrayList<PointF>();
        // 计算每个点坐标
        for (int i = 0; i < data.size(); i++) {
            PointF ps = new PointF();

            ShopDatasBean dataItem = datas.get(i);
            // y rises one gridStep per verticalScale above the baseline: with chartHeight 600 px
            // (gridStep 150), step 10 and value 25, y = 600 + topPadding - 375.
            float dataItemValue = datas.get(i).getData();
            // y坐标
            ps.y = chartHeight + topPadding - ((dataItemValue / verticalScale) * gridStep);

            // x坐标
            ps.x = uniTextWidth * i + leftPadding;
            // x is leftPadding plus i spacings, so point 2 at 216 px spacing sits at 276 + 432 =
            // 708.
            points.add(ps);
        }
        // 初始化底图
        currentPointBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_linechart_current_point);
        pointBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_linechart_point);
        hintBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_linechart_hint);
        dateBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_linechart_date_bg);
        currentIndex = data.size() - 1;
        // 默认选中第一个
        currentIndex = 0;
    }

    private static ShopDatasBean findMaxBean(ArrayList<ShopDatasBean> beans) {
        // Starts from a zero placeholder, so only positive values replace it and ties keep the
        // earliest item; when every value is 0 or less the placeholder is returned and the default
        // step applies.
        ShopDatasBean maxItem = new ShopDatasBean("", 0);
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getData() > maxItem.getData()) {
                maxItem = beans.get(i);
            }
        }
        return maxItem;
    }

    public float getSpacingOfX() {
        return uniTextWidth;
    }

    public ArrayList<PointF> getPoints() {
        return points;
    }

    public int getCount() {
        // 0 until setChartData first succeeds with a non-empty list.
        return points == null ? 0 : points.size();
    }

    public ArrayList<ShopDatasBean> getDatas() {
        return datas;
    }

    /**
     * 设置当前选中项
     */
    public void setCurrentIndex(int currentIndex) {
        // Only stores the index without invalidating; onTouchAt invalidates after calling it.
        this.currentIndex = currentIndex;
    }

    /**
     * 获取当前选中项
     */
    public int getCurrentIndex() {
        return currentIndex;
    }


    /**
     * 将一个Drawable对象转换为Bitmap
     */
    Bitmap drawableToBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // 创建对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 创建对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Bounds match the bitmap so draw fills it exactly; the bitmap keeps alpha (ARGB_8888)
        // only for non-opaque drawables and uses RGB_565 otherwise.
        drawable.setBounds(0, 0, w, h);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

}
