/*
 * Robolectric tests of the store and channel commission screens. They cover home totals, paged
 * detail lists with month and store filters, withdrawal checks and submission, ordinary and
 * AllInPay bank card binding, real-name authentication, and company info. loginAs(0) opens the
 * store screens and loginAs(2) the channel one. data(...) must hold each answer before the screen
 * that requests it is built, and until(...) waits for the asynchronous loads. storeHome is shared
 * by the withdrawal tests. Its AllInPay answer decides which screen the withdraw button opens.
 * Sent parameters are checked through server.last(...).
 */
package app.elsator.commission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.view.commission.BankCardBindActivity;
import app.elsator.view.commission.ChannelCommissionActivity;
import app.elsator.view.commission.CommissionDetailRecordActivity;
import app.elsator.view.commission.CommissionInformationActivity;
import app.elsator.view.commission.CommissionListActivity;
import app.elsator.view.commission.RealNameAuthenticationActivity;
import app.elsator.view.commission.SetCompanyInfoActivity;
import app.elsator.view.commission.StoreCommissionActivity;
import app.elsator.view.commission.TongLianBindBankCardActivity;
import app.elsator.view.commission.WithdrawDepositLogActivity;
import app.elsator.view.commission.WithdrawalsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.sylarix.androidframe.Component.pictureTaker.PictureTakeDialog;
import com.sylarix.androidframe.Component.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

public class CommissionTest extends CommissionTestBase {

    /**
     * 88.50 can be withdrawn, within a range of 1 to 500, and a bank card is bound. withdrawAndLog
     * relies on these numbers: 100 is over 88.50 and is refused, while 50.5 is accepted.
     */
    private static final String STORE_COMMISSION = "{\"enableWithdrawCommission\": \"88.50\", \"totalWithdrawCommission\": \"10.00\", "
            + "\"minWithdrawAmount\": \"1\", \"maxWithdrawAmount\": \"500\", \"isBindBank\": 1}";

    /**
     * Logs in as a store, serves the commission info and the given AllInPay state, and returns the
     * home once both are loaded.
     */
    private StoreCommissionActivity storeHome(String allInPay) throws Exception {
        loginAs(0);
        data("GetStoreCommssionfo", STORE_COMMISSION);
        data("GetStoreAllInPayAuthentic", allInPay);
        final StoreCommissionActivity home = Robolectric.buildActivity(StoreCommissionActivity.class).setup().get();
        // Waits for the withdrawable amount on screen and for the AllInPay request to have gone
        // out.
        until(() -> "88.50".equals(text(home, R.id.tv_store_commission)) && server.last("GetStoreAllInPayAuthentic") != null);
        // withdraw does nothing until the AllInPay answer is kept; the screen shows nothing of it
        until(() -> ReflectionHelpers.getField(home, "mAllInPayAuthenticBean") != null);
        return home;
    }

    /** The store commission home shows the totals; all AllInPay steps done, withdraw opens the withdrawal. */
    @Test
    public void storeCommissionHome() throws Exception {
        // With all four AllInPay steps marked done, withdraw goes straight to the withdrawal
        // screen.
        StoreCommissionActivity home = storeHome("{\"isOpenAllInPay\": \"1\", \"isRealNameAuthentic\": \"1\", "
                + "\"isBindPhone\": \"1\", \"isBindAllInPayBank\": \"1\"}");
        assertEquals("10.00", text(home, R.id.total_commission));
        assertFalse(home.findViewById(R.id.btn_commission_withdraw).isShown()); // no donation bar: the withdraw button alone
        assertFalse(home.findViewById(R.id.total_donate_tv).isShown()); // no donated total shown: its amount hides with its row
        home.findViewById(R.id.withdraw_btn).performClick();
        assertEquals(WithdrawalsActivity.class, startedBy(home));
    }

