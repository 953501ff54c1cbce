/*
 * Counts activities between onActivityStarted and onActivityStopped in static state, and reports
 * the step from zero to one and the step from one to zero to the registered callbacks. A stop
 * caused by a configuration change sets a flag instead of reporting, and the next start clears
 * that flag without reporting. A rotation therefore looks like neither background nor foreground.
 */
package com.sylarix.androidframe.common.system;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells observers when the app comes to the foreground (its first activity starts) and goes to
 * the background (its last started activity stops).
 */
public class ForegroundObserver {

    public interface ForegroundCallback {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    private static final List<ForegroundCallback> callbacks = new ArrayList<>();
    private static int startedCount;
    private static boolean changingConfigurations;

    /** Starts watching the application's activities. Call once. */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Reports only when this start takes the count from 0 to 1 and no
                // configuration-change stop is pending. During a rotation, the old activity's stop
                // leaves the count at 0 with the flag set, so the new activity's start stays
                // silent.
                if (startedCount++ == 0 && !changingConfigurations) {
                    for (ForegroundCallback callback : new ArrayList<>(callbacks)) {
                        callback.onForeground(activity);
                    }
                }
                changingConfigurations = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The startedCount > 0 guard keeps the count from going negative when a stop
                // arrives for an activity that started before init.
                if (startedCount > 0 && --startedCount == 0) {
                    if (activity.isChangingConfigurations()) {
                        changingConfigurations = true;
                        return;
                    }
                    for (ForegroundCallback callback : new ArrayList<>(callbacks)) {
                        callback.onBackground(activity);
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void addObserver(ForegroundCallback callback) {
        callbacks.add(callback);
    }
}
