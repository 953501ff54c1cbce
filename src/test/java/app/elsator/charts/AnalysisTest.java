/*
 * Drives the analysis screens under the logins loginAs(0), loginAs(1) and loginAs(2), with
 * StandInServer answering the requests. Each test sets the answers with data, builds the screen
 * and waits with until. It then checks both the rendered views and the parameters of the requests
 * the server recorded. Flows that cross screens take the intent a screen started from its shadow
 * and build the next activity from it. intent() makes the explicit start intent for a screen
 * class, the two text() helpers read a TextView from an activity or from the first fragment of a
 * given class, and guiderAnalysisCalls counts the recorded calls of one method in the server's
 * journal.
 */
package app.elsator.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.StandInTest;
import app.elsator.view.agencyAnalysis.AgentAnalysisActivity;
import app.elsator.view.agencyAnalysis.AgentAnalysisDetailActivity;
import app.elsator.view.agencyAnalysis.AgentCustomerAnalysisActivity;
import app.elsator.view.agencyAnalysis.AgentGoodsAnalysisActivity;
import app.elsator.view.analysis.CustomerInfoActivity;
import app.elsator.view.analysis.ProductAnalysisActivity;
import app.elsator.view.order.CustomerExpenditureRecordActivity;
import app.elsator.view.order.OnLineExpenditureFragment;
import app.elsator.view.order.ShopExpenditureFragment;
import app.elsator.view.analysis.ShopDataAnalysisActivity;
import app.elsator.view.analysis.ShopGuiderAnalysisActivity;
import app.elsator.view.analysis.ShopGuiderAnalysisIndexActivity;
import app.elsator.view.analysis.ShopGuiderAnalysisResultActivity;
import app.elsator.view.analysis.ShopVIPAnalysisActivity;
import app.elsator.view.analysis.ShopVipCheckScreenActivity;
import app.elsator.view.analysis.ShopVipScreenHistoryActivity;
import app.elsator.view.analysis.ShopVipScreenResultActivity;
import app.elsator.view.analysis.StoreCustomersActivity;
import app.elsator.view.customView.GraphView;

