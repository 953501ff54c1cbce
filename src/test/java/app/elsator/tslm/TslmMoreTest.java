/*
 * Runs the commission and recharge screens under Robolectric against JSON answers registered with
 * data(...), and checks both what the screens show and the parameters of the requests they send.
 * Each test logs in, registers its answers, opens a first activity, then follows the screen chain.
 * It does so by taking the next started intent from the current activity's shadow and building the
 * named activity from that intent. Clicks idle the main looper so posted work runs before the next
 * assertion. The list helpers lay a RecyclerView out at a fixed size so that its rows and header
 * exist and can be read.
 */
package app.elsator.tslm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.StandInTest;
import app.elsator.view.tslm.TslmPlatformHomeActivity;
import app.elsator.view.tslm.commission.DeductionCommissionActivity;
import app.elsator.view.tslm.commission.MyCommissionActivity;
import app.elsator.view.tslm.commission.TransferRecordActivity;
import app.elsator.view.tslm.commission.UnsettledCommissionActivity;
import app.elsator.view.tslm.commission.WithdrawActivity;
import app.elsator.view.tslm.commission.WithdrawRecordActivity;
import app.elsator.view.tslm.commission.WithdrawWechatSucceedDialog;
import app.elsator.view.tslm.commission.WithholdCommissionActivity;
import app.elsator.view.tslm.recharge.RechargeFromCommissionActivity;
import app.elsator.view.tslm.recharge.RechargeManagrActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Login, answer registration, the server record and the until and tap helpers come from the base
 * class, since none is declared here; every test begins with loginAs(0).
 */
public class TslmMoreTest extends StandInTest {

    /**
     * setup() takes the activity through create, start and resume, so its views exist and whatever
     * it starts loading on start has been asked for by the time this returns.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the given one started, opened with the intent it built. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Drains the shadow's queue of started intents in order, and the first intent naming the
        // wanted class is used. Every intent before it is consumed and lost, so the order of next
        // calls on one activity must match the order in which it started screens.
        Intent intent;
        while ((intent = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return open(type, intent);
            }
        }
        // Reached when the queue runs dry, so a screen that was never started fails the test with
        // its simple name.
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread before the caller asserts on
        // the result.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The -1 for a list without an adapter lets until conditions stay false while a screen is
     * still loading instead of throwing. getData() counts only data rows, not the header or
     * footer.
     */
    private static int rows(Activity a, int id) {
        RecyclerView.Adapter adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        return adapter == null ? -1 : ((BaseQuickAdapter) adapter).getData().size();
    }

    /** Text of a view in a list's header or rows, after laying the list out. */
    private static String listText(Activity a, int listId, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(listId);
        // A detached RecyclerView has no children until it is measured and laid out. The fixed
        // 1080 by 4000 pixel box is tall enough for the header and the few rows these tests load.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View v = rv.findViewById(id);
        // A view that is not bound yields an empty string, so the caller's assertion fails on the
        // value rather than with a cast or null error.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private String param(String method, String key) {
        // Reads one parameter of the newest recorded request for the method. A method never
        // called, or a key it did not send, throws instead of returning a value.
        return server.last(method).params.get(key).getAsString();
    }

