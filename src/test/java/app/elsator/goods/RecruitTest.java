/*
 * Drives the guide-recruitment screens against canned server answers: the recruit poster with its
 * save and share buttons, the account-wide recruit settings, the per-store recruit switches, and
 * the two-tab list of applications and records. Each test registers answers with data(...) for the
 * server methods it needs and then calls recruit(...), which logs in as role 1 and opens
 * GuideRecruitActivity. The next screen is built from the intent that activity started. Assertions
 * read the requests that server recorded, by method name and parameter.
 */
package app.elsator.goods;

import static app.elsator.goods.GoodsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.StandInTest;
import app.elsator.view.guideRecruit.GuideCheckRecordActivity;
import app.elsator.view.guideRecruit.GuideRecruitActivity;
import app.elsator.view.guideRecruit.RecruitSettingActivity;
import app.elsator.view.guideRecruit.StoreRecruitSettingActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class RecruitTest extends StandInTest {

    /**
     * An answer with recruiting open: the poster's inviter line is built from businessName and its
     * count from applyNum, as recruitPosterSavedAndShared checks.
     */
    private static final String OPEN = "{\"isBusinessOpenRecruitGuider\": \"1\", \"isUseDefault\": \"1\", \"businessName\": \"Biz\","
            + " \"url\": \"http://r/1\", \"applyNum\": \"3\", \"recruitMethod\": \"1\"}";

    /**
     * The answer is registered before the activity is built and set up here, so it is in place
     * when the screen asks for it.
     */
    private GuideRecruitActivity recruit(String result) throws Exception {
        data("GetBusinessRecruitGuider", result);
        loginAs(1);
        GuideRecruitActivity recruit = Robolectric.buildActivity(GuideRecruitActivity.class, new Intent()).setup().get();
        // the answer shows either the poster or the "not open" part, hiding the other
        final View notOpen = recruit.findViewById(R.id.ll_not_open_container);
        final View poster = recruit.findViewById(R.id.sl_guider_recruit_container);
        // Once either container is GONE the answer has been applied, whichever branch it took, so
        // callers get a screen that reflects it.
        until(() -> notOpen.getVisibility() == View.GONE || poster.getVisibility() == View.GONE);
        return recruit;
    }

    @Test
    public void recruitPosterSavedAndShared() throws Exception {
        GuideRecruitActivity recruit = recruit(OPEN);
        TextView inviter = recruit.findViewById(R.id.tv_guider_recruit_business_name2);
        // OPEN's businessName "Biz" followed by a fixed suffix.
        until(() -> "Biz邀请你".contentEquals(inviter.getText()));
        assertEquals("3", ((TextView) recruit.findViewById(R.id.tv_guider_recruit_count)).getText().toString());

        click(recruit.findViewById(R.id.tv_guider_recruit_save));
        // Read straight after the click with no wait, so the save toast is raised within the
        // click.
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        // Registering a resolve entry for this send intent lets the package manager find an
        // activity for the share; its package is the one compared against the started intent
        // below.
        Intent send = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm").setType("image/jpeg");
        ResolveInfo wechat = new ResolveInfo();
        wechat.activityInfo = new ActivityInfo();
        wechat.activityInfo.packageName = "com.tencent.mm";
        wechat.activityInfo.name = "com.tencent.mm.ShareImgUI";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, wechat);
        click(recruit.findViewById(R.id.tv_guider_recruit_wechat));
        Intent shared = Shadows.shadowOf(recruit).getNextStartedActivity();
        assertEquals("com.tencent.mm", shared.getPackage());
        // The poster is passed as EXTRA_STREAM, and only its presence is checked.
        assertTrue(shared.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recruitSwitchesSubmitted() throws Exception {
        // Settings answer: recruiting off (0) and apply verification on (1).
        data("GetBusinessRecruitGuiderSetting", "{\"isBusinessOpenRecruitGuider\": 0, \"isOpenGuiderApplyVerify\": 1}");
        GuideRecruitActivity recruit = recruit("{\"isBusinessOpenRecruitGuider\": \"0\"}");
        // The open button is reached because the recruit answer has recruiting at "0"; the
        // settings screen is built from the intent it started.
        click(recruit.findViewById(R.id.tv_to_open));
        RecruitSettingActivity setting = Robolectric.buildActivity(RecruitSettingActivity.class,
                Shadows.shadowOf(recruit).getNextStartedActivity()).setup().get();
        // the switches stay locked until the settings have arrived (shown by the check switch turning on)
        final ImageView check = setting.findViewById(R.id.iv_check_flag);
        until(() -> check.getDrawable() != null
                && Shadows.shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.ic_switch_open);
        // The check flag sits inside the check-switch row, which ties the drawable just awaited to
        // that switch.
        assertEquals(R.id.ll_check_switch, ((View) check.getParent()).getId());
        // a tap on the recruit label changes the recruit setting (its row holds it)
        click((View) setting.findViewById(R.id.recruit_guiderAlias_tv).getParent());
        until(() -> server.last("SubmitBusinessRecruitGuiderSetting") != null);
        // Recruiting was 0 in the settings answer and the tap flipped it, so 1 is sent;
        // verification goes out unchanged as 1.
        assertEquals("1", server.last("SubmitBusinessRecruitGuiderSetting").params.get("IsBusinessOpenRecuitGuider").getAsString());
        assertEquals("1", server.last("SubmitBusinessRecruitGuiderSetting").params.get("IsOpenGuiderApplyVerify").getAsString());
    }

    @Test
    public void storeRecruitSwitchSubmitted() throws Exception {
        // North starts open (1) and South closed (0).
        data("GetBusinessStoreRecruitGuiderLIst", "{\"storeList\": [{\"storeId\": \"11\", \"storeName\": \"North\", \"isStoreOpenRecuitGuider\": \"1\"},"
                + " {\"storeId\": \"12\", \"storeName\": \"South\", \"isStoreOpenRecuitGuider\": \"0\"}]}");
        GuideRecruitActivity recruit = recruit(OPEN);
        click(recruit.findViewById(R.id.toolbar_right_tv));
        StoreRecruitSettingActivity stores = Robolectric.buildActivity(StoreRecruitSettingActivity.class,
                Shadows.shadowOf(recruit).getNextStartedActivity()).setup().get();
        RecyclerView list = stores.findViewById(R.id.rcv_recruit_setting);
        // Two entries in the adapter's data mean the store-list answer has been bound.
        until(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        // Runs pending main-looper work so the rows are laid out before a child is picked by
        // index.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The third laid-out child; the expected payload has South (id 12) going from 0 to 1 with
        // North left at 1, and both stores are sent.
        click(list.getChildAt(2));
        until(() -> server.last("SubmitBusinessStoreRecruitGuiderSetting") != null);
        String sent = server.last("SubmitBusinessStoreRecruitGuiderSetting").params.get("JsonStoreInfo").getAsString();
        assertTrue(sent, sent.contains("{\"StoreId\":\"12\",\"isStoreOpenRecuitGuider\":\"1\"}")
                && sent.contains("{\"StoreId\":\"11\",\"isStoreOpenRecuitGuider\":\"1\"}"));
    }

    @Test
    public void recruitRecordsInTwoTabs() throws Exception {
        // One approved application (applyStatus 1) for the first tab, and two records for the
        // second.
        data("GetBusinessDarenGuiderApplyList", "{\"total\": \"1\", \"darenGuiderApplyList\": [{\"darenGuiderName\": \"Ann\","
                + " \"darenGuiderMobile\": \"13800000001\", \"darenGuiderApplyMsg\": \"Ann 13800000001: let me in\", \"applyStatus\": 1}]}");
        data("GetBusinessRecruitRecordList", "{\"total\": \"2\", \"recordList\": [{\"guiderName\": \"Bo\", \"amount\": \"99\"},"
                + " {\"guiderName\": \"Cy\", \"amount\": \"199\"}]}");
        GuideRecruitActivity recruit = recruit(OPEN);
        // The records button opens GuideCheckRecordActivity, built here from that start.
        click(recruit.findViewById(R.id.tv_guider_recruit));
        GuideCheckRecordActivity records = Robolectric.buildActivity(GuideCheckRecordActivity.class,
                Shadows.shadowOf(recruit).getNextStartedActivity()).setup().get();
        ViewPager pages = records.findViewById(R.id.vp_check_record);
        // The first tab lists the single application from the apply-list answer.
        until(() -> shown(pages, 0) == 1);
        // an approved application shows its message, not the rejected one's
        assertTrue(records.findViewById(R.id.tv_reason).isShown() && !records.findViewById(R.id.tv_reason2).isShown());
        pages.setCurrentItem(1);
        // The second tab, checked after moving to it, lists the two entries of the record-list
        // answer.
        until(() -> shown(pages, 1) == 2);
    }

    /** Rows listed on a tab's page. */
    private static int shown(ViewPager pages, int tab) {
        // Pending main-looper work runs first, so layout and adapter updates are in place before
        // page positions are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Looks through the pager's children for the page whose left edge lies at tab times the
        // pager width: with a width of 480, tab 1 is the child at left 480.
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView list = pages.getChildAt(i).findViewById(R.id.rcv_apply);
            // pages are laid side by side: page n starts at n widths
            if (list != null && pages.getChildAt(i).getLeft() == tab * pages.getWidth()) {
                return ((BaseQuickAdapter) list.getAdapter()).getData().size();
            }
        }
        // -1 when no such page is laid out yet; it never equals a row count, so the until
        // conditions that call this keep waiting.
        return -1;
    }
}
