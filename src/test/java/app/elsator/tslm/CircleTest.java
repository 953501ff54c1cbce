package app.elsator.tslm;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import app.elsator.R;
import app.elsator.StandInTest;
import app.elsator.view.tslm.circle.CircleCategoryActivity;
import app.elsator.view.tslm.circle.CircleCreateActivity;
import app.elsator.view.tslm.circle.CircleInputActivity;
import app.elsator.view.tslm.circle.CircleManageActivity;
import app.elsator.view.tslm.circle.CircleSettingActivity;

import com.sylarix.androidframe.permission.PermissionConstants;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CircleTest extends StandInTest {

    @After
    public void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started(Activity from, Class<?> type) {
        Intent intent;
        while ((intent = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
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

    private void clickFirstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        idle();
    }

    /** Hands the result the child finished with back to the screen that started it. */
    private static void giveBack(Activity parent, Intent request, Activity child) {
        ShadowActivity shadow = Shadows.shadowOf(child);
        Shadows.shadowOf(parent).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void editingACircleSavesItsInfoAndSettings() throws Exception {
        loginAs(0);
        data("GetStoreCommunityCircleList", "{\"total\": 1, \"list\": [{\"circleId\": \"c1\", \"circleName\": \"C1\","
                + " \"logo\": \"http://x/l.png\", \"circleProfile\": \"P\"}]}");
        data("SaveStoreCommunityCircle", "{\"circleId\": \"c1\"}");
        data("GetStoreCommunityCircleCategoryList", "{\"list\": [{\"categoryName\": \"Food\", \"childList\": [{\"categoryId\": \"k1\", \"categoryName\": \"Tea\"}]}]}");
        data("GetStoreCommunityCircleSetting", "{\"isNeedSelectHometown\": 0}");
        final CircleManageActivity manage = open(CircleManageActivity.class, null);
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.recycler_view);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        clickFirstRow(list);
        CircleSettingActivity setting = open(CircleSettingActivity.class, started(manage, CircleSettingActivity.class));
        assertEquals("C1", text(setting, R.id.circle_name_tv));
        click(setting, R.id.circle_info_cl);
        Intent toEdit = started(setting, CircleCreateActivity.class);
        CircleCreateActivity edit = open(CircleCreateActivity.class, toEdit);
        type(edit, R.id.name_rl, " C2 ");
        assertEquals("C2", text(edit, R.id.name_tv));
        click(edit, R.id.classify_rl);
        Intent toCategory = started(edit, CircleCategoryActivity.class);
        CircleCategoryActivity category = open(CircleCategoryActivity.class, toCategory);
        final RecyclerView categories = (RecyclerView) category.findViewById(R.id.rvClassify);
        until(() -> categories.getAdapter().getItemCount() == 1);
        clickFirstRow(categories);
        click(category, R.id.choose_classify_tv);
        giveBack(edit, toCategory, category);
        assertEquals("Food-Tea", text(edit, R.id.classify_tv));
        click(edit, R.id.toolbar_right_tv);
        until(edit::isFinishing);
        assertEquals("C2", server.last("SaveStoreCommunityCircle").params.get("CircleName").getAsString());
        assertEquals("k1", server.last("SaveStoreCommunityCircle").params.get("CategoryId").getAsString());
        assertEquals("c1", server.last("SaveStoreCommunityCircle").params.get("CircleId").getAsString());
        giveBack(setting, toEdit, edit);
        assertEquals("C2", text(setting, R.id.circle_name_tv));
        click(setting, R.id.audit_switch_btn);
        until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.last("SetStoreCommunityCircleAd").params.get("IsJoinNeedAudit").getAsInt());
        assertEquals("c1", server.last("SetStoreCommunityCircleAd").params.get("CircleId").getAsString());
    }

    @Test
    public void creatingACircleUploadsItsLogoAndOpensItsSettings() throws Exception {
        loginAs(0);
        data("GetStoreCommunityCircleSetting", "{\"isNeedSelectHometown\": 0}");
        data("SubmitStoreImage", "{\"picUrl\": \"http://x/new.png\"}");
        data("SaveStoreCommunityCircle", "{\"circleId\": \"c9\"}");
        CircleManageActivity manage = open(CircleManageActivity.class, null);
        click(manage, R.id.create_circle_tv);
        CircleCreateActivity create = open(CircleCreateActivity.class, started(manage, CircleCreateActivity.class));
        type(create, R.id.name_rl, "New");
        type(create, R.id.synopsis_rl, "About");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.CAMERA);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.STORAGE);
        click(create, R.id.pic_iv);
        File picked = folder.newFile("picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(create).receiveResult(Shadows.shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // a cancelled crop keeps the picked picture; wait until its compression has finished
        Shadows.shadowOf(create).receiveResult(Shadows.shadowOf(create).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        final Dialog compressing = ShadowDialog.getLatestDialog();
        until(() -> !compressing.isShowing());
        click(create, R.id.create_circle_tv);
        until(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("New", server.last("SaveStoreCommunityCircle").params.get("CircleName").getAsString());
        assertEquals("About", server.last("SaveStoreCommunityCircle").params.get("CircleProfile").getAsString());
        assertEquals("http://x/new.png", server.last("SaveStoreCommunityCircle").params.get("Logo").getAsString());
        CircleSettingActivity setting = open(CircleSettingActivity.class, started(create, CircleSettingActivity.class));
        assertEquals("New", text(setting, R.id.circle_name_tv));
    }

    /** Opens the input screen behind a row, types the text and hands it back. */
    private void type(Activity from, int row, String value) {
        click(from, row);
        Intent request = started(from, CircleInputActivity.class);
        CircleInputActivity input = open(CircleInputActivity.class, request);
        ((EditText) input.findViewById(R.id.input_et)).setText(value);
        click(input, R.id.toolbar_right_tv);
        giveBack(from, request, input);
    }
}