import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import lecho.lib.hellocharts.view.PieChartView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class AnalysisTest extends StandInTest {

    /**
     * An explicit intent that names the screen class, with the application as its context.
     */
    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Menu 4 (store) lists the goods by sales; after scrolling to page 2, 7 days and a month reload page 1; the views column re-sorts by views. */
    @Test
    public void storeGoodsAnalysisSorts() throws Exception {
        loginAs(0);
        // Two goods with figures plus the 21 plain ones added below make 23 in the answer. The
        // first page shows 20 of them, and loading the next page brings the count to 23.
        StringBuilder goods = new StringBuilder("{\"title\":\"Tea\",\"promotionPrice\":9.5,\"totalVisitorCount\":7,\"labelList\":[]},"
                + "{\"title\":\"Cup\",\"promotionPrice\":3,\"totalVisitorCount\":2,\"labelList\":[]}");
        for (int i = 0; i < 21; i++) {
            goods.append(",{\"title\":\"Pot\",\"labelList\":[]}");
        }
        data("GetStoreItemAnalysisList", "{\"itemList\":[" + goods + "]}");
        final ProductAnalysisActivity activity = Robolectric.buildActivity(ProductAnalysisActivity.class,
                intent(ProductAnalysisActivity.class)).setup().get();
        // Page 1 holds 20 of the 23 goods.
        until(() -> activity.getModels().size() == 20);
        ListView list = activity.getPullToRefreshAdapterViewBase().getRefreshableView();
        // Position 2 shows 2, which is Cup's totalVisitorCount (Tea has 7), so the adapter counts
        // one row ahead of the goods: Tea sits at 1 and Cup at 2.
        TextView views = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_views_productanalysis_item);
        assertEquals("2", views.getText().toString());
        // The first load uses OrderType 0, the sort by sales.
        assertEquals("0", server.last("GetStoreItemAnalysisList").params.get("OrderType").getAsString());
        assertEquals("Sales Views Collections Shares", text(activity, R.id.tv_sales_productanalysis) + " " + text(activity, R.id.tv_views_productanalysis)
                + " " + text(activity, R.id.tv_collection_productanalysis) + " " + text(activity, R.id.tv_shares_productanalysis));

        // Each pass first loads page 2 so that the list holds 23, then picks a range. The range
        // reload must restart at page 1 with 20 goods, and the count leaving 23 shows that it
        // happened.
        for (int id : new int[]{R.id.tv_sevenday, R.id.tv_mothdata}) {
            // getData(false) adds the next page rather than refreshing, which the wait for 23
            // confirms.
            activity.getData(false);
            until(() -> activity.getModels().size() == 23);
            activity.findViewById(R.id.tv_recently).performClick();
            // The range choices sit in a PopupWindow, and the shadow application keeps the latest
            // one shown.
            PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            popup.getContentView().findViewById(id).performClick();
            // The month choice opens a date dialog that has to be confirmed before the reload is
            // sent; the seven-day choice reloads at once.
            if (id == R.id.tv_mothdata) {
                ShadowDialog.getLatestDialog().findViewById(R.id.date_choose_confirm_tv).performClick();
            }
            // Waiting for any count other than 23 lets the assertions then demand exactly page 1
            // and 20 goods.
            until(() -> activity.getModels().size() != 23);
            assertEquals(20, activity.getModels().size());
            assertEquals(1, server.last("GetStoreItemAnalysisList").params.get("PageIndex").getAsInt());
        }
        activity.findViewById(R.id.rl_views_productanalysis).performClick();
        // Tapping the views column sends OrderType 1.
        until(() -> "1".equals(server.last("GetStoreItemAnalysisList").params.get("OrderType").getAsString()));
        // the tapped column's underline, in its own column, marks it
        assertTrue(activity.findViewById(R.id.rl_views_productanalysis).findViewById(R.id.indicator02).isShown());
        assertFalse(activity.findViewById(R.id.rl_sales_productanalysis).findViewById(R.id.indicator01).isShown());
    }

    /** Menu 4 (channel) lists goods; the filter dialog's month choice reloads by that month. */
    @Test
    public void agentGoodsAnalysisFiltersByMonth() throws Exception {
        loginAs(2);
        data("GetChannelItemAnalysisList", "{\"itemList\":[{\"title\":\"Tea\",\"labelList\":[]},{\"title\":\"Cup\",\"labelList\":[]},{\"title\":\"Pot\",\"labelList\":[]}]}");
        final AgentGoodsAnalysisActivity activity = Robolectric.buildActivity(AgentGoodsAnalysisActivity.class,
                intent(AgentGoodsAnalysisActivity.class)).setup().get();
        until(() -> activity.getModels().size() == 3);
        activity.findViewById(R.id.title_right_tv).performClick();
        // The entry clicked in the filter dialog opens a second dialog, which becomes the latest;
        // confirming it with its preset date sends the reload.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_issue_costomer).performClick();
        Dialog month = ShadowDialog.getLatestDialog();
        month.findViewById(R.id.date_choose_confirm_tv).performClick();
        // The month filter is sent with DateType 2.
        until(() -> "2".equals(server.last("GetChannelItemAnalysisList").params.get("DateType").getAsString()));
        JsonObject params = server.last("GetChannelItemAnalysisList").params;
        // The screen sets no channel, so 301 comes from the account of loginAs(2).
        assertEquals("301", params.get("ChannelId").getAsString());
        // JsonDate holds the picked date as a JSON string with a Year key.
        assertTrue(params.get("JsonDate").getAsString().contains("\"Year\""));
    }

    /** Menu 4 (business) shows each goods' title, with the pre-sale tag on a pre-sale goods. */
    @Test
    public void agentGoodsAnalysisShowsTitleAndPreSale() throws Exception {
        loginAs(1);
        // isPreSale 1 for Tea and 0 for Cup, so one row of each kind.
        data("GetBusinessItemAnalysisList", "{\"itemList\":[{\"title\":\"Tea\",\"isPreSale\":1,\"labelList\":[]},"
                + "{\"title\":\"Cup\",\"isPreSale\":0,\"labelList\":[]}]}");
        final AgentGoodsAnalysisActivity activity = Robolectric.buildActivity(AgentGoodsAnalysisActivity.class,
                intent(AgentGoodsAnalysisActivity.class)).setup().get();
        until(() -> activity.getModels().size() == 2);
        ListView list = (ListView) activity.getPullToRefreshAdapterViewBase().getRefreshableView();
        // Rows are built straight from the adapter, so no layout pass is needed to reach them.
        View preSale = activity.getAdapter().getView(0, null, list);
        View plain = activity.getAdapter().getView(1, null, list);
        // The pre-sale title is prefixed with two ideographic spaces (U+3000), which leave room
        // before the text; the plain title in the check below has no prefix.
        assertEquals("　　Tea", ((TextView) preSale.findViewById(R.id.tv_title_productanalysis)).getText().toString());
        assertEquals(View.VISIBLE, preSale.findViewById(R.id.is_pre_dale).getVisibility());
        assertEquals("Cup", ((TextView) plain.findViewById(R.id.tv_title_productanalysis)).getText().toString());
        // GONE, not INVISIBLE, so the tag takes up no space in a plain row.
        assertEquals(View.GONE, plain.findViewById(R.id.is_pre_dale).getVisibility());
    }

    /** Menu 5 (business) lists the outlets; a row opens that store's detail. */
    @Test
    public void outletAnalysisOpensStore() throws Exception {
        loginAs(1);
        // Two stores, North with id 11 and South with id 12.
        data("GetBusinessStoreAnalysis", "{\"storeAnalysisList\":[{\"storeId\":\"11\",\"storeName\":\"North\"},"
                + "{\"storeId\":\"12\",\"storeName\":\"South\"}]}");
        StringBuilder store = new StringBuilder("{\"storeName\":\"South\"");
        // Every listed field is set to the string "1", so any figure the detail screen shows reads
        // 1.
        for (String key : new String[]{"businessName", "channelName", "thisMonthArchivement", "lastThirtyDaysSaleAmount", "address",
                "lastThirtyDaysOrderNum", "lastThirtyDaysIncreaseCustomerNum", "customerNum", "guiderNum", "darenGuiderNum", "mobile",
                "guiderIncreaseNum"}) {
            store.append(",\"").append(key).append("\":\"1\"");
        }
        data("GetStoreDetailById", store.append("}").toString());
        AgentAnalysisActivity activity = Robolectric.buildActivity(AgentAnalysisActivity.class,
                intent(AgentAnalysisActivity.class)).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_shop_analysis);
        // Waits until the list holds at least both stores.
        until(() -> list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        // Laying the list out creates the row holders that findViewHolderForAdapterPosition
        // returns.
        list.layout(0, 0, 480, 1600);
        // Row 1 is South, so its id 12 is passed on under storeId.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("12", next.getStringExtra("storeId"));
        AgentAnalysisDetailActivity detail = Robolectric.buildActivity(AgentAnalysisDetailActivity.class, next).setup().get();
        final TextView title = (TextView) detail.findViewById(R.id.agent_detail_title_tv);
        until(() -> "South".equals(title.getText().toString()));
        // The new-guider count reads 1, as every field in the answer does.
        assertEquals("1", ((TextView) detail.findViewById(R.id.agent_detail_new_add_guider_rl).findViewById(R.id.agent_detail_new_add_guider_num_tv)).getText().toString());
        // The detail screen sends the storeId from its intent as StoreId.
        assertEquals("12", server.last("GetStoreDetailById").params.get("StoreId").getAsString());
    }

    /** Menu 5 (store) draws the week's sales; the order-count choice reloads and draws the counts. */
    @Test
    public void storeDataAnalysisDrawsGraph() throws Exception {
        loginAs(0);
        // Two days with values 20 and 15, and a total of 35.
        data("GetStoreSaleAnalysis", "{\"totalData\":\"35\",\"dataList\":[{\"time\":\"12-01\",\"data\":\"20\"},"
                + "{\"time\":\"12-02\",\"data\":\"15\"}]}");
        ShopDataAnalysisActivity activity = Robolectric.buildActivity(ShopDataAnalysisActivity.class,
                intent(ShopDataAnalysisActivity.class)).setup().get();
        final GraphView graph = (GraphView) activity.findViewById(R.id.graph_shop_data);
        // Checked for null first, since the graph has no data list before the answer is applied.
        until(() -> graph.getDatas() != null && graph.getDatas().size() == 2);
        // The second point's value, the string "15" in the answer, read back as a float within
        // 0.01.
        assertEquals(15f, graph.getDatas().get(1).getData(), 0.01);
        // endsWith allows for the label in front of the total.
        assertTrue(((TextView) activity.findViewById(R.id.tv_shop_data_total)).getText().toString().endsWith("35"));
        assertEquals("101", server.last("GetStoreSaleAnalysis").params.get("StoreId").getAsString());
        activity.findViewById(R.id.rb_shop_data_order_num).performClick();
        // The order-count choice sends DataType 2.
        until(() -> "2".equals(server.last("GetStoreSaleAnalysis").params.get("DataType").getAsString()));
    }

    /** Menu 6 ranks the customers; a condition is picked, kept in history, and its result offers a group SMS. */
    @Test
    public void customerConditionResultAndHistory() throws Exception {
        loginAs(0);
        // The ranking gets two customers, while the condition answer has one customer and one
        // mobile number.
        data("GetStoreCustomerAnalysis", "{\"customerAnalysisList\":[{\"customerId\":\"7\",\"nickName\":\"Ann\"},"
                + "{\"customerId\":\"8\",\"nickName\":\"Bob\"}]}");
        data("GetStoreCustomerAnalysisByCondition", "{\"customerAnalysisList\":[{\"customerId\":\"7\",\"nickName\":\"Ann\"}],"
                + "\"mobileList\":[\"13800000007\"]}");
        ShopVIPAnalysisActivity ranking = Robolectric.buildActivity(ShopVIPAnalysisActivity.class,
                intent(ShopVIPAnalysisActivity.class)).setup().get();
        // Waits until the list inside the ranking's ShopVipAnalysisFragment holds both customers.
        until(() -> DataChartTest.models(DataChartTest.list(ranking, app.elsator.view.analysis.ShopVipAnalysisFragment.class)) == 2);
        assertFalse(ranking.findViewById(R.id.textNoneData).isShown());
        ranking.findViewById(R.id.shop_vip_analysis_screen_ll).performClick();
        Intent next = Shadows.shadowOf(ranking).getNextStartedActivity();
        ShopVipCheckScreenActivity check = Robolectric.buildActivity(ShopVipCheckScreenActivity.class, next).setup().get();
        // The three condition rows show their English labels before any condition is set.
        assertEquals("Overtime Not logged in Bought", text(check, R.id.screen_days_has_login_tv) + " " + text(check, R.id.screen_days_not_login_tv)
                + " " + text(check, R.id.screen_days_has_buy_tv));
        check.findViewById(R.id.check_screen_buy_ll).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        ((EditText) days.findViewById(R.id.dialog_screen_day_et)).setText("30");
        // Confirms 30 as the day count for the bought condition.
        days.findViewById(R.id.dialog_confirm_tv).performClick();
        // The row's text showing 30 proves the dialog was applied before the result screen is
        // opened.
        until(() -> ((TextView) check.findViewById(R.id.check_screen_buy_ll).findViewById(R.id.screen_days_has_buy_tv))
                .getText().toString().contains("30"));
        check.findViewById(R.id.confirm_check_screen_btn).performClick();
        next = Shadows.shadowOf(check).getNextStartedActivity();
        ShopVipScreenResultActivity result = Robolectric.buildActivity(ShopVipScreenResultActivity.class, next).setup().get();
        // The result screen lists the one customer from the condition answer.
        until(() -> result.getModels().size() == 1);
        assertFalse(result.findViewById(R.id.textNoneData).isShown());
        assertFalse(result.findViewById(R.id.screen_result2_tv).isShown());
        // BuyDay carries the 30 typed into the dialog.
        assertEquals("30", server.last("GetStoreCustomerAnalysisByCondition").params.get("BuyDay").getAsString());
        result.findViewById(R.id.send_sms_group_btn).performClick();
        // The group SMS is started as an smsto: URI addressed to the number in mobileList.
        assertEquals("smsto:13800000007", Shadows.shadowOf(result).getNextStartedActivity().getData().toString());
        // The history screen is built on its own, and the one entry it lists is the condition that
        // was run above.
        ShopVipScreenHistoryActivity history = Robolectric.buildActivity(ShopVipScreenHistoryActivity.class,
                intent(ShopVipScreenHistoryActivity.class)).setup().get();
        assertEquals(1, ((ListView) history.findViewById(R.id.screen_history_lv)).getAdapter().getCount());
        assertFalse(history.findViewById(R.id.textNoneData).isShown());
    }

    /** Menu 6 (channel) draws the customers' buy-times pie and list; picking a store reloads for it. */
    @Test
    public void customerPieAndStoreFilter() throws Exception {
        loginAs(2);
        data("GetChannelStoreList", "{\"storeList\":[{\"storeId\":\"11\",\"storeName\":\"North\"}]}");
        // Two slices, once with 6 customers and twice with 4, plus the total title that the first
        // wait looks for.
        data("GetChannelCustomerBuyTimesAnalysis", "{\"totalCustomerNumTitle\":\"10 customers\",\"customerBuyTimesAnalysisList\":["
                + "{\"title\":\"once\",\"customerNum\":\"6\",\"color\":\"#ff0000\",\"percent\":\"60%\"},"
                + "{\"title\":\"twice\",\"customerNum\":\"4\",\"color\":\"#00ff00\",\"percent\":\"40%\"}]}");
        AgentCustomerAnalysisActivity activity = Robolectric.buildActivity(AgentCustomerAnalysisActivity.class,
                intent(AgentCustomerAnalysisActivity.class)).setup().get();
        final TextView total = (TextView) activity.findViewById(R.id.agent_customer_total_tv);
        until(() -> "10 customers".equals(total.getText().toString()));
        PieChartView pie = (PieChartView) activity.findViewById(R.id.agent_customer_chart_pcv);
        // One slice per entry in customerBuyTimesAnalysisList.
        assertEquals(2, pie.getPieChartData().getValues().size());
        // Slice 1 is twice, whose customerNum is the string "4".
        assertEquals(4f, pie.getPieChartData().getValues().get(1).getValue(), 0.01);
        assertEquals(2, ((ListView) activity.findViewById(R.id.agent_customer_gray_percent_elv)).getAdapter().getCount());
        // the popup lists the stores of GetChannelStoreList's answer, which the screen does not show before
        until(() -> server.last("GetChannelStoreList") != null);
        // until serves here as a 300 ms pause after the store list request, so its answer has been
        // applied before the title is tapped.
        final long end = System.currentTimeMillis() + 300;
        until(() -> System.currentTimeMillis() > end);
        activity.findViewById(R.id.title_tv).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView stores = (ListView) popup.getContentView().findViewById(R.id.list_view);
        // Position 1 is North, the only store, so the popup's list has one entry ahead of the
        // stores.
        stores.getAdapter().getView(1, null, stores).findViewById(R.id.title_list_item).performClick();
        // FilterStoreId carries the id of the picked store, 11.
        until(() -> "11".equals(server.last("GetChannelCustomerBuyTimesAnalysis").params.get("FilterStoreId").getAsString()));
        assertEquals("North", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
    }

    private static String text(android.app.Activity activity, int id) {
        // The cast throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the view from the first fragment of the given class and throws AssertionError when
     * there is none; that fragment must already have its view, since getView() is used directly.
     */
    static TextView text(android.support.v4.app.FragmentActivity activity, Class<?> fragment, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return (TextView) f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + fragment);
    }

    /** A customer's profile, then its online and in-store consumption records. */
    @Test
    public void customerProfileAndRecords() throws Exception {
        loginAs(0);
        // consumetotal 20.5 is checked below as 20.50, and the answer carries no last purchase
        // time.
        data("GetCustomerInfoById", "{\"customerName\":\"Ann\",\"mobile\":\"13800000007\",\"consumetotal\":20.5}");
        data("GetStoreCustomerOrderList", "{\"totalOnlineAmount\":\"12.5\",\"orderList\":[{\"tid\":\"T1\",\"payment\":\"12.5\",\"createDate\":\"2026-12-01\"}]}");
        data("GetStoreCustomerOutlineArchievementList", "{\"total\":1,\"totalAmount\":\"8\",\"recordList\":"
                + "[{\"time\":\"2026-12-01 10:00:00\",\"consumpMoney\":\"8\"}]}");
        // customerId is put as an int, and the request below carries it as the string "7".
        Intent intent = intent(CustomerInfoActivity.class).putExtra("customerId", 7);
        CustomerInfoActivity info = Robolectric.buildActivity(CustomerInfoActivity.class, intent).setup().get();
        final TextView name = (TextView) info.findViewById(R.id.tv_name);
        until(() -> "Ann".equals(name.getText().toString()));
        assertEquals("7", server.last("GetCustomerInfoById").params.get("CustomerId").getAsString());
        // The answer holds no last purchase time, and that row is not shown.
        assertFalse(info.findViewById(R.id.tv_last_purchase_time).isShown());
        View consumption = info.findViewById(R.id.rl_consume_info); // the row that opens the records holds the totals
        assertTrue(((TextView) consumption.findViewById(R.id.tv_his_consume)).getText().toString().contains("20.50"));
        consumption.performClick();
        // The records screen is built from the intent that the tap on the consumption row started.
        CustomerExpenditureRecordActivity records = Robolectric.buildActivity(CustomerExpenditureRecordActivity.class,
                Shadows.shadowOf(info).getNextStartedActivity()).setup().get();
        final TextView online = text(records, OnLineExpenditureFragment.class, R.id.tv_total);
        final TextView offline = text(records, ShopExpenditureFragment.class, R.id.tv_total);
        // The online total 12.5 and the in-store total 8 are both shown to two decimals, and
        // endsWith allows for a label in front.
        until(() -> online.getText().toString().endsWith("12.50") && offline.getText().toString().endsWith("8.00"));
        // The in-store records request carries the same customer id that was passed to the
        // profile.
        assertEquals("7", server.last("GetStoreCustomerOutlineArchievementList").params.get("CustomerId").getAsString());
        until(() -> records.findViewById(R.id.customers_order_statue_tv) != null); // the online order row: no goods, no commission
        assertTrue(records.findViewById(R.id.customers_order_statue_tv).isShown() && !records.findViewById(R.id.customers_order_title_tv).isShown()
                && !records.findViewById(R.id.item_customers_order_commission_tv).isShown());
    }

    /** Started by nothing: the store's customer list with its count; a search sends the keyword; a row opens the customer. */
    @Test
    public void storeCustomerListSearchAndOpen() throws Exception {
        loginAs(0);
        // Ann has customerId 7 and Bob 8, both as JSON numbers.
        data("GetStoreCustomerList", "{\"total\":2,\"customerList\":[{\"customerId\":7,\"customerName\":\"Ann\"},"
                + "{\"customerId\":8,\"customerName\":\"Bob\"}]}");
        final StoreCustomersActivity activity = Robolectric.buildActivity(StoreCustomersActivity.class,
                intent(StoreCustomersActivity.class)).setup().get();
        until(() -> activity.getModels().size() == 2);
        ListView list = activity.getPullToRefreshAdapterViewBase().getRefreshableView();
        // Position 2 opens Bob, id 8: one row comes ahead of the customers, so Ann is at 1.
        list.performItemClick(null, 2, 0);
        assertEquals(8, Shadows.shadowOf(activity).getNextStartedActivity().getIntExtra("customerId", 0));
        EditText search = (EditText) activity.findViewById(R.id.et_search);
        search.setText("Bob");
        // IME_ACTION_SEND runs the same editor action as the keyboard's send key, which starts the
        // search.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        // The search sends the typed text as KeyWord.
        until(() -> "Bob".equals(server.last("GetStoreCustomerList").params.get("KeyWord").getAsString()));
    }

    /** Started by nothing: guider analysis asks for the ranking; index selection leads to the result screen, which asks again. */
    @Test
    public void guiderAnalysisChain() throws Exception {
        loginAs(0);
        ShopGuiderAnalysisActivity analysis = Robolectric.buildActivity(ShopGuiderAnalysisActivity.class,
                intent(ShopGuiderAnalysisActivity.class)).setup().get();
        // No answer is set for GetStoreGuiderAnalysis, so the test checks only the request that
        // was sent.
        until(() -> server.last("GetStoreGuiderAnalysis") != null);
        JsonObject params = server.last("GetStoreGuiderAnalysis").params;
        assertEquals("101", params.get("StoreId").getAsString());
        // The first request sorts with OrderIndex 1.
        assertEquals(1, params.get("OrderIndex").getAsInt());
        analysis.findViewById(R.id.shop_vip_analysis_screen_ll).performClick();
        ShopGuiderAnalysisIndexActivity index = Robolectric.buildActivity(ShopGuiderAnalysisIndexActivity.class,
                Shadows.shadowOf(analysis).getNextStartedActivity()).setup().get();
        // Confirms without changing the index choice.
        index.findViewById(R.id.confirm_analysis_index_btn).performClick();
        Intent next = Shadows.shadowOf(index).getNextStartedActivity();
        assertEquals(ShopGuiderAnalysisResultActivity.class.getName(), next.getComponent().getClassName());
        // Counted before the result screen is built, so the wait sees a call made by that screen
        // and not the ranking's earlier one, which server.last could not tell apart because both
        // share the method name.
        final long before = guiderAnalysisCalls();
        Robolectric.buildActivity(ShopGuiderAnalysisResultActivity.class, next).setup();
        until(() -> guiderAnalysisCalls() > before);
    }

    private long guiderAnalysisCalls() {
        // Journal entries name the method in full, as SjSupport.GetStoreGuiderAnalysis. The count
        // covers every call in the run, so only its increase is meaningful.
        return server.journal().stream().filter(c -> c.method.equals("SjSupport.GetStoreGuiderAnalysis")).count();
    }
}
