/*
 * Drives the store app's code scanner end to end under Robolectric. Each test logs in and reaches
 * the capture screen through the store home menu. It then feeds the scanner a code and follows the
 * screens it starts, checking what they show and the parameters the server last got for a method.
 * Robolectric does not launch started screens, so next() takes each intent off the starting screen
 * and builds the target itself, and results go back through receiveResult. scan() skips the camera
 * by calling the barcode view's own callback, so the capture screen's real handling of a decoded
 * text runs.
 */
package app.elsator.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.StandInTest;
import app.elsator.view.activityRecord.CustomerSignUpActivity;
import app.elsator.view.bookTable.BookTableDetailActivity;
import app.elsator.view.couponVerify.CardVoucherRecordActivity;
import app.elsator.view.couponVerify.CustomCaptureActivity;
import app.elsator.view.couponVerify.InputCustomerInfoActivity;
import app.elsator.view.couponVerify.InputVoucherInfoActivity;
import app.elsator.view.couponVerify.ScanCodeCustomInfoActivity;
import app.elsator.view.couponVerify.SelectGuiderActivity;
import app.elsator.view.couponVerify.SignUpActivity;
import app.elsator.view.couponVerify.SignUpRecordActivity;
import app.elsator.view.couponVerify.VerificationCardVoucherActivity;
import app.elsator.view.scanBuy.ScanBuyWriteOffActivity;
import app.elsator.view.storepick.StorePickInfoActivity;
import app.elsator.view.storepick.StorePickResultsActivity;
import app.elsator.view.tslm.ActivitySignUpActivity;
import app.elsator.view.login.MainActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

public class ScannerTest extends StandInTest {

    /** Logs in as a store and opens the scanner by clicking menu 8 of the store home, with the server's activity flag. */
    private CustomCaptureActivity scanner(boolean enabledActivity) throws Exception {
        // The single menu entry has type 8. isEnabledActivity is sent as the string "1" or "0",
        // and the two sign-up tests are the ones that pass true.
        data("GetStoreOperateHome", "{\"isEnabledActivity\": \"" + (enabledActivity ? 1 : 0) + "\", \"isShowCateringReservation\": 1,"
                + " \"dataList\": [{\"title\": \"Ops\", \"itemList\": [{\"type\": 8, \"title\": \"scan\"}]}]}");
        MainActivity main = loginAs(0);
        // The camera permission is granted on the application before the menu tap that leads to
        // the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final ViewGroup operate = (ViewGroup) main.findViewById(R.id.ll_operate_view);
        // The operate view gets its children only after the home reply is handled, so the test
        // waits for the first child before searching inside it.
        until(() -> operate.getChildCount() > 0);
        RecyclerView menu = (RecyclerView) operate.getChildAt(0).findViewById(R.id.rcv_main_seller);
        // An unmeasured RecyclerView has bound no rows, and findViewHolderForAdapterPosition(0)
        // would return null. An exact 1080-pixel width with an unspecified height lets every row
        // be laid out.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        menu.layout(0, 0, 1080, menu.getMeasuredHeight());
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(main, CustomCaptureActivity.class);
    }

