/*
 * Requests storage read and write permissions, then goes on to deep-link routing whether or not
 * they are granted. A background thread hands this activity's launching intent, plus a main-screen
 * intent and a login intent, to the app's indexing manager. Control then returns to the UI thread,
 * where the manager navigates from this activity and the activity finishes itself.
 */
package app.elsator.view.login;

import android.Manifest;
import android.content.Intent;

import app.elsator.base.LdySBaseActivity;
import app.elsator.core.App;

import com.sylarix.androidframe.permission.callback.PermissionCallback;

public class AppIndexingWelcomeActivity extends LdySBaseActivity {

    @Override
    public void setImmersion() {
        getImmersion().transparentBar();
    }

    @Override
    protected int setLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        String[] permission_storage = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Both callbacks route the same way, so a denied permission does not stop the launch; the
        // storage array is passed as one group inside the outer array.
        requestPermission(new PermissionCallback() {
            @Override
            public void onPermissionSuccessful() {
                skipToAppIndexing();
            }

            @Override
            public void onPermissionFailure() {
                skipToAppIndexing();
            }
        }, new String[][]{permission_storage});
    }

    private void skipToAppIndexing() {
        // The indexing manager is fed its intents off the UI thread; navigation happens only after
        // all three setters have run, because it is posted from the end of this thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                App.getContext().getAppIndexingManager().handleIntent(getIntent());
                App.getContext().getAppIndexingManager().setMainIntent(new Intent(AppIndexingWelcomeActivity.this, MainActivity.class));
                App.getContext().getAppIndexingManager().setLoginIntent(new Intent(AppIndexingWelcomeActivity.this, LoginActivity.class));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Finishing right after navigate removes this pass-through screen from the
                        // back stack.
                        App.getContext().getAppIndexingManager().navigate(AppIndexingWelcomeActivity.this);
                        finish();
                    }
                });
            }
        }.start();
    }
}
