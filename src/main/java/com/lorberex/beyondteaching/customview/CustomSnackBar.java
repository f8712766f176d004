/*
 * Shows long-lasting snackbars on a given view, with a red background for errors and a green one
 * for successes. Both public methods go through show, which builds, tints and displays the bar.
 * One shared instance is created when the class loads and is reached through getCustomSnackBar.
 */
package com.lorberex.beyondteaching.customview;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * The app's messages: a snackbar in the given view, red for an error and green for a success.
 */
public class CustomSnackBar {

    private static final int ERROR_COLOR = Color.parseColor("#D32F2F");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");

    private static CustomSnackBar ourInstance = new CustomSnackBar();

    public static CustomSnackBar getCustomSnackBar() {
        return ourInstance;
    }

    private CustomSnackBar() {
    }

    public void showErrorMessage(Context context, View view, String message) {
        show(view, message, ERROR_COLOR);
    }

    public void showSuccessMessage(Context context, View view, String message) {
        show(view, message, SUCCESS_COLOR);
    }

    private void show(View view, String message, int backgroundColor) {
        // Snackbar.make looks up from view for a suitable parent, so any view on the screen can
        // serve as the anchor.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(backgroundColor);
        snackbar.show();
    }
}
