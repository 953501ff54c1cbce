/*
 * Gives screens a shared start-up order: the three-argument onCreate sets the content, either the
 * page layout alone or a title layout stacked above it, then calls initView and initData. A
 * ProgressDialog built on first use serves as the loading indicator, and the firstLoading flag
 * lets list subclasses show it only for their first load. At most one broadcast receiver is held;
 * it forwards to onReceiveBroadCast and is released in onDestroy.
 */
package com.sylarix.module.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sylarix.module.R;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Base screen: builds its content from a title layout plus a page layout, then runs initView and
 * initData; opens and closes screens with transitions, shows a page loading indicator and
 * delivers broadcasts matching the filter set through setIntentFilter to onReceiveBroadCast.
 */
public class BaseActivity extends RxAppCompatActivity {

    public static final String TAG = "BaseActivity";

    /**
     * Starts true; list screens clear it through setFirstLoading once a load has finished.
     */
    private boolean firstLoading = true;
    private ProgressDialog loadingDialog;
    private BroadcastReceiver receiver;

    /** titleLayoutResId 0 means no title bar. */
    protected void onCreate(Bundle savedInstanceState, int layoutResId, int titleLayoutResId) {
        super.onCreate(savedInstanceState);
        // A zero title id skips the wrapper and uses the page layout as the whole content.
        if (titleLayoutResId == 0) {
            setContentView(layoutResId);
        } else {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            getLayoutInflater().inflate(titleLayoutResId, root, true);
            // Height 0 with weight 1 makes the page fill whatever height the title leaves.
            root.addView(getLayoutInflater().inflate(layoutResId, root, false),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
        }
        // Runs after setContentView, so initView can look views up by id.
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void finishAnimation() {
        finish();
        // Called after finish so the slide applies to leaving this screen.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /** finishSelf also closes this screen. */
    public void startActivity(Intent intent, boolean finishSelf) {
        startActivity(intent);
        if (finishSelf) {
            finish();
        }
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void startActivityForResult(Intent intent, int requestCode, boolean finishSelf) {
        startActivityForResult(intent, requestCode);
        if (finishSelf) {
            finish();
        }
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void startLoading() {
        if (isFinishing()) {
            return;
        }
        // Built once and reused; a touch outside it does not dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void stopLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Whether the next first-page load shows the loading indicator. */
    public void setFirstLoading(boolean firstLoading) {
        this.firstLoading = firstLoading;
    }

    boolean isFirstLoading() {
        return firstLoading;
    }

    /** Registers (replacing any earlier one) a receiver for the filter until onDestroy. */
    public void setIntentFilter(IntentFilter filter) {
        // Unregistering first means a repeated call replaces the filter instead of adding a second
        // receiver.
        unregisterBroadcastReceiver();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveBroadCast(context, intent);
            }
        };
        // From API TIRAMISU the export flag is passed; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    public void onReceiveBroadCast(Context context, Intent intent) {
    }

    private void unregisterBroadcastReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            // Cleared so a later call, such as the one in onDestroy, does not unregister the same
            // receiver twice.
            receiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        unregisterBroadcastReceiver();
        stopLoading();
        super.onDestroy();
    }
}
