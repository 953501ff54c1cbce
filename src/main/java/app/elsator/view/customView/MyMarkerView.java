/*
 * Chart marker that shows a date and a list of title/value rows, and draws its own point bitmap
 * and arrow at the highlighted position. addData fills the list adapter; refreshContent copies the
 * first row's date into the header and records the highlight's draw position, which draw then
 * uses. draw places the marker right of the point, or flips it left near the right edge and upward
 * near the bottom, using the chart size and density passed in through the setters.
 */
package app.elsator.view.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.dataChart.MarkerViewBean;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyMarkerView extends MarkerView {
    private Context mContext;
    private int mXOffSet, mYOffSet;
    private float mChartWidth;
    private float mChartHeight;
    private float mDensity;
    private float mDrawX;
    private float mDrawY;
    /**
     * Drawable resource id decoded on every draw; it is set through setDrawCirclesColor.
     */
    private int drawCircleBitmap;
    /**
     * Backs the adapter directly, so addData changes it in place and then notifies.
     */
    private List<MarkerViewBean> mDatas = new ArrayList<>();
    private CommonAdapter<MarkerViewBean> mAdapter = null;
    private ExactlyListView mListView;
    private TextView mDateTv;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mContext = context;
        mListView = findViewById(R.id.mv_list_view);
        mDateTv = findViewById(R.id.tv_date);
        initListView();
    }

    private void initListView() {
        mAdapter = new CommonAdapter<MarkerViewBean>(mContext, R.layout.item_data_chart_marker_view, mDatas) {
            @Override
            protected void convert(ViewHolder viewHolder, MarkerViewBean item, int position) {
                bindItem(viewHolder, item, position);
            }

            protected void bindItem(ViewHolder viewHolder, MarkerViewBean markerViewBean, int position) {
                viewHolder.setText(R.id.mv_content, markerViewBean.getValue());
                viewHolder.setText(R.id.mv_title, markerViewBean.getTitle());
            }
        };
        mListView.setAdapter(mAdapter);
    }

    // 每次移动点的时候，这个方法会执行
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // With no rows nothing updates, and draw reuses the previously recorded position.
        if (CollectionUtils.isEmpty(mDatas)) return;
        mDateTv.setText(mDatas.get(0).getDate());
        mDrawX = highlight.getDrawX();
        mDrawY = highlight.getDrawY();
    }

    @Override
    public int getXOffset(float xpos) {
        return mXOffSet;
    }

    @Override
    public int getYOffset(float ypos) {
        return mYOffSet;
    }

    /**
     * 这个方法是就是绘制 Marker 的地方
     *
     * @param canvas
     * @param posX   X坐标
     * @param posY   Y坐标
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        //设置折线图上点的图片样式
        Bitmap b = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), drawCircleBitmap));
        // The point bitmap is centred on the highlight.
        int drawCircleW = b.getWidth() / 2;
        int drawCircleH = b.getHeight() / 2;
        canvas.drawBitmap(b, mDrawX - drawCircleW, mDrawY - drawCircleH, new Paint());

        //所以此处判断是放在哪里的完全和布局有关系
        //靠近图表右边缘时，从左边弹出
        if (mDrawX > (mChartWidth - getWidth() - DensityUtils.dp2px(mContext, 15))) {
            //箭头
            Bitmap arr = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_right_fill));
            // Near the right edge (within the marker width plus 15 dp), the arrow points right, is
            // vertically centred and starts 12 dp left of the point.
            int arrH = arr.getHeight() / 2;
            canvas.drawBitmap(arr, mDrawX - DensityUtils.dp2px(mContext, 12), mDrawY - arrH, new Paint());

            // Density is compared with exactly 4 and 3; those use dp-scaled offsets from a third
            // of the width (integer division), any other density shifts left by the full width
            // plus 24 dp. getXOffset returns whatever was set here last.
            if (mDensity == 4) {
                mXOffSet = DensityUtils.dp2px(mContext, (-getWidth() / 3 - 6.5f));
            } else if (mDensity == 3) {
                mXOffSet = DensityUtils.dp2px(mContext, (-getWidth() / 3 - 24f));
            } else {
                mXOffSet = -getWidth() - DensityUtils.dp2px(mContext, 24);
            }
        } else {
            //箭头
            Bitmap arr = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_left_fill));
            int arrH = arr.getHeight() / 2;
            canvas.drawBitmap(arr, mDrawX + DensityUtils.dp2px(mContext, 7), mDrawY - arrH, new Paint());

            // Otherwise the arrow points left, 7 dp right of the point, and no x offset applies.
            mXOffSet = 0;
        }

        /*----判断view从Y轴从哪个位置弹出------*/
        //靠近图表底部时向上弹出
        if (mDrawY > (mChartHeight - getHeight())) {
            // When the marker would pass the bottom, its top moves up by its height less 15 dp;
            // otherwise its top sits 15 dp above the point. Both start 12 dp right of the point,
            // and while mChartHeight is still 0 every position counts as near the bottom.
            super.draw(canvas, mDrawX + DensityUtils.dp2px(mContext, 12), mDrawY - getHeight() + DensityUtils.dp2px(mContext, 15));
        } else {
            super.draw(canvas, mDrawX + DensityUtils.dp2px(mContext, 12), mDrawY - DensityUtils.dp2px(mContext, 15));
        }
    }

    /**
     * Replaces all rows and refreshes the list; the header date changes only on the next
     * refreshContent.
     */
    public void addData(List<MarkerViewBean> list) {
        mDatas.clear();
        mDatas.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    public void setDrawCirclesColor(int resId) {
        drawCircleBitmap = resId;
    }

    public void setChartWidth(float chartWidth) {
        mChartWidth = chartWidth;
    }

    public void setChartHeight(float chartHeight) {
        mChartHeight = chartHeight;
    }

    /**
     * draw compares this with exactly 3 and 4.
     */
    public void setDensity(float density) {
        mDensity = density;
    }
}
