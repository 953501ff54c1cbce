package com.sylarix.androidframe.customView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that, while auto-run is on (the default) and it is on screen, moves to the next page
 * every few seconds, wrapping to the first.
 */
public class BannerViewPager extends ViewPager {

    private static final long INTERVAL_MS = 4000;

    private boolean autoRun = true;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            schedule();
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
        schedule();
    }

    /**
     * The page the pager is showing or moving to.
     */
    public int getNewCurrentItem() {
        return getCurrentItem();
    }

    private void schedule() {
        removeCallbacks(nextPage);
        if (autoRun && isAttachedToWindow()) {
            postDelayed(nextPage, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
