/*
 * Tests of the business account tab: the balance and totals, a WeChat recharge that ends unpaid,
 * and the recharge and deduction record screens. account() replaces the login fixture so that the
 * business has account recharge turned on. accountTab() registers the account answer, logs in,
 * selects the third bottom tab and waits until the balance shows. Each test starts from
 * accountTab() and registers further answers before the clicks that request them.
 */
package app.elsator.commission;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import app.elsator.R;
import app.elsator.sdk.pay.WechatPayHelper;
import app.elsator.view.account.AccountCutRecordActivity;
import app.elsator.view.account.AccountRechargeActivity;
import app.elsator.view.account.AccountRechargeRecordActivity;
import app.elsator.view.account.AccountRechargeResultActivity;
import app.elsator.view.login.MainActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;

import java.io.IOException;

public class AccountTest extends CommissionTestBase {

    /** The business account with account recharge open, so the main screen has its third tab. */
    @Override
    protected void account(int role) throws IOException {
        // A single role-1 account with commission off and account recharge on. Its business id 201
        // is the one the screens send back.
        data("accounts", "[{\"LoginAccount\": \"user1\", \"LoginPwd\": \"e10adc3949ba59abbe56e057f20f883e\", \"LoginRole\": 1, "
                + "\"Result\": {\"loginAccount\": \"user1\", \"loginUserId\": \"501\", \"loginRole\": 1, \"isOpenCommission\": 0, "
                + "\"isOpenAccountRecharge\": 1, \"html5Url\": \"\", \"businessId\": \"201\", \"businessName\": \"Business 201\"}}]");
    }

    private MainActivity accountTab() throws Exception {
        // Registered before login, so the account tab finds it as soon as it is selected.
        data("GetBusinessAccount", "{\"balance\": \"520.00\", \"totalAmount\": \"30.00\", \"totalRefundAmount\": \"0.00\", "
                + "\"totalRechargeAmount\": \"550.00\", \"isShowRechargeButton\": \"1\", \"fcyServiceFee\": \"1%\", \"tipsList\": [\"fee 1%\"]}");
        final MainActivity main = loginAs(1);
        ((TabLayout) main.findViewById(R.id.tabBottom)).getTabAt(2).select();
        until(() -> text(main, R.id.tv_my_account_balance).contains("520.00"));
        return main;
    }

    /**
     * Counts the data items of the BaseQuickAdapter behind the recycler with the given id, leaving
     * out its header views.
     */
    private static int rows(android.app.Activity activity, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter()).getData().size();
    }

    /** The account tab shows the balance and totals. */
    @Test
    public void accountBalance() throws Exception {
        MainActivity main = accountTab();
        assertEquals("550.00", text(main, R.id.tv_my_account_history_charge));
    }

    /** Recharge the chosen amount; WeChat answers unpaid and the result screen says so. */
    @Test
    public void rechargeUnpaid() throws Exception {
        MainActivity main = accountTab();
        // Two amounts, the second preselected. The test picks row 0, so 100 rather than 200 is
        // sent.
        data("GetBusinessRechargeInfo", "{\"title\": \"Pay to X\", \"company\": \"X\", \"isShowRechargeButton\": \"1\", \"rechargeAmountList\": "
                + "[{\"amount\": \"100\", \"amountTitle\": \"100\", \"isSelected\": \"0\"}, {\"amount\": \"200\", \"amountTitle\": \"200\", \"isSelected\": \"1\"}]}");
        data("SubmitBusinessRecharge", "{\"payOrderNo\": \"P1\", \"recordId\": \"R1\"}");
        // payStatus 0 is the unpaid status that the result screen reports as a failure.
        data("GetBusinessAccountPayStatus", "{\"payStatus\": 0, \"amount\": \"100\", \"time\": \"\"}");
        main.findViewById(R.id.btn_my_account_charge).performClick();
        final AccountRechargeActivity recharge = next(main, AccountRechargeActivity.class);
        until(() -> rows(recharge, R.id.rcv_account_recharge) == 2);
        clickRow((RecyclerView) recharge.findViewById(R.id.rcv_account_recharge), 0);
        // The static callback is cleared so that the wait below sees only the callback set by this
        // recharge.
        WechatPayHelper.callback = null;
        recharge.findViewById(R.id.btn_account_recharge).performClick();
        until(() -> WechatPayHelper.getCallback() != null); // the payment went to WeChat
        assertEquals("100", server.last("SubmitBusinessRecharge").params.get("RechargeAmount").getAsString());

        // WeChat hands its answer to WXPayEntryActivity, which passes the code on to this callback; the
        // served WeChat SDK's classes fail the JVM's bytecode verifier, so the answer is given here.
        WechatPayHelper.getCallback().onPayResult(BaseResp.ErrCode.ERR_USER_CANCEL);
        // After the callback gets the cancel code, the recharge screen asks for the pay status and
        // starts the result screen.
        final AccountRechargeResultActivity result = next(recharge, AccountRechargeResultActivity.class);
        until(() -> "充值失败".equals(text(result, R.id.tv_recharge_account_result)));
        assertEquals("P1", server.last("GetBusinessAccountPayStatus").params.get("PayOrderNo").getAsString());
    }

    /** The recharge records and the deduction records. */
    @Test
    public void rechargeAndDeductionRecords() throws Exception {
        MainActivity main = accountTab();
        data("GetBusinessAccountRechargeList", "{\"list\": [{\"amountTitle\": \"+100\", \"createTime\": \"12-01\"}, {\"amountTitle\": \"+200\"}]}");
        data("GetBusinessAccountDeductionList", "{\"list\": [{\"amountTitle\": \"-3\", \"orderNo\": \"O1\"}]}");
        // Both record screens use the same recycler id, so rows() reads either of them the same
        // way.
        tap(main.findViewById(R.id.tv_my_account_history_charge)); // each total opens its records
        final AccountRechargeRecordActivity recharges = next(main, AccountRechargeRecordActivity.class);
        until(() -> rows(recharges, R.id.rcv_account_recharge) == 2);
        // The home is still running, so the second record screen is started from the main activity
        // too.
        tap(main.findViewById(R.id.tv_my_account_history_cut));
        final AccountCutRecordActivity cuts = next(main, AccountCutRecordActivity.class);
        until(() -> rows(cuts, R.id.rcv_account_recharge) == 1);
    }
}
