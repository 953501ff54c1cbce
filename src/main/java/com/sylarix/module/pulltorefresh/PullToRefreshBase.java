/*
 * Hosts a refreshable view created by the subclass and turns a downward drag from its top into a
 * refresh. onInterceptTouchEvent claims the gesture once the drag passes the touch slop while
 * isReadyForPull holds and no refresh is running. onTouchEvent then finishes it: a release more
 * than pullThreshold below the start sets refreshing, shows the header and calls the listener.
 * refreshing stays set, blocking new pulls, until onRefreshComplete. The header is built here but
 * placed by the subclass.
 */
package com.sylarix.module.pulltorefresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a refreshable view; pulling it down from its top by more than PULL_DP and releasing starts
 * a refresh: the loading header shows and the OnRefreshListener is called until
 * onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Pull distance in dp, scaled by display density into pullThreshold. For example, 60 dp at
     * density 2 gives 120 px.
     */
    private static final int PULL_DP = 60;

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final int touchSlop;
    private final int pullThreshold;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private boolean pulling;
    private float startY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = (int) (PULL_DP * context.getResources().getDisplayMetrics().density);
        headerLayout = new LoadingLayout(context);
        // This call runs inside the base constructor, before subclass fields are initialised, so
        // createRefreshableView must not rely on them.
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    /** True when the refreshable view shows its very top, so a pull-down may start. */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    /** The header that shows while refreshing; callers set its last-updated label. */
    public LoadingLayout getLoadingLayoutProxy() {
        return headerLayout;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerLayout.setRefreshing(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                // Each new gesture starts unclaimed, so an earlier pull does not capture the next
                // touch.
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward motion past the slop counts, so taps, small jitters and upward
                // scrolls still reach the child.
                if (!refreshing && isReadyForPull() && event.getY() - startY > touchSlop) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes over the rest of the gesture: the child receives a cancel, and
        // later events go to onTouchEvent.
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pulling = false;
            // ACTION_CANCEL ends the pull without a refresh. An up counts only beyond the
            // threshold, measured from the down position rather than from where the pull was
            // claimed.
            if (action == MotionEvent.ACTION_UP && event.getY() - startY > pullThreshold) {
                refreshing = true;
                headerLayout.setRefreshing(true);
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh(this);
                }
            }
        }
        return true;
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /** Progress indicator plus the last-updated label; takes no height while not refreshing. */
    public static class LoadingLayout extends LinearLayout {

        /**
         * Holds the progress bar and the label. It is GONE while idle, so the header row takes no
         * height.
         */
        private final LinearLayout content;
        private final TextView lastUpdatedLabel;

        LoadingLayout(Context context) {
            super(context);
            content = new LinearLayout(context);
            content.setGravity(Gravity.CENTER);
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            content.addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            lastUpdatedLabel = new TextView(context);
            lastUpdatedLabel.setVisibility(GONE);
            lastUpdatedLabel.setPadding(padding, 0, 0, 0);
            content.addView(lastUpdatedLabel);
            content.setVisibility(GONE);
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        public void setLastUpdatedLabel(CharSequence label) {
            lastUpdatedLabel.setText(label);
            // An empty or null label hides the text, leaving only the progress bar.
            lastUpdatedLabel.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
        }

        void setRefreshing(boolean refreshing) {
            content.setVisibility(refreshing ? VISIBLE : GONE);
        }
    }
}
