/*
 * Holds the screen a deep link resolved to until navigate runs, so handleIntent must come first
 * for a link to be followed. The main and login intents are set separately and are read only when
 * navigate runs. The fields are volatile, so values written on another thread are seen by
 * navigate.
 */
package com.sylarix.androidframe.Component.indexing;

import android.app.Activity;
import android.content.Intent;

import com.sylarix.androidframe.Component.scheme.SchemeHelper;

/**
 * Routes an app-indexing (deep-link) launch: a logged-in user gets the main screen with the
 * linked screen on top of it; otherwise the handler is told and the login screen opens.
 */
public class IndexingManager {

    private final SchemeHelper.SchemeHandler handler;
    private volatile Intent targetIntent;
    private volatile Intent mainIntent;
    private volatile Intent loginIntent;

    public IndexingManager(SchemeHelper.SchemeHandler handler) {
        this.handler = handler;
    }

    public void handleIntent(Intent schemeIntent) {
        targetIntent = SchemeHelper.resolve(schemeIntent, handler);
    }

    public void setMainIntent(Intent mainIntent) {
        this.mainIntent = mainIntent;
    }

    public void setLoginIntent(Intent loginIntent) {
        this.loginIntent = loginIntent;
    }

    public void navigate(Activity activity) {
        if (handler.isLogin()) {
            // Read once, so that the checks and the launch all use the same value.
            Intent target = targetIntent;
            if (target != null && target.getComponent() != null) {
                if (mainIntent != null) {
                    // The main screen goes below the target in the back stack, so leaving the
                    // linked screen returns to main.
                    activity.startActivities(new Intent[]{mainIntent, target});
                } else {
                    activity.startActivity(target);
                }
            } else if (mainIntent != null) {
                activity.startActivity(mainIntent);
            }
        } else {
            handler.toLogin();
            if (loginIntent != null) {
                activity.startActivity(loginIntent);
            }
        }
        // Cleared on every path, so a later navigate without a new handleIntent won't repeat the
        // link.
        targetIntent = null;
    }
}
