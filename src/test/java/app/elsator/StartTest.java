package app.elsator;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.elsator.view.login.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends StandInTest {

    @Test
    public void welcomeShowsPrivacyDialog() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }

    @Test
    public void storeLogsIn() throws Exception {
        app.elsator.view.login.MainActivity main = loginAs(0);
        assertTrue(main != null);
        assertTrue(server.last("GetNewLogin") != null);
    }
}
