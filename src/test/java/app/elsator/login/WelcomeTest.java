/*
 * Runs WelcomeActivity through a first start and later starts: the privacy dialog declined and
 * then accepted, the guide it opens, an account kept in the local database being logged out, and
 * the version check with optional and forced updates. welcome() builds the activity from a
 * launcher intent, and acceptFirstStart accepts the dialog and lets the splash time pass. The
 * update tests go through updateOffered, which logs in as role 0, sets a version answer and opens
 * WelcomeActivity again. It keeps that activity in the welcome field for the wait conditions.
 */
package app.elsator.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import app.elsator.R;
import app.elsator.StandInTest;
import app.elsator.core.LocalDbManager;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.CustomerBean;
import app.elsator.view.VersionUpdateDialog;
import app.elsator.view.login.GuideActivity;
import app.elsator.view.login.LoginActivity;
import app.elsator.view.login.MainActivity;
import app.elsator.view.login.WelcomeActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Splash and privacy consent, update check, first-run guide: all from WelcomeActivity. */
public class WelcomeTest extends StandInTest {

    private WelcomeActivity welcome() {
        // The launcher action and category make this look like a start from the home screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    /** First start: accepts the privacy dialog and waits out the splash, which opens the guide. */
    private WelcomeActivity acceptFirstStart() {
        WelcomeActivity welcome = welcome();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_dialog_confirm).performClick();
        // Advances the main looper's clock by one second, so the splash's delayed step runs and
        // starts the next screen.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return welcome;
    }

    @Test
    public void privacyDeclineClosesAcceptContinuesAndIsRemembered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A role-0 customer is saved to the local database before any start, so the third start
        // below finds an account to handle.
        LocalDbManager.getInstance(app).saveStoreInfo(new Gson().fromJson("{\"storeId\": \"7\", \"loginRole\": 0}", CustomerBean.class));

