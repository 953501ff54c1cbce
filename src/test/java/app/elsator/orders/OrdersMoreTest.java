/*
 * Exercises order screens beyond the basic list: cancelling a delivery with a reason, the delivery
 * detail's action, a return's detail, returning a dish and cancelling a catering order, and the
 * catering refund flow with its quantities. Screens are built through open, which keeps each
 * controller so that closeScreens can destroy them after every test. nextScreen pulls out the next
 * started screen, while shown, withText and pick find views by their text. That lets a test reach
 * rows and picker buttons without knowing their positions. Requests are checked through
 * server.last by method and parameter.
 */
package app.elsator.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.StandInTest;
import app.elsator.view.order.OrderDetailActivity;
import app.elsator.view.order.RefundGoodsOrderDetailActivity;
import app.elsator.view.order.catering.CateringOrderDetailActivity;
import app.elsator.view.customView.EditNumEditText;
import app.elsator.view.order.catering.CateringReturnGoodsSelectActivity;
import app.elsator.view.order.catering.SubmitApplyReturnCateringActivity;
import app.elsator.view.order.dada.DaDaDeliveryDetailActivity;
import app.elsator.view.order.dada.DdCancelOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class OrdersMoreTest extends StandInTest {

    /**
     * Every controller built during the current test, destroyed together in closeScreens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() brings the activity to the resumed state before its controller is recorded.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Screens registered on the (static) EventBus must not answer the next test's events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Each opened screen is destroyed in turn.
            controller.destroy();
        }
    }

    /** The next screen the activity starts, passing over permission requests. */
    private Intent nextScreen(final Activity activity) throws Exception {
        // A one-element array lets the lambda hand out the intent it found.
        final Intent[] next = new Intent[1];
        until(() -> {
            // Each poll takes one recorded start off the list; an intent with no component is
            // dropped and the wait goes on.
            Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
            next[0] = intent != null && intent.getComponent() != null ? intent : null;
            return next[0] != null;
        });
        return next[0];
    }

    /** A view under root that shows the text. */
    private static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the string, ignoring case, so "dish 1"
        // would also match "dish 10"; the first match is returned, or null when there is none.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The child of the list that shows the text. */
    private static View withText(ViewGroup list, String text) {
        // Children are tried in layout order, so the first laid-out row with the text wins; a row
        // scrolled out of view is not a child and cannot be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        // The failure names the text that no row showed.
        throw new AssertionError("no row shows " + text);
    }

    /** Clicks the button until a picker (built once its list has loaded) shows; returns the picker's confirm. */
    private View pick(final View button, final Callable<View> root) throws Exception {
        // A click is made only while no confirm is shown, so a click that comes before the list
        // has loaded is repeated on the next poll, and none follows once the picker is up.
        until(() -> {
            // root is called anew each time because the picker may be a dialog that appears later.
            if (shown(root.call(), "确定") == null) {
                button.performClick();
            }
            return shown(root.call(), "确定") != null;
        });
        // Looked up again after the wait, so the returned view belongs to the picker now on
        // screen.
        return shown(root.call(), "确定");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The detail's cancel opens the cancel screen; no reason is refused; with a reason picked, the untaken delivery is checked again and cancelled. */
    @Test
    public void dadaCancelWithReason() throws Exception {
        // The detail and the later status check both report dada status 0, the untaken delivery
        // that this flow checks again and cancels.
        data("GetStoreOrderDetailByOrderId", "{\"tid\": \"T1\", \"deliveryType\": \"2\", \"dadaOrderId\": \"D1\", \"dadaOrderStatus\": \"0\","
                + " \"dadaDeliveryStatus\": \"waiting\"}");
        data("GetStoreDaDaCancelReasonList", "{\"cancelReasonList\": [{\"cancelReasonId\": \"7\", \"cancelReasonName\": \"late\"}]}");
        data("GetStoreDaDaOrderStatus", "{\"dadaOrderStatus\": \"0\"}");
        // The answer to the cancel request itself, with a deduction of 0.
        data("SubmitStoreCancelDaDaOrder", "{\"deductFee\": \"0\"}");
        loginAs(0);
        final OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("detail_orderId", "T1"));
        // Waits both for the visible cancel button and for a recorded detail request.
        until(() -> detail.findViewById(R.id.deliver_cancel_tv).getVisibility() == View.VISIBLE
                && server.last("GetStoreOrderDetailByOrderId") != null);
        // A further 300 ms of wall-clock time passes before the tap.
        final long settled = System.currentTimeMillis() + 300;
        until(() -> System.currentTimeMillis() > settled);
        detail.findViewById(R.id.deliver_cancel_tv).performClick();
        // The cancel screen is built from the intent the detail started.
        final DdCancelOrderActivity cancel = open(DdCancelOrderActivity.class, nextScreen(detail));
        until(() -> "订单取消后，配送请求将被撤回".equals(text(cancel, R.id.tvTitleTip)));
        cancel.findViewById(R.id.tvCancel).performClick();
        // Read at once after the tap, so the missing reason is refused within the click.
        assertEquals("请选择取消原因！", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000); // the button takes one tap a second
        // The picker is looked for in the latest dialog when there is one, and otherwise in the
        // activity's own window.
        pick(cancel.findViewById(R.id.tvReason), () -> ShadowDialog.getLatestDialog() == null ? cancel.getWindow().getDecorView()
                : ShadowDialog.getLatestDialog().getWindow().getDecorView()).performClick();
        // The reason view now shows the picked reason.
        assertEquals("late", text(cancel, R.id.tvReason));
        cancel.findViewById(R.id.tvCancel).performClick();
        until(() -> true);
        // The cancel asks for confirmation in a dialog before it is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_modify_confirm).performClick();
        // The screen finishes once the cancel has gone through.
        until(cancel::isFinishing);
        assertEquals("配送请求已撤销！", ShadowToast.getTextOfLatestToast());
        // Both the id and the name come from the single reason in the list answer.
        assertEquals("7", server.last("SubmitStoreCancelDaDaOrder").params.get("CancelReasonId").getAsString());
        assertEquals("late", server.last("SubmitStoreCancelDaDaOrder").params.get("CancelReason").getAsString());
    }

    /** The delivery detail shows the rider and the offered action; "returned" is confirmed. */
    @Test
    public void dadaDeliveryDetail() throws Exception {
        // The button list supplies the label of the action button, and the status is shown as
        // sent.
        data("GetStoreDaDaDeliveryDetail", "{\"dadaDeliveryStatus\": \"returning\", \"dmName\": \"Ray\", \"dmMobile\": \"139\","
                + " \"buttonList\": [{\"buttonName\": \"goods back\", \"buttonType\": \"3\", \"title\": \"back?\", \"summary\": \"sure\"}]}");
        loginAs(0);
        final DaDaDeliveryDetailActivity delivery = open(DaDaDeliveryDetailActivity.class,
                new Intent().putExtra("orderId", "T1").putExtra("dadaOrderId", "D1"));
        // The button label appearing means the detail answer has been bound.
        until(() -> "goods back".equals(text(delivery, R.id.btn_delivery_detail_state)));
        assertEquals("returning", text(delivery, R.id.tv_dada_delivery_detail_status));
        delivery.findViewById(R.id.btn_delivery_detail_state).performClick();
        until(() -> true);
        // Confirms the action in the dialog the button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_modify_confirm).performClick();
        until(() -> "商品已确认送回！".equals(ShadowToast.getTextOfLatestToast()));
        // The order id comes from the intent's orderId extra.
        assertEquals("T1", server.last("SubmitStoreConfirmReturnDaDaOrder").params.get("OrderId").getAsString());
    }

    /** A return's detail shows its number, status and reason. */
    @Test
    public void returnGoodsDetail() throws Exception {
        data("GetStoreReturnGoodsInfoByGoodsId", "{\"goodsNo\": \"G1\", \"status\": \"returning\", \"backReason\": \"broken\", \"backMoney\": \"12.5\"}");
        loginAs(0);
        final RefundGoodsOrderDetailActivity refund = open(RefundGoodsOrderDetailActivity.class, new Intent().putExtra("GOODS_ID", "G1"));
        // The number is shown after a fixed label.
        until(() -> "退货单号：G1".equals(text(refund, R.id.refund_goods_order_detail_num_tv)));
        assertEquals("broken", text(refund, R.id.refund_goods_order_detail_reason_tv));
        assertEquals("returning", text(refund, R.id.refund_goods_order_detail_status_tv));
        // The goods id is passed on from the GOODS_ID extra.
        assertEquals("G1", server.last("GetStoreReturnGoodsInfoByGoodsId").params.get("GoodsId").getAsString());
    }

    /** A dish is returned from the order's list, then the whole order is cancelled. */
    @Test
    public void cateringReturnDishAndCancel() throws Exception {
        // One line of noodles with quantity 2, in batch 1, identified as I1.
        data("GetStoreOrderDetailByOrderId", "{\"tid\": \"C1\", \"orderStatus\": \"3\", \"cateringData\": {\"peopleNum\": \"2\", \"tableId\": \"9\"},"
                + " \"itemList\": [{\"title\": \"noodles\", \"num\": 2, \"batchNo\": \"1\", \"itemOrderId\": \"I1\"}]}");
        loginAs(0);
        final CateringOrderDetailActivity detail = open(CateringOrderDetailActivity.class, new Intent().putExtra("CATERING_ORDER_ID", "C1"));
        final RecyclerView goods = detail.findViewById(R.id.goods_rv);
        // The goods list has rows and one of them shows the dish before a row is picked.
        until(() -> goods.getChildCount() > 0 && shown(goods, "noodles") != null);
        withText(goods, "noodles").findViewById(R.id.return_tv).performClick();
        // Accepts the quantity dialog as it opens; the request below shows that 1 of the 2 is
        // sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_confirm_btn).performClick();
        until(() -> "退菜成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("I1", server.last("SubmitDelCateringOrderItem").params.get("ItemOrderId").getAsString());
        assertEquals("1", server.last("SubmitDelCateringOrderItem").params.get("Num").getAsString());
        // The finish button then cancels the whole order after a confirm dialog.
        detail.findViewById(R.id.tv_finish_order).performClick();
        until(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        until(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("C1", server.last("SubmitCancelCateringOrder").params.get("OrderId").getAsString());
    }

    /** Dishes picked for return, a reason chosen: the refund is applied for and confirmed. */
    @Test
    public void cateringRefundApplied() throws Exception {
        // One dish ordered twice; the reason list and the refund amount feed the apply screen.
        data("GetCateringReturnGoodsItemList", "{\"returnGoodsList\": [{\"itemOrderId\": \"I1\", \"title\": \"noodles\", \"num\": 2}]}");
        data("GetCateringBackReasonList", "{\"list\": [{\"reasonId\": \"r1\", \"reasonRemark\": \"cold\"}]}");
        data("GetCateringRefundAccount", "{\"returnMoney\": \"12\"}");
        loginAs(0);
        final CateringReturnGoodsSelectActivity select = open(CateringReturnGoodsSelectActivity.class, new Intent().putExtra("CATERING_ORDER_ID", "C1"));
        final RecyclerView goods = select.findViewById(R.id.return_goods_rv);
        until(() -> goods.getChildCount() > 0);
        // Ticking the dish selects it for return with a quantity of 1, as the submitted list
        // shows.
        withText(goods, "noodles").findViewById(R.id.check_iv).performClick();
        select.findViewById(R.id.btn_next_step).performClick();
        final SubmitApplyReturnCateringActivity apply = open(SubmitApplyReturnCateringActivity.class, nextScreen(select));
        // "¥" followed by the returnMoney value "12" from the refund answer.
        until(() -> "¥12".equals(text(apply, R.id.refund_money_tv)));
        pick(apply.findViewById(R.id.refund_reason_ll), () -> apply.getWindow().getDecorView()).performClick();
        until(() -> true);
        // The chosen reason is shown inside the reason row.
        assertEquals("cold", ((TextView) apply.findViewById(R.id.refund_reason_ll).findViewById(R.id.refund_reason_tv)).getText().toString());
        apply.findViewById(R.id.tv_apply_btn).performClick();
        // Success appears as a dialog containing the text rather than as a toast.
        until(() -> ShadowDialog.getLatestDialog() != null && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退款成功") != null);
        assertEquals("r1", server.last("SubmitApplyReturnCateringMoney").params.get("ReasonId").getAsString());
        // Compact JSON under a ReturnGoodsList key, listing only the ticked dish with num 1.
        assertEquals("{\"ReturnGoodsList\":[{\"itemOrderId\":\"I1\",\"num\":1}]}",
                server.last("SubmitApplyReturnCateringMoney").params.get("ReturnGoodsList").getAsString());
    }

    /** A quantity typed for one dish stays with it when the list scrolls on and its row shows another dish. */
    @Test
    public void cateringRefundKeepsTypedQuantityWhenRowsAreReused() throws Exception {
        StringBuilder dishes = new StringBuilder();
        // Twenty dishes of quantity 3 each, enough that scrolling to the end takes dish 1's row
        // off screen so its view can be reused.
        for (int i = 1; i <= 20; i++) {
            dishes.append(i > 1 ? ", " : "").append("{\"itemOrderId\": \"I" + i + "\", \"title\": \"dish " + i + "\", \"num\": 3}");
        }
        data("GetCateringReturnGoodsItemList", "{\"returnGoodsList\": [" + dishes + "]}");
        loginAs(0);
        final CateringReturnGoodsSelectActivity select = open(CateringReturnGoodsSelectActivity.class, new Intent().putExtra("CATERING_ORDER_ID", "C1"));
        final RecyclerView goods = select.findViewById(R.id.return_goods_rv);
        until(() -> goods.getChildCount() > 0);
        withText(goods, "dish 1").findViewById(R.id.check_iv).performClick();
        until(() -> true);
        ((EditNumEditText) withText(goods, "dish 1").findViewById(R.id.num_edit)).getEditNumEt().setText("2");
        // Scrolling to the last position recycles the top rows for later dishes after 2 was typed
        // for dish 1, which is the case this test is about.
        goods.scrollToPosition(19);
        until(() -> shown(goods, "dish 20") != null);
        tap(select.findViewById(R.id.btn_next_step));
        open(SubmitApplyReturnCateringActivity.class, nextScreen(select));
        until(() -> server.last("GetCateringRefundAccount") != null);
        // The refund-amount query sent by the apply screen carries I1 with the typed 2, and no
        // other dish.
        assertEquals("{\"ReturnGoodsList\":[{\"itemOrderId\":\"I1\",\"num\":2}]}",
                server.last("GetCateringRefundAccount").params.get("ReturnGoodsList").getAsString());
    }

    /** "select all" on more dishes than the screen shows returns one of each, none with 0. */
    @Test
    public void cateringRefundSelectAll() throws Exception {
        StringBuilder dishes = new StringBuilder(), sent = new StringBuilder();
        // Builds the six dishes and, in the same loop, the list expected back: every dish once
        // with num 1, in order, joined by commas without spaces to match the sent JSON.
        for (int i = 1; i <= 6; i++) {
            dishes.append(i > 1 ? ", " : "").append("{\"itemOrderId\": \"I" + i + "\", \"title\": \"dish " + i + "\", \"num\": 2}");
            sent.append(i > 1 ? "," : "").append("{\"itemOrderId\":\"I" + i + "\",\"num\":1}");
        }
        data("GetCateringReturnGoodsItemList", "{\"returnGoodsList\": [" + dishes + "]}");
        loginAs(0);
        final CateringReturnGoodsSelectActivity select = open(CateringReturnGoodsSelectActivity.class, new Intent().putExtra("CATERING_ORDER_ID", "C1"));
        final RecyclerView goods = select.findViewById(R.id.return_goods_rv);
        until(() -> goods.getChildCount() > 0);
        // Select all must also cover dishes whose rows were never shown.
        tap(select.findViewById(R.id.select_all_cb));
        tap(select.findViewById(R.id.btn_next_step));
        open(SubmitApplyReturnCateringActivity.class, nextScreen(select));
        until(() -> server.last("GetCateringRefundAccount") != null);
        // The refund-amount query lists all six dishes, each with num 1 rather than 0.
        assertEquals("{\"ReturnGoodsList\":[" + sent + "]}", server.last("GetCateringRefundAccount").params.get("ReturnGoodsList").getAsString());
    }
}