    /** The details list, the month filter, and a record's detail. */
    @Test
    public void storeCommissionDetails() throws Exception {
        loginAs(0);
        // Both records fall on one day, so the list holds one date header plus the two records. T1
        // has a single goods item.
        data("GetStoreCommissionList", "{\"totalCommission\": \"8.00\", \"orderList\": ["
                + "{\"tid\": \"T1\", \"createDate\": \"2026-12-01 10:00:00\", \"incomeStatus\": \"done\", \"storeServerCommission\": \"5\", \"itemList\": [{}]},"
                + "{\"tid\": \"T2\", \"createDate\": \"2026-12-01 11:00:00\", \"incomeStatus\": \"done\", \"storeSpreadCommission\": \"3\"}]}");
        // The commission comes as the number 5 and is shown with two decimals, as 5.00.
        data("GetStoreCommissionDetail", "{\"incomeStatus\": \"done\", \"storeServerCommission\": 5, \"customerBelongGuiderId\": \"\", "
                + "\"itemList\": [{\"title\": \"Tea\", \"storeServerCommission\": \"5\"}]}");
        // commissionType 0 opens the store's list. openOutLineCommission 0 hides the
        // online/in-store switch checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommissionListActivity.class)
                .putExtra("commissionType", 0).putExtra("openOutLineCommission", 0);
        CommissionListActivity list = Robolectric.buildActivity(CommissionListActivity.class, intent).setup().get();
        final RecyclerView recy = (RecyclerView) list.findViewById(R.id.recy);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recy.getAdapter();
        until(() -> adapter.getData().size() == 3); // a date header and the two records
        // Skipping the adapter's header views and then the date row lands on T1.
        assertFalse(row(recy, adapter.getHeaderLayoutCount() + 1).findViewById(R.id.pic_2).isShown()); // one goods: no pictures strip
        assertFalse(list.findViewById(R.id.click_offline).isShown()); // in-store commission is off: no online/in-store switch

        list.findViewById(R.id.tv_add).performClick();
        // Confirming the month dialog without turning it sends the current month and year.
        // Calendar.MONTH counts from 0, hence the +1: December is 11 and is sent as "12".
        inDialog(R.id.month_dialog_OK_btn).performClick();
        final String month = "" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
        until(() -> month.equals(server.last("GetStoreCommissionList").params.get("DateIndex").getAsString()));
        assertEquals("" + Calendar.getInstance().get(Calendar.YEAR), server.last("GetStoreCommissionList").params.get("YearIndex").getAsString());

        // The month filter loads the list again, so the rows are awaited before one is clicked.
        until(() -> adapter.getData().size() == 3);
        // Opens T1, whose id the detail screen sends as CommissionId.
        clickRow(recy, adapter.getHeaderLayoutCount() + 1);
        final CommissionInformationActivity detail = next(list, CommissionInformationActivity.class);
        until(() -> text(detail, R.id.tv_comission).contains("5.00"));
        assertFalse(detail.findViewById(R.id.tv_comission2).isShown()); // one commission: no second line
        View goods = ((ListView) detail.findViewById(R.id.list_view)).getAdapter().getView(0, null, null);
        // goods without spread commission: the row that holds that line hides
        assertEquals(View.GONE, ((View) goods.findViewById(R.id.tv_goods_spread_commission).getParent()).getVisibility());
        assertEquals("T1", server.last("GetStoreCommissionDetail").params.get("CommissionId").getAsString());
    }

