/*
 * An AppCompatButton subclass that adds no behaviour of its own; each constructor passes straight
 * to the superclass.
 */
package com.lorberex.beyondteaching.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The app's Button, used in the layouts and bound by type.
 */
public class CustomButtonView extends AppCompatButton {

    public CustomButtonView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, so XML that uses this class depends on
     * it.
     */
    public CustomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
