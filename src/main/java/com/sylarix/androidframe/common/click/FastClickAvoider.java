package com.sylarix.androidframe.common.click;

import android.os.SystemClock;

/**
 * Tells a click apart from one that follows the last accepted click too closely.
 */
public class FastClickAvoider {

    private static final long DEFAULT_INTERVAL = 1000L;

    private final long interval;
    private long lastClickTime;

    public FastClickAvoider() {
        this(DEFAULT_INTERVAL);
    }

    public FastClickAvoider(long intervalMillis) {
        this.interval = intervalMillis;
    }

    /**
     * True when less than the interval has passed since the last accepted click; otherwise the
     * click is accepted and its time remembered.
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public boolean isRapidClick() {
        return isFastClick();
    }
}
