/*
 * View helpers for Robolectric screen tests: reading and typing text by view id, laying out a
 * RecyclerView so its rows exist, finding views in the newest dialog, following the activity a
 * screen started, and checking view nesting.
 */
package app.elsator.commission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.StandInTest;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Small view helpers shared by the commission and account job tests. */
public abstract class CommissionTestBase extends StandInTest {

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Lays the list out and returns the row at an adapter position. */
    protected static View row(RecyclerView list, int position) {
        // Rows are only bound after a measure and layout pass. Without it,
        // findViewHolderForAdapterPosition returns null and reading itemView throws. An exact 1080
        // by 6000 box lets a long list bind many rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    protected static View inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    /** Builds the activity that the given one started last, with the intent it used. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Fails, with the intent in the message, when nothing was started or a different class
        // was; the check compares the fully qualified class name with the intent's component.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // setup() takes the activity through create, start and resume with the intent it was
        // started with, so its extras reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static boolean inside(View view, View ancestor) {
        // The walk starts at the parent, so a view never counts as inside itself.
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }
}
