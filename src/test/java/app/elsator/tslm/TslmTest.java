/*
 * Drives the store-alliance screens under Robolectric, covering the home page, store profile,
 * invitations, members, commission, withdrawal, recharge and cashier orders, each against JSON
 * answers registered with data(...). Tests open a first activity and follow started intents from
 * screen to screen. They wait on the inherited until for answers to land, then assert both the
 * rendered views and the parameters recorded for each request. View helpers come in pairs: an
 * Activity form resolves its decor view and hands it to a View form, so the same lookup also works
 * inside dialogs and fragments. List and picker helpers lay out RecyclerViews, skip the adapter's
 * header and click the shown "确定" label.
 */
package app.elsator.tslm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.StandInTest;
import app.elsator.model.javabean.tslm.StoreCashierOrderBean;
import app.elsator.model.javabean.tslm.TslmHomeItemBean;
import app.elsator.sdk.pay.WechatPayHelper;
import app.elsator.view.tslm.TslmPlatformHomeActivity;
import app.elsator.view.tslm.TslmStoreInfoActivity;
import app.elsator.view.tslm.TslmStoreIntroductionActivity;
import app.elsator.view.tslm.TslmStoreTagActivity;
import app.elsator.view.tslm.cashier.StoreCashierOrderDetailActivity;
import app.elsator.view.tslm.cashier.StoreCashierOrderFragment;
import app.elsator.view.tslm.cashier.StoreCashierOrderListActivity;
import app.elsator.view.tslm.cashier.StoreCashierOrderRefundListActivity;
import app.elsator.view.tslm.cashier.SubmitStoreCashierRefundOrderActivity;
import app.elsator.view.tslm.cashier.VoiceRemindActivity;
import app.elsator.view.tslm.commission.CommissionDetailActivity;
import app.elsator.view.tslm.commission.GuiderCommissionListActivity;
import app.elsator.view.tslm.commission.MyCommissionActivity;
import app.elsator.view.tslm.commission.WithdrawActivity;
import app.elsator.view.tslm.invite.ChoosePlatformActivity;
import app.elsator.view.tslm.invite.GuideInviteListFragment;
import app.elsator.view.tslm.invite.InviteListActivity;
import app.elsator.view.tslm.invite.InviteMemberActivity;
import app.elsator.view.tslm.invite.InviteMemberListActivity;
import app.elsator.view.tslm.invite.StoreInviteListFragment;
import app.elsator.view.tslm.invitecircle.TslmStoreInviteCircleActivity;
import app.elsator.view.tslm.invitecircle.TslmStoreInviteCircleShareActivity;
import app.elsator.view.tslm.invitecircle.TslmStoreInviteCircleListActivity;
import app.elsator.view.tslm.member.PlatformFansActivity;
import app.elsator.view.tslm.member.PlatformFansSearchActivity;
import app.elsator.view.tslm.member.PlatformMemberActivity;
import app.elsator.view.tslm.member.PlatformMemberSearchActivity;
import app.elsator.view.tslm.member.TslmFollowMemberListActivity;
import app.elsator.view.tslm.recharge.RechargeActivity;
import app.elsator.view.tslm.recharge.RechargeManagrActivity;
import app.elsator.view.tslm.recharge.RechargeResultActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class TslmTest extends StandInTest {

    /** ButterKnife's click debounce is re-armed by a main-thread post: let it run before the next test. */
    private void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() runs create, start and resume, so views exist and any loading begun on start has
     * been requested when the activity is returned.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** The activity that the given one started, opened with the intent it built. */
    private <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = started(from, type);
        assertTrue(type.getSimpleName() + " not started", intent != null);
        return open(type, intent);
    }

    /** The intent by which an activity started the given type (other intents, e.g. permission requests, are skipped). */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent;
        // Intents are consumed as they are read, so a non-matching intent ahead of the match is
        // gone for later calls. A null return means the queue ran dry without a match.
        while ((intent = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * The View form lets the same click, with its idle, reach views inside dialogs, fragments and
     * list rows.
     */
    private void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Returns -1 while no adapter is set, so polling conditions stay false instead of throwing.
     * The count covers data rows only.
     */
    private static int rows(View root, int id) {
        RecyclerView.Adapter adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        return adapter == null ? -1 : ((BaseQuickAdapter) adapter).getData().size();
    }

    private static int rows(Activity a, int id) {
        return rows(a.getWindow().getDecorView(), id);
    }

    /** Clicks a child view of a list row (rows start after the adapter's header). */
    private void clickInRow(View root, int listId, int row, int childId) {
        // The list is measured and laid out first because it has no row views before layout.
        // Without that, findViewHolderForAdapterPosition returns null and the next line throws.
        RecyclerView rv = (RecyclerView) root.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // Adapter positions count the header views, so data row 0 sits at position header.
        int header = ((BaseQuickAdapter) rv.getAdapter()).getHeaderLayoutCount();
        View item = rv.findViewHolderForAdapterPosition(row + header).itemView;
        // A childId of 0 clicks the whole row instead of a child inside it.
        if (childId == 0) {
            item.performClick();
            idle();
        } else {
            click(item, childId);
        }
    }

    private static View fragment(FragmentActivity a, Class<?> type) {
        // Returns the view of the first attached fragment of the given type; on a ViewPager this
        // is only a fragment that has been created.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks the first entry of the wheel picker shown in the activity's content and confirms. */
    private void pickFirst(Activity a) throws Exception {
        // The search is limited to the activity's content view, and the confirm label must be
        // visible before it is clicked.
        final View content = a.findViewById(android.R.id.content);
        until(() -> find(content, "确定") != null);
        find(content, "确定").performClick();
        idle();
    }

    /** Lets the answers to requests the server has already seen reach the screen. */
    private void settle() throws Exception {
        // The condition only turns true once 300 ms of wall time have passed, which gives answers
        // already on their way time to be applied.
        final long end = System.currentTimeMillis() + 300;
        until(() -> System.currentTimeMillis() > end);
    }

    private static View find(View v, String label) {
        // Depth-first search for the first visible TextView whose text equals the label exactly;
        // hidden copies of the same label are skipped.
        if (v instanceof TextView && v.isShown() && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int dp(int dp) {
        // Converts dp to pixels with the test device's density, rounding to the nearest pixel, so
        // that size checks match the layout.
        return Math.round(dp * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
    }

    private String param(String method, String key) {
        // Throws when the method was never called or the key is absent.
        return server.last(method).params.get(key).getAsString();
    }

    @Test
    public void platformHomeShowsSummariesCirclesAndRules() throws Exception {
        loginAs(0);
        // The two invite counts, 3 for the store and 5 for guides, feed the member summary checked
        // below.
        data("GetTslmHomePageInfo", "{\"storeName\": \"Shop A\", \"platformName\": \"P1\", \"inviteMemberInfo\": {\"storeInviteNum\": \"3\","
                + " \"guideInviteNum\": \"5\"}, \"commissionInfo\": {\"ruleRemark\": \"R1\"},"
                + " \"storeCircleList\": [{\"circleName\": \"C1\"}, {\"circleName\": \"C2\"}]}");
        final TslmPlatformHomeActivity home = open(TslmPlatformHomeActivity.class);
        until(() -> "Shop A".equals(text(home, R.id.store_name_tv)));
        assertEquals(2, rows(home, R.id.circle_rv));
        RecyclerView memberData = (RecyclerView) home.findViewById(R.id.member_data_view).findViewById(R.id.data_rv);
        // The first member figure is the sum of the two invite counts: 3 plus 5 gives "8".
        assertEquals("8", ((TslmHomeItemBean) ((BaseQuickAdapter) memberData.getAdapter()).getItem(0)).getValue());
        click(home, R.id.toolbar_right_iv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The toolbar's right icon shows the rule dialog with ruleRemark as its text.
        assertEquals("R1", text(dialog.getWindow().getDecorView(), R.id.tv_text_dialog_content));
        dialog.dismiss();
        tap(home.findViewById(R.id.store_name_tv)); // the store's name opens its profile
        // started is used instead of next because only the launch is checked, not the profile
        // screen itself.
        assertTrue(started(home, TslmStoreInfoActivity.class) != null);
    }

    @Test
    public void storeProfileShowsTagsAndSubmitsIntroduction() throws Exception {
        loginAs(0);
        data("GetTslmStoreInfo", "{\"storeName\": \"Shop A\", \"storeProfile\": \"old\", \"tagList\": [{\"tagName\": \"t1\"}, {\"tagName\": \"t2\"}]}");
        final TslmStoreInfoActivity info = open(TslmStoreInfoActivity.class);
        until(() -> "Shop A".equals(text(info, R.id.store_name_tv)));
        // One child view is added to tag_ll for each of the two tags in tagList.
        assertEquals(2, ((LinearLayout) info.findViewById(R.id.tag_ll)).getChildCount());
        tap(info.findViewById(R.id.profile_tv)); // the profile text opens its editor
        TslmStoreIntroductionActivity edit = next(info, TslmStoreIntroductionActivity.class);
        assertEquals("old", text(edit, R.id.input_et));
        ((EditText) edit.findViewById(R.id.input_et)).setText("new intro");
        click(edit, R.id.toolbar_right_tv);
        until(() -> server.last("SubmitTslmStoreIntroduction") != null);
        // Typing replaces the old profile, and the toolbar's right text submits it as
        // StoreProfile.
        assertEquals("new intro", param("SubmitTslmStoreIntroduction", "StoreProfile"));
        // the tag editor's input row shows once a new tag is asked for
        tap(((ViewGroup) info.findViewById(R.id.tag_ll)).getChildAt(0)); // so does a tag, the tag editor
        TslmStoreTagActivity tags = next(info, TslmStoreTagActivity.class);
        // The tag editor opens with its input hidden, and create_tv reveals it.
        assertTrue(!tags.findViewById(R.id.input_et).isShown());
        click(tags, R.id.create_tv);
        assertTrue(tags.findViewById(R.id.input_et).isShown());
    }

    /** Store profile: a profile longer than the editor's 30 characters opens cut to 30. */
    @Test
    public void longStoreProfileOpensInEditor() throws Exception {
        loginAs(0);
        data("GetTslmStoreInfo", "{\"storeName\": \"Shop A\", \"storeProfile\": \"Fresh fruit and vegetables every day, open late\"}");
        final TslmStoreInfoActivity info = open(TslmStoreInfoActivity.class);
        until(() -> "Shop A".equals(text(info, R.id.store_name_tv)));
        tap(info.findViewById(R.id.profile_tv));
        TslmStoreIntroductionActivity edit = next(info, TslmStoreIntroductionActivity.class);
        // The 47-character profile opens as its first 30 characters: "Fresh fruit and vegetables
        // eve".
        assertEquals("Fresh fruit and vegetables eve", text(edit, R.id.input_et));
    }

    @Test
    public void inviteMembersOnTheChosenPlatform() throws Exception {
        loginAs(0);
        // isMorePlatform "1" sends the invite entrance to the platform chooser rather than
        // straight to the invitation.
        data("GetTslmHomePageInfo", "{\"storeName\": \"Shop A\", \"isMorePlatform\": \"1\"}");
        data("GetTslmPlatformList", "{\"list\": [{\"platformId\": \"p1\", \"platformName\": \"P1\"}, {\"platformId\": \"p2\", \"platformName\": \"P2\"}]}");
        data("GetTslmInviteMemberPageInfo", "{\"inviteMemberNum\": \"17\", \"rewardCommission\": \"5%\", \"totalCommission\": \"9.00\", \"miniProgram\": {}}");
        final TslmPlatformHomeActivity home = open(TslmPlatformHomeActivity.class);
        until(() -> "Shop A".equals(text(home, R.id.store_name_tv)));
        click(home, R.id.invite_entrance_tv);
        final ChoosePlatformActivity choose = next(home, ChoosePlatformActivity.class);
        until(() -> rows(choose, R.id.recycler_view) == 2);
        // Row 1 is the second platform, so the invitation page should be asked for with PlatformId
        // "p2".
        clickInRow(choose.getWindow().getDecorView(), R.id.recycler_view, 1, R.id.rlyt_platform_name);
        click(choose, R.id.btn_confirm);
        final InviteMemberActivity invite = next(choose, InviteMemberActivity.class);
        until(() -> "17".equals(text(invite, R.id.tv_invite_member_num)));
        assertEquals("p2", param("GetTslmInviteMemberPageInfo", "PlatformId"));
    }

    /** The member invitation poster is drawn from what it holds and saved. */
    @Test
    public void memberInvitePosterIsSaved() throws Exception {
        loginAs(0);
        // The QR code address points at the test server so that the poster can load a real image.
        data("GetTslmInviteMemberPageInfo", "{\"shareQrCodeSummary\": \"Join us\", \"miniProgram\": {\"wxQrCodeUrl\": \"" + server.url()
                + "/files/qr.png\"}}");
        final InviteMemberActivity invite = open(InviteMemberActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InviteMemberActivity.class).putExtra("EXTRA_PLATFORM_ID", "p1"));
        until(() -> server.last("GetTslmInviteMemberPageInfo") != null);
        // The page answer, and the image it names, are given time to arrive before the poster is
        // drawn from them.
        settle();
        click(invite, R.id.tv_share_invite);
        final Dialog poster = ShadowDialog.getLatestDialog();
        until(() -> "Join us".equals(text(poster.getWindow().getDecorView(), R.id.tv_business_tip)));
        // the saved JPEG has a light ground under the tip, and a QR code of the size the code gives it (58 dp)
        assertTrue(poster.findViewById(R.id.content_ll).getBackground().getAlpha() == 255);
        assertEquals(dp(58), poster.findViewById(R.id.iv_poster_code).getHeight());
        click(poster.getWindow().getDecorView(), R.id.save_tv);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invitesOfStoreAndGuidesWithFilters() throws Exception {
        loginAs(0);
        data("GetTslmPlatformList", "{\"list\": [{\"platformId\": \"p1\", \"platformName\": \"P1\"}]}");
        data("GetTslmInviteList", "{\"list\": [{\"customerName\": \"C\"}]}");
        data("GetStoreTwitterList", "{\"list\": [{\"memberId\": \"77\", \"nick\": \"Tom\"}]}");
        data("GetTslmInviteListByTwitter", "{\"list\": [{\"customerName\": \"A\"}, {\"customerName\": \"B\"}]}");
        // The extra opens the pager on the store page, so the store fragment's list loads first.
        final InviteListActivity list = open(InviteListActivity.class, new Intent(RuntimeEnvironment.getApplication(), InviteListActivity.class)
                .putExtra(InviteListActivity.CURRENT_SELECTED_PAGE, InviteListActivity.CURRENT_PAGE_STORE));
        final View store = fragment(list, StoreInviteListFragment.class);
        // The platform list must have been fetched as well, or the picker would have nothing to
        // offer.
        until(() -> rows(store, R.id.recycler_view) == 1 && server.last("GetTslmPlatformList") != null);
        settle();
        tap(store.findViewById(R.id.tv_select_platform)); // the menu's text opens the menu
        pickFirst(list);
        // Picking the only platform reloads the store's invites with PlatformId "p1".
        until(() -> "p1".equals(param("GetTslmInviteList", "PlatformId")));
        ((ViewPager) list.findViewById(R.id.vp_invite)).setCurrentItem(InviteListActivity.CURRENT_PAGE_GUIDE);
        final View guide = fragment(list, GuideInviteListFragment.class);
        // Turning the pager to the guide page creates its fragment, which loads both the invites
        // by guide and the guide list.
        until(() -> rows(guide, R.id.recycler_view) == 2 && server.last("GetStoreTwitterList") != null);
        settle();
        tap(guide.findViewById(R.id.tv_select_twitter));
        pickFirst(list);
        assertEquals("Tom", text(guide, R.id.tv_select_twitter));
        // Choosing the first guide, "Tom" with memberId "77", reloads the guide's invites with
        // TwitterId "77".
        until(() -> "77".equals(param("GetTslmInviteListByTwitter", "TwitterId")));
        settle();
        tap(guide.findViewById(R.id.tv_select_platform));
        pickFirst(list);
        // A platform chosen afterwards is sent as PlatformId on the same by-guide request.
        until(() -> "p1".equals(param("GetTslmInviteListByTwitter", "PlatformId")));
    }

    @Test
    public void twitterAchievementsListAndDetail() throws Exception {
        loginAs(0);
        data("GetTwitterAchievementList", "{\"total\": \"2\", \"list\": [{\"name\": \"A\"}, {\"name\": \"B\"}]}");
        data("GetTwitterAchievementDetail", "{\"total\": \"1\", \"list\": [{\"name\": \"C\"}]}");
        final InviteMemberListActivity achieve = open(InviteMemberListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteMemberListActivity.class).putExtra("platformId", ""));
        // The first page lists two achievements and is expected to send DataType "1".
        until(() -> rows(achieve, R.id.rcv_invite_member) == 2);
        ((ViewPager) achieve.findViewById(R.id.vp_invite_member)).setCurrentItem(1);
        // Turning to page 1 makes its first request for the detail list.
        until(() -> server.last("GetTwitterAchievementDetail") != null);
        assertEquals("1", param("GetTwitterAchievementList", "DataType"));
    }

    @Test
    public void platformMembersAndSearch() throws Exception {
        loginAs(0);
        data("GetTslmPlatformReturnMemberList", "{\"list\": [{\"customerName\": \"A\"}, {\"customerName\": \"B\"}]}");
        final PlatformMemberActivity members = open(PlatformMemberActivity.class);
        until(() -> rows(members, R.id.recycler_view) == 2);
        tap(members.findViewById(R.id.search_tv));
        final PlatformMemberSearchActivity search = next(members, PlatformMemberSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_cet)).setText("138");
        // The main looper's clock is moved two seconds forward, so tasks that typing posted with a
        // delay up to that long run before the Keyword check.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        until(() -> "138".equals(param("GetTslmPlatformReturnMemberList", "Keyword")));
        // The search screen shows the two rows of the same member answer.
        until(() -> rows(search, R.id.search_rv) == 2);
    }

    @Test
    public void platformFansTabsAndSearch() throws Exception {
        loginAs(0);
        PlatformFansActivity fans = open(PlatformFansActivity.class);
        // The fans screen is expected to hold two pager pages.
        assertEquals(2, ((ViewPager) fans.findViewById(R.id.main_vp)).getAdapter().getCount());
        click(fans, R.id.search_rl);
        next(fans, PlatformFansSearchActivity.class);
    }

    @Test
    public void membersFollowingTheStore() throws Exception {
        loginAs(0);
        // Two empty rows are enough to check the count.
        data("GetTslmFollowStoreMemberList", "{\"total\": 2, \"list\": [{}, {}]}");
        final TslmFollowMemberListActivity follow = open(TslmFollowMemberListActivity.class);
        until(() -> rows(follow, R.id.recycler_view) == 2);
    }

    @Test
    public void inviteCircleOwnersAndRemoveCooperation() throws Exception {
        loginAs(0);
        data("GetStoreInviteCircleAdminInfo", "{\"developNum\": \"4\", \"recruiterCommissionPer\": \"10\", \"storeCommissionPer\": \"5\", \"totalCommission\": \"12.00\","
                + " \"storeName\": \"Shop A\", \"platformName\": \"P\", \"miniProgram\": {}}");
        data("GetTslmStoreInviteCircleAdminList", "{\"total\": 1, \"isMyDevelopTotal\": \"1\", \"list\": [{\"memberId\": \"m1\", \"customerName\": \"A\", \"isMyDevelop\": \"1\"}]}");
        final TslmStoreInviteCircleActivity circle = open(TslmStoreInviteCircleActivity.class);
        // The develop count appearing shows that the admin info answer has been applied.
        until(() -> "4".equals(text(circle, R.id.tv_develop_num)));
        // The owner invitation poster is drawn from what it holds and saved
        click(circle, R.id.tv_send_invite);
        final TslmStoreInviteCircleShareActivity share = next(circle, TslmStoreInviteCircleShareActivity.class);
        until(() -> text(share, R.id.tv_title).startsWith("Shop A"));
        // The owner poster's QR code is expected at 58 dp, the same size as on the member poster.
        assertEquals(dp(58), share.findViewById(R.id.iv_qr_code).getHeight());
        click(share, R.id.tv_share_save);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        tap(circle.findViewById(R.id.tv_develop_num)); // the number opens the list it counts
        final TslmStoreInviteCircleListActivity admins = next(circle, TslmStoreInviteCircleListActivity.class);
        until(() -> rows(admins, R.id.recycler_view) == 1);
        // tv_remove in row 0 asks for confirmation before anything is sent.
        clickInRow(admins.getWindow().getDecorView(), R.id.recycler_view, 0, R.id.tv_remove);
        assertEquals("确定要与该用户解除群主合作吗?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ok_btn);
        until(() -> server.last("RemoveCircleAdminCooperateStore") != null);
        // Confirming sends the row's memberId "m1" to end the cooperation.
        assertEquals("m1", param("RemoveCircleAdminCooperateStore", "MemberId"));
    }

    @Test
    public void commissionOverviewAndDetails() throws Exception {
        loginAs(0);
        // isOpenAllInPay "1" switches my commission to show the total commission instead of the
        // transfer total.
        data("GetTslmHomePageInfo", "{\"storeName\": \"Shop A\", \"commissionInfo\": {\"canWithdrawCommission\": \"50.00\","
                + " \"withdrawCommission\": \"20.00\", \"toSettCommission\": \"7.00\", \"totalCommission\": \"77\"}, \"isOpenAllInPay\": \"1\"}");
        data("GetTslmCommissionList", "{\"total\": \"2\", \"totalCommission\": \"9\", \"list\": [{}, {}]}");
        final TslmPlatformHomeActivity home = open(TslmPlatformHomeActivity.class);
        until(() -> "Shop A".equals(text(home, R.id.store_name_tv)));
        click(home, R.id.commission_withdrawable_tv);
        MyCommissionActivity mine = next(home, MyCommissionActivity.class);
        // My commission is built from the home page's figures and needs no request of its own
        // before these checks.
        assertEquals("20.00", text(mine, R.id.total_withdraw));
        assertEquals("7.00", text(mine, R.id.wait_settle_commission));
        // AllInPay open: the total commission shows in place of the transfers
        assertTrue(mine.findViewById(R.id.total_commission).isShown() && !mine.findViewById(R.id.total_transfer).isShown());
        click(mine, R.id.total_commission_ll);
        final CommissionDetailActivity detail = next(mine, CommissionDetailActivity.class);
        until(() -> rows(detail, R.id.rcv_commission_detail) == 2);
    }

    @Test
    public void withdrawByWechatKeepsTheMinimum() throws Exception {
        loginAs(0);
        // The answer has minWithdrawAmount 10 and a bound WeChat account with nick "Nick", so the
        // nick appears in the account row.
        data("GetTslmWithdrawCommissionInfo", "{\"isOpenAllInPay\": \"0\", \"canWithdrawCommission\": \"100\", \"maxWithdrawAmount\": \"500\","
                + " \"minWithdrawAmount\": \"10\", \"isBindWechat\": 1, \"nick\": \"Nick\"}");
        final WithdrawActivity withdraw = open(WithdrawActivity.class);
        until(() -> "Nick".equals(text(withdraw, R.id.user_nick_tv)));
        EditText money = (EditText) withdraw.findViewById(R.id.cash_money_et);
        // 5 is under the minimum of 10, so this submit is expected not to reach the server.
        money.setText("5");
        click(withdraw, R.id.submit_btn);
        money.setText("20");
        click(withdraw, R.id.submit_btn);
        until(() -> server.last("SubmitTslmWithdrawCommission") != null);
        assertEquals("20", param("SubmitTslmWithdrawCommission", "WithdrawMoney"));
        // Only the submit of 20 was recorded; the earlier one for 5 never made a request.
        assertEquals(1, count("SubmitTslmWithdrawCommission"));
    }

    /**
     * Counts every recorded call to the method in the server's record. Recorded names carry the
     * "SjSupport." prefix, so the bare method name is compared with that prefix added.
     */
    private int count(String method) {
        int n = 0;
        for (standin.StandInServer.Call call : server.journal()) {
            if (call.method.equals("SjSupport." + method)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void guideCommissionList() throws Exception {
        loginAs(0);
        data("GetTslmGuideCommissionList", "{\"total\": \"2\", \"list\": [{\"guideNick\": \"G1\"}, {\"guideNick\": \"G2\"}]}");
        final GuiderCommissionListActivity guides = open(GuiderCommissionListActivity.class);
        until(() -> rows(guides, R.id.recycle_view) == 2);
        tap(guides.findViewById(R.id.tv_select_time)); // the time menu's text opens the month picker
        pickFirst(guides);
        // A pick from the month picker is expected to reload the list with a four-digit Year.
        until(() -> server.last("GetTslmGuideCommissionList").params.get("Year").getAsString().length() == 4);
    }

    @Test
    public void rechargeIsUnpaidUntilThePaySdkReportsPaid() throws Exception {
        loginAs(0);
        data("GetTslmAccountInfo", "{\"accountBalance\": \"12.5\", \"withholdingCommission\": \"3\", \"deductedCommission\": \"4\"}");
        // The single pay method makes a one-row payment list, and it is the only choice the pay
        // button can use.
        data("GetTslmRechargeInfo", "{\"minRechargeAmount\": \"10\", \"maxRechargeAmount\": \"1000\", \"supportPayMethodList\": [{\"payMethod\": \"1\", \"title\": \"WeChat\"}]}");
        data("SubmitTslmPayRecharge", "{\"orderId\": \"o9\", \"wechatInfo\": {}}");
        // The status answer reports order "o9" as paid, with status 1.
        data("GetTslmRechargePayStatus", "{\"status\": 1, \"orderNo\": \"o9\", \"rechargeAmount\": 50}");
        final RechargeManagrActivity manage = open(RechargeManagrActivity.class);
        until(() -> text(manage, R.id.account_balance_tv).contains("12.5"));
        click(manage, R.id.recharge_tv);
        final RechargeActivity recharge = next(manage, RechargeActivity.class);
        until(() -> rows(recharge, R.id.third_party_pay_rv) == 1);
        ((EditText) recharge.findViewById(R.id.recharge_amount_et)).setText("50");
        // Clearing any callback left from an earlier test means the wait below can only succeed on
        // one set by this payment.
        WechatPayHelper.callback = null;
        click(recharge, R.id.pay_btn);
        until(() -> server.last("SubmitTslmPayRecharge") != null);
        assertEquals("50", param("SubmitTslmPayRecharge", "RechargeAmount"));
        until(() -> WechatPayHelper.getCallback() != null); // the answer went on to WeChat
        // No result screen exists before the pay SDK reports, so the recharge still counts as
        // unpaid.
        assertNull(started(recharge, RechargeResultActivity.class));
        // The SDK's callback reports result code 0, after which the recharge screen is expected to
        // open its result.
        WechatPayHelper.getCallback().onPayResult(0);
        final RechargeResultActivity result = next(recharge, RechargeResultActivity.class);
        until(() -> text(result, R.id.order_number_tv).contains("o9"));
        // A paid result hides the "recharge again" button.
        assertFalse(result.findViewById(R.id.recharge_again_btn).isShown()); // paid: no "recharge again"
    }

    @Test
    public void cashierOrdersDetailAndRefundList() throws Exception {
        loginAs(0);
        data("GetStoreCashierOrderList", "{\"total\": 1, \"list\": [{\"orderId\": \"c1\", \"payMoney\": \"30\", \"isCanRefund\": \"1\", \"status\": \"1\"}]}");
        data("GetStoreCashierOrderDetail", "{\"orderId\": \"c1\", \"payMoney\": \"30\", \"status\": \"2\", \"backMoney\": \"5\", \"codeName\": \"Desk\"}");
        final StoreCashierOrderListActivity list = open(StoreCashierOrderListActivity.class);
        final View orders = fragment(list, StoreCashierOrderFragment.class);
        until(() -> rows(orders, R.id.recycler_view) == 1);
        // childId 0 clicks the whole first order row, which opens its detail.
        clickInRow(orders, R.id.recycler_view, 0, 0);
        final StoreCashierOrderDetailActivity detail = next(list, StoreCashierOrderDetailActivity.class);
        until(() -> "Desk".equals(text(detail, R.id.tv_name)));
        StringBuilder refunds = new StringBuilder();
        // 21 refunds are one more than the page of 20, so a second page has to be loaded.
        for (int i = 1; i <= 21; i++) { // one more than a page
            refunds.append(i == 1 ? "" : ",").append("{\"refundId\": \"r").append(i).append("\"}");
        }
        data("GetStoreCashierOrderRefundList", "{\"list\": [" + refunds + "]}");
        click(detail, R.id.tv_status);
        StoreCashierOrderRefundListActivity refundList = next(detail, StoreCashierOrderRefundListActivity.class);
        // Only the first page of 20 rows shows before the list is scrolled.
        until(() -> rows(refundList, R.id.recycler_view) == 20);
        assertEquals("c1", param("GetStoreCashierOrderRefundList", "OrderId"));
        RecyclerView refundRows = refundList.findViewById(R.id.recycler_view);
        refundRows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Scrolling to the last adapter position, the load-more footer, before layout binds that
        // footer. That is what asks for the next page.
        refundRows.scrollToPosition(refundRows.getAdapter().getItemCount() - 1); // the load-more footer comes into view
        refundRows.layout(0, 0, 1080, 4000);
        until(() -> rows(refundList, R.id.recycler_view) == 21); // the next page under the first
        // The second page is asked for with PageIndex "2".
        assertEquals("2", param("GetStoreCashierOrderRefundList", "PageIndex"));
        tap(list.findViewById(R.id.tv_select_time)); // the time menu's text opens the time picker
        pickFirst(list);
        // After a time is picked, the time menu shows some text.
        until(() -> !text(list, R.id.tv_select_time).isEmpty());
    }

    @Test
    public void cashierRefundRefusesMoreThanPaid() throws Exception {
        loginAs(0);
        data("SubmitStoreCashierRefundOrder", "{\"refundId\": \"f1\"}");
        // The order has paid 30 with 5 already refunded, which leaves 25 that can be refunded.
        StoreCashierOrderBean order = new Gson().fromJson("{\"orderId\": \"c1\", \"payMoney\": \"30\", \"backMoney\": \"5\"}", StoreCashierOrderBean.class);
        SubmitStoreCashierRefundOrderActivity refund = open(SubmitStoreCashierRefundOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubmitStoreCashierRefundOrderActivity.class).putExtra("STORE_CASHIER_ORDER_BEAN", order));
        // The keypad builds 30, which is more than the 25 left, so the first confirm is expected
        // not to send anything.
        click(refund, R.id.tv_num_3);
        click(refund, R.id.tv_num_0);
        click(refund, R.id.tv_confirm_back);
        // Two deletions clear the 30, and the keypad then builds 25, which fits.
        click(refund, R.id.tv_num_del);
        click(refund, R.id.tv_num_del);
        click(refund, R.id.tv_num_2);
        click(refund, R.id.tv_num_5);
        click(refund, R.id.tv_confirm_back);
        until(() -> server.last("SubmitStoreCashierRefundOrder") != null);
        assertEquals("25", param("SubmitStoreCashierRefundOrder", "BackMoney"));
        // Only the confirmed 25 was recorded; the 30 never made a request.
        assertEquals(1, count("SubmitStoreCashierRefundOrder"));
        until(refund::isFinishing); // done: the refund detail opens in its place
    }

    @Test
    public void voiceReminderHelp() throws Exception {
        loginAs(0);
        StoreCashierOrderListActivity list = open(StoreCashierOrderListActivity.class);
        click(list, R.id.toolbar_right_tv);
        VoiceRemindActivity voice = next(list, VoiceRemindActivity.class);
        // The voice reminder help is expected to have three pager pages.
        assertEquals(3, ((ViewPager) voice.findViewById(R.id.view_pager)).getAdapter().getCount());
    }
}