    /** Scrolled to its end, the details list appends the next page under the first. */
    @Test
    public void storeCommissionDetailsNextPage() throws Exception {
        loginAs(0);
        StringBuilder records = new StringBuilder();
        // 21 records, one more than the 20-record page, so the 21st can arrive only with page 2.
        for (int i = 1; i <= 21; i++) { // one more than a page
            records.append(i == 1 ? "" : ",").append("{\"tid\": \"T").append(i)
                    .append("\", \"createDate\": \"2026-12-01 10:00:00\", \"incomeStatus\": \"done\", \"storeServerCommission\": \"1\"}");
        }
        data("GetStoreCommissionList", "{\"totalCommission\": \"21.00\", \"orderList\": [" + records + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommissionListActivity.class)
                .putExtra("commissionType", 0).putExtra("openOutLineCommission", 0);
        CommissionListActivity list = Robolectric.buildActivity(CommissionListActivity.class, intent).setup().get();
        final RecyclerView recy = (RecyclerView) list.findViewById(R.id.recy);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recy.getAdapter();
        // The first page gives one date header and 20 records, which makes 21 items.
        until(() -> adapter.getData().size() == 21); // a date header and the first 20 records
        recy.scrollToPosition(adapter.getItemCount() - 1);
        // Binding the last row brings the load-more footer into view, and the footer asks for the
        // next page.
        row(recy, adapter.getItemCount() - 1); // the load-more footer comes into view
        // Waits for the page-2 request and for the list to grow past its first size.
        until(() -> server.last("GetStoreCommissionList").params.get("PageIndex").getAsInt() == 2 && adapter.getData().size() != 21);
        // The 21st record shares the first page's date, so it is appended with no new header: 21 +
        // 1 = 22.
        assertEquals(22, adapter.getData().size()); // the 21st record under the first page's rows
    }

