package com.sylarix.androidframe.framework.v1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.sylarix.androidframe.dialog.loading.LoadingController;
import com.sylarix.androidframe.dialog.loading.LoadingDialogController;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.callback.PermissionCallback;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Screen base: shows the layout from setLayoutResId (0 means none), binds it, then runs
 * onCreate(). It offers the status bar, the request loading dialog, toasts, runtime permissions,
 * a broadcast receiver for the filter given to setIntentFilter, and screen transitions.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements MvpView {

    protected Context mContext;
    private ImmersionBar mImmersionBar;
    private LoadingController mRequestLoading;
    private BroadcastReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isRegisterAdjustPAN()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        int layoutResId = setLayoutResId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
            butterKnifebind();
        }
        onCreate();
    }

    protected abstract int setLayoutResId();

    /**
     * Runs after the layout has been set and bound.
     */
    protected abstract void onCreate();

    protected void butterKnifebind() {
    }

    /**
     * True lets the soft keyboard pan the window instead of resizing it.
     */
    protected boolean isRegisterAdjustPAN() {
        return false;
    }

    public ImmersionBar getImmersion() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        return mImmersionBar;
    }

    public void setImmersion() {
        getImmersion().init();
    }

    public LoadingController getRequestLoading() {
        if (mRequestLoading == null) {
            mRequestLoading = new LoadingDialogController(this);
        }
        return mRequestLoading;
    }

    @Override
    public void showRequestLoading() {
        if (!isFinishing()) {
            getRequestLoading().show();
        }
    }

    @Override
    public void dismissRequestLoading() {
        if (mRequestLoading != null) {
            mRequestLoading.dismiss();
        }
    }

    @Override
    public void onRequestError(String message) {
        showToast(message);
    }

    @Override
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToastLong(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    public void hideSoftKeyBoard() {
        View focus = getCurrentFocus();
        if (focus == null) {
            focus = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Asks for every permission of the given groups; the callback hears whether all were granted.
     */
    protected void requestPermission(PermissionCallback callback, String[]... permissionGroups) {
        new PermissionRequester.Builder(this).setCallback(callback).build().request(permissionGroups);
    }

    /**
     * Ends loading more on the adapter once it holds all total rows, otherwise marks this page as
     * loaded.
     */
    protected void checkLoadMore(boolean isRefresh, BaseQuickAdapter adapter, int total, int pageSize) {
        if (adapter.getData().size() >= total) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Ends a screen whose work was one request: the loading indicator goes and the screen closes.
     */
    public void finishRequest() {
        dismissRequestLoading();
        finishAnimation();
    }

    public void finishAnimation() {
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * finishSelf also closes this screen.
     */
    public void startActivity(Intent intent, boolean finishSelf) {
        startActivity(intent);
        if (finishSelf) {
            finish();
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startActivityForResult(Intent intent, int requestCode, boolean finishSelf) {
        startActivityForResult(intent, requestCode);
        if (finishSelf) {
            finish();
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Registers (replacing any earlier one) a receiver for the filter until the screen is
     * destroyed; its broadcasts go to onReceiveBroadCast.
     */
    public void setIntentFilter(IntentFilter filter) {
        unregisterBroadcastReceiver();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveBroadCast(context, intent);
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
    }

    public void onReceiveBroadCast(Context context, Intent intent) {
    }

    private void unregisterBroadcastReceiver() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        unregisterBroadcastReceiver();
        if (mRequestLoading != null) {
            mRequestLoading.release();
            mRequestLoading = null;
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }
}
