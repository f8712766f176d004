/*
 * Builds one fixed-size square view per entry of COLORS, in array order, inside a horizontal
 * LinearLayout, and keeps the chosen colour in mSelectedColor. Each swatch carries its colour
 * string as its tag, so updateSwatches can repaint every child from the tags alone: 3 dp border
 * for the tag matching mSelectedColor, 1 dp for the rest. A tap stores the colour before calling
 * the listener, so the listener already sees the new getSelectedColor, while setSelectedColor
 * called from code repaints without notifying.
 */
package com.lorberex.beyondteaching.rich_text_editor.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of colour swatches. Tapping one selects it, marks it with a border and hands its colour
 * ("#RRGGBB") to the OnColorChangeListener. The first colour is selected at the start.
 */
public class ColorPaletteView extends LinearLayout {

    /**
     * Child order follows this array and the first entry is the starting selection; every value
     * must be parseable by Color.parseColor, which updateSwatches calls on each tag.
     */
    private static final String[] COLORS = {"#000000", "#F44336", "#FF9800", "#FFEB3B", "#4CAF50", "#2196F3", "#9C27B0", "#FFFFFF"};

    public interface OnColorChangeListener {
        void onColorChange(String color);
    }

    private String mSelectedColor = COLORS[0];

    private OnColorChangeListener mListener;

    public ColorPaletteView(Context context) {
        this(context, null);
    }

    public ColorPaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = dp(28);
        int margin = dp(4);
        for (final String color : COLORS) {
            View swatch = new View(context);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(params);
            swatch.setTag(color);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs before the listener so a listener reading getSelectedColor gets the
                    // tapped colour.
                    setSelectedColor(color);
                    if (mListener != null) {
                        mListener.onColorChange(color);
                    }
                }
            });
            addView(swatch);
        }
        // Paints the first backgrounds with COLORS[0] marked; until this runs the swatches have no
        // background.
        updateSwatches();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        mListener = listener;
    }

    public String getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(String color) {
        // A colour outside COLORS is stored as given, and then no swatch gets the thick border;
        // the match ignores case, so "#f44336" marks the red swatch.
        mSelectedColor = color;
        updateSwatches();
    }

    /****************************************************************
     * updateSwatches: the selected swatch gets a thick border
     ****************************************************************/
    private void updateSwatches() {
        for (int i = 0; i < getChildCount(); i++) {
            View swatch = getChildAt(i);
            String color = (String) swatch.getTag();
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(color));
            drawable.setStroke(color.equalsIgnoreCase(mSelectedColor) ? dp(3) : dp(1), Color.parseColor("#9E9E9E"));
            swatch.setBackground(drawable);
        }
    }

    private int dp(int value) {
        // Pixels for density-independent units, truncated by the cast: at density 2.0, dp(28) is
        // 56 and dp(3) is 6.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
