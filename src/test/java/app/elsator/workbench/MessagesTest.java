/*
 * Robolectric tests of the seller's message screens, run from a store login (role 0). Each test
 * first sets the server's answers with data. It then opens the message centre from the main
 * screen's message button and follows one path: the system message list and its detail, the
 * upgrade and guider application lists, the records screen, the goods message screen or the store
 * news list. Each screen is reached through the intent the previous one started, via next. The
 * requests the screens sent are read back through server.last.
 */
package app.elsator.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.view.H5.U1CityWebViewActivity;
import app.elsator.view.article.InformationActivity;
import app.elsator.view.customerUpgrade.MessageApplyActivity;
import app.elsator.view.guideRecruit.GuideCheckRecordActivity;
import app.elsator.view.login.MainActivity;
import app.elsator.view.message.MessageDetailActivity;
import app.elsator.view.message.MessageTypeActivity;
import app.elsator.view.message.ProductMessageActivity;
import app.elsator.view.message.SysMessageActivity;

import com.google.gson.JsonObject;
import com.sylarix.module.base.BaseAbsActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MessagesTest extends WorkbenchBase {

    /**
     * Logs in as role 0 and clicks the message button. next fails the test unless that click
     * started MessageTypeActivity.
     */
    private MessageTypeActivity messageCentre() throws Exception {
        MainActivity main = loginAs(0);
        click(main.findViewById(R.id.main_message_fl));
        return next(main, MessageTypeActivity.class);
    }

    /**
     * The pull-to-refresh wrapper holds the real ListView. Header counts and the first visible
     * position are read from it.
     */
    private static ListView list(BaseAbsActivity<?> screen) {
        return (ListView) screen.getPullToRefreshAdapterViewBase().getRefreshableView();
    }

    /** The list row of the given model index, as the list builds it. */
    private static View row(BaseAbsActivity<?> screen, int index) {
        // Asks the adapter for a new view with no convertView. A row's texts and buttons can then
        // be checked or clicked even if the list was never laid out.
        return screen.getAdapter().getView(index, null, list(screen));
    }

    /** A list row acts on a touch once the pressed state has been shown. */
    private static void idleForTouchUp() {
        // Runs the main looper for exactly the platform's pressed-state duration, so work that a
        // touch posts with that delay runs before the test looks for a started screen.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    @Test
    public void messageCentreShowsTipsAndOpensEachKind() throws Exception {
        data("GetStoreMessageTips", "{\"unReadMsgNum\": 2, \"unReadApplyUpdateMsgNum\": 1, "
                + "\"lastApplyUpdateMsg\": \"Ann asks for LV2\", \"lastApplyDarenGuiderMsg\": \"Bob applies\"}");
        final MessageTypeActivity centre = messageCentre();
        // The tips arrive on the looper, not at once, so the test waits for the "+2" badge before
        // it reads the other fields the same answer fills.
        until(() -> "+2".equals(text(centre, R.id.sys_message_num_tv)));
        assertEquals("1", text(centre, R.id.sys_message_level_num_tv));
        assertEquals("Ann asks for LV2", ((TextView) centre.findViewById(R.id.rlytApplyMsg).findViewById(R.id.tvMsgContent)).getText().toString());
        assertEquals("Bob applies", text(centre, R.id.ic_msg_store_information_time_tv));
        // rows and screens are parallel arrays: clicking each row must start the screen at the
        // same index. The upgrade and guider rows both open MessageApplyActivity.
        int[] rows = {R.id.rlytSysMsg, R.id.rlytApplyMsg, R.id.rl_daren_guider, R.id.activity_message_type_information_rl};
        Class<?>[] screens = {SysMessageActivity.class, MessageApplyActivity.class, MessageApplyActivity.class,
                InformationActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // click waits out the fast-click interval first, so all four rows can be clicked one
            // after another on the same centre.
            click(centre.findViewById(rows[i]));
            assertEquals(screens[i], startedBy(centre));
        }
    }

    /** At 480x800: a touch on a message opens it; after clearing, the empty view lies over the deleted rows. */
    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void systemMessagesListOpenDetailAndClear() throws Exception {
        // Two messages, with m1 first. The detail answer is also set before the list opens,
        // because the tap below fetches it.
        data("GetStoreMessageList", "{\"EasyStoreMessageList\": ["
                + "{\"messageId\": \"m1\", \"title\": \"Welcome\", \"type\": \"0\", \"messageType\": \"1\", \"readStatus\": \"0\"},"
                + "{\"messageId\": \"m2\", \"title\": \"Payout done\", \"type\": \"0\", \"messageType\": \"0\", \"readStatus\": \"1\"}]}");
        data("GetStoreMessageDetail", "{\"message\": {\"title\": \"Welcome\", \"type\": \"0\", \"content\": \"Hello seller\"}}");
        MessageTypeActivity centre = messageCentre();
        click(centre.findViewById(R.id.rlytSysMsg));
        final SysMessageActivity messages = next(centre, SysMessageActivity.class);
        // The test waits on the model count rather than on a view, since the list answer is
        // applied later on the looper.
        until(() -> messages.getModels().size() == 2);
        assertFalse(messages.findViewById(R.id.empty_iv).isShown());
        assertEquals("Welcome", ((TextView) row(messages, 0).findViewById(R.id.sys_message_content_tv)).getText().toString());

        ListView rows = list(messages);
        // The first data row has list position getHeaderViewsCount(); subtracting the first
        // visible position gives its child index. For example, one header and no scrolling gives
        // child 1.
        View first = rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
        // The row is tapped rather than clicked, and idleForTouchUp then lets the list act on the
        // touch.
        tap(first);
        idleForTouchUp();
        final MessageDetailActivity detail = next(messages, MessageDetailActivity.class);
        until(() -> "Hello seller".equals(text(detail, R.id.message_detail_reply_content_tv)));
        // The detail request must carry the tapped row's messageId. This shows that the first
        // child maps to m1.
        assertEquals("m1", server.last("GetStoreMessageDetail").params.get("MessageId").getAsString());

        // The title's right button clears the list once its confirm dialog is accepted. The delete
        // request is checked only after the empty view is visible, so it has been answered by
        // then.
        click(messages.findViewById(R.id.title_right_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        until(() -> messages.findViewById(R.id.custom_empty_view).getVisibility() == View.VISIBLE);
        assertEquals("0", server.last("DeleteStoreMessage").params.get("MessageId").getAsString());
        // The same row view object is tapped again. With the list cleared, no new screen may
        // start, so nextScreen must return null.
        tap(first);
        idleForTouchUp();
        assertNull(nextScreen(messages));
    }

    @Test
    public void upgradeApprovedAndGuiderApplicationRefused() throws Exception {
        // One upgrade request: recordId 7, customer 3, asking to go from level 1 to level 2.
        String apply = "{\"recordId\": 7, \"customerId\": 3, \"guiderName\": \"Gina\", "
                + "\"realName\": \"Ann\", \"currentVIPLevel\": \"1\", \"applyUpdateVIPLevel\": \"2\", \"reason\": \"loyal\"}";
        // The base record plus 22 copies gives 23 records. That is more than the first page of 20,
        // so a second load is needed to see them all.
        StringBuilder applies = new StringBuilder(apply);
        for (int i = 0; i < 22; i++) {
            applies.append(", ").append(apply);
        }
        data("GetStoreApplyUpdateList", "{\"applyUpdateList\": [" + applies + "]}");
        data("GetStoreDarenGuiderApplyList", "{\"darenGuiderApplyList\": [{\"recordId\": 9, \"darenGuiderName\": \"Bob\", "
                + "\"darenGuiderMobile\": \"139\", \"darenGuiderApplyMsg\": \"Bob 139 wants to join\"}]}");
        MessageTypeActivity centre = messageCentre();
        click(centre.findViewById(R.id.rlytApplyMsg));
        final MessageApplyActivity upgrades = next(centre, MessageApplyActivity.class);
        until(() -> upgrades.getModels().size() == 20);
        // getData(false) loads the next page, and the model count then grows from 20 to 23.
        upgrades.getData(false);
        until(() -> upgrades.getModels().size() == 23);
        // Row 0 is built from the adapter and its consent button is clicked directly. The confirm
        // text must name level 2, taken from applyUpdateVIPLevel.
        row(upgrades, 0).findViewById(R.id.tv_consent).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定将顾客升级到Lv.2吗?", ((TextView) confirm.findViewById(R.id.dialog_message_tv)).getText().toString());
        confirm.findViewById(R.id.dialog_confirm_btn).performClick();
        until(() -> "已同意申请".equals(ShadowToast.getTextOfLatestToast()));
        // An approval is sent as SubmitApplyUpdate with the record's id, 7, and ApplyUpdateType 1.
        JsonObject approved = server.last("SubmitApplyUpdate").params;
        assertEquals(7, approved.get("RecordId").getAsInt());
        assertEquals(1, approved.get("ApplyUpdateType").getAsInt());
        // the decision reloads page 1
        until(() -> upgrades.getModels().size() != 23);
        // After the reload only the first page of 20 remains, and the list request asked for
        // PageIndex 1.
        assertEquals(20, upgrades.getModels().size());
        assertEquals(1, server.last("GetStoreApplyUpdateList").params.get("PageIndex").getAsInt());

        // The centre activity object is still usable here, so its guider row is clicked again to
        // open the second list.
        click(centre.findViewById(R.id.rl_daren_guider));
        final MessageApplyActivity guiders = next(centre, MessageApplyActivity.class);
        until(() -> guiders.getModels().size() == 1);
        row(guiders, 0).findViewById(R.id.tv_refuse).performClick();
        // The refusal dialog offers fixed reasons. Picking the first sends that text as Reason,
        // together with ApplyType 0 and the guider's recordId 9.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason1).performClick();
        until(() -> "已拒绝申请".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject refused = server.last("SumbitStoreDarenGuiderApply").params;
        assertEquals(9, refused.get("RecordId").getAsInt());
        assertEquals(0, refused.get("ApplyType").getAsInt());
        assertEquals("招募人数已满", refused.get("Reason").getAsString());
    }

    @Test
    public void applicationsOpenTheRecords() throws Exception {
        // No list answer is set here, because the test uses only the guider screen's title button.
        MessageTypeActivity centre = messageCentre();
        click(centre.findViewById(R.id.rl_daren_guider));
        MessageApplyActivity guiders = next(centre, MessageApplyActivity.class);
        assertEquals("招募记录", text(guiders, R.id.title_right_tv));
        click(guiders.findViewById(R.id.title_right_tv));
        // The records screen must be started with the int extra "key" set to 1. The default of 0
        // would fail this check.
        assertEquals(1, next(guiders, GuideCheckRecordActivity.class).getIntent().getIntExtra("key", 0));
    }

    @Test
    public void goodsMessagesOpensByIntent() throws Exception {
        MainActivity main = loginAs(0);
        // The goods message screen is built straight from an intent on the logged-in main screen,
        // with no click path leading to it.
        ProductMessageActivity goods = Robolectric.buildActivity(ProductMessageActivity.class,
                new Intent(main, ProductMessageActivity.class)).setup().get();
        assertEquals("商品消息", text(goods, R.id.tv_title));
    }

    @Test
    public void storeNewsListOpensTheArticle() throws Exception {
        // One article, id 42, of type easyActivity. Its id must reappear in the opened URL.
        data("GetStoreArticleList", "{\"articleList\": [{\"itemWikipediaId\": \"42\", \"title\": \"Spring sale\", "
                + "\"itemWikipediaType\": \"easyActivity\", \"created\": \"2026-12-01 10:00:00\"}]}");
        MessageTypeActivity centre = messageCentre();
        click(centre.findViewById(R.id.activity_message_type_information_rl));
        final InformationActivity news = next(centre, InformationActivity.class);
        until(() -> news.getModels().size() == 1);
        assertEquals("Spring sale", ((TextView) row(news, 0).findViewById(R.id.item_information_title_tv))
                .getText().toString());
        // The click goes to list position 1 with a null view. The screen must treat it as the only
        // article and start the web screen.
        list(news).performItemClick(null, 1, 0);
        Intent article = nextScreen(news);
        assertEquals(U1CityWebViewActivity.class.getName(), article.getComponent().getClassName());
        // The URL must end with the article id 42 and the logged-in store's id 101. The URL itself
        // is the failure message, so a mismatch shows what was built.
        assertTrue(article.getStringExtra("loadUrl"), article.getStringExtra("loadUrl").endsWith("/articleDetail?id=42&storeId=101&appOrigin=3&app=1"));
    }
}
