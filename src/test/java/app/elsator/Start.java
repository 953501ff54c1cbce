/*
 * Runs the app screen by screen inside Robolectric, from the launcher start through to the
 * workbench. startServer brings up a StandInServer and writes its URL into SellerConfig before the
 * test body runs, and stopServer shuts it down afterwards. Robolectric does not run the activities
 * that a screen starts, so the walk builds each next activity itself from the intent the previous
 * one started, which next() takes off that activity's shadow. Between steps the main looper is
 * idled so that posted work and server answers get handled. Every capture goes through screen(),
 * which numbers its files with the shared shots counter.
 */
package app.elsator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.core.SellerConfig;
import app.elsator.view.login.GuideActivity;
import app.elsator.view.login.LoginActivity;
import app.elsator.view.login.MainActivity;
import app.elsator.view.login.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

/**
 * The start command (see README "## Start"): the app from WelcomeActivity against the stand-in server with
 * stubs/server/data, as a user goes: privacy dialog, guide, login with the example store account, MainActivity.
 * Each screen is printed and saved as target/screens/<n>-<name>.png. Not a *Test, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class Start {

    private StandInServer server;
    /**
     * Count of screens saved so far; screen() increments it before use, so the first file is
     * 1-privacy.png and the second 2-guide.png.
     */
    private int shots;

    @Before
    public void startServer() throws IOException {
        server = new StandInServer(new File("stubs/server/data")).start();
        // Done in @Before, which JUnit runs before start(), so the value is already set when the
        // first activity is built.
        SellerConfig.easySupportUrl = server.url();
        System.out.println("[start] stand-in server at " + server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start and resume, so any dialog the welcome
        // screen shows on the way is up when the next line looks for it.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // The most recently shown dialog; if the welcome screen showed none, this is null and the
        // next line fails.
        Dialog privacy = ShadowDialog.getLatestDialog();
        screen("privacy", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.tv_privacy_dialog_confirm).performClick();
        // idleFor moves the looper clock forward by one second and runs whatever falls due, so
        // tasks the click posted with a delay of up to a second have run before next(welcome)
        // looks for a started activity.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next(welcome)).setup().get();
        screen("guide", guide);
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.view_pager);
        // Jumps straight to the last page, index count - 1 (3 for four pages), with smoothScroll
        // false so no scroll animation has to finish before the capture.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        screen("guide-last", guide);
        guide.findViewById(R.id.btn_go).performClick();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(guide)).setup().get();
        login.findViewById(R.id.fen_dian_role_rb).performClick();
        ((EditText) login.findViewById(R.id.login_username_et)).setText("store01");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
        ((EditText) login.findViewById(R.id.login_seller_et)).setText("demo");
        screen("login", login);
        // Submitting sends the login request, and its answer arrives asynchronously, so
        // MainActivity has not been started yet when this call returns.
        login.findViewById(R.id.login_submit_btn).performClick();
        long end = System.currentTimeMillis() + 10000;
        // peek, not get, leaves the started intent queued so that next(login) can still take it.
        // The loop ends at the first started screen or after 10 seconds of wall time; on a
        // timeout, next(login) throws "LoginActivity started no screen".
        while (Shadows.shadowOf(login).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(login)).setup().get();
        // A fixed wait of 50 rounds of idling plus a 20 ms sleep, about one second, lets the
        // workbench's requests complete and reach the views. No condition ends it early, so a
        // slower answer leaves the fields empty and the check below fails.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        screen("main", main);
        String shop = ((TextView) main.findViewById(R.id.main_shop_title_tv)).getText().toString();
        String sales = ((TextView) main.findViewById(R.id.tvLeftTotal)).getText().toString();
        if (shop.isEmpty() || sales.isEmpty()) {
            throw new AssertionError("the workbench shows no shop name or figures");
        }
        System.out.println("[start] reached MainActivity as " + SellerConfig.getLoginAccount() + ": " + shop + ", sales " + sales);
    }

    /**
     * Runs only the tasks already due on the main looper without moving its clock, unlike idleFor.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be taken only once.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " started no screen");
        }
        return intent;
    }

    private void screen(String name, Activity activity) throws IOException {
        // Captures the whole window through its decor view, the same path that dialogs take.
        screen(name, activity.getWindow().getDecorView());
    }

    /** Prints the screen and draws its view into target/screens/<n>-<name>.png at 480 x 800. */
    private void screen(String name, View view) throws IOException {
        // When the system property screens is set, it replaces target/screens as the output
        // folder.
        File dir = new File(System.getProperty("screens", "target/screens"));
        // shots is incremented before use, so the fourth capture, login, becomes
        // target/screens/4-login.png.
        String file = new File(dir, (++shots) + "-" + name + ".png").getPath();
        System.out.println("[start] screen: " + name + " (" + view.getContext().getClass().getSimpleName() + ") -> " + file);
        int width = 480;
        int height = 800;
        // Measuring and laying out again at exactly 480 x 800 gives every file the same size,
        // whatever size the view had before.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The Bitmap-backed Canvas receives real pixels because the class runs with GraphicsMode
        // NATIVE.
        view.draw(new Canvas(bitmap));
        // The folder is created just before the write; mkdirs returns false when the folder
        // already exists, and that result is ignored.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
