/*
 * Robolectric tests walk the store app's order, delivery, catering-table, print-queue and
 * reservation screens against canned server replies. Each test first gives `data(...)` a JSON body
 * under a server method name, logs in with `loginAs`, and opens a screen directly or by chaining
 * the intent it starts. It then clicks views and polls with `until(...)` until the UI changes or a
 * call to that method shows up in `server`, and asserts on the params sent. Robolectric only
 * records the activities a screen starts, so `nextScreen` reads that record and `open` builds the
 * next activity from it. The static helpers at the end find a list row by its text or the first
 * visible view with a given id.
 */
package app.elsator.orders;


import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import app.elsator.R;
import app.elsator.StandInTest;
import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.view.login.MainActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import android.widget.ListView;

import app.elsator.view.account.AccountRechargeActivity;
import app.elsator.view.bookTable.BookTableActivity;
import app.elsator.view.bookTable.BookTableDetailActivity;
import app.elsator.view.bookTable.BookTableSearchActivity;
import app.elsator.view.order.LogisticsDetailActivity;
import app.elsator.view.order.OffLineOrderDetailActivity;
import app.elsator.view.order.RefundOrderDetailActivity;
import app.elsator.view.order.catering.CateringOrderDetailActivity;
import app.elsator.model.event.DadaOrderEvent;
import app.elsator.view.order.dada.DdPublishOrderActivity;
import app.elsator.view.order.dada.DdRemarkActivity;
import app.elsator.view.tslm.catering.StoreAllPrintOrderListActivity;
import app.elsator.view.tslm.catering.StoreCateringTableListActivity;

import app.elsator.view.order.DeliverGoodsActivity;
import app.elsator.view.order.LogisticsSelectActivity;
import app.elsator.view.order.OrderDetailActivity;
import app.elsator.view.order.orderList.OrderDataUpdateActivity;
import app.elsator.view.order.orderList.OrdersListFragment;
import app.elsator.view.order.orderList.OrdersOnlineChildFragment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


/**
 * Tests that log in with `loginAs(0)` answer `GetStore...` methods and those with `loginAs(1)`
 * answer `GetBusiness...` ones, so the argument decides which family of requests the screens send.
 * Replies are registered before the screen that asks for them is opened.
 */
public class OrdersTest extends StandInTest {

    /**
     * T1 carries the delivery flags and a one-item list that the row checks in
     * `orderListAndSearch` rely on. T2 has only the fields a row needs and brings the list to the
     * two items the first adapter wait counts.
     */
    private static final String ORDERS = "{\"orderList\": [{\"tid\": \"T1\", \"customerName\": \"Ann\", \"status\": \"待发货\","
            + " \"isEnableLdyDeliver\": \"1\", \"deliveryType\": \"1\", \"itemList\": [{\"title\": \"Tea\"}]},"
            + " {\"tid\": \"T2\", \"customerName\": \"Bob\", \"status\": \"已发货\"}]}";