        WelcomeActivity declined = welcome();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.tv_privacy_dialog_cancel).performClick();
        // Declining finishes the activity and starts nothing.
        assertTrue(declined.isFinishing());
        assertNull(Shadows.shadowOf(declined).getNextStartedActivity());

        WelcomeActivity accepted = acceptFirstStart();
        // The second start showed a new dialog rather than leaving the first as the latest.
        assertTrue(ShadowDialog.getLatestDialog() != first);
        assertEquals(GuideActivity.class, startedBy(accepted));

        int dialogs = ShadowDialog.getShownDialogs().size();
        WelcomeActivity later = welcome();
        // The count of shown dialogs is unchanged, so the third start asked for no consent.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // LegacyDataMigrator logged out the account stored by the old version
        assertEquals(LoginActivity.class, startedBy(later));
        // No customer can be loaded after that start.
        assertFalse(SellerConfig.loadCustomer(app));
    }

    /** At 480x800 the last page's button lies over its full-screen picture and a touch on it opens the log-in. */
    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void guidePagesLeadToLogin() throws Exception {
        // The guide is built from the intent that the accepted welcome screen started.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, Shadows.shadowOf(acceptFirstStart())
                .getNextStartedActivity()).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // With false the pager jumps without a smooth scroll, so the last page is current at once.
        pager.setCurrentItem(2, false);
        tap(guide.findViewById(R.id.btn_go));
        assertEquals(LoginActivity.class, startedBy(guide));
        assertTrue(guide.isFinishing());
    }

    /** A later start with a stored store account, the stand-in reporting a newer version. */
    private WelcomeActivity welcome;

    /**
     * The order matters: the first start is accepted, loginAs(0) stores an account, the version
     * answer is set, and only then does the start under test read it.
     */
    private VersionUpdateDialog updateOffered(boolean force) throws Exception {
        acceptFirstStart();
        loginAs(0);
        data("GetStoreVersionInfo", "{\"updateFlag\": true, \"forceUpdate\": " + force + ", \"versionCode\": \"5.2.00\", "
                + "\"description\": \"new\", \"updateUrl\": \"" + server.fileUrl("seller.apk") + "\"}");
        welcome = welcome();
        // The update dialog shows once the version answer has been handled.
        until(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        // Role 0 is sent as role id 101.
        assertEquals("101", server.last("GetStoreVersionInfo").params.get("LoginRoleId").getAsString());
        // Robolectric keeps one list of started screens for the whole app: forget the ones before
        ShadowActivity shadow = Shadows.shadowOf(welcome);
        // Each call takes one recorded start off its list; the loop ends once both lists are
        // empty.
        while (shadow.getNextStartedActivity() != null || shadow.getNextStartedActivityForResult() != null) {
            continue;
        }
        return (VersionUpdateDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateCheckSendsTheAppVersionAndNoUpdateOpensTheApp() throws Exception {
        // Consent is accepted and a role-0 account is stored before the start under test.
        acceptFirstStart();
        MainActivity main = loginAs(0);
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // starts seen before this start (one list for the whole app)
        }
        data("GetStoreVersionInfo", "{\"updateFlag\": false}");
        welcome = welcome();
        until(() -> server.last("GetStoreVersionInfo") != null);
        // The app sends its own version with the check.
        assertEquals("5.1.00", server.last("GetStoreVersionInfo").params.get("Version").getAsString());
        // With no update flagged, the start goes on into the app.
        until(() -> Shadows.shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, startedBy(welcome));
    }

    @Test
    public void optionalUpdateCanBeCancelledIntoTheApp() throws Exception {
        VersionUpdateDialog dialog = updateOffered(false);
        // An optional update shows no uninstall button.
        assertFalse(dialog.findViewById(R.id.dialog_version_update_uninstall_btn).isShown());
        dialog.findViewById(R.id.dialog_version_update_cancel_btn).performClick();
        // Cancel closes the dialog, and the start then goes on to MainActivity.
        assertFalse(dialog.isShowing());
        until(() -> Shadows.shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, startedBy(welcome));
    }

    @Test
    public void optionalUpdateWhoseDownloadFailsClosesTheProgressAndOpensTheApp() throws Exception {
        // Granting storage permission lets the download be tried, so its failure path runs.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VersionUpdateDialog dialog = updateOffered(false); // the stand-in holds no seller.apk
        dialog.findViewById(R.id.dialog_version_update_btn).performClick();
        until(() -> Shadows.shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, startedBy(welcome));
        assertEquals("下载新版本失败", ShadowToast.getTextOfLatestToast());
        // The failure also closes the progress dialog, which is the latest one shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void forcedUpdateCannotBeCancelledAndInstallsTheDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = "apk bytes".getBytes(StandardCharsets.UTF_8);
        // Writes the archive where the server serves seller.apk, so the download returns these
        // bytes.
        Files.write(new File(data, "seller.apk").toPath(), apk);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device's view of the package: the downloaded archive is signed like the installed app
        Signature[] signatures = {new Signature("30820101")};
        PackageManager pm = app.getPackageManager();
        // The installed package and the archive info registered at the download path carry the
        // same signatures.
        Shadows.shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = signatures;
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = signatures;
        // The file the download is expected to be saved to, in the external cache.
        File target = new File(app.getExternalCacheDir(), "updata.apk");
        Shadows.shadowOf(pm).setPackageArchiveInfo(target.getAbsolutePath(), archive);

        VersionUpdateDialog dialog = updateOffered(true);
        // A forced update hides the close icon and labels the cancel button as exit.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.dialog_version_update_close_iv).getVisibility());
        assertEquals("退出", ((Button) dialog.findViewById(R.id.dialog_version_update_cancel_btn)).getText().toString());
        assertTrue(dialog.findViewById(R.id.dialog_version_update_btn).isShown());
        assertFalse(dialog.findViewById(R.id.dialog_version_unintall_cancel_btn).isShown());
        // Back does not dismiss a forced update.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.dialog_version_update_btn).performClick();
        ShadowActivity shadow = Shadows.shadowOf(welcome);
        until(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult install = shadow.getNextStartedActivityForResult();
        assertEquals(999, install.requestCode);
        assertEquals(Intent.ACTION_VIEW, install.intent.getAction());
        assertEquals("application/vnd.android.package-archive", install.intent.getType());
        assertEquals(target.getAbsolutePath(), install.intent.getData().getPath());
        // The saved file holds exactly the bytes written for the server to serve.
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
    }
}
