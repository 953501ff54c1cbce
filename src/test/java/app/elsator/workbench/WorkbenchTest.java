/*
 * Robolectric tests of the main workbench screen for the store, business and channel roles. Static
 * builders supply the menu and statistics answers, plus a table of the screen each menu type must
 * open. The main test logs in as each role, lays the menu out through menu(Activity), clears
 * earlier intents and clicks every item, comparing the started class with the table. Other tests
 * cover the bottom tabs and forced logout driven by the detail answer, sharing the recruit poster,
 * and a check that walks every view of a screen at 480x800 for controls that are too small or
 * outside the window.
 */
package app.elsator.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.helper.SharePlatforms;
import app.elsator.view.login.LoginActivity;
import app.elsator.view.login.MainActivity;
import app.elsator.view.message.MessageTypeActivity;
import app.elsator.view.message.SysMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WorkbenchTest extends WorkbenchBase {

    /**
     * Package prefix shared by every expected class name below.
     */
    private static final String V = "app.elsator.view.";

    /** Menu type (index) → screen per role; "poster" is the dialog, null opens nothing. */
    private static String[] table(int role) {
        // 18 slots, so types 1 to 17 index directly and slot 0 is unused. A slot left null means
        // clicking that type must start no screen.
        String[] t = new String[18];
        t[1] = V + "goodsManage.NewGoodsManageActivity";
        t[2] = V + "guideRecruit.GuideRecruitActivity";
        t[3] = "poster";
        t[14] = V + "shortvideo.videoplay.ShortVideoListActivity";
        if (role == 0) {
            String[] store = {V + "analysis.ProductAnalysisActivity", V + "analysis.ShopDataAnalysisActivity",
                    V + "analysis.ShopVIPAnalysisActivity", V + "commission.StoreCommissionActivity",
                    V + "couponVerify.CustomCaptureActivity", V + "tslm.TslmPlatformHomeActivity",
                    V + "article.InformationActivity", V + "bookTable.BookTableActivity",
                    V + "achievement.guider.GuiderAchievementActivity", V + "achievement.store.StoreAchievementActivity"};
            // The ten store screens fill types 4 to 13. With 14, 16 and 17 set as well, type 15 is
            // the only type that opens nothing for the store.
            System.arraycopy(store, 0, t, 4, store.length);
            t[16] = V + "tslm.catering.StoreCateringTableListActivity";
            t[17] = V + "tslm.catering.StoreAllPrintOrderListActivity";
        } else {
            // Business and channel get only types 4 to 6 of the range 4 to 13. Channel (role 2)
            // also gets type 15, so for the business, types 7 to 13 and 15 to 17 open nothing.
            t[4] = V + "agencyAnalysis.AgentGoodsAnalysisActivity";
            t[5] = V + "agencyAnalysis.AgentAnalysisActivity";
            t[6] = V + "agencyAnalysis.AgentCustomerAnalysisActivity";
            if (role == 2) {
                t[15] = V + "commission.ChannelCommissionActivity";
            }
        }
        return t;
    }

    private static String menu(int fromType, int toType) {
        StringBuilder items = new StringBuilder();
        // A comma goes before every item except the first. menu(1, 17) gives seventeen items, with
        // type n at adapter position n - 1; menu(3, 3) gives one item of type 3 at position 0.
        for (int type = fromType; type <= toType; type++) {
            items.append(type > fromType ? "," : "").append("{\"type\": ").append(type).append(", \"title\": \"m")
                    .append(type).append("\", \"num\": 0}");
        }
        // The 3 system and 9 upgrade unread counts come in the same answer as the menu. The main
        // screen's badge is asserted from them.
        return "{\"unReadMsgNum\": 3, \"unReadApplyUpdateMsgNum\": 9, \"dataList\": [{\"title\": \"Ops\", \"itemList\": ["
                + items + "]}]}";
    }

    /** The statistics card as the server fills it: every title and figure the cards show. */
    private static String statistics() {
        // All three names are the same, so the shop title check passes whichever name field the
        // role reads.
        StringBuilder json = new StringBuilder("{\"storeName\": \"Shop One\", \"businessName\": \"Shop One\", "
                + "\"channelName\": \"Shop One\", \"saleAmount\": \"88.50\"");
        for (String key : new String[]{"compareSaleAmount", "onlineSaleAmount", "offlineSaleAmount", "compareOrderNum",
                "onlineOrderNum", "offlineOrderNum", "todayCustomerNum", "todayGuideNum"}) {
            // Each key gets a title field named key plus "Title", set to "t", and a value of "1".
            // For example: compareSaleAmountTitle and compareSaleAmount.
            json.append(", \"").append(key).append("Title\": \"t\", \"").append(key).append("\": \"1\"");
        }
        return json.append("}").toString();
    }

    private static void grantStorage() {
        // Grants both storage permissions to the application before login, in the tests that open
        // the poster.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void workbenchMenuOpensEachTypesScreenPerRole() throws Exception {
        grantStorage();
        // The role index picks the call prefix: 0 is Store, 1 Business and 2 Channel.
        String[] prefix = {"Store", "Business", "Channel"};
        for (int role = 0; role < 3; role++) {
            data("Get" + prefix[role] + "StatisticsHome", statistics());
            data("Get" + prefix[role] + "OperateHome", menu(1, 17));
            data("Get" + prefix[role] + "RecruitGroupHeader", "{\"posterPicUrl\": \"p.png\"}");
            // All three answers are set before login, so the main screen's first load already gets
            // them.
            final MainActivity main = loginAs(role);
            RecyclerView list = menu(main);
            // The sale amount is awaited as the sign that the statistics answer has been applied.
            until(() -> "88.50".equals(text(main, R.id.tvLeftTotal)));
            assertTrue(main.findViewById(R.id.tvLeftTotal).isShown() && !main.findViewById(R.id.tvCommission).isShown()); // no commission: its row is hidden
            assertEquals("Shop One", text(main, R.id.main_shop_title_tv));
            if (role < 2) { // the store counts system and upgrade messages, the business system ones only
                // For the store, 3 + 9 = 12 unread messages are shown as "9+". The business shows
                // only the 3 system messages.
                assertEquals(role == 0 ? "9+" : "3", text(main, R.id.main_unread_msg_tv));
            }
            // the poster (type 3) needs the recruit header's answer, which the screen does not show
            final String header = "Get" + prefix[role] + "RecruitGroupHeader";
            until(() -> server.last(header) != null);
            // settle waits a further 300 ms of wall time after the request was recorded, because
            // the answer only fills a field.
            settle();
            String[] expected = table(role);
            for (int type = 1; type <= 17; type++) {
                // Drains every intent started so far, so the next one read can only come from this
                // item's click.
                while (nextScreen(main) != null) {
                    continue;
                }
                // Type n sits at adapter position n - 1, because menu(1, 17) lists the types in
                // order.
                list.findViewHolderForAdapterPosition(type - 1).itemView.performClick();
                // Items are clicked with performClick, not click, so the looper is idled here to
                // run what the click posted.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Intent started = nextScreen(main);
                String opened = started == null ? null : started.getComponent().getClassName();
                if ("poster".equals(expected[type])) {
                    assertTrue("role " + role + " type 3", ShadowDialog.getLatestDialog().isShowing());
                    // The poster dialog is closed so it is not still showing at the next item's
                    // check. opened is set to "poster" to match the table entry.
                    ShadowDialog.getLatestDialog().findViewById(R.id.close_iv).performClick();
                    opened = "poster";
                }
                // When no screen starts, opened stays null and matches the slots the table leaves
                // empty.
                assertEquals("role " + role + " type " + type, expected[type], opened);
            }
            // the fixed buttons: messages (the store's message centre, the others' system messages) and settings
            click(main.findViewById(R.id.main_message_fl));
            // The store's message button opens the message centre; the other roles' buttons open
            // the system message list.
            assertEquals(V + (role == 0 ? "message.MessageTypeActivity" : "message.SysMessageActivity"),
                    startedBy(main).getName());
            click(main.findViewById(R.id.main_setting_fl));
            assertEquals(V + "settings.SettingActivity", startedBy(main).getName());
            // the member figures sit in the card half that opens the member chart
            click((View) main.findViewById(R.id.tvMemberNum).getParent());
            assertEquals(V + "dataChart.DataChartActivity", startedBy(main).getName());
        }
    }

    @Test
    public void accountTabFollowsServerFlagAndServerCanForceLogout() throws Exception {
        // isOpenAccountRecharge 1 turns the recharge flag on, and loginStatus 1 keeps the login
        // valid.
        data("GetStoreDetailInfo", "{\"isOpenAccountRecharge\": 1, \"loginStatus\": 1, \"isEnableLdyDeliver\": 0, "
                + "\"isGxDistributor\": \"0\", \"isGxSupplier\": \"0\", \"pmsType\": \"\"}");
        MainActivity main = loginAs(0);
        // The first instance was built before the answer arrived, so it has 2 tabs.
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tabBottom)).getTabCount());
        until(SellerConfig::isAccountRechargeOpen);
        // A second main screen built with the same intent reads the flag now set in SellerConfig
        // and must show 3 tabs.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        assertEquals(3, ((TabLayout) again.findViewById(R.id.tabBottom)).getTabCount());

        // loginStatus 2 makes a newly built main screen finish and start LoginActivity.
        data("GetStoreDetailInfo", "{\"loginStatus\": 2}");
        final MainActivity third = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        until(third::isFinishing);
        assertEquals(LoginActivity.class, startedBy(third));
    }

    @Test
    public void groupRecruitPosterIsSharedToWechat() throws Exception {
        grantStorage();
        data("GetStoreOperateHome", menu(3, 3));
        data("GetStoreRecruitGroupHeader", "{\"posterPicUrl\": \"p.png\", \"wxCommunityGroupAppQrCodePicUrl\": \"q.png\"}");
        // a phone with WeChat installed, and the app's WeChat keys set
        ResolveInfo wechat = new ResolveInfo();
        wechat.activityInfo = new ActivityInfo();
        wechat.activityInfo.packageName = "com.tencent.mm";
        wechat.activityInfo.name = "com.tencent.mm.ui.tools.ShareImgUI";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm").setType("image/jpeg"), wechat);
        // The share controller comes from a static accessor and outlives this test, so the finally
        // block turns the flag off again.
        SharePlatforms.getShareController().setWechatEnabled(true);
        try {
            MainActivity main = loginAs(0);
            RecyclerView menu = menu(main);
            // the poster needs the recruit header's answer, which the screen does not show
            until(() -> server.last("GetStoreRecruitGroupHeader") != null);
            settle();
            // Only the poster item is in this menu, at adapter position 0.
            click(menu.findViewHolderForAdapterPosition(0).itemView);
            Dialog poster = ShadowDialog.getLatestDialog();
            assertTrue(poster.isShowing());
            // With the flag on, only the wechat button shows; the qq button is gone.
            assertEquals(View.VISIBLE, poster.findViewById(R.id.wechat_tv).getVisibility());
            assertEquals(View.GONE, poster.findViewById(R.id.qq_tv).getVisibility());
            // what is shared is the card that holds the poster's picture
            assertEquals(R.id.goods_card_view, ((View) poster.findViewById(R.id.pic_iv).getParent()).getId());
            poster.findViewById(R.id.wechat_tv).performClick();
            // The success toast must already be shown once the share button's click returns.
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            Intent sent = Shadows.shadowOf(main).getNextStartedActivity();
            // Skips earlier started intents until it reaches the ACTION_SEND one.
            while (!Intent.ACTION_SEND.equals(sent.getAction())) { // past the main screen's permission request
                sent = Shadows.shadowOf(main).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("com.tencent.mm", sent.getPackage());
            // The shared image must be attached as the EXTRA_STREAM extra.
            assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        } finally {
            SharePlatforms.getShareController().setWechatEnabled(false);
        }
    }

    /** On a 480x800 screen the workbench's controls (both tabs) and the message screens' can be seen and tapped, and the
     *  system messages show their list below the plain title. */
    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void controlsShowAndCanBeTappedAt480x800() throws Exception {
        // One system message, so the system list is not empty when it is checked.
        data("GetStoreMessageList", "{\"EasyStoreMessageList\": [{\"messageId\": \"m1\", \"title\": \"Welcome\", "
                + "\"type\": \"0\", \"messageType\": \"1\", \"readStatus\": \"0\"}]}");
        data("GetStoreStatisticsHome", statistics());
        data("GetStoreOperateHome", menu(1, 17));
        MainActivity main = loginAs(0);
        // Lays the menu out at 1080 px wide so its items have sizes before the tappable check.
        menu(main);
        assertTappable(main);
        click(main.findViewById(R.id.main_message_fl));
        MessageTypeActivity centre = next(main, MessageTypeActivity.class);
        assertTappable(centre);
        click(centre.findViewById(R.id.rlytSysMsg));
        final SysMessageActivity messages = next(centre, SysMessageActivity.class);
        until(() -> messages.getModels().size() == 1);
        assertTappable(messages);
        int[] title = new int[2];
        int[] list = new int[2];
        messages.findViewById(R.id.title_line_v).getLocationInWindow(title);
        messages.getPullToRefreshAdapterViewBase().getLocationInWindow(list);
        // Index 1 holds the y offset in the window. The list must start below the title line and
        // be taller than 400 px.
        assertTrue(list[1] > title[1] && messages.getPullToRefreshAdapterViewBase().getHeight() > 400);
    }

    /** Each shown view with a click listener has a size and lies in the window, or in a list, scroll view or pager. */
    private static void assertTappable(Activity screen) {
        // Runs pending layout and posted work before any view is measured.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTappable(screen.getWindow().getDecorView());
    }

    private static void assertTappable(View view) {
        // Views that are not VISIBLE are skipped, together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners()) {
            // The failure message uses the view's resource entry name when it has an id, and
            // otherwise its toString.
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
            // A clickable view must be at least 8 px wide and 8 px high.
            assertTrue(name + " has no size", view.getWidth() >= 8 && view.getHeight() >= 8);
            boolean scrolls = false;
            // Walks every ancestor. Any scroll view, list, RecyclerView or pager counts, because
            // its children may lie off screen until scrolled.
            for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
                scrolls |= parent instanceof ScrollView || parent instanceof AbsListView || parent instanceof RecyclerView
                        || parent instanceof ViewPager;
            }
            // getGlobalVisibleRect returns false when no part of the view lies in the window.
            assertTrue(name + " lies outside the window", scrolls || view.getGlobalVisibleRect(new Rect()));
        }
        if (view instanceof ViewGroup) {
            // Recurses into every child, so the whole tree under the decor view is checked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertTappable(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
