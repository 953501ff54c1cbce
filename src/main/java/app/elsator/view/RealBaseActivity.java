package app.elsator.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import com.sylarix.module.base.BaseActivity;

/**
 * Base of the app's plain (non-MVP) screens: the framework BaseActivity plus a loading switch and
 * the setup of a layout's own toolbar.
 */
public class RealBaseActivity extends BaseActivity {

    /** Shows the page loading indicator, or hides it when show is false. */
    public void startLoading(boolean show) {
        if (show) {
            startLoading();
        } else {
            stopLoading();
        }
    }

    /**
     * Uses the layout's toolbar (id toolbar) as the title bar: the title goes to its
     * toolbar_title view, and the navigation button closes the screen.
     */
    protected void useToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
    }
}
