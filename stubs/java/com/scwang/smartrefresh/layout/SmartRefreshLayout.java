// Stand-in for SmartRefreshLayout 1.0.3: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view. Pulling the content down from its top (or autoRefresh) shows the
 * header and calls the OnRefreshListener; finishRefresh hides the header again. This stand-in
 * has no load-more footer.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;

    private RefreshHeader mRefreshHeader;
    private View mRefreshContent;
    private OnRefreshListener mRefreshListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mDisableContentWhenRefresh;
    private boolean mRefreshing;

    private final int mTouchSlop;
    private final int mRefreshDistance;
    private float mTouchDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first child becomes the content in this stub. The library also picks header
            // and footer views out of up to three XML children.
            mRefreshContent = getChildAt(0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null && sHeaderCreater != null) {
            setRefreshHeader(sHeaderCreater.createRefreshHeader(getContext(), this));
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        View view = header.getView();
        view.setVisibility(mRefreshing ? VISIBLE : GONE);
        // added last, so it is drawn over the content
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    /** Load-more is always off in this stand-in, which has no footer. */
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        return this;
    }

    /** Whether the content moves down below the header while refreshing (else the header covers it). */
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        mEnableHeaderTranslationContent = enable;
        requestLayout();
        return this;
    }

    /** Whether the content takes no touches while refreshing. */
    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    /** Starts a refresh once the layout is attached, as if the user had pulled; false if it can't. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        setHeaderVisible(false);
        return this;
    }

    private void startRefresh() {
        if (!mEnableRefresh || mRefreshing) {
            return;
        }
        mRefreshing = true;
        setHeaderVisible(true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void setHeaderVisible(boolean visible) {
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setVisibility(visible ? VISIBLE : GONE);
        }
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing && mDisableContentWhenRefresh) {
            return true;
        }
        trackDrag(ev);
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing && mDisableContentWhenRefresh) {
            return true;
        }
        trackDrag(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Nothing follows the finger in this stub. The header appears only after a release at
            // least 64dp below the touch-down point, whereas the library drags the header and
            // content down during the pull.
            if (action == MotionEvent.ACTION_UP && mDragging && ev.getY() - mTouchDownY >= mRefreshDistance) {
                startRefresh();
            }
            mDragging = false;
        }
        return true;
    }

    /** A downward pull past the touch slop while the content is at its top starts a drag. */
    private void trackDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            boolean contentAtTop = mRefreshContent == null || !mRefreshContent.canScrollVertically(-1);
            mDragging = mEnableRefresh && !mRefreshing && contentAtTop && ev.getY() - mTouchDownY > mTouchSlop;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View header = mRefreshHeader == null ? null : mRefreshHeader.getView();
        if (header != null) {
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
        }
        if (mRefreshContent != null) {
            measureChild(mRefreshContent, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                width = mRefreshContent.getMeasuredWidth();
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = mRefreshContent.getMeasuredHeight();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int headerHeight = 0;
        if (mRefreshHeader != null && mRefreshHeader.getView().getVisibility() != GONE) {
            View header = mRefreshHeader.getView();
            headerHeight = header.getMeasuredHeight();
            int left = (width - header.getMeasuredWidth()) / 2;
            header.layout(left, 0, left + header.getMeasuredWidth(), headerHeight);
        }
        if (mRefreshContent != null) {
            int top = mRefreshing && mEnableHeaderTranslationContent ? headerHeight : 0;
            mRefreshContent.layout(0, top, mRefreshContent.getMeasuredWidth(), top + mRefreshContent.getMeasuredHeight());
        }
    }
}
