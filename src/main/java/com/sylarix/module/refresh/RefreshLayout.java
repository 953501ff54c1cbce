package com.sylarix.module.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-down refresh container around one scrolling child (a SwipeRefreshLayout): the listener is
 * called on a pull, finishRefresh ends the refreshing state.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmRefreshListener(final OnRefreshListener listener) {
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    /** Ends the refresh whether or not the load succeeded. */
    public void finishRefresh(boolean success) {
        setRefreshing(false);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
