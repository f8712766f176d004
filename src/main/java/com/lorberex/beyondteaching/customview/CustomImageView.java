/*
 * An AppCompatImageView subclass with no added behaviour; its three constructors forward unchanged
 * to the superclass.
 */
package com.lorberex.beyondteaching.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The app's ImageView, used in the layouts and bound by type.
 */
public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    /**
     * LayoutInflater needs this constructor to build the view from XML.
     */
    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