    /**
     * The online "all" tab lists the store's orders; a keyword search asks again with it; a row's ship
     * button syncs the order and opens shipping; the in-store and after-sales tabs load their lists.
     */
    @Test
    public void orderListAndSearch() throws Exception {
        // Registered before login, because selecting the orders tab is what sends this request.
        data("GetNewStoreAllOrderList", ORDERS);
        final MainActivity main = loginAs(0);
        ((TabLayout) main.findViewById(R.id.tabBottom)).getTabAt(1).select();
        until(() -> server.last("GetNewStoreAllOrderList") != null);
        // The pager holds several pages that each have a `recycler_view`, so `firstShown` picks
        // the one on the page actually on screen.
        final RecyclerView list = firstShown(main.findViewById(R.id.main_vp), R.id.recycler_view);
        until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        EditText search = main.findViewById(R.id.cet_search);
        search.setText("Ann");
        // The search runs on the keyboard's search action, not on the text change. The wait then
        // matches a substring of the serialized params, so it passes only if `DataType` 0 (the all
        // tab) comes directly before `Keyword` in that JSON.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> server.journal().stream().anyMatch(c -> c.params.toString().contains("\"DataType\":0,\"Keyword\":\"Ann\"")));
        // The adapter may hold data before any row view exists, and `withText` only searches
        // laid-out children.
        until(() -> list.getChildCount() > 0);
        // a one-goods row shows its goods, not the pictures strip, and no commission or table it has not
        View ann = withText(list, "Ann");
        assertTrue(ann.findViewById(R.id.goods_title_tv).isShown() && !ann.findViewById(R.id.goods_first_pic_iv).isShown()
                && !ann.findViewById(R.id.order_commission_tv).isShown() && !ann.findViewById(R.id.tv_table_area_num).isShown());
        // The row's ship button first reports the order with `SyncGuiderOrder`, then starts
        // `DeliverGoodsActivity`, so both the call and the started screen are checked.
        ann.findViewById(R.id.send_goods_tv).performClick();
        until(() -> server.last("SyncGuiderOrder") != null);
        assertEquals(DeliverGoodsActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        // Keeps the view of the last `OrdersListFragment` among the manager's fragments. If there
        // is none, `orders` stays null and the next click throws `NullPointerException`.
        View orders = null;
        for (android.support.v4.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            orders = page instanceof OrdersListFragment ? page.getView() : orders;
        }
        // The right tab switches to the in-store list, which is asked for with
        // `GetStoreOutlineOrderList`.
        orders.findViewById(R.id.right_tab_tv).performClick();
        until(() -> server.last("GetStoreOutlineOrderList") != null);
        until(() -> true);
        orders.findViewById(R.id.service_tab_tv).performClick();
        // The trailing comma in the pattern makes `DataType` 8 match but not, say, 80. It also
        // means `DataType` must not be the last key in the params.
        until(() -> server.journal().stream().anyMatch(c -> c.params.toString().contains("\"DataType\":8,")));
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // `setup()` drives the activity through create, start, post-create, resume and visible, so
        // its views and first requests exist on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen the activity starts, passing over permission requests. */
    private Intent nextScreen(final Activity activity) throws Exception {
        // A one-element array lets the lambda hand the intent out, since it cannot assign a local
        // variable.
        final Intent[] next = new Intent[1];
        until(() -> {
            // Each call removes the intent it returns from the shadow's queue, so intents without
            // a component are dropped for good and a later call sees only newer starts.
            Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
            next[0] = intent != null && intent.getComponent() != null ? intent : null;
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * Takes key/value pairs and puts only string extras; int extras are added by the caller
     * afterwards. An odd count, e.g. `with("a", "1", "b")`, reads `extras[3]` and throws
     * `ArrayIndexOutOfBoundsException`.
     */
    private static Intent with(String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** The detail shows the buttons the order's fields allow; contact calls the buyer; ship opens shipping. */
    @Test
    public void orderDetailContactAndShip() throws Exception {
        // `deliveryType` 1 with `isEnableLdyDeliver` and `isEnableModifyPrice` set is the
        // combination under which the ship and change-price buttons are expected visible and the
        // cancel-delivery one gone.
        data("GetStoreOrderDetailByOrderId", "{\"tid\": \"T1\", \"receiverMobile\": \"13900000000\", \"deliveryType\": \"1\","
                + " \"isEnableLdyDeliver\": \"1\", \"isEnableModifyPrice\": \"1\", \"status\": \"待发货\"}");
        loginAs(0);
        Intent intent = with("detail_orderId", "T1");
        // Added here because `with` only puts strings and this extra is read as an int.
        intent.putExtra("IS_TAOBAO_ORDER", 0);
        final OrderDetailActivity detail = open(OrderDetailActivity.class, intent);
        // The ship button's label appears only once the detail reply is bound, so waiting on it
        // also waits for the load.
        until(() -> "发货".equals(((TextView) detail.findViewById(R.id.send_goods_tv)).getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.send_goods_tv).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.change_price_tv).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.deliver_cancel_tv).getVisibility());
        // Under `loginAs(0)` the receiver's name shows and the shade over it is hidden;
        // `deliveryLimitOffersRecharge` checks the opposite under `loginAs(1)`.
        assertTrue(!detail.findViewById(R.id.order_detail_receiver_shade_tv).isShown() && detail.findViewById(R.id.receiver_name_tv).isShown());
        detail.findViewById(R.id.toolbar_right_tv).performClick();
        // The toolbar's right action opens a dialog synchronously, so the dialog is checked right
        // after the click.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        until(() -> true);
        detail.findViewById(R.id.send_goods_tv).performClick();
        Intent next = nextScreen(detail);
        assertEquals(DeliverGoodsActivity.class.getName(), next.getComponent().getClassName());
        // The detail hands the order on under the `orderId` key, while it received it as
        // `detail_orderId`.
        assertEquals("T1", next.getStringExtra("orderId"));
    }

    /** A business whose balance the server finds short is told so on ship, and "前往充值" opens the recharge. */
    @Test
    public void deliveryLimitOffersRecharge() throws Exception {
        data("GetBusinessOrderDetailByOrderId", "{\"tid\": \"T1\", \"deliveryType\": \"1\", \"isEnableLdyDeliver\": \"1\", \"status\": \"待发货\","
                + " \"isBalanceSufficient\": \"1\"}");
        // A `<method>.error.json` file in the `data` directory makes that method answer with this
        // error, `Code` 001. The dialog title asserted below equals the reply's `Message`.
        Files.write(new File(data, "SubmitBusinessDeliveryLimit.error.json").toPath(),
                "{\"Code\": \"001\", \"Message\": \"余额不足\"}".getBytes(StandardCharsets.UTF_8));
        loginAs(1);
        final OrderDetailActivity detail = open(OrderDetailActivity.class, with("detail_orderId", "T1"));
        until(() -> "发货".equals(((TextView) detail.findViewById(R.id.send_goods_tv)).getText().toString()));
        TextView shade = detail.findViewById(R.id.order_detail_receiver_shade_tv);
        // Under this login the receiver block is covered by a shade whose text asks for a
        // recharge.
        assertTrue(shade.isShown() && !detail.findViewById(R.id.receiver_name_tv).isShown());
        assertEquals("账户余额不足无法发货，请先充值 >", shade.getText().toString());
        detail.findViewById(R.id.send_goods_tv).performClick();
        // Waits until the latest dialog is one with `ok_btn`, so an earlier dialog without that
        // button does not end the wait.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn) != null);
        Dialog limit = ShadowDialog.getLatestDialog();
        assertEquals("余额不足", ((TextView) limit.findViewById(R.id.dialog_title)).getText().toString());
        TextView recharge = (TextView) limit.findViewById(R.id.ok_btn);
        assertEquals("前往充值", recharge.getText().toString());
        recharge.performClick();
        assertEquals(AccountRechargeActivity.class.getName(), nextScreen(detail).getComponent().getClassName());
    }

    /** From the detail's ship button, ship with a courier picked in LogisticsSelectActivity and a waybill number. */
    @Test
    public void shipWithCourier() throws Exception {
        data("GetStoreOrderDetailByOrderId", "{\"tid\": \"T1\", \"deliveryType\": \"1\", \"isEnableLdyDeliver\": \"1\"}");
        data("GetStoreExpressNameList", "{\"expressList\": [{\"expressId\": \"sf\", \"expressName\": \"SF\"}]}");
        loginAs(0);
        Intent intent = with("detail_orderId", "T1");
        intent.putExtra("IS_TAOBAO_ORDER", 0);
        final OrderDetailActivity detail = open(OrderDetailActivity.class, intent);
        until(() -> "发货".equals(((TextView) detail.findViewById(R.id.send_goods_tv)).getText().toString()));
        detail.findViewById(R.id.send_goods_tv).performClick();
        // The detail's started intent is passed to a fresh `DeliverGoodsActivity`, because
        // Robolectric records the start but does not create the activity.
        final DeliverGoodsActivity deliver = open(DeliverGoodsActivity.class, nextScreen(detail));
        deliver.findViewById(R.id.express_ll).performClick();
        // The courier pick is started for a result. Passing the same recorded intent to
        // `receiveResult` below pairs the result with that request.
        Intent pick = Shadows.shadowOf(deliver).getNextStartedActivityForResult().intent;
        final LogisticsSelectActivity select = open(LogisticsSelectActivity.class, pick);
        final RecyclerView list = select.findViewById(R.id.logistics_rv);
        until(() -> list.getChildCount() > 0);
        // Tapping a row sets `select`'s result intent, which is then delivered back to `deliver`
        // by hand.
        withText(list, "SF").performClick();
        Shadows.shadowOf(deliver).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(select).getResultIntent());
        assertEquals("SF", ((TextView) deliver.findViewById(R.id.express_ll).findViewById(R.id.express_tv)).getText().toString());
        ((EditText) deliver.findViewById(R.id.input_et)).setText("SF123");
        deliver.findViewById(R.id.confirm_tv).performClick();
        // The submit goes out only after the confirm dialog's confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.base_confirm_confirm_tv).performClick();
        until(() -> server.last("SubmitStoreDeliveryGoods") != null);
        // The courier is sent by its id `sf`, not its shown name `SF`.
        assertEquals("sf", server.last("SubmitStoreDeliveryGoods").params.get("ExpressId").getAsString());
        assertEquals("SF123", server.last("SubmitStoreDeliveryGoods").params.get("LogisticsNo").getAsString());
    }

    /** LogisticsSelectActivity lists the couriers in order, "其他" last. */
    @Test
    public void courierListInOrder() throws Exception {
        data("GetStoreExpressNameList", "{\"expressList\": [{\"expressId\": \"sf\", \"expressName\": \"SF\"},"
                + " {\"expressId\": \"yto\", \"expressName\": \"YTO\"}]}");
        loginAs(0);
        final LogisticsSelectActivity select = open(LogisticsSelectActivity.class, new Intent());
        final RecyclerView list = select.findViewById(R.id.logistics_rv);
        // Two couriers come from the reply, and the screen adds one more row, asserted last.
        until(() -> list.getChildCount() == 3);
        assertEquals("SF", ((TextView) list.getChildAt(0).findViewById(R.id.logistics_name_tv)).getText().toString());
        assertEquals("YTO", ((TextView) list.getChildAt(1).findViewById(R.id.logistics_name_tv)).getText().toString());
        assertEquals("其他", ((TextView) list.getChildAt(2).findViewById(R.id.logistics_name_tv)).getText().toString());
    }

    /** A delivery fee above the original is refused; a lower one is submitted. */
    @Test
    public void changeOrderPrice() throws Exception {
        // `oriPostFee` 10.00 is the ceiling the fee field checks edits against.
        data("GetBusinessModifyOrderPrice", "{\"oriPostFee\": \"10.00\", \"postFee\": \"10.00\", \"payment\": \"100.00\"}");
        loginAs(1);
        final OrderDataUpdateActivity update = open(OrderDataUpdateActivity.class, with("orderId", "T1"));
        final EditText fee = update.findViewById(R.id.et_order_data_update_express);
        // The field is filled from the reply's `postFee`, so the edits below only start after the
        // load.
        until(() -> "10.00".equals(fee.getText().toString()));
        fee.requestFocus();
        // 12 is above the original 10.00, so a toast is raised and the field goes back to 10.00.
        fee.setText("12");
        assertEquals("当前金额只支持扣减！", ShadowToast.getTextOfLatestToast());
        assertEquals("10.00", fee.getText().toString());
        // 8 is below 10.00 and stays in the field.
        fee.setText("8");
        update.findViewById(R.id.btn_order_data_update_save).performClick();
        until(() -> server.last("SubmitBusinessModifyOrderPrice") != null);
        // The fee is sent as typed, "8" rather than "8.00", inside the `JsonOrderItemList` string.
        assertTrue(server.last("SubmitBusinessModifyOrderPrice").params.get("JsonOrderItemList").getAsString().contains("\"PostFee\":\"8\""));
    }

    /** The order list of the online tab with this data type, among the screens under the manager. */
    private static RecyclerView onlineTab(android.support.v4.app.FragmentManager manager, int dataType) {
        for (android.support.v4.app.Fragment page : manager.getFragments()) {
            if (page instanceof OrdersOnlineChildFragment && page.getArguments().getInt("dataType") == dataType) {
                return page.getView().findViewById(R.id.recycler_view);
            }
            RecyclerView inner = onlineTab(page.getChildFragmentManager(), dataType);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static double payment(RecyclerView list, int row) {
        // Reads the bean at that adapter position, so it sees data changes whether or not the row
        // is laid out.
        return ((GuiderOrderBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(row)).getPayment();
    }

    /** A price changed from the unpaid tab's second order reaches that order's row, and no row of another tab. */
    @Test
    public void changedPriceReachesOnlyItsOrder() throws Exception {
        // T1 pays 50 and T2 pays 60. The price reply below gives 55, which should replace only
        // T2's payment in the unpaid tab.
        data("GetBusinessAllOrderList", "{\"orderList\": [{\"tid\": \"T1\", \"customerName\": \"Ann\", \"payment\": \"50\", \"isEnableModifyPrice\": \"1\"},"
                + " {\"tid\": \"T2\", \"customerName\": \"Bob\", \"payment\": \"60\", \"isEnableModifyPrice\": \"1\"}]}");
        data("GetBusinessModifyOrderPrice", "{\"oriPostFee\": \"10.00\", \"postFee\": \"10.00\", \"payment\": \"55.00\"}");
        MainActivity main = loginAs(1);
        ((TabLayout) main.findViewById(R.id.tabBottom)).getTabAt(1).select();
        // `dataType` 0 is the all tab and 1 the unpaid tab; both are found under the main screen's
        // fragments.
        final RecyclerView all = onlineTab(main.getSupportFragmentManager(), 0), unpaid = onlineTab(main.getSupportFragmentManager(), 1);
        View pager = unpaid;
        // Climbs from the unpaid list to the `ViewPager` that holds the tabs. A list outside any
        // pager would reach a null parent and fail.
        while (!(pager instanceof ViewPager)) {
            pager = (View) pager.getParent();
        }
        ((ViewPager) pager).setCurrentItem(1); // the unpaid tab loads when it shows
        until(() -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 2 && ((BaseQuickAdapter<?, ?>) unpaid.getAdapter()).getData().size() == 2);
        // Without an explicit measure and layout no view holders are bound, and
        // `findViewHolderForAdapterPosition` would return null.
        unpaid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        unpaid.layout(0, 0, 1080, 4000);
        unpaid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.change_price_tv).performClick();
        final OrderDataUpdateActivity update = open(OrderDataUpdateActivity.class, nextScreen(main));
        until(() -> "10.00".equals(((EditText) update.findViewById(R.id.et_order_data_update_express)).getText().toString()));
        // The request for the price form carries T2, which confirms that row 1 is the second
        // order.
        assertEquals("T2", server.last("GetBusinessModifyOrderPrice").params.get("OrderId").getAsString());
        update.findViewById(R.id.btn_order_data_update_save).performClick();
        // The form closes after a successful save, and only then is the change passed back to the
        // lists.
        until(update::isFinishing);
        // Row 1 of the unpaid tab now shows the reply's 55. T1 stays at 50 in both tabs, even
        // though it shares the same data and the all tab lists the same orders.
        assertEquals(55.0, payment(unpaid, 1), 0.001);
        assertEquals(50.0, payment(all, 0), 0.001);
        assertEquals(50.0, payment(unpaid, 0), 0.001);
    }

    /** From the detail of a shipped order, the tracking screen lists the courier's events. */
    @Test
    public void logisticsTracking() throws Exception {
        data("GetStoreOrderDetailByOrderId", "{\"tid\": \"T1\", \"expressName\": \"SF\", \"expressNo\": \"SF1\"}");
        data("GetStoreExpressInfoList", "{\"expressCompany\": \"SF\", \"expressNo\": \"SF1\","
                + " \"expressList\": [{\"expressInfo\": \"signed\", \"expressTime\": \"2026-01-02\"}]}");
        loginAs(0);
        final OrderDetailActivity detail = open(OrderDetailActivity.class, with("detail_orderId", "T1"));
        // The express number is shown with a prefix once the detail loads.
        until(() -> "物流单号：SF1".equals(((TextView) detail.findViewById(R.id.customer_express_num_tv)).getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.express_arrow_iv).getVisibility());
        // The number view sits inside the row that is clicked next, so clicking that row is how
        // tracking is opened.
        assertNotNull(detail.findViewById(R.id.activity_order_detail_logistics_rl).findViewById(R.id.customer_express_num_tv));
        detail.findViewById(R.id.activity_order_detail_logistics_rl).performClick();
        final LogisticsDetailActivity logistics = open(LogisticsDetailActivity.class, nextScreen(detail));
        final ListView events = logistics.findViewById(R.id.activity_logistics_lv);
        // The reply holds one tracking event, so the list adapter counts 1.
        until(() -> events.getAdapter().getCount() == 1);
        assertEquals("运单编号：SF1", ((TextView) logistics.findViewById(R.id.activity_logistics_num_tv)).getText().toString());
    }

    /**
     * At 480x800 the cargo-type dialog shows its cells whole and a tapped type reloads the fee with it; a Dada
     * delivery is published with the loaded cargo type and weight and the remark.
     */
    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void publishDadaDelivery() throws Exception {
        // The same reply answers the first detail load and the fee reload after a new cargo type
        // is picked, so `cargoType` stays 5 on the screen.
        data("GetStoreDaDaOrderDetail", "{\"dadaDeliveryFee\": \"6.00\", \"cargoType\": \"5\", \"cargoTypeName\": \"food\", \"weight\": \"2\"}");
        data("GetStoreDadaCargoTypeInfo", "{\"cargoWeight\": \"2\", \"cargoTypeList\": [{\"cargoType\": \"5\", \"cargoName\": \"food\","
                + " \"isSelected\": \"1\"}, {\"cargoType\": \"8\", \"cargoName\": \"flowers\", \"isSelected\": \"0\"}]}");
        loginAs(0);
        Intent intent = with("order_id", "T1");
        intent.putExtra("delivery_type", 2);
        final DdPublishOrderActivity publish = open(DdPublishOrderActivity.class, intent);
        // The label joins the cargo name and the weight with a unit, e.g. "food" and 2 give
        // "food/2公斤".
        until(() -> ((TextView) publish.findViewById(R.id.good_info_tv)).getText().toString().equals("food/2公斤"));
        tap(publish.findViewById(R.id.ll_good_info));
        Dialog choose = ShadowDialog.getLatestDialog();
        final RecyclerView types = choose.findViewById(R.id.classify_rv);
        until(() -> types.getChildCount() == 2);
        View flowers = types.getChildAt(1);
        tap(flowers);
        // A tapped cell must keep a height and end within the list, i.e. it is shown whole, not
        // clipped.
        assertTrue(flowers.getHeight() > 0 && flowers.getBottom() <= types.getHeight());
        tap(choose.findViewById(R.id.sure_tv));
        // `has` is checked first, because `get` on a missing key returns null and the wait would
        // throw.
        until(() -> server.last("GetStoreDaDaOrderDetail").params.has("CargoType")
                && "8".equals(server.last("GetStoreDaDaOrderDetail").params.get("CargoType").getAsString()));
        publish.findViewById(R.id.ll_remark).performClick();
        Intent remark = Shadows.shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(DdRemarkActivity.class.getName(), remark.getComponent().getClassName());
        // The remark comes back under `DdRemarkActivity.REMARK`, as the remark screen would return
        // it.
        Shadows.shadowOf(publish).receiveResult(remark, Activity.RESULT_OK, new Intent().putExtra(DdRemarkActivity.REMARK, "fragile"));
        // Registered only now, so the fee reloads above get the detail reply and the submit gets
        // this one.
        data("SubmitStoreDaDaOrder", "{\"dadaOrderId\": \"D9\", \"dadaOrderStatus\": \"1\"}");
        DadaEvents events = new DadaEvents();
        // Registered before the click so the event posted by the submit is not missed, and
        // unregistered after, so later tests do not keep receiving events.
        EventBus.getDefault().register(events);
        publish.findViewById(R.id.send_order_tv).performClick();
        until(() -> events.last != null);
        EventBus.getDefault().unregister(events);
        assertEquals("D9", events.last.getDadaOrderId());
        assertEquals("1", events.last.getDadaOrderStatus());
        assertEquals("fragile", server.last("SubmitStoreDaDaOrder").params.get("Remark").getAsString());
        // The submit carries cargo type 5 even though 8 was tapped: the fee reload answered with
        // the canned `cargoType` 5, and the weight 2 comes from that reply too.
        assertEquals("5", server.last("SubmitStoreDaDaOrder").params.get("CargoType").getAsString());
        assertEquals("2", server.last("SubmitStoreDaDaOrder").params.get("CargoWeight").getAsString());
    }

    /** Takes the event that a published delivery posts to the order screens. */
    public static class DadaEvents {
        /**
         * Null until an event arrives; each event replaces the previous one.
         */
        DadaOrderEvent last;

        @Subscribe
        public void onEvent(DadaOrderEvent event) {
            last = event;
        }
    }

    /** A completed Dada delivery of a self-delivered order: only "goods returned" is offered, and it is confirmed. */
    @Test
    public void dadaGoodsReturnConfirmed() throws Exception {
        // `deliveryType` 2 with Dada status 4 is the case in which only the goods-returned button
        // remains.
        data("GetStoreOrderDetailByOrderId", "{\"tid\": \"T1\", \"deliveryType\": \"2\", \"dadaOrderId\": \"D1\", \"dadaOrderStatus\": \"4\","
                + " \"dadaDeliveryStatus\": \"delivered\"}");
        loginAs(0);
        final OrderDetailActivity detail = open(OrderDetailActivity.class, with("detail_orderId", "T1"));
        // The delivery status label shows the reply's `dadaDeliveryStatus` text as is.
        until(() -> "delivered".equals(((TextView) detail.findViewById(R.id.deliver_status_tv)).getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.deliver_back_tv).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.deliver_cancel_tv).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.send_goods_tv).getVisibility());
        detail.findViewById(R.id.deliver_back_tv).performClick();
        // The return goes out only after the dialog's confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_modify_confirm).performClick();
        until(() -> server.last("SubmitStoreConfirmReturnDaDaOrder") != null);
        assertEquals("T1", server.last("SubmitStoreConfirmReturnDaDaOrder").params.get("OrderId").getAsString());
    }

    /** An in-store order's detail and a refund's detail. */
    @Test
    public void inStoreOrderAndRefundDetail() throws Exception {
        data("GetStoreOutlineOrderDetail", "{\"recordId\": \"R1\", \"payment\": \"25\", \"smallTicket\": \"A001\", \"time\": \"2026-01-01\"}");
        data("GetStoreRefundInfoByMoneyId", "{\"moneyId\": \"M1\", \"status\": \"refunded\", \"refundMoney\": \"9.5\"}");
        loginAs(0);
        Intent intent = with("key_record_id", "R1");
        // Added separately because `with` only puts strings.
        intent.putExtra("key_order_type", 1);
        final OffLineOrderDetailActivity detail = open(OffLineOrderDetailActivity.class, intent);
        final TextView ticket = detail.findViewById(R.id.tv_small_ticket);
        // The ticket number is shown with a prefix once the detail loads.
        until(() -> "小票号：A001".equals(ticket.getText().toString()));
        // The payment "25" is shown with a currency sign and two decimals.
        assertEquals("¥25.00", ((TextView) detail.findViewById(R.id.tv_monetary)).getText().toString());
        final RefundOrderDetailActivity refund = open(RefundOrderDetailActivity.class, with("MONEY_ID", "M1"));
        until(() -> server.last("GetStoreRefundInfoByMoneyId") != null);
        // `refundMoney` 9.5 is shown as ¥9.50. `shows` searches the whole window, because the view
        // showing it is not looked up by id.
        until(() -> shows(refund.getWindow().getDecorView(), "¥9.50"));
    }

    /** A catering order shows its table and people and prints its dishes (the party-size dialog sets colours from hidden strings). */
    @Test
    public void cateringOrderPrint() throws Exception {
        data("GetStoreOrderDetailByOrderId", "{\"tid\": \"C1\", \"orderStatus\": \"1\", \"cateringData\": {\"peopleNum\": \"2\","
                + " \"tableId\": \"9\", \"tableNumber\": \"A1\", \"areaName\": \"hall\"}, \"itemList\": [{\"title\": \"noodles\", \"num\": 1, \"batchNo\": \"1\"}]}");
        loginAs(0);
        final CateringOrderDetailActivity detail = open(CateringOrderDetailActivity.class, with("CATERING_ORDER_ID", "C1"));
        until(() -> server.last("GetStoreOrderDetailByOrderId") != null);
        // A substring check, because the people count is shown inside a longer label.
        until(() -> ((TextView) detail.findViewById(R.id.tv_people_num)).getText().toString().contains("2"));
        detail.findViewById(R.id.tv_print_goods).performClick();
        // The print button asks for the order's print data with `GetStoreOrderPointInfo`, keyed by
        // the order id.
        until(() -> server.last("GetStoreOrderPointInfo") != null);
        assertEquals("C1", server.last("GetStoreOrderPointInfo").params.get("OrderId").getAsString());
    }

    /** Tables: search by keyword; a taken table without an unpaid order is released. */
    @Test
    public void cateringTablesSearchAndRelease() throws Exception {
        // Table status 1 is taken, and the empty `orderId` makes a click first ask
        // `SubmitCateringUnpaidOrderCheck`. That check's empty `orderId` reply leads to the
        // release dialog.
        data("GetSearchCateringTableList", "{\"list\": [{\"tableId\": \"9\", \"tableNumber\": \"A1\", \"status\": \"1\", \"orderId\": \"\"}]}");
        data("SubmitCateringUnpaidOrderCheck", "{\"orderId\": \"\"}");
        loginAs(0);
        final StoreCateringTableListActivity tables = open(StoreCateringTableListActivity.class, new Intent());
        final RecyclerView list = tables.findViewById(R.id.recycler_view);
        until(() -> list.getChildCount() > 0);
        EditText search = tables.findViewById(R.id.cet_search);
        search.setText("A1");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // This screen sends the search term as `KeyWord`, unlike the order and reservation
        // searches, which use `Keyword`.
        until(() -> "A1".equals(server.last("GetSearchCateringTableList").params.get("KeyWord").getAsString()));
        until(() -> list.getChildCount() > 0);
        withText(list, "A1").performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn) != null);
        // By the time the release dialog shows, the check has already been sent for table 9.
        assertEquals("9", server.last("SubmitCateringUnpaidOrderCheck").params.get("TableId").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        until(() -> server.last("SubmitReleaseCateringTable") != null);
        assertEquals("9", server.last("SubmitReleaseCateringTable").params.get("TableId").getAsString());
    }

    /** A taken table without an order of its own opens the order the check finds; a refused check offers the release. */
    @Test
    public void cateringTableOpensCheckedOrder() throws Exception {
        data("GetSearchCateringTableList", "{\"list\": [{\"tableId\": \"9\", \"tableNumber\": \"A1\", \"status\": \"1\", \"orderId\": \"\"}]}");
        // This time the check finds order C7, so confirming the dialog opens that order instead of
        // releasing the table.
        data("SubmitCateringUnpaidOrderCheck", "{\"orderId\": \"C7\"}");
        loginAs(0);
        final StoreCateringTableListActivity tables = open(StoreCateringTableListActivity.class, new Intent());
        final RecyclerView list = tables.findViewById(R.id.recycler_view);
        until(() -> list.getChildCount() > 0);
        withText(list, "A1").performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // Read without `nextScreen`, since the start happens within the click.
        Intent detail = Shadows.shadowOf(tables).getNextStartedActivity();
        assertEquals(CateringOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("C7", detail.getStringExtra("CATERING_ORDER_ID"));
        // Written after the first check was answered, so only the second click's check fails with
        // `Code` 001.
        Files.write(new File(data, "SubmitCateringUnpaidOrderCheck.error.json").toPath(),
                "{\"Code\": \"001\", \"Message\": \"busy\"}".getBytes(StandardCharsets.UTF_8));
        // The earlier dialog is kept so that the wait below passes only for a new one.
        final Dialog viewed = ShadowDialog.getLatestDialog();
        withText(list, "A1").performClick();
        until(() -> ShadowDialog.getLatestDialog() != viewed && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null);
        assertEquals("是否释放该餐桌为空闲?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
    }

    /** Orders waiting to print: all selected are marked as not to be printed. */
    @Test
    public void waitingPrintMarkedNotPrinted() throws Exception {
        // The order has an empty `itemList`, which the row checks by hiding its goods title.
        data("GetNewStoreAllPrintOrderList", "{\"orderList\": [{\"tid\": \"C1\", \"batchNo\": \"2\", \"isTslmCateringOrder\": \"1\","
                + " \"tableNumber\": \"A1\", \"itemList\": []}]}");
        loginAs(0);
        // The controller is kept so the screen can be paused and resumed later.
        final ActivityController<StoreAllPrintOrderListActivity> screen = Robolectric.buildActivity(StoreAllPrintOrderListActivity.class).setup();
        final StoreAllPrintOrderListActivity print = screen.get();
        final RecyclerView list = print.findViewById(R.id.recycler_view);
        until(() -> list.getChildCount() > 0);
        assertTrue(!list.getChildAt(0).findViewById(R.id.goods_title_tv).isShown()); // an order with no goods lists none
        print.findViewById(R.id.select_all_cb).performClick();
        screen.pause().resume(); // back from a detail: the list reloads and the selection goes
        // Two list requests are expected, the first load and the reload on resume, with select-all
        // cleared afterwards.
        until(() -> server.journal().stream().filter(c -> c.method.endsWith("GetNewStoreAllPrintOrderList")).count() == 2
                && !((CheckBox) print.findViewById(R.id.select_all_cb)).isChecked());
        print.findViewById(R.id.btn_cancel_print).performClick();
        until(() -> true);
        // Nothing is selected after the reload, so pressing cancel-print sends no
        // `SubmitNewStoreNoPrint`.
        assertEquals(null, server.last("SubmitNewStoreNoPrint"));
        print.findViewById(R.id.select_all_cb).performClick();
        until(() -> true);
        print.findViewById(R.id.btn_cancel_print).performClick();
        until(() -> server.last("SubmitNewStoreNoPrint") != null);
        // The ids go inside the `JsonOrderIds` string as `orderId` objects.
        assertTrue(server.last("SubmitNewStoreNoPrint").params.get("JsonOrderIds").getAsString().contains("\"orderId\":\"C1\""));
    }

    /**
     * Status 2 is a waiting reservation, on which accept and refuse are offered.
     */
    private static final String RESERVATIONS = "{\"list\": [{\"orderId\": \"B1\", \"customerName\": \"Ann\", \"mobile\": \"139\", \"status\": 2}]}";

    /** The reservation tabs list the waiting ones; accepting one sends its seat. */
    @Test
    public void reservationAccepted() throws Exception {
        data("GetStoreReservationOrderList", RESERVATIONS);
        loginAs(0);
        final BookTableActivity book = open(BookTableActivity.class, new Intent());
        // The page shown first holds the list; `firstShown` skips the other pages' lists with the
        // same id.
        final RecyclerView list = firstShown(book.findViewById(R.id.main_vp), R.id.recycler_view);
        until(() -> list.getChildCount() > 0);
        withText(list, "Ann").findViewById(R.id.tv_book_accept).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("A8");
        input.findViewById(R.id.base_confirm_confirm_tv).performClick();
        until(() -> server.last("wxSubmitReservationHandle") != null);
        // Accepting sends the typed seat as `ReserveSeat` with `Type` 3.
        assertEquals("A8", server.last("wxSubmitReservationHandle").params.get("ReserveSeat").getAsString());
        assertEquals(3, server.last("wxSubmitReservationHandle").params.get("Type").getAsInt());
        assertTrue(!input.isShowing());
    }

    /** Search finds a reservation by keyword; its detail refuses it with a reason. */
    @Test
    public void reservationSearchAndRefuse() throws Exception {
        data("GetStoreReservationOrderList", RESERVATIONS);
        data("GetStoreReservationOrderDetail", "{\"orderId\": \"B1\", \"customerName\": \"Ann\", \"mobile\": \"139\", \"status\": 2}");
        loginAs(0);
        final BookTableSearchActivity search = open(BookTableSearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_book_search)).setText("Ann");
        // This screen searches on its search button, not on the keyboard action.
        search.findViewById(R.id.tv_book_search).performClick();
        until(() -> server.last("GetStoreReservationOrderList") != null);
        assertEquals("Ann", server.last("GetStoreReservationOrderList").params.get("Keyword").getAsString());
        final RecyclerView list = search.findViewById(R.id.recycler_view);
        until(() -> list.getChildCount() > 0);
        withText(list, "Ann").performClick();
        final BookTableDetailActivity detail = open(BookTableDetailActivity.class, nextScreen(search));
        // The detail shows the name and mobile joined by two spaces.
        until(() -> shows(detail.getWindow().getDecorView(), "Ann  139"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_book_refuse).getVisibility());
        detail.findViewById(R.id.tv_book_refuse).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("full");
        input.findViewById(R.id.base_confirm_confirm_tv).performClick();
        until(() -> server.last("wxSubmitReservationHandle") != null);
        // Refusing sends the typed reason and the order id, using the same method as accepting.
        assertEquals("full", server.last("wxSubmitReservationHandle").params.get("Reason").getAsString());
        assertEquals("B1", server.last("wxSubmitReservationHandle").params.get("OrderId").getAsString());
    }

    /**
     * `findViewsWithText` with `FIND_VIEWS_WITH_TEXT` matches text that contains the string,
     * ignoring case, so a longer label that contains it also counts.
     */
    static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The child of the list that shows the text. */
    static View withText(android.view.ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        // Failing here names the missing text, rather than passing on a null that the caller would
        // click.
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first, in child order. `isShown` requires the view and all its ancestors to be
     * visible, so the same id on a hidden pager page is skipped, while that page's children are
     * still searched.
     */
    static RecyclerView firstShown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            // A shown view with the id that is not a `RecyclerView` throws `ClassCastException`
            // here.
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no shown view has the id; callers that use the result right away then fail
        // with `NullPointerException`.
        return null;
    }
}
