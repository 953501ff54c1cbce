package app.elsator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.elsator.core.App;
import app.elsator.core.LocalDbManager;
import app.elsator.core.SellerConfig;
import app.elsator.view.printer.AutoPrinter;
import app.elsator.view.printer.printercommon.WorkService;
import app.elsator.view.login.LoginActivity;
import app.elsator.view.login.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import com.sylarix.androidframe.permission.PermissionConstants;

import standin.StandInServer;

/**
 * Base of the job tests: a stand-in server on loopback with data the test writes, the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected File data;
    protected StandInServer server;

    @Before
    public void startServer() throws IOException {
        data = folder.newFolder("data");
        server = new StandInServer(data).start();
        SellerConfig.easySupportUrl = server.url();
        SellerConfig.customer = null;
        // the database helper is static: let this test's application open its own, with no one logged in
        ReflectionHelpers.setStaticField(LocalDbManager.class, "instance", null);
        // the permissions MainActivity asks for at its start, as a user who granted them before
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.PRIMARY_GROUP);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.SECONDARY_GROUP);
    }

    @After
    public void stopServer() {
        // ButterKnife turns clicks off until a post on the main looper runs: let it run before the next test
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // the printer service and auto-print are static: this test's application leaves them
        WorkService.delHandler(App.printHandler);
        AutoPrinter.getInstance().stopTimer();
        AutoPrinter.getInstance().setContext(null);
        server.stop();
    }

    /** Writes the Result the stand-in returns for a method, e.g. data("GetStoreHome", "{...}"). */
    protected void data(String method, String json) throws IOException {
        Files.write(new File(data, method + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The account of a role (0 store, 1 business, 2 channel) that the stand-in accepts, password 123456. */
    protected void account(int role) throws IOException {
        String[] ids = {"\"storeId\": \"101\", \"storeName\": \"Store 101\", \"businessId\": \"201\"",
                "\"businessId\": \"201\", \"businessName\": \"Business 201\"",
                "\"channelId\": \"301\", \"channelName\": \"Channel 301\""};
        data("accounts", "[{\"LoginAccount\": \"user" + role + "\", \"LoginPwd\": \"e10adc3949ba59abbe56e057f20f883e\", "
                + "\"LoginRole\": " + role + ", \"Mobile\": \"1380000000" + role + "\", \"VerifyCode\": \"8888\", "
                + "\"Result\": {\"loginAccount\": \"user" + role + "\", \"loginUserId\": \"50" + role + "\", \"loginRole\": " + role
                + ", \"isOpenCommission\": 1, \"isOpenAccountRecharge\": 0, \"html5Url\": \"\", " + ids[role] + "}}]");
    }

    /** Logs in through LoginActivity with the role's account and returns the MainActivity it opens. */
    protected MainActivity loginAs(int role) throws Exception {
        account(role);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(new int[]{R.id.fen_dian_role_rb, R.id.platform_role_rb, R.id.qu_dao_role_rb}[role]).performClick();
        ((EditText) login.findViewById(R.id.login_username_et)).setText("user" + role);
        ((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
        ((EditText) login.findViewById(R.id.login_seller_et)).setText("mch");
        while (Shadows.shadowOf(login).getNextStartedActivity() != null) {
            // starts seen before the login (one list for the whole app)
        }
        login.findViewById(R.id.login_submit_btn).performClick();
        until(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Runs the main looper until the condition holds (requests come back on other threads). */
    protected void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** The screen started last (by any activity), as Robolectric saw it. */
    protected static Class<?> startedBy(Activity activity) throws ClassNotFoundException {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            // a permission request (MainActivity asks at its start): not a screen of the app
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return Class.forName(next.getComponent().getClassName());
    }

    /** Taps the middle of a view as a finger would: the touch goes to its window, and whatever takes it there acts. */
    protected static void tap(View view) {
        // the host draws no frames by itself: time passes and one is drawn, so a page sliding in gets to its place
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = view.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
