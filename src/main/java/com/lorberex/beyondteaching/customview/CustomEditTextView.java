/*
 * An AppCompatEditText subclass that adds no behaviour of its own; each constructor passes its
 * arguments unchanged to the superclass.
 */
package com.lorberex.beyondteaching.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's EditText, used in the layouts and bound by type.
 */
public class CustomEditTextView extends AppCompatEditText {

    public CustomEditTextView(Context context) {
        super(context);
    }

    /**
     * Inflating this view from an XML layout goes through this constructor.
     */
    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
