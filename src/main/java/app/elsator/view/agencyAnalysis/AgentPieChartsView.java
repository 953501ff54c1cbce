/*
 * Turns a list of customer-purchase entries into a donut chart on a hellocharts PieChartView.
 * showChart builds one slice per entry, sized by its customer count and colored by its color
 * string. It then applies the fixed display flags held in the boolean fields and puts centerText
 * in the middle in a bold font. Each call replaces the chart data with a new PieChartData object.
 */
package app.elsator.view.agencyAnalysis;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.Toast;

import app.elsator.R;
import app.elsator.model.javabean.agencyAnalysis.AgentCustomerBean;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

public class AgentPieChartsView {

    private static final String TAG = "AgentPieChartsView";
    private Context context;
    private PieChartView pieChartView;
    private PieChartData pieChartData;

    /**
     * These display flags are read by showChart; with the current values labels are off, the
     * center circle and first center line are on, and slice spacing is set to 0.
     */
    private boolean hasLabels = false;
    private boolean hasLabelsOutside = false;
    private boolean hasCenterCircle = true;
    private boolean showCenterText1 = true;
    private boolean showCenterText2 = false;
    private boolean useStartAngle = true;
    private boolean hasLabelsOnlyForSelected = false;

    public AgentPieChartsView(Context context, PieChartView pieChartView) {
        this.pieChartView = pieChartView;
        this.context = context;
    }

    public void showChart(List<AgentCustomerBean.CustomerBuyListBean> listBeans, String centerText) {
        // A null list returns without touching the chart, so whatever it showed before stays; an
        // empty list yields a chart with no slices.
        if (listBeans == null) {
            return;
        }
        int size = listBeans.size();
        List<SliceValue> values = new ArrayList<SliceValue>();
        for (int i = 0; i < size; ++i) {
            AgentCustomerBean.CustomerBuyListBean customerBuynumEntity = listBeans.get(i);
            float customerSizeTn = customerBuynumEntity.getCustomerNum();
            // Color.parseColor throws IllegalArgumentException on a color string it cannot parse,
            // which aborts the whole chart update.
            int color = Color.parseColor(customerBuynumEntity.getColor());
            values.add(new SliceValue(customerSizeTn, color));
        }
        pieChartData = new PieChartData(values);
        pieChartData.setHasLabels(hasLabels);
        pieChartData.setHasLabelsOnlyForSelected(hasLabelsOnlyForSelected);
        pieChartData.setHasLabelsOutside(hasLabelsOutside);
        pieChartData.setHasCenterCircle(hasCenterCircle);

        if (useStartAngle) {
            pieChartData.setSlicesSpacing(0);
        }
        if (showCenterText1) {
            pieChartData.setCenterText1(centerText);//中心文字
            // createFromAsset loads the font again on each call and throws if the font asset is
            // absent.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "Roboto-Bold.ttf");
            pieChartData.setCenterText1Typeface(tf);
            // getDimension gives pixels, which are truncated to int and turned into sp with the
            // scaled density; for example, 48 px at a scaled density of 3.0 gives 16 sp.
            pieChartData.setCenterText1FontSize(ChartUtils.px2sp(this.context.getResources().getDisplayMetrics().scaledDensity,
                    (int) this.context.getResources().getDimension(R.dimen.pie_chart_text1_size)));
        }
        if (showCenterText2) {
            pieChartData.setCenterText2("Charts (Roboto Italic)");

            Typeface tf = Typeface.createFromAsset(context.getAssets(), "Roboto-Italic.ttf");
            pieChartData.setCenterText2Typeface(tf);
            pieChartData.setCenterText2FontSize(ChartUtils.px2sp(this.context.getResources().getDisplayMetrics().scaledDensity,
                    (int) this.context.getResources().getDimension(R.dimen.pie_chart_text2_size)));
        }
        pieChartView.setPieChartData(pieChartData);

    }

    private class PieSliceSelectListener implements PieChartOnValueSelectListener {

        @Override
        public void onValueSelected(int arcIndex, SliceValue value) {
            Toast.makeText(context, "Selected: " + value, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValueDeselected() {

        }
    }
}