    @Test
    public void unsettledCommissionTransfersAndWithdrawalRecords() throws Exception {
        loginAs(0);
        data("GetTslmCommissionList", "{\"total\": \"1\", \"totalCommission\": \"7.00\", \"list\": [{}]}");
        data("GetTslmTransferAmountRecordList", "{\"total\": 1, \"totalAmount\": \"30\", \"list\": [{\"amount\": \"30\", \"createTime\": \"t1\"}]}");
        data("GetTslmCommissionWithdrawList", "{\"total\": \"2\", \"totalWithdrawMoney\": \"20\", \"list\": [{\"withdrawMoney\": \"5\","
                + " \"wechatNick\": \"Nick\"}, {\"withdrawMoney\": \"15\", \"bankCardNo\": \"62220001234\", \"bankName\": \"B\"}]}");
        data("GetTslmHomePageInfo", "{\"storeName\": \"Shop A\", \"commissionInfo\": {\"canWithdrawCommission\": \"50.00\"}}");
        final TslmPlatformHomeActivity home = open(TslmPlatformHomeActivity.class, null);
        // The store name is the first sign that the home page answer has reached the screen, so
        // the commission row is clicked only after that.
        until(() -> "Shop A".equals(text(home, R.id.store_name_tv)));
        click(home, R.id.commission_withdrawable_tv);
        MyCommissionActivity mine = next(home, MyCommissionActivity.class);
        click(mine, R.id.wait_settle_commission_ll);
        final UnsettledCommissionActivity unsettled = next(mine, UnsettledCommissionActivity.class);
        until(() -> rows(unsettled, R.id.rcv_commission_detail) == 1);
        // The header's total comes from totalCommission "7.00" and is shown with a yen sign and a
        // space.
        assertEquals("¥ 7.00", listText(unsettled, R.id.rcv_commission_detail, R.id.tv_head_commission));
        // The unsettled list asks GetTslmCommissionList with Type "0".
        assertEquals("0", param("GetTslmCommissionList", "Type"));
        click(mine, R.id.total_transfer_ll);
        final TransferRecordActivity transfers = next(mine, TransferRecordActivity.class);
        until(() -> rows(transfers, R.id.recycler_view) == 1);
        assertTrue(listText(transfers, R.id.recycler_view, R.id.info_tv).contains("30"));
        click(mine, R.id.total_withdraw_ll);
        final WithdrawRecordActivity withdrawals = next(mine, WithdrawRecordActivity.class);
        until(() -> rows(withdrawals, R.id.recycler_view) == 2);
        // The cumulative header is expected to carry totalWithdrawMoney "20", which equals the two
        // rows' 5 plus 15.
        assertTrue(listText(withdrawals, R.id.recycler_view, R.id.tv_cumulativeWithdraw).contains("20"));
    }

