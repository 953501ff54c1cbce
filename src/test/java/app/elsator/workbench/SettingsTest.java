/*
 * Robolectric tests of the seller settings screens. Most tests log in, open SettingActivity from
 * the main screen's settings button and follow one row: cache clearing, the version check and
 * logout, password change, phone binding, push switches, feedback, or the about and privacy web
 * pages. Server answers are set with data before the screen that asks for them opens. The
 * parameters sent are read back through server.last. Results are awaited with until, because
 * screen updates and finishing happen only as the looper runs.
 */
package app.elsator.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.view.H5.U1CityWebViewActivity;
import app.elsator.view.login.LoginActivity;
import app.elsator.view.login.MainActivity;
import app.elsator.view.phoneArea.ChoiceCountryActivity;
import app.elsator.view.settings.AboutActivity;
import app.elsator.view.settings.FeedBackActivity;
import app.elsator.view.settings.ModifyPwdActivity;
import app.elsator.view.settings.SetOrModifyPhone;
import app.elsator.view.settings.SetPushMessageActivity;
import app.elsator.view.settings.SettingActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

public class SettingsTest extends WorkbenchBase {

    /**
     * Hex digest that the password screen must send as PrePassword when the old password is typed
     * as 123456. The check therefore also shows the typed text is not sent as it is.
     */
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    /**
     * role picks the login: 0 is the store, 1 the business and 2 the channel, as the per-role call
     * names in these tests show.
     */
    private SettingActivity settings(int role) throws Exception {
        MainActivity main = loginAs(role);
        click(main.findViewById(R.id.main_setting_fl));
        return next(main, SettingActivity.class);
    }

