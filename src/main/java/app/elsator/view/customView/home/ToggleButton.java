/*
 * Draws a two-tab switch with fixed default labels, highlights the selected tab, and reports
 * selections as 1 for left or 2 for right. A click on either label goes through toggle, which
 * restyles both tabs and then calls the listener if one is set.
 */
package app.elsator.view.customView.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

public class ToggleButton extends LinearLayout implements View.OnClickListener {
    private TextView tvLeftTab;
    private TextView tvRightTab;
    /**
     * Tab numbers passed to listeners; toggle styles any value other than TAB_LEFT as the right
     * tab.
     */
    private static int TAB_LEFT = 1;
    private static int TAB_RIGHT = 2;

    /**
     * Notified with the selected tab (1 = left, 2 = right).
     */
    public interface OnTabClickListener {
        void onTabClick(int which);
    }

    private OnTabClickListener onTabClickListener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_seller_toggle, this, true);
        tvLeftTab = findViewById(R.id.left_tab_tv);
        tvRightTab = findViewById(R.id.right_tab_tv);
        setLeftTabText("今日");
        setRightTabText("本月");
        // Selects the left tab during construction. No listener can be set yet, so this produces
        // no callback.
        toggle(TAB_LEFT);
        tvLeftTab.setOnClickListener(this);
        tvRightTab.setOnClickListener(this);
    }

    public void setLeftTabText(String text) {
        tvLeftTab.setText(text);
    }

    public void setRightTabText(String text) {
        tvRightTab.setText(text);
    }

    public void setOnTabClickListener(OnTabClickListener click) {
        onTabClickListener = click;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tab_tv:
                toggle(TAB_LEFT);
                break;
            case R.id.right_tab_tv:
                toggle(TAB_RIGHT);
                break;
        }
    }

    /**
     * Restyles both tabs on every call, even when the tapped tab is already selected, then
     * notifies the listener. Repeated taps on one tab therefore deliver repeated callbacks.
     */
    private void toggle(int which) {
        if (which == TAB_LEFT) {
            tvLeftTab.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0089FE));
            tvLeftTab.setBackgroundResource(R.drawable.toggle_left_select);
            tvRightTab.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvRightTab.setBackgroundResource(R.drawable.toggle_right_unselect);
        } else {
            tvLeftTab.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvLeftTab.setBackgroundResource(R.drawable.toggle_left_unselect);
            tvRightTab.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0089FE));
            tvRightTab.setBackgroundResource(R.drawable.toggle_right_select);
        }
        // This null check covers the call during construction and any use without a listener.
        if (onTabClickListener != null)
            onTabClickListener.onTabClick(which);

    }
}