    /** Hands a decoded code to the screen's scanner the way the decoder does (without the beep: no audio here). */
    static void scan(Activity activity, String text) throws Exception {
        // getDeclaredField searches only the activity's own class, so the screen passed in must
        // declare beepManager itself rather than inherit it.
        Field beep = activity.getClass().getDeclaredField("beepManager");
        beep.setAccessible(true);
        ((BeepManager) beep.get(activity)).setBeepEnabled(false);
        BarcodeView view = ((DecoratedBarcodeView) activity.findViewById(R.id.barcode_scanner)).getBarcodeView();
        // Reads the callback the barcode view holds and calls it directly, so the screen handles
        // the text as it would a camera decode. The result carries no source image, hence the
        // second null.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(view)).barcodeResult(
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    /** The next app screen started (permission requests of the screens behind are passed over), or null. */
    static Intent started(Activity from) {
        Intent intent;
        // Intents with no component, such as permission requests, are taken off the queue and
        // dropped. The first one naming a screen is only peeked, so it stays queued for next() to
        // consume.
        while ((intent = shadowOf(from).peekNextStartedActivity()) != null && intent.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Waits for the screen that `from` starts, checks its class and opens it with that intent. */
    <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        // Polls until some screen has been started, because several screens reach the next step
        // only after a server reply.
        until(() -> started(from) != null);
        // Removing the intent here means a later call on the same screen sees the one after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs the new screen through its creation and resume steps with the very intent
        // its parent built, extras included.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void typedCodeThatIsNoCouponIsRefused() throws Exception {
        CustomCaptureActivity scanner = scanner(false);
        // status_viewup opens the manual-entry dialog, which the test reads back as the latest
        // dialog.
        scanner.findViewById(R.id.status_viewup).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_code)).setText("X-404");
        dialog.findViewById(R.id.tv_input_code_confirm).performClick();
        // No GetInfoByCode data is given in this test, and the typed code ends in the failure
        // toast instead of a new screen.
        until(() -> "核销失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("X-404", server.last("GetInfoByCode").params.get("CodeNumber").getAsString());
        assertNull(started(scanner));
    }

    @Test
    public void phoneNumberOpensTheCustomerAndSignUpCodeNeedsActivities() throws Exception {
        data("GetCustomerInfoByMobile", "{\"customerId\": 5, \"nickName\": \"Ma\", \"mobile\": \"13800001111\"}");
        CustomCaptureActivity scanner = scanner(false);
        // With the activity flag at 0 the sign-up code is scanned first. The next screen is still
        // the customer input for the phone number, and the activity lookup never reaches the
        // server.
        scan(scanner, "hd123456");
        scan(scanner, "13800001111");
        InputCustomerInfoActivity input = next(scanner, InputCustomerInfoActivity.class);
        assertEquals("13800001111", text(input, R.id.customer_phone_tv));
        assertNull(server.last("GetActivtyDetailByCode"));
    }

    @Test
    public void pickUpCodeShowsOrderAndConfirms() throws Exception {
        data("GetStorePickUpCodeInfo", "{\"orderNo\": \"P100\", \"customerName\": \"Li\", \"mobile\": \"13800001111\","
                + " \"storeName\": \"Store 101\", \"itemList\": []}");
        data("SubmitStorePickUpCode", "{\"title\": \"提货成功\", \"orderNo\": \"P100\"}");
        CustomCaptureActivity scanner = scanner(false);
        // An eight-character code, ABCDE12X here, is taken as a pick-up code. The same text later
        // comes back as PickUpCode on submit.
        scan(scanner, "ABCDE12X");
        StorePickInfoActivity info = next(scanner, StorePickInfoActivity.class);
        // The order number arrives asynchronously, so the label is polled until it shows the
        // prefixed P100.
        until(() -> text(info, R.id.orderNo_tv).equals("订单编号：P100"));
        info.findViewById(R.id.submit_tv).performClick();
        StorePickResultsActivity result = next(info, StorePickResultsActivity.class);
        until(() -> text(result, R.id.title_tv).equals("提货成功"));
        assertEquals("ABCDE12X", server.last("SubmitStorePickUpCode").params.get("PickUpCode").getAsString());
    }

    @Test
    public void scanToBuyCodeIsWrittenOff() throws Exception {
        data("GetStoreScanPurchaseOrderInfo", "{\"itemNum\": \"2\", \"nick\": \"Wang\", \"level\": \"3\", \"totalAmount\": \"12.50\","
                + " \"itemList\": [{\"title\": \"Tea\", \"itemNum\": \"2\"}]}");
        CustomCaptureActivity scanner = scanner(false);
        scan(scanner, "smg12345678");
        ScanBuyWriteOffActivity writeOff = next(scanner, ScanBuyWriteOffActivity.class);
        // The 12.50 totalAmount string is shown with a currency sign in front.
        assertEquals("¥12.50", text(writeOff, R.id.tv_total));
        // The scan-again view stays hidden until the write-off succeeds. After that it shows and
        // the item count hides.
        assertEquals(false, writeOff.findViewById(R.id.tv_scnan_again).isShown());
        writeOff.findViewById(R.id.tv_write_off).performClick();
        until(() -> writeOff.findViewById(R.id.tv_scnan_again).isShown());
        assertEquals(false, writeOff.findViewById(R.id.tv_write_off_item_num).isShown());
        assertEquals("smg12345678", server.last("SubmitStoreScanPurchaseOrder").params.get("ScanPurchaseCode").getAsString());
    }
    @Test
    public void couponIsRedeemedForTheChosenGuider() throws Exception {
        data("GetInfoByCode", "{\"codeType\": \"1\", \"title\": \"[VIP] Gift\", \"exchageCode\": \"CP1\", \"isNeedSmallTicket\": 1,"
                + " \"isNeedAmount\": 0, \"isActive\": 1, \"isBelongCurrentStore\": 1, \"guiderId\": \"7\", \"isPartjobGuider\": 0}");
        data("GetGuiderListByStoreId", "{\"guiderList\": [{\"guiderId\": \"7\", \"guiderName\": \"Zhao\"},"
                + " {\"guiderId\": \"8\", \"guiderName\": \"Qian\"}]}");
        CustomCaptureActivity scanner = scanner(false);
        scan(scanner, "CP1");
        VerificationCardVoucherActivity verify = next(scanner, VerificationCardVoucherActivity.class);
        // The voucher code is CP1 from exchageCode, shown after its fixed prefix.
        assertEquals("券号:CP1", text(verify, R.id.tv_subtitle_daogoudia));
        verify.findViewById(R.id.change_guide_btn).performClick();
        // The guider picker is opened for a result. Its intent is read without consuming anything,
        // then built by hand.
        Intent pick = started(verify);
        SelectGuiderActivity select = Robolectric.buildActivity(SelectGuiderActivity.class, pick).setup().get();
        RecyclerView guiders = select.findViewById(R.id.rv_select_guider);
        // Waits for both guiders from GetGuiderListByStoreId before laying out the list, so the
        // row at position 1 exists.
        until(() -> guiders.getAdapter().getItemCount() == 2);
        guiders.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        guiders.layout(0, 0, 480, 800);
        // Position 1 is Qian with guiderId 8, which replaces the preselected guider 7 from the
        // coupon data.
        guiders.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Hands the picker's result code and intent back as if the picker had finished, which
        // updates the performance owner label.
        shadowOf(verify).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("业绩归属:Qian", text(verify, R.id.performance_username_tv));
        ((EditText) verify.findViewById(R.id.xiaopiao_num_et)).setText("T-1");
        verify.findViewById(R.id.subimt_btn).performClick();
        // The dashed ticket number T-1 is refused with a toast and nothing is submitted. The plain
        // T1 that follows is accepted.
        assertEquals("请输入正确的小票号", ShadowToast.getTextOfLatestToast());
        ((EditText) verify.findViewById(R.id.xiaopiao_num_et)).setText("T1");
        verify.findViewById(R.id.subimt_btn).performClick();
        until(verify::isFinishing);
        JsonObject sent = server.last("SumitConfirmSell").params;
        // Joining the three parameters checks them in one assertion: code CP1, the chosen guider 8
        // and ticket T1.
        assertEquals("CP1 8 T1", sent.get("CodeNumber").getAsString() + " " + sent.get("GuiderId").getAsString()
                + " " + sent.get("SmallTicket").getAsString());
    }

    @Test
    public void redemptionRecordsAreListed() throws Exception {
        data("GetConfirmSellRecordList", "{\"confirmSellRecordList\": [{\"title\": \"Gift\", \"exchageCode\": \"CP1\"},"
                + " {\"title\": \"Card\", \"exchageCode\": \"CP2\"}]}");
        CustomCaptureActivity scanner = scanner(false);
        scanner.findViewById(R.id.block_log).performClick();
        CardVoucherRecordActivity records = next(scanner, CardVoucherRecordActivity.class);
        until(() -> records.getModels().size() == 2);
        assertEquals(false, records.findViewById(R.id.textNoneData).isShown());
    }

    @Test
    public void customerIdScanRecordsATradeWithScannedTicket() throws Exception {
        data("GetCustomerInfoById", "{\"customerId\": 10086, \"nickName\": \"Sun\", \"mobile\": \"13800002222\", \"guiderId\": \"7\"}");
        CustomCaptureActivity scanner = scanner(false);
        // A numeric code such as 10086 is looked up as a customer id through GetCustomerInfoById.
        scan(scanner, "10086");
        InputCustomerInfoActivity input = next(scanner, InputCustomerInfoActivity.class);
        assertEquals("Sun", text(input, R.id.customer_nick_tv));
        input.findViewById(R.id.xiaopiao_scan_ibtn).performClick();
        Intent scanTicket = started(input);
        // The ticket scanner is a second capture screen. scan() works on it too, since it declares
        // its own beepManager and uses the same barcode view id.
        ScanCodeCustomInfoActivity camera = Robolectric.buildActivity(ScanCodeCustomInfoActivity.class, scanTicket).setup().get();
        scan(camera, "T2");
        shadowOf(input).receiveResult(scanTicket, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        ((EditText) input.findViewById(R.id.spend_et)).setText("88");
        input.findViewById(R.id.input_information_btn).performClick();
        // Submitting first shows a confirm dialog, and only its confirm button sends
        // SubmitTradeRecord.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input_confirm_btn).performClick();
        until(() -> server.last("SubmitTradeRecord") != null);
        JsonObject sent = server.last("SubmitTradeRecord").params;
        // Expected values trace back as follows: customer 10086 from the scan, ticket T2 from the
        // second scanner, amount 88 as typed, and guider 7 from the customer data.
        assertEquals("10086 T2 88 7", sent.get("CustomerId").getAsString() + " " + sent.get("SmallTicket").getAsString()
                + " " + sent.get("Amount").getAsString() + " " + sent.get("GuiderId").getAsString());
    }

    @Test
    public void activityCodeChecksTheCustomerIn() throws Exception {
        data("GetTslmActivityCheckInfo", "{\"activityId\": \"A1\", \"activityName\": \"Tea party\", \"name\": \"Zhou\", \"signUpStatus\": \"1\"}");
        CustomCaptureActivity scanner = scanner(false);
        scan(scanner, "ac12345678");
        ActivitySignUpActivity checkIn = next(scanner, ActivitySignUpActivity.class);
        assertEquals("Tea party", text(checkIn, R.id.tv_sign_up_title));
        checkIn.findViewById(R.id.btn_sign_up).performClick();
        // Check-in finishes the screen, so finishing is the signal that SubmitTslmActivityCheckIn
        // has been answered.
        until(checkIn::isFinishing);
        JsonObject sent = server.last("SubmitTslmActivityCheckIn").params;
        // ActivityId A1 comes from the check-in info, and ActivityCode is the scanned text itself.
        assertEquals("A1 ac12345678", sent.get("ActivityId").getAsString() + " " + sent.get("ActivityCode").getAsString());
    }

    @Test
    public void reservationCodeOpensTheReservation() throws Exception {
        data("GetReservationOrderByCode", "{\"orderId\": \"R9\"}");
        data("GetStoreReservationOrderDetail", "{\"orderId\": \"R9\", \"customerName\": \"Wu\", \"mobile\": \"13900003333\", \"status\": 1}");
        CustomCaptureActivity scanner = scanner(false);
        // The reservation code first resolves to order R9. The detail screen then asks for that
        // order's details by OrderId.
        scan(scanner, "dz1234567890123456");
        BookTableDetailActivity detail = next(scanner, BookTableDetailActivity.class);
        // The name and mobile are joined with two spaces.
        until(() -> text(detail, R.id.tv_book_customer).equals("Wu  13900003333"));
        assertEquals("R9", server.last("GetStoreReservationOrderDetail").params.get("OrderId").getAsString());
    }

    @Test
    public void signUpCodeSignsTheCustomerIn() throws Exception {
        data("GetActivtyDetailByCode", "{\"title\": \"Run\", \"customerName\": \"Xu\", \"mobile\": \"13900004444\"}");
        // This test needs the activity flag set to 1, which is the case where a sign-up code opens
        // SignUpActivity.
        CustomCaptureActivity scanner = scanner(true);
        scan(scanner, "hd123456");
        SignUpActivity signUp = next(scanner, SignUpActivity.class);
        assertEquals("Run", text(signUp, R.id.tv_sign_up_title));
        signUp.findViewById(R.id.btn_sign_up).performClick();
        until(signUp::isFinishing);
        JsonObject sent = server.last("SubmitVerificationActivtyCode").params;
        // StoreId 101 is the value this test expects for the store logged in by loginAs(0), and
        // ActivtyCode is the scanned text.
        assertEquals("101 hd123456", sent.get("StoreId").getAsString() + " " + sent.get("ActivtyCode").getAsString());
    }

    @Test
    public void signUpRecordsLeadToTheSignedUpCustomers() throws Exception {
        data("GetActivtyRecordList", "{\"activtyRecordList\": [{\"activityId\": \"A5\", \"title\": \"Run\", \"status\": \"7\"}]}");
        data("GetBusinessActivityCustomerList", "{\"customerList\": [{\"customerName\": \"Xu\", \"status\": 1}],"
                + " \"alreadySignNum\": 0, \"noSignNum\": 1}");
        CustomCaptureActivity scanner = scanner(true);
        scanner.findViewById(R.id.activity_signup_record_tv).performClick();
        SignUpRecordActivity records = next(scanner, SignUpRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // The adapter's data is checked rather than the child count, because rows exist only after
        // the layout below.
        until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The tap targets already_signup_num_tv inside the first row, not the row itself.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.already_signup_num_tv).performClick();
        CustomerSignUpActivity customers = next(records, CustomerSignUpActivity.class);
        // The count in the title is the one customer in customerList.
        until(() -> text(customers, R.id.title_tv).equals("已报名顾客(1)"));
        assertEquals("A5", server.last("GetBusinessActivityCustomerList").params.get("ActivityId").getAsString());
    }

    @Test
    public void olderScreensOpenAndScanReturnsTheCode() throws Exception {
        loginAs(0);
        // InputVoucherInfoActivity is built directly without an intent, after a login so the
        // screen has a session.
        InputVoucherInfoActivity voucher = Robolectric.buildActivity(InputVoucherInfoActivity.class).setup().get();
        assertEquals("券核销", text(voucher, R.id.title_tv));
        voucher.findViewById(R.id.xiaopiao_scan_ibtn).performClick();
        Intent scanTicket = started(voucher);
        ScanCodeCustomInfoActivity camera = Robolectric.buildActivity(ScanCodeCustomInfoActivity.class, scanTicket).setup().get();
        scan(camera, "T3");
        // The ticket scanner finishes with RESULT_OK and puts the text under the extra "code". The
        // voucher screen then copies it into the ticket field.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("T3", shadowOf(camera).getResultIntent().getStringExtra("code"));
        shadowOf(voucher).receiveResult(scanTicket, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals("T3", text(voucher, R.id.xiaopiao_num_et));
    }
}