    /**
     * Sets the text directly, with no key events. The screens read the fields only when their
     * buttons are clicked.
     */
    private static void type(android.app.Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    @Test
    public void settingsMeasureAndClearCacheCheckUpdateAndLogOut() throws Exception {
        MainActivity main = loginAs(0);
        // The shown cache size is measured from this directory under the app's cache dir. The file
        // is written before settings opens, so the size is measured when the screen starts.
        File cache = new File(main.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        Files.write(new File(cache, "img1").toPath(), new byte[2048]);
        click(main.findViewById(R.id.main_setting_fl));
        final SettingActivity settings = next(main, SettingActivity.class);
        // 2048 bytes divided by 1024 gives 2, which the screen must show with two decimals as
        // "2.00KB".
        until(() -> "2.00KB".equals(text(settings, R.id.cache_size_tv)));

        click(settings.findViewById(R.id.setting_clean_cache_rl));
        // The clean-cache dialog is an AlertDialog. Its positive button confirms, after which the
        // size text must be empty and the file gone.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        until(() -> text(settings, R.id.cache_size_tv).isEmpty());
        assertFalse(new File(cache, "img1").exists());

        data("GetStoreVersionInfo", "{\"updateFlag\": false}");
        click(settings.findViewById(R.id.setting_check_update_rl));
        until(() -> "当前已为最新版本".equals(text(settings, R.id.setting_version_tv)));
        // The version check sends the logged-in store's id, 101 for role 0, as LoginRoleId.
        assertEquals("101", server.last("GetStoreVersionInfo").params.get("LoginRoleId").getAsString());

        click(settings.findViewById(R.id.setting_loginout_btn));
        // Accepting the logout dialog must start LoginActivity, clear SellerConfig.customer and
        // finish the main screen opened at login.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class, startedBy(settings));
        assertNull(SellerConfig.customer);
        assertTrue(main.isFinishing());
    }

    @Test
    public void changePasswordUsesEachRolesCall() throws Exception {
        // Parallel arrays indexed by role: each role must use its own modify call and send its own
        // id field.
        String[] method = {"ModifyStorePassword", "ModifyBusinessPassword", "ModifyChannelPassword"};
        String[] id = {"StoreId", "BusinessId", "ChannelId"};
        for (int role = 0; role < 3; role++) {
            SettingActivity settings = settings(role);
            click(settings.findViewById(R.id.setting_feedback_modifypsw_rl));
            final ModifyPwdActivity modify = next(settings, ModifyPwdActivity.class);
            type(modify, R.id.activity_modify_pwd_old_psw_et, "123456");
            type(modify, R.id.activity_modify_pwd_new_psw_et, "abc12345");
            // The confirm field differs from the new password only in its last digit. The screen
            // must refuse with a toast and keep the screen open.
            type(modify, R.id.activity_modify_pwd_confirm_psw_et, "abc12346");
            click(modify.findViewById(R.id.setting_confirm_modify_btn));
            assertEquals("输入的新密码不一致", ShadowToast.getTextOfLatestToast());

            // Only the confirm field is retyped. The old and new fields keep the values set above.
            type(modify, R.id.activity_modify_pwd_confirm_psw_et, "abc12345");
            click(modify.findViewById(R.id.setting_confirm_modify_btn));
            until(modify::isFinishing);
            JsonObject sent = server.last(method[role]).params;
            assertEquals(MD5_123456, sent.get("PrePassword").getAsString());
            // Each role's id is its number plus one followed by "01", so roles 0, 1 and 2 give
            // "101", "201" and "301".
            assertEquals(String.valueOf(role + 1) + "01", sent.get(id[role]).getAsString());
            assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void bindPhoneWithSmsCode() throws Exception {
        // Only one hot area code is answered, so the picker list holds a single row.
        data("GetUserPhoneAreaCodeList", "{\"hotPhoneAreaCodeList\": [{\"countryName\": \"中国香港\", \"phoneAreaCode\": \"852\"}]}");
        SettingActivity settings = settings(0);
        assertEquals("未绑定", ((TextView) settings.findViewById(R.id.setting_feedback_phone_rl).findViewById(R.id.setting_phone_tv)).getText().toString());
        click(settings.findViewById(R.id.setting_feedback_phone_rl));
        final SetOrModifyPhone phone = next(settings, SetOrModifyPhone.class);
        assertEquals("绑定手机号", text(phone, R.id.title_tv));
        // the area-code row opens the country picker, whose choice the code request sends
        click(phone.findViewById(R.id.choice_county_rl));
        // The area row starts the picker for a result with request code 0. The test builds the
        // picker itself from that intent and hands its result back.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(phone).getNextStartedActivityForResult();
        assertEquals(0, request.requestCode);
        ChoiceCountryActivity choice = Robolectric.buildActivity(ChoiceCountryActivity.class, request.intent).setup().get();
        RecyclerView list = choice.findViewById(R.id.recycler_view);
        until(() -> list.getAdapter().getItemCount() == 1);
        // The RecyclerView is measured and laid out by hand at 480x800.
        // findViewHolderForAdapterPosition finds holders only for rows that have been laid out.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // receiveResult delivers the picker's result code and intent to the phone screen, matched
        // to the original request intent.
        Shadows.shadowOf(phone).receiveResult(request.intent, Shadows.shadowOf(choice).getResultCode(),
                Shadows.shadowOf(choice).getResultIntent());
        assertEquals("+852", text(phone, R.id.country_code_tv));
        type(phone, R.id.login_phone_number_et, "13900000001");
        // The code request needs the phone number typed above. The label changes to a seconds
        // count only after the answer is handled.
        click(phone.findViewById(R.id.login_verification_code_label));
        // the code was sent once the label counts down (its answer processed, not just received)
        until(() -> text(phone, R.id.login_verification_code_label).matches("\\d+s"));
        // The chosen area code is sent without the plus sign that the label shows.
        assertEquals("1", server.last("GetStoreMobileVerify").params.get("Type").getAsString());
        assertEquals("852", server.last("GetStoreMobileVerify").params.get("PhoneAreaCode").getAsString());

        // The bind answer echoes the mobile number. After it, the cached customer must hold the
        // new number.
        data("SubmitStoreMobile", "{\"mobile\": \"13900000001\"}");
        type(phone, R.id.login_password_et, "123456");
        type(phone, R.id.login_verification_code, "8888");
        click(phone.findViewById(R.id.bt_bind_phone));
        until(phone::isFinishing);
        assertEquals("8888", server.last("SubmitStoreMobile").params.get("VerifyCode").getAsString());
        assertEquals("13900000001", SellerConfig.customer.getMobile());
    }

    @Test
    public void pushSwitchesAreReadAndSaved() throws Exception {
        // Both switches start off, so the order switch must show the closed drawable.
        data("GetStoreMsgTips", "{\"freshOrder\": 0, \"withdrawlCommission\": 0}");
        SettingActivity settings = settings(0);
        click(settings.findViewById(R.id.setting_message_push_rl));
        final SetPushMessageActivity push = next(settings, SetPushMessageActivity.class);
        final ImageView order = (ImageView) push.findViewById(R.id.fresh_order_view);
        // The drawable is checked by the resource it was made from. A null drawable is tolerated
        // while the answer is still pending.
        until(() -> order.getDrawable() != null
                && Shadows.shadowOf(order.getDrawable()).getCreatedFromResId() == R.drawable.ic_switch_close);
        // The commission switch must stay hidden for this store login.
        assertFalse(push.findViewById(R.id.fresh_daogou_money_view).isShown());
        click(order);
        // The click only swaps the picture. The setting is sent when the back button leaves the
        // screen, with FreshOrder then 1.
        assertEquals(R.drawable.ic_switch_open, Shadows.shadowOf(order.getDrawable()).getCreatedFromResId());
        click(push.findViewById(R.id.back_iv));
        until(push::isFinishing);
        assertEquals(1, server.last("SubmitStoreMsgTips").params.get("FreshOrder").getAsInt());
    }

    @Test
    public void feedbackIsSentAsStoreAdvise() throws Exception {
        SettingActivity settings = settings(0);
        click(settings.findViewById(R.id.setting_feedback_app_rl));
        final FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        type(feedback, R.id.et_opinion_content, "List loads slowly");
        click(feedback.findViewById(R.id.bt_submit));
        // Content without a contact must give this toast and send nothing.
        assertEquals("请输入您的QQ或者手机号码.", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.et_phone_num, "13900000002");
        click(feedback.findViewById(R.id.bt_submit));
        until(feedback::isFinishing);
        // The second submit carries both the opinion text and the contact number typed into the
        // two fields.
        JsonObject sent = server.last("SubmitStoreAdvise").params;
        assertEquals("List loads slowly", sent.get("AdviseContent").getAsString());
        assertEquals("13900000002", sent.get("Mobile").getAsString());
        assertEquals("提交反馈成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutAndPrivacyPagesWithTheirJsBridges() throws Exception {
        SettingActivity settings = settings(0);
        click(settings.findViewById(R.id.setting_about_app_rl));
        AboutActivity about = next(settings, AboutActivity.class);
        String aboutUrl = Shadows.shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl();
        // The about page loads SellerConfig's about URL with something appended. The check
        // therefore asks only for the prefix and a longer length.
        assertTrue(aboutUrl, aboutUrl.startsWith(SellerConfig.getAboutUrl()) && aboutUrl.length() > SellerConfig.getAboutUrl().length());

        click(settings.findViewById(R.id.setting_policy_tv));
        U1CityWebViewActivity page = next(settings, U1CityWebViewActivity.class);
        WebView web = (WebView) page.findViewById(R.id.webview);
        ShadowWebView shadow = Shadows.shadowOf(web);
        // The privacy URL is the H5 base followed by the policy path, the app flag and store id
        // 101.
        assertEquals(SellerConfig.getH5Url() + "/privacyPolicy?sjApp=1&storeId=101", shadow.getLastLoadedUrl());
        // Robolectric's WebView loads no real page, so the client's onPageFinished is called by
        // hand. It must then load a javascript: URL that calls local_obj.showSource(1, ...).
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:window.local_obj.showSource(1,"));
        ((U1CityWebViewActivity.LocalObjBridge) shadow.getJavascriptInterface("local_obj")).showSource(1, "Privacy policy");
        // The page's reply is acted out by calling the registered "local_obj" bridge directly. The
        // text it passes becomes the title.
        assertEquals("Privacy policy", text(page, R.id.title_tv));
        ((U1CityWebViewActivity.AndroidJsBridge) shadow.getJavascriptInterface("android")).clickOnAndroid(88, "");
        // The "android" bridge's clickOnAndroid with code 88 must close the page.
        until(page::isFinishing);
    }
}
