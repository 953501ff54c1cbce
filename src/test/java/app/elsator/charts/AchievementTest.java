/*
 * Checks the achievement screens against StandInServer. Each test logs in with loginAs, sets the
 * answer for each named request with data, and builds the screen. It then waits with until for the
 * views to fill and checks both the views and the parameters that server.last recorded for the
 * request. Where a screen keeps one list per tab in separate fragments, views() gathers those
 * lists by id and items() counts a list's rows through its adapter. Next screens are built from
 * the intent the current screen started, taken from its shadow.
 */
package app.elsator.charts;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.StandInTest;
import android.os.Bundle;

import app.elsator.view.achievement.AchievementDetailActivity;
import app.elsator.view.achievement.LineAchievementFragment;
import app.elsator.view.achievement.guider.GuiderAchievementActivity;
import app.elsator.view.achievement.store.StoreAchievementActivity;
import app.elsator.view.order.OffLineOrderDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.customView.picker.PickerView;
import com.sylarix.module.base.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class AchievementTest extends StandInTest {

    /** The views with the given id in each fragment of the activity, in fragment order. */
    static List<View> views(FragmentActivity activity, int id) {
        // Fragments with no view yet, or whose layout lacks the id, are skipped, so the result can
        // hold fewer views than there are fragments; the tests therefore check its size.
        List<View> found = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(id) != null) {
                found.add(f.getView().findViewById(id));
            }
        }
        return found;
    }

    static int items(View recycler) {
        // Counts the adapter's data list rather than getItemCount, so headers, footers or an empty
        // view that the BaseQuickAdapter adds are left out. The casts throw ClassCastException for
        // a view that is not a RecyclerView with such an adapter.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) recycler).getAdapter()).getData().size();
    }

    /** Menu 12 ranks the guiders today and by month; a month picked reloads the month tab. */
    @Test
    public void guiderAchievementsByDayAndMonth() throws Exception {
        loginAs(0);
        // Two guiders in the answer, so each tab's list should end up with two rows.
        data("GetGuiderAchievementList", "{\"total\":2,\"guiderRangeList\":[{\"guiderName\":\"Li\",\"guiderSaleMoney\":\"30\",\"rangeId\":1},"
                + "{\"guiderName\":\"Wu\",\"guiderSaleMoney\":\"0\",\"rangeId\":2}]}");
        GuiderAchievementActivity activity = Robolectric.buildActivity(GuiderAchievementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuiderAchievementActivity.class)).setup().get();
        final List<View> lists = views(activity, R.id.recycler_view);
        // Both tab fragments must exist and the first tab's list must hold both guiders before the
        // pager is switched.
        until(() -> lists.size() == 2 && items(lists.get(0)) == 2);
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.main_vp)).setCurrentItem(1);
        // Moving to page 1 makes the second tab load; the same answer is served for it, so it also
        // reaches two rows.
        until(() -> items(lists.get(1)) == 2);
        activity.findViewById(R.id.toolbar_right_tv).performClick();
        // The picker's index 1 is set, and the wait below expects the request to carry the current
        // year minus one, so that index holds last year.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((PickerView) picker.findViewById(R.id.years_picker_view)).setSelected(1);
        picker.findViewById(R.id.month_dialog_OK_btn).performClick();
        final String lastYear = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1);
        // Waits for a later request that carries YearIndex, since the earlier loads need not have
        // it; server.last gives the most recent call of that name.
        until(() -> server.last("GetGuiderAchievementList").params.has("YearIndex")
                && lastYear.equals(server.last("GetGuiderAchievementList").params.get("YearIndex").getAsString()));
        // The reload after the month pick is sent with DataType 1.
        assertEquals(1, server.last("GetGuiderAchievementList").params.get("DataType").getAsInt());
    }

    /** Menu 13 shows today's online and in-store achievements; an in-store record opens its detail and order. */
    @Test
    public void storeAchievementsAndRecordDetail() throws Exception {
        loginAs(0);
        // One online order, worth 30.
        data("GetStoreOnlineArchievementList", "{\"total\":1,\"totalOnlineAmount\":\"30\",\"orderList\":[{\"tid\":\"T9\","
                + "\"createDate\":\"2026-12-01 10:00:00\",\"archievementAmount\":\"30\"}]}");
        // Two in-store records, only R1 with a time; the detail answer below is for R1, the row
        // tapped later.
        data("GetOutlineArchievementList", "{\"total\":2,\"totalOutlineAmount\":\"15\",\"storeOrderList\":[{\"recordId\":\"R1\","
                + "\"archievementType\":\"0\",\"time\":\"2026-12-01 10:00:00\"},{\"recordId\":\"R2\",\"archievementType\":\"0\"}]}");
        data("GetGuiderOutlineArchievementDetail", "{\"recordId\":\"R1\",\"archievementType\":\"0\",\"archievementAmount\":\"15\","
                + "\"customerId\":\"7\",\"customerName\":\"Ann\",\"itemList\":[{\"title\":\"Tea\",\"num\":\"1\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreAchievementActivity.class);
        intent.putExtra("DateType", 0);
        intent.putExtra("IsFromHome", true);
        // The extras are put in before setup(), which runs onCreate, so they are there when the
        // screen first reads its intent.
        StoreAchievementActivity activity = Robolectric.buildActivity(StoreAchievementActivity.class, intent).setup().get();
        final List<View> lists = views(activity, R.id.recycler_view);
        // Waits until the online tab shows its one order and the in-store tab shows both records.
        until(() -> lists.size() == 2 && items(lists.get(0)) == 1 && items(lists.get(1)) == 2);
        List<View> totals = views(activity, R.id.total_tv);
        // Built from total 1 and totalOnlineAmount 30, with the amount shown to two decimals.
        assertEquals("今日有1笔线上业绩记录，总共获得¥30.00", ((TextView) totals.get(0)).getText().toString());
        // The intent carries no StoreId, so 101 comes from the account that loginAs(0) logged in
        // with.
        assertEquals("101", server.last("GetOutlineArchievementList").params.get("StoreId").getAsString());
        RecyclerView online = (RecyclerView) lists.get(0);
        // measure(0, 0) is an UNSPECIFIED spec; together with the layout, it places the rows so
        // that findViewHolderForAdapterPosition returns a holder instead of null.
        online.measure(0, 0);
        online.layout(0, 0, 480, 1600);
        assertEquals(false, online.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.customer_name_tv).isShown()); // online: no customer
        RecyclerView offline = (RecyclerView) lists.get(1);
        offline.measure(0, 0);
        offline.layout(0, 0, 480, 1600);
        // Row 0 is R1, so the detail screen must be started with R1 as AchievementId.
        offline.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("R1", next.getStringExtra("AchievementId"));
        AchievementDetailActivity detail = Robolectric.buildActivity(AchievementDetailActivity.class, next).setup().get();
        final TextView amount = (TextView) detail.findViewById(R.id.achievement_tv);
        // Here the detail amount 15 is shown without decimals, unlike the total line of the list.
        until(() -> "业绩：¥15".equals(amount.getText().toString()));
        assertEquals("顾客：Ann", ((TextView) detail.findViewById(R.id.customer_name_tv)).getText().toString());
        // One entry in itemList gives one goods row.
        assertEquals(1, items(detail.findViewById(R.id.goods_rv)));
        detail.findViewById(R.id.to_order_detail_rl).performClick();
        Intent order = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(OffLineOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the record id under key_record_id, not under the AchievementId
        // key the detail used.
        assertEquals("R1", order.getStringExtra("key_record_id"));
    }

    /** A record whose detail comes without archievementType still opens its order from the order row. */
    @Test
    public void recordWithoutTypeOpensOrder() throws Exception {
        loginAs(0);
        // The answer has no archievementType and no customer fields, and its goods list is empty.
        data("GetGuiderOutlineArchievementDetail", "{\"recordId\":\"R1\",\"archievementAmount\":\"15\",\"itemList\":[]}");
        // Built directly with only the record id, the one extra that the list row passes.
        AchievementDetailActivity detail = Robolectric.buildActivity(AchievementDetailActivity.class,
                new Intent().putExtra("AchievementId", "R1")).setup().get();
        final TextView amount = (TextView) detail.findViewById(R.id.achievement_tv);
        // Waiting for the amount makes sure the answer has been applied before the order row is
        // tapped.
        until(() -> "业绩：¥15".equals(amount.getText().toString()));
        detail.findViewById(R.id.to_order_detail_rl).performClick();
        Intent order = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(OffLineOrderDetailActivity.class.getName(), order.getComponent().getClassName());
    }

    /** Hosted by nothing: the line achievement fragment groups the month's in-store records by day; a record opens its detail. */
    @Test
    public void lineAchievementsByDay() throws Exception {
        loginAs(0);
        // Three records, two on the 5th and one on the 12th, so they fall into two day sections,
        // the first of them holding two rows.
        data("GetOutlineArchievementList", "{\"total\":3,\"totalOutlineAmount\":\"15\",\"storeOrderList\":["
                + "{\"recordId\":\"R1\",\"time\":\"2026-12-05 10:00:00\",\"archievementType\":\"0\",\"itemList\":[{\"title\":\"Tea\"}]},"
                + "{\"recordId\":\"R2\",\"time\":\"2026-12-05 11:00:00\",\"itemList\":[]},"
                + "{\"recordId\":\"R3\",\"time\":\"2026-12-12 09:00:00\",\"itemList\":[]}]}");
        // A plain BaseActivity hosts the fragment, so none of the screens' own fragment setup is
        // involved.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LineAchievementFragment fragment = new LineAchievementFragment();
        Bundle args = new Bundle();
        args.putString("StoreId", "101");
        args.putInt("DateType", 1);
        args.putString("Year", "2026");
        args.putString("Month", "12");
        // Arguments must be set before the fragment is added; commitNow attaches it and creates
        // its view at once, so getView() below is not null.
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final TextView total = (TextView) fragment.getView().findViewById(R.id.tv_total);
        // 3 comes from total and 15 from totalOutlineAmount; with DateType 1 the text speaks of
        // the month.
        until(() -> "本月有3笔线下消费，共获得业绩¥15".equals(total.getText().toString()));
        // DateIndex carries the Month argument, 12.
        assertEquals("12", server.last("GetOutlineArchievementList").params.get("DateIndex").getAsString());
        assertEquals(false, fragment.getView().findViewById(R.id.textNoneData).isShown());
        // The refreshable ListView's adapter is a HeaderViewListAdapter; getWrappedAdapter gives
        // the sectioned adapter that groups the records by day.
        com.sylarix.module.pinnedheaderlistview.SectionedBaseAdapter sections =
                (com.sylarix.module.pinnedheaderlistview.SectionedBaseAdapter) ((android.widget.HeaderViewListAdapter) fragment
                        .getPullToRefreshAdapterViewBase().getRefreshableView().getAdapter()).getWrappedAdapter();
        assertEquals(2, sections.getSectionCount());
        assertEquals(2, sections.getCountForSection(0));
        // Section 0, row 0 is R1, the record with a single goods item.
        View one = sections.getItemView(0, 0, null, fragment.getPullToRefreshAdapterViewBase().getRefreshableView())
                .findViewById(R.id.single_goods_ll);
        assertEquals("Tea", ((TextView) one.findViewById(R.id.title_tv)).getText().toString()); // one goods: its title in the single-goods part
        one.performClick();
        // The fragment starts the detail through its host activity, so the intent is read from the
        // host's shadow.
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(AchievementDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R1", next.getStringExtra("AchievementId"));
    }
}
