package app.elsator.workbench;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.StandInTest;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;

/** Steps the workbench tests share: open the screen a click started, read a text, lay out the menu. */
abstract class WorkbenchBase extends StandInTest {

    /** The screen that the last click started: checks its class and opens it with the caller's intent. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = nextScreen(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next started screen of the app, past system intents such as the main screen's permission request. */
    protected static Intent nextScreen(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = Shadows.shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view after the fast-click guard's interval has passed. */
    protected static void click(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets an answer whose effect the screen does not show arrive (e.g. one that only fills a field). */
    protected void settle() throws Exception {
        final long end = System.currentTimeMillis() + 300;
        until(() -> System.currentTimeMillis() > end);
    }

    /** The first menu section of the workbench, once loaded, laid out so its items can be clicked. */
    protected RecyclerView menu(Activity main) throws Exception {
        final ViewGroup operate = (ViewGroup) main.findViewById(R.id.ll_operate_view);
        until(() -> operate.getChildCount() > 0);
        RecyclerView list = (RecyclerView) operate.getChildAt(0).findViewById(R.id.rcv_main_seller);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }
}
