/*
 * Logs in through LoginActivity for each of the three roles, both by account with a password and
 * by phone with an SMS code, and picks a phone country code from a list the server returns.
 * loginScreen selects the role's radio button and fills in the merchant name, and type and click
 * act on the screen's views by id. Success is judged by the screen the login starts and by reading
 * the stored customer back with SellerConfig.loadCustomer.
 */
package app.elsator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.StandInTest;
import app.elsator.core.SellerConfig;
import app.elsator.view.login.LoginActivity;
import app.elsator.view.login.MainActivity;
import app.elsator.view.login.MainAgencyFragment;
import app.elsator.view.login.MainSellerFragment;
import app.elsator.view.login.MainStoreFragment;
import app.elsator.view.phoneArea.ChoiceCountryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Log in by account or by phone and SMS code for each role, choose a country code. */
public class LoginTest extends StandInTest {

    /**
     * Indexed by role in the order of loginScreen's radio buttons: index 0 expects
     * MainStoreFragment, 1 MainSellerFragment and 2 MainAgencyFragment.
     */
    private static final Class<?>[] WORKBENCH = {MainStoreFragment.class, MainSellerFragment.class, MainAgencyFragment.class};

    private LoginActivity loginScreen(int role) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The role index picks the radio button from this array, so it must be 0, 1 or 2; any
        // other value throws ArrayIndexOutOfBoundsException.
        login.findViewById(new int[]{R.id.fen_dian_role_rb, R.id.platform_role_rb, R.id.qu_dao_role_rb}[role]).performClick();
        ((EditText) login.findViewById(R.id.login_seller_et)).setText("mch");
        return login;
    }

    private void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Clicks a view and lets ButterKnife's debounce settle, so the next click counts. */
    private void click(LoginActivity login, int id) throws Exception {
        login.findViewById(id).performClick();
        until(() -> true);
    }

    @Test
    public void logsInByAccountAndByPhoneForEachRole() throws Exception {
        for (int role = 0; role < 3; role++) {
            // The in-memory customer is cleared, so the loadCustomer call below has to read back
            // what the login stored.
            SellerConfig.customer = null;
            MainActivity main = loginAs(role);
            boolean workbench = false;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // With |= the flag stays set once any fragment is the role's workbench, whatever
                // fragments follow.
                workbench |= WORKBENCH[role].isInstance(fragment);
            }
            assertTrue("workbench of role " + role, workbench);
            assertTrue(SellerConfig.loadCustomer(RuntimeEnvironment.getApplication()));
            assertEquals(role, SellerConfig.customer.getLoginRole());

            // Cleared again, so the phone login below has to store the customer itself.
            SellerConfig.customer = null;
            LoginActivity login = loginScreen(role);
            // by account the phone form is hidden; by phone the account form is, and the phone form shows
            assertFalse(login.findViewById(R.id.login_phone_number_et).isShown());
            click(login, R.id.login_type_change);
            assertFalse(login.findViewById(R.id.login_password_et).isShown());
            assertTrue(login.findViewById(R.id.login_verification_code_label).isShown());
            // Each role gets its own eleven-digit number, e.g. role 2 sends 13800000002, so the
            // request matched below belongs to this pass.
            type(login, R.id.login_phone_number_et, "1380000000" + role);
            // The journal size before the tap, so the wait below needs a request sent after it.
            int sent = server.journal().size();
            click(login, R.id.login_verification_code_label);
            // the code was sent once the label counts down (its answer processed, not just received)
            final TextView label = login.findViewById(R.id.login_verification_code_label);
            until(() -> server.journal().size() > sent && label.getText().toString().matches("\\d+s"));
            // The latest verify request carries this pass's number.
            assertEquals("1380000000" + role, server.last("GetUserMobileLoginVerify").params.get("Mobile").getAsString());
            type(login, R.id.login_verification_code, "8888");
            while (Shadows.shadowOf(login).getNextStartedActivity() != null) {
                // MainActivity's permission request of the account login above
            }
            click(login, R.id.login_submit_btn);
            // A peek leaves the started intent in place for startedBy to read.
            until(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class, startedBy(login));
            assertTrue(SellerConfig.loadCustomer(RuntimeEnvironment.getApplication()));
            assertEquals(role, SellerConfig.customer.getLoginRole());
        }
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyFieldIsRefused() throws Exception {
        account(1);
        LoginActivity login = loginScreen(1);
        type(login, R.id.login_username_et, "user1");
        type(login, R.id.login_password_et, "654321");
        click(login, R.id.login_submit_btn);
        // The toast carries the message from the answer to the failed login, so the test waits for
        // it.
        until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The failed login starts no screen.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());

        type(login, R.id.login_password_et, "");
        click(login, R.id.login_submit_btn);
        // Read straight after the click with no wait, so the empty password is refused within the
        // click itself.
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        // the merchant-name help shows its text
        click(login, R.id.login_seller_notice_iv);
        assertEquals("商户名是您的品牌商设置的唯一标识",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void choosesCountryCodeFromTheServerList() throws Exception {
        // One hot entry and two regular entries, so the list holds three items once it has loaded.
        data("GetUserPhoneAreaCodeList", "{\"hotPhoneAreaCodeList\": [{\"countryName\": \"中国香港\", \"phoneAreaCode\": \"852\"}], "
                + "\"phoneAreaCodeList\": [{\"countryName\": \"Japan\", \"phoneAreaCode\": \"81\"}, "
                + "{\"countryName\": \"Australia\", \"phoneAreaCode\": \"61\"}]}");
        LoginActivity login = loginScreen(0);
        click(login, R.id.country_code_tv);
        // The country screen is opened for a result, with request code 0.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(login).getNextStartedActivityForResult();
        assertEquals(0, request.requestCode);
        assertEquals(ChoiceCountryActivity.class.getName(), request.intent.getComponent().getClassName());

        ChoiceCountryActivity choice = Robolectric.buildActivity(ChoiceCountryActivity.class, request.intent).setup().get();
        RecyclerView list = choice.findViewById(R.id.recycler_view);
        until(() -> list.getAdapter().getItemCount() == 3);
        // The merchant name that loginScreen typed is passed on to the area-code query.
        assertEquals("mch", server.last("GetUserPhoneAreaCodeList").params.get("BusinessMch").getAsString());
        // Measuring and laying out at 480x800 makes the RecyclerView create its row views, so
        // findViewHolderForAdapterPosition(0) has a holder to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Clicks the first row; the "+852" asserted below shows it was the hot entry.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent result = Shadows.shadowOf(choice).getResultIntent();
        // Hands the country screen's result code and intent back to LoginActivity as its activity
        // result, which is what sets the code view.
        Shadows.shadowOf(login).receiveResult(request.intent, Shadows.shadowOf(choice).getResultCode(), result);
        assertEquals("+852", ((TextView) login.findViewById(R.id.country_code_tv)).getText().toString());
    }
}
