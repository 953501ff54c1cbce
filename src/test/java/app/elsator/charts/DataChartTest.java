/*
 * Robolectric tests drive the business home's statistics card into the chart screen, and from the
 * chart into the order lists. Each test first logs in. It then gives data(...) the JSON each named
 * server call should return, and does this before building the screen that makes the call. It then
 * waits with until(...), because the screens fill in asynchronously. points builds chart series,
 * and click finds the chart activity that a card view starts. list and models reach the lists
 * inside the order screen's paged fragments. server.last(...) shows what the screens sent.
 */
package app.elsator.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.StandInTest;
import app.elsator.view.dataChart.DataChartActivity;
import app.elsator.view.login.MainActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import app.elsator.view.order.OnLineOrderFragment;
import app.elsator.view.order.OrderDetailActivity;
import app.elsator.view.order.ShopOrderFragment;
import app.elsator.view.order.TodayOrderActivity;

import android.widget.HeaderViewListAdapter;

import com.sylarix.module.base.BaseAbsFragment;
import com.sylarix.module.base.U1CityAdapter;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.Robolectric;

import java.util.Calendar;

public class DataChartTest extends StandInTest {

    /**
     * Builds a JSON array with one point per value. Each time label is "12-0" followed by the
     * 1-based index, so points("10", "20") gives two points labelled "12-01" and "12-02". With no
     * values it returns "[]".
     */
    private static String points(String... values) {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < values.length; i++) {
            // The comma goes before every element except the first, so the array stays valid JSON.
            s.append(i > 0 ? "," : "").append("{\"time\":\"12-0").append(i + 1).append("\",\"data\":\"").append(values[i]).append("\"}");
        }
        return s.append("]").toString();
    }

    /** The business home's sales card opens the sales trend; the chart holds the amounts sent. */
    @Test
    public void salesTrendShowsAmounts() throws Exception {
        MainActivity main = loginAs(1);
        // The total of 60.00 is the sum of the three daily amounts 10, 20 and 30. It must be
        // registered before the chart activity is built, because the activity asks for it while
        // loading.
        data("GetBusinessSaleAmountAnalysis", "{\"totalSaleAmount\":\"60.00\",\"totalOnlineSaleAmount\":\"40.00\","
                + "\"totalOutlineSaleAmount\":\"20.00\",\"saleDetailList\":" + points("10", "20", "30") + ","
                + "\"onlineSaleDetailList\":[],\"outlineSaleDetailList\":[]}");
        // Building from the captured intent passes the home's extras on, so the chart screen opens
        // in sales mode.
        final DataChartActivity activity = Robolectric.buildActivity(DataChartActivity.class, click(main, R.id.llLeft)).setup().get();
        final TextView total = (TextView) activity.findViewById(R.id.total_sale_amount);
        // The amount arrives asynchronously, so the assertions below run only once it is on
        // screen.
        until(() -> "60.00".equals(total.getText().toString()));
        assertTrue(total.isShown());
        // The sales view shows the amount total and hides the order count.
        assertFalse(activity.findViewById(R.id.total_order_num).isShown());
        LineChart chart = (LineChart) activity.findViewById(R.id.line_chart);
        // Entry index 2 is the third point, which points gave the value 30.
        assertEquals(30f, chart.getLineData().getDataSets().get(0).getEntryForIndex(2).getY(), 0.01);
        assertEquals("201", server.last("GetBusinessSaleAmountAnalysis").params.get("BusinessId").getAsString());
        // The left (sales) card sends SaleAmountType 0, and the business id comes from the
        // logged-in account.
        assertEquals("0", server.last("GetBusinessSaleAmountAnalysis").params.get("SaleAmountType").getAsString());
        // The chart needs a size before a touch can be mapped to an entry. At x = 590 of a
        // 600-wide chart, the touch lands on the rightmost point, which holds 30.
        chart.layout(0, 0, 600, 400);
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 590, 200, 0));
        // The marker's list shows the values of the touched point, and row 0 is read here.
        ListView marker = (ListView) chart.getMarkerView().findViewById(R.id.mv_list_view);
        View row = marker.getAdapter().getView(0, null, marker);
        assertEquals("30", ((TextView) row.findViewById(R.id.mv_content)).getText().toString());
    }

    /** The month view's x axis ends on the month's last day, with no slot after it. */
    @Test
    public void monthTrendEndsOnLastDay() throws Exception {
        MainActivity main = loginAs(1);
        // The right tab switches the statistics card to the month view before the chart is opened.
        main.findViewById(R.id.data_station).findViewById(R.id.right_tab_tv).performClick();
        data("GetBusinessSaleAmountAnalysis", "{\"totalSaleAmount\":\"60.00\",\"saleDetailList\":" + points("10", "20", "30") + ","
                + "\"onlineSaleDetailList\":[],\"outlineSaleDetailList\":[]}");
        final DataChartActivity activity = Robolectric.buildActivity(DataChartActivity.class, click(main, R.id.llLeft)).setup().get();
        final TextView total = (TextView) activity.findViewById(R.id.total_sale_amount);
        until(() -> "60.00".equals(total.getText().toString()));
        XAxis x = ((LineChart) activity.findViewById(R.id.line_chart)).getXAxis();
        float[] labels = x.getLabelValues();
        // The last x-axis label must be the current month's day count, for example "31" in a
        // 31-day month or "28" in a non-leap February.
        assertEquals(String.valueOf(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)), x.getFormattedLabel(labels[labels.length - 1]));
    }

    /** Clicks a view of the home's statistics card and returns the chart screen it starts (past permission requests). */
    static Intent click(MainActivity main, int id) {
        // The card view is found inside the home's statistics card, so ids shared with other parts
        // of the home screen cannot be hit.
        main.findViewById(R.id.data_station).findViewById(id).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // Permission requests are started first and name no component. Those are skipped until an
        // intent names an activity.
        while (next.getComponent() == null) {
            next = Shadows.shadowOf(main).getNextStartedActivity();
        }
        assertEquals(DataChartActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The list of a paged fragment of the activity, of the given class. */
    static ListView list(android.support.v4.app.FragmentActivity activity, Class<?> type) {
        // Returns the list of the first fragment that is an instance of type. If none matches, it
        // fails the test with an AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // The matching fragment is cast to BaseAbsFragment, and its pull-to-refresh view
                // holds the ListView.
                return ((BaseAbsFragment<?>) f).getPullToRefreshAdapterViewBase().getRefreshableView();
            }
        }
        throw new AssertionError("no " + type);
    }

    static int models(ListView list) {
        // The list's adapter is a HeaderViewListAdapter because the list carries header views.
        // Unwrapping it counts only the loaded models and leaves out the headers.
        return ((U1CityAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getModels().size();
    }

    /** The orders chart's detail row opens the order lists (online and in-store); an online row opens the order. */
    @Test
    public void chartOpensOrdersOfBothKinds() throws Exception {
        MainActivity main = loginAs(1);
        // All four answers are registered before the chart is built. The order screen that opens
        // later loads the online list, the store list and the in-store list from them.
        data("GetBusinessCustomerOrderList", "{\"orderList\":[{\"tid\":\"T1\",\"customerName\":\"Ann\",\"payment\":\"12.50\","
                + "\"totalItemNum\":1,\"status\":\"paid\"}]}");
        data("GetBusinessOrderNumAnalysis", "{\"orderNum\":\"3\",\"orderNumList\":" + points("1", "2") + ",\"onlineOrderNumList\":[],\"offlineOrderNumList\":[]}");
        data("GetBusinessStoreList", "{\"storeList\":[]}");
        data("GetBusinessOutlineOrderList", "{\"storeOrderList\":[{\"recordId\":\"R1\",\"customerName\":\"Bob\"},"
                + "{\"recordId\":\"R2\",\"customerName\":\"Cy\"}]}");
        // The month tab is chosen first, and it reaches the in-store list as the DateType checked
        // below.
        main.findViewById(R.id.data_station).findViewById(R.id.right_tab_tv).performClick();
        DataChartActivity chart = Robolectric.buildActivity(DataChartActivity.class, click(main, R.id.llRight)).setup().get();
        chart.findViewById(R.id.to_order_detail_rl).performClick();
        Intent next = Shadows.shadowOf(chart).getNextStartedActivity();
        assertEquals(TodayOrderActivity.class.getName(), next.getComponent().getClassName());
        TodayOrderActivity orders = Robolectric.buildActivity(TodayOrderActivity.class, next).setup().get();
        final ListView online = list(orders, OnLineOrderFragment.class);
        final ListView offline = list(orders, ShopOrderFragment.class);
        // One online order and two in-store records, matching the answers registered above.
        until(() -> models(online) == 1 && models(offline) == 2);
        assertEquals(false, orders.findViewById(R.id.textNoneData).isShown());
        // the order has no goods and no table: its row shows neither the single goods nor the catering block
        assertFalse(online.findViewById(R.id.customers_order_title_tv).isShown() || online.findViewById(R.id.tv_table_area_num).isShown());
        assertEquals("1", server.last("GetBusinessOutlineOrderList").params.get("DateType").getAsString());
        // Position 1 is used because position 0 is the list's header view, so this row is order
        // T1.
        online.performItemClick(null, 1, 0);
        Intent detail = Shadows.shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("T1", detail.getStringExtra("detail_orderId"));
    }
}
