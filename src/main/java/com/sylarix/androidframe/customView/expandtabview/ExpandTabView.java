package com.sylarix.androidframe.customView.expandtabview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar of filter tabs; checking a tab opens its DefaultExpandPopWindow below the bar and closes the
 * others. A tab whose window has no entries yet asks its listener to load them first.
 */
public class ExpandTabView extends LinearLayout {

    public interface OnExpandTabListener {
        void refreshData();
    }

    private final List<DefaultExpandPopWindow> windows = new ArrayList<>();
    private final List<ToggleButton> tabs = new ArrayList<>();
    private boolean closeOnOutsideTouch;

    public ExpandTabView(Context context) {
        this(context, null);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Inflates a tab button from layoutResId, titled text; it joins the bar in addTab.
     */
    public View newTab(int layoutResId, String text) {
        View tab = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        if (tab instanceof ToggleButton) {
            DefaultExpandPopWindow.setTabText((ToggleButton) tab, text);
        }
        return tab;
    }

    /**
     * showDivider draws a divider after the tab; listener (may be null) loads the window's
     * entries when it is opened empty.
     */
    public void addTab(final ToggleButton tab, final DefaultExpandPopWindow window, boolean showDivider,
                       final OnExpandTabListener listener) {
        windows.add(window);
        tabs.add(tab);
        window.setCloseOnOutsideTouch(closeOnOutsideTouch);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (showDivider) {
            View divider = new View(getContext());
            divider.setBackgroundColor(Color.LTGRAY);
            int margin = (int) (getResources().getDisplayMetrics().density * 10);
            LayoutParams params = new LayoutParams((int) Math.max(1, getResources().getDisplayMetrics().density), LayoutParams.MATCH_PARENT);
            params.topMargin = margin;
            params.bottomMargin = margin;
            addView(divider, params);
        }
        tab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    window.dismiss();
                    return;
                }
                for (DefaultExpandPopWindow other : windows) {
                    if (other != window) {
                        other.dismiss();
                    }
                }
                for (ToggleButton otherTab : tabs) {
                    if (otherTab != tab) {
                        otherTab.setChecked(false);
                    }
                }
                if (window.getFirstMenuAdapter().getCount() == 0 && listener != null) {
                    listener.refreshData();
                }
                window.showAsDropDown(ExpandTabView.this);
            }
        });
    }

    /**
     * Makes every window close when the user touches outside it.
     */
    public void windowTouchIntercepte() {
        closeOnOutsideTouch = true;
        for (DefaultExpandPopWindow window : windows) {
            window.setCloseOnOutsideTouch(true);
        }
    }
}