    /** The channel commission home, then its detail records filtered by store. */
    @Test
    public void channelCommissionRecords() throws Exception {
        loginAs(2);
        data("GetChannelCommissionInfo", "{\"enableWithdrawCommission\": \"66.00\"}");
        data("GetChannelStoreList", "{\"storeList\": [{\"storeId\": \"101\", \"storeName\": \"Store 101\"}]}");
        // Two records for store 101 that add up to the 12.00 total the records screen shows.
        data("GetChannelCommissionList", "{\"totalCommission\": \"12.00\", \"commissionList\": ["
                + "{\"orderId\": \"O1\", \"storeId\": \"101\", \"commission\": \"7.00\", \"commissionColor\": \"#333333\"}, {\"orderId\": \"O2\", \"storeId\": \"101\", \"commission\": \"5.00\", \"commissionColor\": \"#333333\"}]}");
        final ChannelCommissionActivity home = Robolectric.buildActivity(ChannelCommissionActivity.class).setup().get();
        until(() -> "66.00".equals(text(home, R.id.tv_store_commission)));
        home.findViewById(R.id.toolbar_right_iv).performClick();
        final CommissionDetailRecordActivity records = next(home, CommissionDetailRecordActivity.class);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) records.findViewById(R.id.detail_record_rv)).getAdapter();
        until(() -> adapter.getData().size() == 2 && server.last("GetChannelStoreList") != null);
        assertTrue(text(records, R.id.detail_record_commission_amount_tv).contains("12.00"));

        records.findViewById(R.id.detail_record_filter_commission_type_tv).performClick();
        // The store filter opens as a popup window, found through the application's shadow.
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final RecyclerView stores = (RecyclerView) pop.getContentView().findViewById(R.id.item_commission_type_rv);
        // The filter lists an all-stores entry before Store 101. Row 1 is therefore Store 101,
        // whose id is sent as StoreId.
        until(() -> ((BaseQuickAdapter<?, ?>) stores.getAdapter()).getData().size() == 2); // all stores and Store 101
        clickRow(stores, 1);
        until(() -> "101".equals(server.last("GetChannelCommissionList").params.get("StoreId").getAsString()));
    }

    /** Withdraw refuses an amount over the withdrawable one and an empty one; a valid one is submitted as typed. */
    @Test
    public void withdrawAndLog() throws Exception {
        // With AllInPay off, withdraw opens the ordinary withdrawal screen for the bank card
        // already bound.
        StoreCommissionActivity home = storeHome("{\"isOpenAllInPay\": \"0\"}");
        data("GetStoreBankInfo", "{\"bankName\": \"ICBC\", \"bankCardNo\": \"6222 0000 1234 5678\", \"bankRealName\": \"Zhang\"}");
        home.findViewById(R.id.withdraw_btn).performClick();
        final WithdrawalsActivity withdraw = next(home, WithdrawalsActivity.class);
        // The label is the bank name followed by the card number's last four digits: "6222 0000
        // 1234 5678" gives "ICBC(5678)".
        until(() -> "ICBC(5678)".equals(text(withdraw, R.id.user_nick_tv)));

        // 100 is over the 88.50 withdrawable, so the tip shows and the button stays off.
        type(withdraw, R.id.cash_money_et, "100");
        assertEquals("输入金额超过可提现余额", text(withdraw, R.id.tips_tv));
        assertFalse(withdraw.findViewById(R.id.withdrawals_btn).isEnabled());
        type(withdraw, R.id.cash_money_et, "");
        assertFalse(withdraw.findViewById(R.id.withdrawals_btn).isEnabled());
        // 50.5 is within 1 to 500 and below 88.50, so the button turns on.
        type(withdraw, R.id.cash_money_et, "50.5");
        assertTrue(withdraw.findViewById(R.id.withdrawals_btn).isEnabled());
        withdraw.findViewById(R.id.withdrawals_btn).performClick();
        // Waits until the submit request is sent and the success dialog is showing.
        until(() -> server.last("SubmitStoreWithdrawCommission") != null && inDialog(R.id.dialog_withdraw_submit_btn) != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The amount is sent as typed, "50.5", not reformatted to two decimals.
        assertEquals("50.5", server.last("SubmitStoreWithdrawCommission").params.get("WithdrawMoney").getAsString());

        data("GetStoreWithdrawRecordList", "{\"totalWithDrawMoeny\": \"300.00\", \"recordList\": ["
                + "{\"withDrawMoney\": \"100\", \"withDrawTime\": \"2025-01-02 10:00:00\", \"withDrawStatus\": 2}]}");
        // The withdrawn total on the home (10.00) opens the withdrawal log.
        tap(home.findViewById(R.id.total_commission)); // the withdrawn total opens the withdrawal log
        final WithdrawDepositLogActivity log = next(home, WithdrawDepositLogActivity.class);
        until(() -> log.getModels().size() == 1);
        assertFalse(log.findViewById(R.id.empty_view_tv).isShown());
    }

    /** The full-amount control fills a balance of millions as a plain number the watcher accepts. */
    @Test
    public void withdrawFullAmountOfMillions() throws Exception {
        loginAs(0);
        // 12,000,000 is under the 50,000,000 maximum, so the full amount is allowed.
        data("GetStoreCommssionfo", "{\"enableWithdrawCommission\": \"12000000\", \"minWithdrawAmount\": \"1\", \"maxWithdrawAmount\": \"50000000\"}");
        // Built without the home, so the screen loads the commission info on its own.
        final WithdrawalsActivity withdraw = Robolectric.buildActivity(WithdrawalsActivity.class).setup().get();
        // The label shows two decimals, while the full-amount control must fill in the bare
        // integer.
        until(() -> "可提现金额¥12000000.00".equals(text(withdraw, R.id.total_withdraw_monty_tv)));
        withdraw.findViewById(R.id.tvCash).performClick();
        assertEquals("12000000", text(withdraw, R.id.cash_money_et));
        assertTrue(withdraw.findViewById(R.id.withdrawals_btn).isEnabled());
    }

    /** Bind a bank card: no bank or region picked is refused; pick the bank and the region from the bank list, submit. */
    @Test
    public void bindBankCard() throws Exception {
        loginAs(0);
        // Two banks, plus one province with one city. The codes 33 and 3301 are sent as the
        // region.
        data("GetStoreBankList", "{\"bankList\": [{\"bankId\": \"7\", \"bankName\": \"ICBC\"}, {\"bankId\": \"9\", \"bankName\": \"ABC\"}], \"bankAddressList\": "
                + "[{\"name\": \"Zhejiang\", \"code\": \"33\", \"cityList\": [{\"name\": \"Hangzhou\", \"code\": \"3301\"}]}]}");
        final BankCardBindActivity bind = Robolectric.buildActivity(BankCardBindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BankCardBindActivity.class).putExtra("type", 0)).setup().get();
        // With nothing picked, the bank check comes first and gives its toast.
        bind.findViewById(R.id.toolbar_right_tv).performClick();
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());
        // The tap is retried until the bank picker dialog is found.
        until(() -> {
            tap(bind.findViewById(R.id.bank_name_tv));
            return inDialog(R.id.dialog_confirm_select_tv) != null;
        });
        // the wheel shows the banks loaded after it was given its adapter
        final ViewGroup wheel = (ViewGroup) inDialog(R.id.bank_wlv);
        final StringBuilder banks = new StringBuilder();
        // The wheel's rows are read again on each poll. Rows without a name view add nothing, so
        // the loop ends once any name is found.
        until(() -> {
            banks.setLength(0);
            for (int i = 0; i < wheel.getChildCount(); i++) {
                TextView name = (TextView) wheel.getChildAt(i).findViewById(R.id.bank_name_tv);
                banks.append(name == null ? "" : name.getText() + ";");
            }
            return banks.length() > 0;
        });
        assertEquals("ICBC;ABC;", banks.toString());
        // the name sits beside the logo, not under it where the 40-dp row cuts it
        assertTrue(wheel.findViewById(R.id.bank_name_tv).getLeft() >= wheel.findViewById(R.id.bank_logo_iv).getRight());
        // Confirming without turning the wheel picks the first bank, ICBC, whose id 7 is sent.
        inDialog(R.id.dialog_confirm_select_tv).performClick();
        assertEquals("ICBC", text(bind, R.id.bank_name_tv));
        // the wheel turned to another bank and the picker closed unconfirmed: the shown bank stays the one sent
        bind.findViewById(R.id.check_bank_rl).performClick();
        ((WheelView) inDialog(R.id.bank_wlv)).setCurrentItem(1);
        ShadowDialog.getLatestDialog().cancel();
        assertEquals("ICBC", text(bind, R.id.bank_name_tv));
        // 14 digits typed with no spaces. The card number is later sent grouped in fours.
        type(bind, R.id.bank_card_no_et, "62220212345678");
        type(bind, R.id.bank_card_username_et, "Zhang");
        bind.findViewById(R.id.toolbar_right_tv).performClick();
        // With bank and card filled in, the region check now gives its toast.
        assertEquals("请选择开户行所属地区", ShadowToast.getTextOfLatestToast());
        bind.findViewById(R.id.bank_card_address_et).performClick();
        // Confirming the region dialog without turning it picks the first province and city.
        inDialog(R.id.dialog_bank_address_btn).performClick();
        assertEquals("Zhejiang Hangzhou", text(bind, R.id.bank_card_address_et));
        bind.findViewById(R.id.toolbar_right_tv).performClick();
        until(() -> inDialog(R.id.dialog_bind_success_btn) != null);
        JsonObject sent = server.last("SubmitStoreBindBank").params;
        // Sent values: ICBC's id 7, the number grouped by four as "6222 0212 3456 78", the name,
        // and the region codes 33 and 3301.
        assertEquals("7|6222 0212 3456 78|Zhang|33|3301", sent.get("BankId").getAsString() + "|" + sent.get("BankCardNo").getAsString()
                + "|" + sent.get("BankRealName").getAsString() + "|" + sent.get("ProvinceCode").getAsString() + "|" + sent.get("CityCode").getAsString());
    }

    /** Real-name authentication, then the AllInPay bank card under the signed e-contract, then the withdrawal. */
    @Test
    public void realNameAndAllInPayCard() throws Exception {
        // AllInPay is on but real-name authentication is not done, so withdraw opens
        // authentication first.
        StoreCommissionActivity home = storeHome("{\"isOpenAllInPay\": \"1\", \"isRealNameAuthentic\": \"0\"}");
        home.findViewById(R.id.withdraw_btn).performClick();
        final RealNameAuthenticationActivity auth = next(home, RealNameAuthenticationActivity.class);
        type(auth, R.id.et_real_name_authentic_name, "Zhang San");
        type(auth, R.id.et_real_name_authentic_code, "11010519491231002X");
        type(auth, R.id.et_real_name_authentic_phone, "13800000000");
        auth.findViewById(R.id.tv_real_name_verify_code).performClick();
        // The verification code request must have gone out before the next step is tapped.
        until(() -> server.last("GetStoreAllInPayVerifyCode") != null);
        type(auth, R.id.et_real_name_authentic_verify_code, "1234");
        auth.findViewById(R.id.btn_real_name_next_step).performClick();
        // Authentication finishes its screen after submitting and starts the AllInPay card screen.
        until(() -> auth.isFinishing());
        assertEquals("11010519491231002X", server.last("SubmitStoreRealNameAuthentication").params.get("IdCardNumber").getAsString());

        // These three answers are registered before the card screen is built. The signed contract
        // sets the status text, the bank info fills the bank, and TN9 must come back in the
        // submit.
        data("GetStoreSignContract", "{\"isSignContract\": \"1\", \"realName\": \"Zhang San\", \"contractUrl\": \"\"}");
        data("GetStoreAllInPayBankInfo", "{\"bankName\": \"ICBC\", \"bankCode\": \"0102\", \"isSupportQuicklyCheck\": \"1\"}");
        data("GetStoreBankVerifyCode", "{\"tranceNum\": \"TN9\"}");
        final TongLianBindBankCardActivity card = next(auth, TongLianBindBankCardActivity.class);
        until(() -> "Zhang San".equals(text(card, R.id.bank_card_username_et)));
        assertEquals("您已签约", text(card, R.id.bank_protocol_status_tv));
        type(card, R.id.bank_card_no_et, "6222021234567890123");
        card.findViewById(R.id.bank_card_no_et).requestFocus();
        // With the card number entered, tapping the bank field fetches the bank info, and the bank
        // name ICBC is shown.
        card.findViewById(R.id.bank_open_tv).performClick();
        until(() -> "ICBC".equals(text(card, R.id.bank_open_tv)));
        type(card, R.id.bank_mobile_et, "13800000000");
        card.findViewById(R.id.bank_get_verify_code_tv).performClick();
        // The button text ends in "s" only while the resend countdown runs, which starts once the
        // code has been sent.
        until(() -> text(card, R.id.bank_get_verify_code_tv).endsWith("s")); // the countdown runs once the code is sent
        type(card, R.id.bank_verify_code_et, "6666");
        card.findViewById(R.id.submit_bind_tv).performClick();
        until(() -> card.isFinishing());
        JsonObject sent = server.last("SubmitStoreBindAllInPayBank").params;
        // The bank name and code come from the bank info answer. The card number is sent as typed,
        // with no spaces, and TranceNum comes from the verification code answer.
        assertEquals("ICBC|0102|6222021234567890123|TN9", sent.get("BankName").getAsString() + "|" + sent.get("BankCode").getAsString()
                + "|" + sent.get("BankCardNo").getAsString() + "|" + sent.get("TranceNum").getAsString());
        // The card screen goes on to the withdrawal once binding succeeds.
        assertEquals(WithdrawalsActivity.class, startedBy(card));
    }

    /** Company info (nothing starts it): submit checks the form, the licence picture asks for a photo. */
    @Test
    public void companyInfo() throws Exception {
        loginAs(0);
        // Built directly with no intent.
        SetCompanyInfoActivity company = Robolectric.buildActivity(SetCompanyInfoActivity.class).setup().get();
        type(company, R.id.et_company_name, "ACME");
        company.findViewById(R.id.submit_tv).performClick();
        // With only the name filled in, the first failing check is the authentication type.
        assertEquals("请选择认证类型", ShadowToast.getTextOfLatestToast());
        company.findViewById(R.id.iv_business_license).performClick();
        // Tapping the licence picture shows the picture-taking dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PictureTakeDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