    @Test
    public void myCommissionIsUnsettledPlusWithdrawable() throws Exception {
        loginAs(0);
        data("GetTslmHomePageInfo", "{\"storeName\": \"Shop A\", \"isOpenAllInPay\": \"1\", \"commissionInfo\": "
                + "{\"canWithdrawCommission\": \"50.00\", \"toSettCommission\": \"7.25\"}}");
        final TslmPlatformHomeActivity home = open(TslmPlatformHomeActivity.class, null);
        until(() -> "Shop A".equals(text(home, R.id.store_name_tv)));
        assertEquals("50.00", text(home, R.id.commission_withdrawable_tv));
        assertEquals("7.25", text(home, R.id.commission_wait_tv));
        // My commission is the sum of the two figures above: 50.00 withdrawable plus 7.25
        // unsettled gives 57.25, kept at two decimals.
        assertEquals("57.25", text(home, R.id.tv_my_commission_num));
        click(home, R.id.iv_question_mark);
        // The question mark opens a dialog whose title states that sum as unsettled plus
        // withdrawable.
        assertEquals("我的佣金计算方法为：未结算佣金+可提现佣金",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void withdrawByTongLianIsCappedByTheCommission() throws Exception {
        loginAs(0);
        data("GetTslmWithdrawCommissionInfo", "{\"isOpenAllInPay\": \"1\"}");
        // maxWithdrawAmount is 50, yet the test expects an entry to be cut down to
        // canWithdrawCommission 100, not to 50.
        data("GetTslmWithdrawInfo", "{\"canWithdrawCommission\": \"100\", \"maxWithdrawAmount\": \"50\", \"minWithdrawAmount\": \"10\","
                + " \"withdrawBankCardInfo\": {\"bankName\": \"B\", \"bankCardNo\": \"62220001234\", \"realName\": \"R\"}}");
        data("GetStoreAllInPayAuthentic", "{\"isAllInPayMember\": \"1\", \"isRealNameAuthentic\": \"1\", \"isBindPhone\": \"1\","
                + " \"isBindAllInPayBank\": \"1\", \"isSignContract\": \"1\"}");
        final WithdrawActivity withdraw = open(WithdrawActivity.class, null);
        until(() -> "R".equals(text(withdraw, R.id.user_name_tv)));
        // The card is shown as the bank name with the last four digits of 62220001234 in brackets,
        // giving "B(1234)".
        assertEquals("B(1234)", text(withdraw, R.id.user_nick_tv));
        EditText money = (EditText) withdraw.findViewById(R.id.cash_money_et);
        money.setText("500");
        // Setting 500 leaves the field at "100.00": the entry is replaced by the withdrawable
        // commission, written with two decimals.
        assertEquals("100.00", money.getText().toString());
        click(withdraw, R.id.submit_btn);
        // Both the dialog's type and its showing state are checked, because an older dialog can
        // still be the latest one while the submit is under way.
        until(() -> ShadowDialog.getLatestDialog() instanceof WithdrawWechatSucceedDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("提现申请已提交", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_tv)).getText().toString());
        assertEquals("100.00", param("SubmitTslmStoreWithdraw", "Amount"));
        // The capped amount and the card number from the withdraw info both go into the submit
        // request.
        assertEquals("62220001234", param("SubmitTslmStoreWithdraw", "BankCardNo"));
    }

    @Test
    public void rechargeFromCommissionAndDeductedAndWithheldRecords() throws Exception {
        loginAs(0);
        data("GetTslmAccountInfo", "{\"accountBalance\": \"12.5\", \"transferableAmount\": \"30\"}");
        data("GetTslmBuckleCommissionList", "{\"total\": \"2\", \"totalCommission\": \"4.00\", \"list\": [{}, {}]}");
        final RechargeManagrActivity manage = open(RechargeManagrActivity.class, null);
        click(manage, R.id.recharge_from_commission_tv);
        final RechargeFromCommissionActivity transfer = next(manage, RechargeFromCommissionActivity.class);
        // The balance answer of "12.5" is expected to show with two decimals.
        until(() -> text(transfer, R.id.account_balance_tv).contains("12.50"));
        ((EditText) transfer.findViewById(R.id.recharge_et)).setText("0.00");
        assertFalse(transfer.findViewById(R.id.submit_btn).isEnabled()); // no zero transfer
        ((EditText) transfer.findViewById(R.id.recharge_et)).setText("40");
        click(transfer, R.id.submit_btn);
        // An amount of 40 is over the transferable 30, so a toast gives the limit with two
        // decimals.
        assertEquals("您可转账的金额为30.00元。", ShadowToast.getTextOfLatestToast());
        // Real time is allowed to pass a little over a second before the submit button is pressed
        // again.
        final long end = System.currentTimeMillis() + 1100;
        until(() -> System.currentTimeMillis() > end);
        ((EditText) transfer.findViewById(R.id.recharge_et)).setText("25");
        click(transfer, R.id.submit_btn);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        until(transfer::isFinishing);
        assertEquals("25", param("SubmitTslmWithdrawCommission", "WithdrawMoney"));
        tap(manage.findViewById(R.id.deducted_commission_tv)); // the amount opens its records
        final DeductionCommissionActivity deducted = next(manage, DeductionCommissionActivity.class);
        until(() -> rows(deducted, R.id.rcv_commission_detail) == 2);
        // The deducted and withheld screens call the same method and differ only in Type: "1"
        // here, "0" for withheld.
        assertEquals("1", param("GetTslmBuckleCommissionList", "Type"));
        click(manage, R.id.withholding_commission_layout);
        final WithholdCommissionActivity withheld = next(manage, WithholdCommissionActivity.class);
        until(() -> rows(withheld, R.id.rcv_commission_detail) == 2);
        assertFalse(withheld.findViewById(R.id.tv_time).isShown()); // no time filter here: its menu's text hides with it
        assertEquals("0", param("GetTslmBuckleCommissionList", "Type"));
    }
}
