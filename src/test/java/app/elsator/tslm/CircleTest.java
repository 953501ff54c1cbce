/*
 * Exercises the store's community-circle screens under Robolectric: editing and creating a circle,
 * the ad picture, link, visibility and comment settings, and recruiting by share. Each screen is
 * built by open() from the intent its parent started and kept in opened so it is destroyed after
 * the test. Its result reaches the parent through giveBack(), because Robolectric neither launches
 * started screens nor routes results. Each click runs the main looper to idle so posted work is
 * done before the next check, and ad-setting saves are counted through the server's call journal.
 */
package app.elsator.tslm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.elsator.R;
import app.elsator.StandInTest;
import app.elsator.core.SellerConfig;
import app.elsator.helper.SharePlatforms;
import app.elsator.view.tslm.circle.AdLinkGoodsFragment;
import app.elsator.view.tslm.circle.AdLinkInfoFragment;
import app.elsator.view.tslm.circle.AdLinksSelectActivity;
import app.elsator.view.tslm.circle.CircleCategoryActivity;
import app.elsator.view.tslm.circle.CircleCreateActivity;
import app.elsator.view.tslm.circle.CircleInputActivity;
import app.elsator.view.tslm.circle.CircleManageActivity;
import app.elsator.view.tslm.circle.CircleSettingActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.permission.PermissionConstants;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class CircleTest extends StandInTest {

    /** The screens a test opened; destroyed after it, so none stays registered for the next test's events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private void idle() {
        // Runs every task queued on the main looper, so work a click posts has happened before the
        // test reads the screen.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        // Destroying runs each screen's teardown, so no screen of an earlier test keeps reacting
        // to later events.
        for (ActivityController<?> screen : opened) {
            screen.destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() creates, starts and resumes the screen, and recording the controller is what
        // lets close() destroy it.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    private static Intent started(Activity from, Class<?> type) {
        Intent intent;
        // Unlike the scanner tests, every intent read here is consumed, and those that do not
        // match are discarded. A null type picks the first intent with no component, such as a
        // share intent. Null is returned once the queue is empty.
        while ((intent = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
            if (type == null ? intent.getComponent() == null
                    : intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of a view inside the row or card that the screen shows and taps. */
    private static String text(Activity a, int row, int id) {
        // Scoping the lookup to the row makes it return the view with that id inside that row, not
        // the first one anywhere on the screen.
        return ((TextView) a.findViewById(row).findViewById(id)).getText().toString();
    }

    private void clickFirstRow(RecyclerView list) {
        // measure(0, 0) passes a zero spec, which is an unspecified size of 0. The fixed 1000 by
        // 2000 layout then creates the rows, so getChildAt(0) is the first one.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        idle();
    }

    /** Logs in, opens circle management and taps the one circle listed, with the given extra fields. */
    private CircleSettingActivity openSetting(String fields) throws Exception {
        loginAs(0);
        // fields is spliced into the one list entry. For example, "\"auditStatus\": \"1\"" gives a
        // circle c1 with that extra field next to its name and logo.
        data("GetStoreCommunityCircleList", "{\"total\": 1, \"list\": [{\"circleId\": \"c1\", \"circleName\": \"C1\","
                + " \"logo\": \"http://x/l.png\", " + fields + "}]}");
        final CircleManageActivity manage = open(CircleManageActivity.class, null);
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.recycler_view);
        // The list loads asynchronously, and the adapter may not exist yet on the first poll.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        clickFirstRow(list);
        // The setting screen opens with the intent the manage screen started for the tapped
        // circle.
        return open(CircleSettingActivity.class, started(manage, CircleSettingActivity.class));
    }

    /** Hands the result the child finished with back to the screen that started it. */
    private static void giveBack(Activity parent, Intent request, Activity child) {
        ShadowActivity shadow = Shadows.shadowOf(child);
        // Passes the child's result code and intent back through the request that started it, as
        // if the child had finished normally.
        Shadows.shadowOf(parent).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void editingACircleSavesItsInfoAndSettings() throws Exception {
        data("SaveStoreCommunityCircle", "{\"circleId\": \"c1\"}");
        data("GetStoreCommunityCircleCategoryList", "{\"list\": [{\"categoryName\": \"Food\", \"childList\": [{\"categoryId\": \"k1\", \"categoryName\": \"Tea\"}]}]}");
        data("GetStoreCommunityCircleSetting", "{\"isNeedSelectHometown\": 0}");
        CircleSettingActivity setting = openSetting("\"circleProfile\": \"P\"");
        assertEquals("C1", text(setting, R.id.circle_info_cl, R.id.circle_name_tv));
        click(setting, R.id.circle_info_cl);
        Intent toEdit = started(setting, CircleCreateActivity.class);
        CircleCreateActivity edit = open(CircleCreateActivity.class, toEdit);
        // editing hides the create button, and a circle that needs no hometown hides its hometown row
        until(() -> !edit.findViewById(R.id.create_circle_tv).isShown() && !edit.findViewById(R.id.hometown_tv).isShown());
        // The typed " C2 " is trimmed, so both the row and the saved CircleName read C2.
        type(edit, R.id.name_rl, " C2 ");
        assertEquals("C2", text(edit, R.id.name_rl, R.id.name_tv));
        click(edit, R.id.classify_rl);
        Intent toCategory = started(edit, CircleCategoryActivity.class);
        CircleCategoryActivity category = open(CircleCategoryActivity.class, toCategory);
        final RecyclerView categories = (RecyclerView) category.findViewById(R.id.rvClassify);
        until(() -> categories.getAdapter().getItemCount() == 1);
        clickFirstRow(categories);
        click(category, R.id.choose_classify_tv);
        giveBack(edit, toCategory, category);
        // The chosen category is shown as parent and child names joined by a dash. Its child id k1
        // is what is saved.
        assertEquals("Food-Tea", text(edit, R.id.classify_rl, R.id.classify_tv));
        click(edit, R.id.toolbar_right_tv);
        until(edit::isFinishing);
        assertEquals("C2", server.last("SaveStoreCommunityCircle").params.get("CircleName").getAsString());
        assertEquals("k1", server.last("SaveStoreCommunityCircle").params.get("CategoryId").getAsString());
        assertEquals("c1", server.last("SaveStoreCommunityCircle").params.get("CircleId").getAsString());
        giveBack(setting, toEdit, edit);
        // Returning the edit screen's result updates the name on the setting screen without a new
        // list request.
        assertEquals("C2", text(setting, R.id.circle_name_tv));
        click(setting, R.id.audit_switch_btn);
        until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Toggling the audit switch saves IsJoinNeedAudit as 1 for circle c1.
        assertEquals(1, server.last("SetStoreCommunityCircleAd").params.get("IsJoinNeedAudit").getAsInt());
        assertEquals("c1", server.last("SetStoreCommunityCircleAd").params.get("CircleId").getAsString());
    }

    @Test
    public void creatingACircleUploadsItsLogoAndOpensItsSettings() throws Exception {
        data("GetAreaList", "{\"areaList\": [{\"provinceCode\": \"330000\", \"provinceName\": \"Zhejiang\", \"cityList\": [{\"cityCode\": \"330100\","
                + " \"cityName\": \"Hangzhou\", \"regionList\": [{\"regionCode\": \"330102\", \"regionName\": \"Shangcheng\"}]}]}]}");
        loginAs(0);
        until(() -> !SellerConfig.getSpeedinessAddress().isEmpty()); // the cities the main screen keeps
        data("GetStoreCommunityCircleSetting", "{\"isNeedSelectHometown\": 1}");
        data("SubmitStoreImage", "{\"picUrl\": \"http://x/new.png\"}");
        data("SaveStoreCommunityCircle", "{\"circleId\": \"c9\"}");
        CircleManageActivity manage = open(CircleManageActivity.class, null);
        click(manage, R.id.create_circle_tv);
        // The create screen is opened from the manage screen's create button, so it starts without
        // a circle id.
        CircleCreateActivity create = open(CircleCreateActivity.class, started(manage, CircleCreateActivity.class));
        type(create, R.id.name_rl, "New");
        type(create, R.id.synopsis_rl, "About");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.CAMERA);
        click(create, R.id.pic_iv);
        // Tapping the picture starts a picker, and then a crop after the picker's answer. The
        // helper answers both in that order.
        pickWithoutCropping(create);
        final Dialog compressing = ShadowDialog.getLatestDialog();
        until(() -> !compressing.isShowing()); // the compression has finished
        until(() -> server.last("GetStoreCommunityCircleSetting") != null);
        final long answered = System.currentTimeMillis() + 300; // the answer keeps the hometown and residence rows
        until(() -> System.currentTimeMillis() > answered);
        click(create, R.id.create_circle_tv);
        // GetStoreCommunityCircleSetting asked for a hometown here, so creating without one is
        // refused with a toast.
        assertEquals("请选择家乡", ShadowToast.getTextOfLatestToast());
        click(create, R.id.hometown_rl);
        // Both choosers are confirmed with their default choice. With one province, city and
        // region in GetAreaList, both land on Hangzhou.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_city_choose_confirm_btn).performClick();
        click(create, R.id.residence_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_city_choose_confirm_btn).performClick();
        assertEquals("Hangzhou", text(create, R.id.hometown_tv));
        click(create, R.id.create_circle_tv);
        until(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        // Hometown and BaseArea are saved as the city code 330100, not the province code 330000 or
        // the region code 330102.
        assertEquals("330100", server.last("SaveStoreCommunityCircle").params.get("Hometown").getAsString());
        assertEquals("330100", server.last("SaveStoreCommunityCircle").params.get("BaseArea").getAsString());
        assertEquals("New", server.last("SaveStoreCommunityCircle").params.get("CircleName").getAsString());
        assertEquals("About", server.last("SaveStoreCommunityCircle").params.get("CircleProfile").getAsString());
        assertEquals("http://x/new.png", server.last("SaveStoreCommunityCircle").params.get("Logo").getAsString());
        // After saving, the create screen opens the settings of the new circle.
        CircleSettingActivity setting = open(CircleSettingActivity.class, started(create, CircleSettingActivity.class));
        assertEquals("New", text(setting, R.id.circle_name_tv));
    }

    @Test
    public void adPictureLinkAndVisibilityAreSaved() throws Exception {
        CircleSettingActivity setting = openSetting("\"auditStatus\": \"0\", \"linkType\": \"0\", \"linkValue\": \"\", \"linkTitle\": \"\","
                + " \"showType\": \"0\", \"topicCommentType\": \"0\"");
        data("SubmitStoreImage", "{\"picUrl\": \"http://x/ad.png\"}");
        data("GetStoreInfo", "{\"storeName\": \"Shop\", \"storeUrl\": \"http://x/s.png\"}");
        click(setting, R.id.admin_ll);
        // An auditStatus of "0" blocks recruiting with a toast, and no share info is requested.
        assertEquals("平台审核中，暂不能招募", ShadowToast.getTextOfLatestToast());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.CAMERA);
        click(setting, R.id.ad_pic_iv);
        pickWithoutCropping(setting);
        // Each ad change is saved at once through SetStoreCommunityCircleAd. The count rises by
        // one per change, from 1 here to 5 at the end.
        until(() -> saves() == 1);
        assertEquals("http://x/ad.png", saved("AdPicUrl"));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.clear_iv).getVisibility());
        click(setting, R.id.clear_iv);
        until(() -> saves() == 2);
        // Clearing the picture saves an empty AdPicUrl.
        assertEquals("", saved("AdPicUrl"));
        click(setting, R.id.ad_link_ll);
        Intent toLinks = started(setting, AdLinksSelectActivity.class);
        final AdLinksSelectActivity links = open(AdLinksSelectActivity.class, toLinks);
        until(() -> "Shop".equals(text(links, R.id.title_tv)));
        // ad_link_cl is the store entry, titled from GetStoreInfo. Choosing it saves LinkType "4"
        // with the store id 101 as LinkValue.
        click(links, R.id.ad_link_cl);
        click(links, R.id.confirm_tv);
        giveBack(setting, toLinks, links);
        assertEquals("Shop", text(setting, R.id.ad_link_ll, R.id.ad_link_title_tv));
        until(() -> saves() == 3);
        assertEquals("4", saved("LinkType"));
        assertEquals("101", saved("LinkValue"));
        click(setting, R.id.show_llyt);
        // The second choice saves ShowType "1" and shows its label. The comment setting below
        // works the same way with TopicCommentType.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_choice_second).performClick();
        until(() -> saves() == 4);
        assertEquals("1", saved("ShowType"));
        assertEquals("仅加入用户可见", text(setting, R.id.show_llyt, R.id.show_type_tv));
        click(setting, R.id.comment_llyt);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_choice_second).performClick();
        until(() -> saves() == 5);
        assertEquals("1", saved("TopicCommentType"));
        assertEquals("仅加入用户", text(setting, R.id.comment_llyt, R.id.comment_tv));
    }

    @Test
    public void recruitingSharesTheAdminInvitation() throws Exception {
        CircleSettingActivity setting = openSetting("\"auditStatus\": \"1\"");
        data("GetStoreCommunityShareInfo", "{\"shareLink\": \"http://x/join\"}");
        ResolveInfo wechat = new ResolveInfo();
        wechat.activityInfo = new ActivityInfo();
        wechat.activityInfo.packageName = "com.tencent.mm";
        wechat.activityInfo.name = "com.tencent.mm.ui.tools.ShareImgUI";
        // Registers an activity for plain-text ACTION_SEND in that package, so the package manager
        // resolves the share target.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm").setType("text/plain"), wechat);
        // The share controller is shared state, so it is switched back off in finally whatever the
        // test's outcome.
        SharePlatforms.getShareController().setWechatEnabled(true);
        try {
            click(setting, R.id.admin_ll);
            // the share choices, not the loading dialog shown while the share info is fetched
            until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
            // Item 0 of the share choices is the share target enabled above.
            Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            final Intent[] sent = new Intent[1];
            // The share intent names only a package, with no component, so started() is asked for
            // the first intent without one.
            until(() -> (sent[0] = started(setting, null)) != null);
            assertEquals("com.tencent.mm", sent[0].getPackage());
            // The invitation text must carry shareLink from GetStoreCommunityShareInfo, fetched
            // for circle c1.
            assertTrue(sent[0].getStringExtra(Intent.EXTRA_TEXT).contains("http://x/join"));
            assertEquals("c1", server.last("GetStoreCommunityShareInfo").params.get("CircleId").getAsString());
        } finally {
            SharePlatforms.getShareController().setWechatEnabled(false);
        }
    }

    @Test
    public void adLinkPickerMarksTheCurrentGoodsAndPicksAnArticle() throws Exception {
        CircleSettingActivity setting = openSetting("\"linkType\": \"1\", \"linkValue\": \"g1\", \"linkTitle\": \"Tea\"");
        data("GetStoreItemList", "{\"total\": 1, \"list\": [{\"localItemId\": \"g1\", \"title\": \"Tea\", \"price\": \"9.5\"}]}");
        data("GetStoreInformationList", "{\"total\": 1, \"list\": [{\"infoId\": \"i1\", \"title\": \"News\"}]}");
        click(setting, R.id.ad_link_ll);
        Intent toLinks = started(setting, AdLinksSelectActivity.class);
        AdLinksSelectActivity links = open(AdLinksSelectActivity.class, toLinks);
        ((ViewPager) links.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView goods = page(links, AdLinkGoodsFragment.class);
        until(() -> ((BaseQuickAdapter) goods.getAdapter()).getData().size() == 1);
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 2000);
        ImageView mark = (ImageView) goods.getChildAt(0).findViewById(R.id.select_iv);
        // The row is marked as selected because the circle's linkType 1 and linkValue g1 match
        // that goods item's localItemId g1.
        assertEquals(R.drawable.img_selected_blue, Shadows.shadowOf(mark.getDrawable()).getCreatedFromResId());
        ((ViewPager) links.findViewById(R.id.view_pager)).setCurrentItem(2);
        RecyclerView articles = page(links, AdLinkInfoFragment.class);
        until(() -> ((BaseQuickAdapter) articles.getAdapter()).getData().size() == 1);
        // Picking article i1 and confirming saves LinkType "2" with LinkValue i1, and the link row
        // shows its title.
        clickFirstRow(articles);
        click(links, R.id.confirm_tv);
        giveBack(setting, toLinks, links);
        assertEquals("News", text(setting, R.id.ad_link_title_tv));
        until(() -> saves() == 1);
        assertEquals("2", saved("LinkType"));
        assertEquals("i1", saved("LinkValue"));
    }

    private static RecyclerView page(AdLinksSelectActivity links, Class<?> type) {
        // Returns the list of the first added fragment of the given class, or null when no such
        // page has been added yet.
        for (Fragment page : links.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return (RecyclerView) page.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    private int saves() {
        int count = 0;
        for (StandInServer.Call call : server.journal()) {
            // Journal method names carry a prefix, so a call is matched by its ending. Every ad
            // save since the test began is counted, the first being 1.
            count += call.method.endsWith(".SetStoreCommunityCircleAd") ? 1 : 0;
        }
        return count;
    }

    private String saved(String key) {
        // Reads the named parameter of the most recent ad save only.
        return server.last("SetStoreCommunityCircleAd").params.get(key).getAsString();
    }

    /** Answers the picker with one new picture and cancels the crop, which keeps the picture as picked. */
    private void pickWithoutCropping(Activity screen) throws Exception {
        // The picked file is a 40 by 30 JPEG written at quality 90, which gives the compression
        // step real image data to read.
        File picked = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The first queued intent is the picker. It is answered with the file's URI, which then
        // starts the crop.
        Shadows.shadowOf(screen).receiveResult(Shadows.shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The crop is the next queued intent. Cancelling it keeps the picture as picked, which the
        // code then compresses and uploads.
        Shadows.shadowOf(screen).receiveResult(Shadows.shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
    }

    /** Opens the input screen behind a row, types the text and hands it back. */
    private void type(Activity from, int row, String value) {
        click(from, row);
        // The input screen is found among the started intents and opened with that request, so
        // giveBack() can answer the same request.
        Intent request = started(from, CircleInputActivity.class);
        CircleInputActivity input = open(CircleInputActivity.class, request);
        ((EditText) input.findViewById(R.id.input_et)).setText(value);
        click(input, R.id.toolbar_right_tv);
        giveBack(from, request, input);
    }
}
