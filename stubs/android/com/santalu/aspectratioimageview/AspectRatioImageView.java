/*
 * Stand-in for com.santalu.aspectratioimageview.AspectRatioImageView, which can't be had here:
 * a plain ImageView for the layouts that name it.
 */
package com.santalu.aspectratioimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
