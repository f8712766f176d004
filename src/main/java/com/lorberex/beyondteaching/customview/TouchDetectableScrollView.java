package com.lorberex.beyondteaching.customview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A NestedScrollView that tells its listener the direction of each scroll and when the bottom of
 * its child is reached. The lists inside have nested scrolling turned off, so this view scrolls
 * them, and their adapters load the next page on onBottomReached.
 */
public class TouchDetectableScrollView extends NestedScrollView {

    private OnMyScrollChangeListener myScrollChangeListener;

    public TouchDetectableScrollView(Context context) {
        super(context);
    }

    public TouchDetectableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDetectableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One listener at a time; a later call replaces the earlier listener.
     */
    public void setMyScrollChangeListener(OnMyScrollChangeListener onMyScrollChangeListener) {
        myScrollChangeListener = onMyScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (myScrollChangeListener == null) {
            return;
        }
        if (t > oldt) {
            myScrollChangeListener.onScrollDown();
        } else if (t < oldt) {
            myScrollChangeListener.onScrollUp();
        }

        // The bottom is reached when the child's bottom edge is inside the visible area.
        View child = getChildAt(getChildCount() - 1);
        if (child != null && child.getBottom() - (getHeight() + getScrollY()) <= 0) {
            myScrollChangeListener.onBottomReached();
        }
    }

    public interface OnMyScrollChangeListener {
        void onScrollUp();

        void onScrollDown();

        void onBottomReached();
    }
}
