/*
 * Extends ScrollView so that one optional listener sees each scroll change and each touch and
 * intercept event, while the ScrollView keeps doing its own scrolling; every hook checks the
 * listener for null first.
 */
package com.elbelix.flame3d.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll changes and touch events to a listener, keeping its own
 * scrolling.
 */
public class MyScrollView extends ScrollView {
    private ScrollViewListener mScrollViewListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        mScrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The super call runs first, so the view's own scroll state is updated before the listener
        // is told; x and y are the new offsets, oldX and oldY the previous ones.
        super.onScrollChanged(x, y, oldX, oldY);
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener's callbacks return nothing, so the listener cannot consume the event or
        // stop the scroll; the return value always comes from ScrollView.
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mScrollViewListener != null) {
            mScrollViewListener.onInterceptTouchEvent(event);
        }
        return super.onInterceptTouchEvent(event);
    }

    public interface ScrollViewListener {
        void onScrollChanged(MyScrollView scrollView, int x, int y, int oldX, int oldY);

        void onScrollTouchEvent(MotionEvent event);

        void onInterceptTouchEvent(MotionEvent event);
    }
}
