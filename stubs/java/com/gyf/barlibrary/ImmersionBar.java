// Stand-in for ImmersionBar 2.3: lays the activity out under a transparent status bar, pads the
// title bar view by the status bar height, and with keyboardEnable reports the soft keyboard.
// Only the members this app and its base screens call.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private final Window window;
    private View titleBar;
    private View paddedTitleBar;
    private boolean titleBarStatusFlag;
    private boolean transparentBar;
    private boolean initialized;
    private OnKeyboardListener keyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;
    private int keyboardHeight;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        this.window = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** statusBarFlag true: the status bar stays transparent over the title bar's colour. */
    public ImmersionBar titleBar(View view, boolean statusBarFlag) {
        titleBar = view;
        titleBarStatusFlag = statusBarFlag;
        return this;
    }

    public ImmersionBar transparentBar() {
        transparentBar = true;
        return this;
    }

    /** Also works when set after init. */
    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
        if (initialized && keyboardWatcher == null) {
            watchKeyboard();
        }
        return this;
    }

    public void init() {
        initialized = true;
        // This stub always takes the Android 5.0 path, and setStatusBarColor and
        // setNavigationBarColor need API 21; ImmersionBar also handles Android 4.4 with a
        // translucent status bar and a coloured view under it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (transparentBar) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        window.getDecorView().setSystemUiVisibility(ui);
        if (titleBarStatusFlag || transparentBar || titleBar == null) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (titleBar != null && titleBar != paddedTitleBar) {
            // A second init does not pad the same view again.
            paddedTitleBar = titleBar;
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                titleBar.setLayoutParams(lp);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
        if (keyboardListener != null && keyboardWatcher == null) {
            watchKeyboard();
        }
    }

    private void watchKeyboard() {
        final View content = contentView();
        keyboardWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int height = content.getRootView().getHeight() - visible.bottom;
                if (height < content.getRootView().getHeight() / 5) {
                    height = 0;
                }
                if (height != keyboardHeight) {
                    keyboardHeight = height;
                    if (keyboardListener != null) {
                        keyboardListener.onKeyboardChange(height > 0, height);
                    }
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    public void destroy() {
        if (keyboardWatcher != null) {
            contentView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
            keyboardWatcher = null;
        }
    }

    private View contentView() {
        return window.getDecorView().findViewById(android.R.id.content);
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
