/*
 * Lays out short videos as a paging list. A PagerSnapHelper snaps each scroll onto one item, each
 * attached child reports whether it arrived during a forward scroll, and each scroll that settles
 * reports the snapped position. The page listener must be set before any child attaches or any
 * scroll settles, since both paths call it without a null check. Vertical scrolling can be turned
 * off without changing the orientation.
 */
package app.elsator.view.shortvideo.videoplay;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ShortVideoLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Last dy passed to scrollVerticallyBy, positive while scrolling toward later items. It is 0
     * before any scroll, so children attached by the first layout report false.
     */
    private int scrollDelta = 0;
    private int currentPosition = 0;
    private ShortVideoPlayListener pageListener;

    private boolean scrollEnabled = true;
    
    private PagerSnapHelper snapHelper = new PagerSnapHelper();

    public ShortVideoLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addOnChildAttachStateChangeListener(this);

        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        // The listener is removed before the super call, so children detached during teardown no
        // longer reach the page listener.
        view.removeOnChildAttachStateChangeListener(this);
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        int position = getPosition(view);
        if (scrollDelta > 0) {//向上
            pageListener.onPlayStateChanged(true, position);
        } else {//向下
            pageListener.onPlayStateChanged(false, position);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(this);
            if (view != null) {
                int position = getPosition(view);
                // Example: with 10 items, settling on item 9 after item 8 reports position 9, last
                // true, changed true. Settling on item 9 again reports changed false.
                pageListener.onPositionChanged(position, position == getItemCount() - 1, currentPosition != position);
                currentPosition = position;
            }
        }
        super.onScrollStateChanged(state);
    }

    /**
     * Lets callers sync the index after moving to an item themselves, so the next settle on that
     * item does not count as a change.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setPageListener(ShortVideoPlayListener listener) {
        pageListener = listener;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public boolean canScrollVertically() {
        // When this is disabled, RecyclerView sees no vertical scrolling and ignores drags and
        // flings.
        return scrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean flag) {
        scrollEnabled = flag;
    }
}
