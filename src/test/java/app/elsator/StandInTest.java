package app.elsator;

import android.app.Activity;
import android.os.Looper;

import app.elsator.core.SellerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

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
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Writes the Result the stand-in returns for a method, e.g. data("GetStoreHome", "{...}"). */
    protected void data(String method, String json) throws IOException {
        Files.write(new File(data, method + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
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

    /** The activity that the given one started last, as Robolectric saw it. */
    protected static Class<?> startedBy(Activity activity) throws ClassNotFoundException {
        return Class.forName(Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
