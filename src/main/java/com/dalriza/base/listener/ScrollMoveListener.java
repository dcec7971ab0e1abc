/*
 * Turns RecyclerView scroll-state changes into one boolean callback on an IScrollListener: true
 * whenever scrolling goes idle, false once when a drag or fling begins. A flag records that the
 * false report was sent, so a drag followed by settling yields a single false, and the next idle
 * clears it.
 */
package com.dalriza.base.listener;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollMoveListener extends RecyclerView.OnScrollListener {

    /**
     * Optional; every callback is skipped while it is null.
     */
    private IScrollListener mListener;

    public IScrollListener getmListener() {
        return mListener;
    }

    public void setmListener(IScrollListener mListener) {
        this.mListener = mListener;
    }

    public interface IScrollListener {
        void moveScrollStatus(boolean isIdle);
    }

    /**
     * True from the first reported drag or settle until the next idle state, which stops repeat
     * false reports.
     */
    private boolean isRecycleViewScroll ;
    private boolean isTop = false ;
    private boolean isBottom = false ;
    private boolean isAnimatorEnd = false ;

    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        switch (newState) {
            // Idle reports true without checking the flag, so it can fire with no false before it.
            case RecyclerView.SCROLL_STATE_IDLE:
                isRecycleViewScroll = false ;
                if(mListener != null) {
                    mListener.moveScrollStatus(true);
                }
                break;

            case RecyclerView.SCROLL_STATE_SETTLING:
                // A fling that follows a drag finds the flag already set, so nothing is sent
                // again.
                if (!isRecycleViewScroll && !isBottom && !isTop) {
                    isRecycleViewScroll = true;
                    if (mListener != null) {
                        mListener.moveScrollStatus(false);
                    }
                }
                break ;

            case RecyclerView.SCROLL_STATE_DRAGGING:
                if(!isRecycleViewScroll && !isBottom && !isTop) {
                    isRecycleViewScroll = true;
                    if (mListener != null) {
                        mListener.moveScrollStatus(false);
                    }
                }
                break ;
        }
    }

    /**
     * canScrollVertically(1) is false at the bottom edge and canScrollVertically(-1) is false at
     * the top.
     */
    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // reached the bottom
        if (!recyclerView.canScrollVertically(1)) {

        }

        // reached the top
        if (!recyclerView.canScrollVertically(-1)) {

        }
    }
}
