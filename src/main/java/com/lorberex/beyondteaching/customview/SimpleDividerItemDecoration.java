/*
 * Paints a light grey line under every attached row of a RecyclerView except the last attached
 * one. It draws after the children, so the line lies on top of them. The line spans the width
 * between the list's left and right padding. Its thickness is one density-independent pixel,
 * rounded to whole pixels.
 */
package com.lorberex.beyondteaching.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin grey line under each row of a vertical list but the last.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int dividerHeight;

    public SimpleDividerItemDecoration(Context context) {
        paint.setColor(Color.parseColor("#DDDDDD"));
        // For example, density 2.75 rounds to 3 px, while density 0.4 rounds to 0 and Math.max
        // raises it to 1.
        dividerHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding bottomMargin places the line below the child's margin rather than over it.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
